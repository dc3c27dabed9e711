/*
 * Wraps a layout whose root is a ViewStatusWithCheckmarkRight, so getRoot and
 * statusViewWithCheckMark return the same object. The one-argument inflate supplies no parent. The
 * other inflates against a parent, adds the view if asked, then binds it.
 */
package com.quatavia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quatavia.R;
import com.quatavia.views.ViewStatusWithCheckmarkRight;

public final class ListItemStatusWithCheckMarkRightBinding implements ViewBinding {
  @NonNull
  private final ViewStatusWithCheckmarkRight rootView;

  @NonNull
  public final ViewStatusWithCheckmarkRight statusViewWithCheckMark;

  private ListItemStatusWithCheckMarkRightBinding(@NonNull ViewStatusWithCheckmarkRight rootView,
      @NonNull ViewStatusWithCheckmarkRight statusViewWithCheckMark) {
    this.rootView = rootView;
    this.statusViewWithCheckMark = statusViewWithCheckMark;
  }

  @Override
  @NonNull
  public ViewStatusWithCheckmarkRight getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemStatusWithCheckMarkRightBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemStatusWithCheckMarkRightBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // When the parent is null the inflated root gets no layout parameters from a parent; when it
    // is given, the view is still not attached here, so the call returns the view itself.
    View root = inflater.inflate(R.layout.list_item_status_with_check_mark_right, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemStatusWithCheckMarkRightBinding bind(@NonNull View rootView) {
    // The null check comes first because casting null would succeed and leave the binding holding
    // null fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is the status view, so a cast is enough; a root of another type throws
    // ClassCastException.
    ViewStatusWithCheckmarkRight viewStatusWithCheckmarkRight = (ViewStatusWithCheckmarkRight) rootView;
    return new ListItemStatusWithCheckMarkRightBinding((ViewStatusWithCheckmarkRight) rootView, viewStatusWithCheckmarkRight);
  }
}
