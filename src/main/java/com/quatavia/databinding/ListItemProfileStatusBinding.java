/*
 * Binds a row layout whose root is a ViewProfileItemStatus, with no children resolved. bind checks
 * the root for null and casts it, so viewStatus and getRoot() are the same object. The inflate
 * overloads create that root unattached before binding.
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

public final class ListItemProfileStatusBinding implements ViewBinding {
  @NonNull
  private final ViewProfileItemStatus rootView;

  /**
   * Same object as rootView.
   */
  @NonNull
  public final ViewProfileItemStatus viewStatus;

  private ListItemProfileStatusBinding(@NonNull ViewProfileItemStatus rootView,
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
  public static ListItemProfileStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemProfileStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the ViewProfileItemStatus root rather than the
    // parent, so the cast in bind applies to the right view.
    View root = inflater.inflate(R.layout.list_item_profile_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemProfileStatusBinding bind(@NonNull View rootView) {
    // Throws NullPointerException with the message "rootView" for a null argument, since no lookup
    // would otherwise reach it.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the layout's root is not a ViewProfileItemStatus.
    ViewProfileItemStatus viewStatus = (ViewProfileItemStatus) rootView;

    return new ListItemProfileStatusBinding((ViewProfileItemStatus) rootView, viewStatus);
  }
}
