/*
 * Wraps a layout whose root is a single TextView. inflate builds it from
 * list_item_details_section_title_just_text_new, optionally attaches it to a parent, and passes it
 * to bind, which exposes that one TextView both as the root and as txtSectionTitle.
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
public final class ListItemDetailsSectionTitleJustTextNewBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView txtSectionTitle;

  private ListItemDetailsSectionTitleJustTextNewBinding(@NonNull TextView rootView,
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
  public static ListItemDetailsSectionTitleJustTextNewBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemDetailsSectionTitleJustTextNewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching the view while the parent still supplies
    // layout params. Attaching happens once, below, and only when it is asked for.
    View root = inflater.inflate(R.layout.list_item_details_section_title_just_text_new, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must not be null, or this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemDetailsSectionTitleJustTextNewBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is the title view itself, so this cast throws ClassCastException if the layout's
    // root is any other view type.
    TextView txtSectionTitle = (TextView) rootView;

    return new ListItemDetailsSectionTitleJustTextNewBinding((TextView) rootView, txtSectionTitle);
  }
}
