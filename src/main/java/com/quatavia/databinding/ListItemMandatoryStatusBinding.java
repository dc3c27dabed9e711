/*
 * Binds the status list item, whose layout root is itself a ViewProfileItemStatus, so there are no
 * children to look up. The root and the viewStatus field refer to the same object, and bind
 * succeeds for any non-null root of that type.
 */
package com.quatavia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quatavia.R;
import com.quatavia.views.ViewProfileItemStatus;

public final class ListItemMandatoryStatusBinding implements ViewBinding {
  @NonNull
  private final ViewProfileItemStatus rootView;

  @NonNull
  public final ViewProfileItemStatus viewStatus;

  private ListItemMandatoryStatusBinding(@NonNull ViewProfileItemStatus rootView,
      @NonNull ViewProfileItemStatus viewStatus) {
    this.rootView = rootView;
    this.viewStatus = viewStatus;
  }

  @Override
  @NonNull
  public ViewProfileItemStatus getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemMandatoryStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemMandatoryStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_item_mandatory_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemMandatoryStatusBinding bind(@NonNull View rootView) {
    // Explicit null check, since bind makes no findViewById call that would otherwise surface a
    // null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root doubles as viewStatus; a root of another type fails this cast with
    // ClassCastException.
    ViewProfileItemStatus viewStatus = (ViewProfileItemStatus) rootView;

    return new ListItemMandatoryStatusBinding((ViewProfileItemStatus) rootView, viewStatus);
  }
}
