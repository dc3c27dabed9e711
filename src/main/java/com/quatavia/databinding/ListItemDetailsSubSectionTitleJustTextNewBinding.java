/*
 * Wraps a layout made of one TextView, used as both root and txtSectionTitle. Either inflate
 * overload builds list_item_details_sub_section_title_just_text_new and routes the result through
 * bind, which checks for null and casts.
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

/**
 * A view binding class for the view android.widget.TextView
 */
public final class ListItemDetailsSubSectionTitleJustTextNewBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView txtSectionTitle;

  private ListItemDetailsSubSectionTitleJustTextNewBinding(@NonNull TextView rootView,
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
  public static ListItemDetailsSubSectionTitleJustTextNewBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemDetailsSubSectionTitleJustTextNewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the view comes back unattached. The optional addView below is then
    // the only place it joins the parent, so it is never added twice.
    View root = inflater.inflate(R.layout.list_item_details_sub_section_title_just_text_new, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true fails here with NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemDetailsSubSectionTitleJustTextNewBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No child lookup is done; txtSectionTitle is the root, and a root that is not a TextView
    // throws ClassCastException here.
    TextView txtSectionTitle = (TextView) rootView;

    return new ListItemDetailsSubSectionTitleJustTextNewBinding((TextView) rootView, txtSectionTitle);
  }
}
