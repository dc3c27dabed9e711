/*
 * Holds a layout whose root is a plain View with no named children. inflate builds
 * list_item_divider_big_top and optionally adds it to a parent, and bind only checks it for null
 * before wrapping it, so getRoot is the only accessor.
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
public final class ListItemDividerBigTopBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private ListItemDividerBigTopBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemDividerBigTopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemDividerBigTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching the view, while parent still supplies layout params.
    // The addView below then attaches it, at most once.
    View root = inflater.inflate(R.layout.list_item_divider_big_top, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemDividerBigTopBinding bind(@NonNull View rootView) {
    // An explicit null check, because the constructor would otherwise store null without
    // complaint.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ListItemDividerBigTopBinding(rootView);
  }
}
