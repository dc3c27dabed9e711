/*
 * Wraps a layout whose root is a ConstraintLayout and which exposes no child views. inflate builds
 * the tree and optionally attaches it; bind only checks for null and casts the root, so getRoot is
 * the binding's single output.
 */
package com.quatavia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.quatavia.R;

public final class ListItemDefaultDetailsPaddingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ListItemDefaultDetailsPaddingBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemDefaultDetailsPaddingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemDefaultDetailsPaddingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; the view is added below, and only when asked.
    View root = inflater.inflate(R.layout.list_item_default_details_padding, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemDefaultDetailsPaddingBinding bind(@NonNull View rootView) {
    // Without this check a null root would cast without error and be stored, and the failure would
    // come later.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any type other than ConstraintLayout fails here with ClassCastException.
    return new ListItemDefaultDetailsPaddingBinding((ConstraintLayout) rootView);
  }
}
