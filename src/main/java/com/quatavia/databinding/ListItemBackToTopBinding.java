/*
 * Binds the list_item_back_to_top layout, whose only looked-up child is the ImageView img_to_top.
 * bind reuses the root itself as selectableBackground, so that field and getRoot() return the same
 * ConstraintLayout. If a layout change makes the root some other type, bind fails with
 * ClassCastException.
 */
package com.quatavia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.quatavia.R;

public final class ListItemBackToTopBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgToTop;

  /**
   * Same object as rootView; the layout needs no separate view with its own id for it.
   */
  @NonNull
  public final ConstraintLayout selectableBackground;

  private ListItemBackToTopBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgToTop, @NonNull ConstraintLayout selectableBackground) {
    this.rootView = rootView;
    this.imgToTop = imgToTop;
    this.selectableBackground = selectableBackground;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemBackToTopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemBackToTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach the root; it joins parent only through the addView below, and
    // only when attachToParent is true.
    View root = inflater.inflate(R.layout.list_item_back_to_top, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemBackToTopBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.img_to_top;
      ImageView imgToTop = rootView.findViewById(id);
      if (imgToTop == null) {
        break missingId;
      }

      // Taken from the root rather than found by id, so no null check or missing-id branch applies
      // to it.
      ConstraintLayout selectableBackground = (ConstraintLayout) rootView;

      return new ListItemBackToTopBinding((ConstraintLayout) rootView, imgToTop,
          selectableBackground);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
