/*
 * Wraps a childless View root inflated from list_item_divider_start_marging_mh_subitem. Both
 * inflate overloads build the view and hand it to bind, which checks for null and stores it for
 * getRoot.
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
public final class ListItemDividerStartMargingMhSubitemBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private ListItemDividerStartMargingMhSubitemBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemDividerStartMargingMhSubitemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemDividerStartMargingMhSubitemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the view unattached, with parent used only for layout params. The
    // addView below attaches it when asked, and throws if parent is null.
    View root = inflater.inflate(R.layout.list_item_divider_start_marging_mh_subitem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemDividerStartMargingMhSubitemBinding bind(@NonNull View rootView) {
    // No IDs are resolved, so this null check is all the validation the root gets.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ListItemDividerStartMargingMhSubitemBinding(rootView);
  }
}
