/*
 * Wraps the list_item_mh_edit_section_title layout, whose root is itself a TextView, so the
 * binding has no children to find and exposes that one view under two fields. Both inflate
 * overloads build the view and pass it to bind, which also works on a view inflated elsewhere.
 */
package com.quatavia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quatavia.R;

public final class ListItemMhEditSectionTitleBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView txtSectionTitle;

  private ListItemMhEditSectionTitleBinding(@NonNull TextView rootView,
      @NonNull TextView txtSectionTitle) {
    this.rootView = rootView;
    this.txtSectionTitle = txtSectionTitle;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemMhEditSectionTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemMhEditSectionTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false so the parent only supplies layout params; the next line
    // attaches, and it needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.list_item_mh_edit_section_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemMhEditSectionTitleBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No lookup happens: the root is cast to TextView, so rootView and txtSectionTitle are the
    // same object, and a root of any other type throws ClassCastException.
    TextView txtSectionTitle = (TextView) rootView;

    return new ListItemMhEditSectionTitleBinding((TextView) rootView, txtSectionTitle);
  }
}
