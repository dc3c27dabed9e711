/*
 * Wraps the root of the list_item_fab_padding layout. No child views are bound by id, so the
 * binding carries only the root, and bind accepts a root of any View type.
 */
package com.quatavia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quatavia.R;

import java.util.Objects;

public final class ListItemFabPaddingBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private ListItemFabPaddingBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemFabPaddingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemFabPaddingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root the parent's layout params.
    // addView then attaches it, which needs a non-null parent.
    View root = inflater.inflate(R.layout.list_item_fab_padding, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemFabPaddingBinding bind(@NonNull View rootView) {
    // With no ids to look up, the only check is that rootView is non-null. A null root fails with
    // a NullPointerException whose message is rootView.
    Objects.requireNonNull(rootView, "rootView");

    return new ListItemFabPaddingBinding(rootView);
  }
}
