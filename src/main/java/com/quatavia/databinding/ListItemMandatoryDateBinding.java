/*
 * Wraps the list_item_mandatory_date layout, whose root view is a ViewDateInputCentralGuideline;
 * getRoot and viewDateInput return that same object. Inflation routes through bind, which makes no
 * child lookup and only null-checks and casts the root.
 */
package com.quatavia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quatavia.R;
import com.quatavia.views.ViewDateInputCentralGuideline;

public final class ListItemMandatoryDateBinding implements ViewBinding {
  @NonNull
  private final ViewDateInputCentralGuideline rootView;

  @NonNull
  public final ViewDateInputCentralGuideline viewDateInput;

  private ListItemMandatoryDateBinding(@NonNull ViewDateInputCentralGuideline rootView,
      @NonNull ViewDateInputCentralGuideline viewDateInput) {
    this.rootView = rootView;
    this.viewDateInput = viewDateInput;
  }

  @Override
  @NonNull
  public ViewDateInputCentralGuideline getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemMandatoryDateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemMandatoryDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand below, so the inflater never attaches and uses parent only
    // for layout params.
    View root = inflater.inflate(R.layout.list_item_mandatory_date, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemMandatoryDateBinding bind(@NonNull View rootView) {
    // Casting null would succeed, so this explicit check is what rejects a null root, with a
    // message naming rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other view type fails here with ClassCastException.
    ViewDateInputCentralGuideline viewDateInput = (ViewDateInputCentralGuideline) rootView;

    return new ListItemMandatoryDateBinding((ViewDateInputCentralGuideline) rootView,
        viewDateInput);
  }
}
