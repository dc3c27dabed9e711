/*
 * Wraps a View root, exposing no children, inflated from list_item_divider_start_marging_no_top.
 * inflate builds the view and optionally adds it to a parent, then bind rejects null and stores it
 * as the root.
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
public final class ListItemDividerStartMargingNoTopBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private ListItemDividerStartMargingNoTopBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemDividerStartMargingNoTopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemDividerStartMargingNoTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation leaves the view detached, so the conditional addView below is its only attachment.
    // A null parent with attachToParent true throws there.
    View root = inflater.inflate(R.layout.list_item_divider_start_marging_no_top, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemDividerStartMargingNoTopBinding bind(@NonNull View rootView) {
    // Any non-null View passes, since bind neither looks up children nor casts.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ListItemDividerStartMargingNoTopBinding(rootView);
  }
}
