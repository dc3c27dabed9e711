/*
 * Binds a row layout whose root view is itself a ViewProfileAvatarHeader, with no child lookups.
 * bind only checks for null and casts. So profileHeader and getRoot() return the same object, and
 * all row content lives inside that view.
 */
package com.quatavia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quatavia.R;
import com.quatavia.views.ViewProfileAvatarHeader;

public final class ListItemProfileHeaderBinding implements ViewBinding {
  @NonNull
  private final ViewProfileAvatarHeader rootView;

  /**
   * Same object as rootView; there is no separate child to find.
   */
  @NonNull
  public final ViewProfileAvatarHeader profileHeader;

  private ListItemProfileHeaderBinding(@NonNull ViewProfileAvatarHeader rootView,
      @NonNull ViewProfileAvatarHeader profileHeader) {
    this.rootView = rootView;
    this.profileHeader = profileHeader;
  }

  @Override
  @NonNull
  public ViewProfileAvatarHeader getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemProfileHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemProfileHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_item_profile_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemProfileHeaderBinding bind(@NonNull View rootView) {
    // With no findViewById call to trip over a null root, an explicit check throws
    // NullPointerException with the message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the inflated layout's root is any other type.
    ViewProfileAvatarHeader profileHeader = (ViewProfileAvatarHeader) rootView;

    return new ListItemProfileHeaderBinding((ViewProfileAvatarHeader) rootView, profileHeader);
  }
}
