/*
 * Wraps a single View root inflated from list_item_divider_start_marging. inflate creates the view
 * and optionally adds it to a parent, and bind wraps it after a null check; no child views are
 * exposed.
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
public final class ListItemDividerStartMargingBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private ListItemDividerStartMargingBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemDividerStartMargingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemDividerStartMargingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached and, if requested, added by addView below. This avoids
    // attaching it twice, and attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.list_item_divider_start_marging, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemDividerStartMargingBinding bind(@NonNull View rootView) {
    // The one check bind makes: any non-null view is accepted as the root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ListItemDividerStartMargingBinding(rootView);
  }
}
