/*
 * Wraps a View root, with no child references, inflated from
 * list_item_divider_start_marging_big_top. Both inflate overloads end in bind, which rejects null
 * and otherwise stores the view for getRoot.
 */
package com.quatavia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quatavia.R;

/**
 * A view binding class for the view android.view.View
 */
public final class ListItemDividerStartMargingBigTopBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private ListItemDividerStartMargingBigTopBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemDividerStartMargingBigTopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemDividerStartMargingBigTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching lets parent provide layout params. The following addView
    // attaches the view exactly once when attachToParent is true, and fails if parent is null.
    View root = inflater.inflate(R.layout.list_item_divider_start_marging_big_top, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemDividerStartMargingBigTopBinding bind(@NonNull View rootView) {
    // Any non-null View is accepted, because nothing is looked up or cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ListItemDividerStartMargingBigTopBinding(rootView);
  }
}
