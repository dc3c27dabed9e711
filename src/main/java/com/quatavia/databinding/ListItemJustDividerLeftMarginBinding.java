/*
 * Binds list_item_just_divider_left_margin, a single-View layout where the root is the divider.
 * getRoot and the divider field return the same View. bind performs only a null check, so it never
 * fails on the root's type.
 */
package com.quatavia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quatavia.R;

@SuppressWarnings("ALL")
public final class ListItemJustDividerLeftMarginBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final View divider;

  private ListItemJustDividerLeftMarginBinding(@NonNull View rootView, @NonNull View divider) {
    this.rootView = rootView;
    this.divider = divider;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemJustDividerLeftMarginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemJustDividerLeftMarginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false keeps the parent's layout params while leaving attachment
    // to the explicit addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.list_item_just_divider_left_margin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemJustDividerLeftMarginBinding bind(@NonNull View rootView) {
    // A null root is rejected here with the parameter name as the message. Nothing later would
    // catch it.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The divider is the root view itself, found without any ID lookup.
    View divider = rootView;

    return new ListItemJustDividerLeftMarginBinding((View) rootView, divider);
  }
}
