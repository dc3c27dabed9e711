/*
 * Wraps the list_item_gallery_item_player layout, whose root is itself a ViewPlayerWithControls.
 * The holder therefore keeps no child fields, and getRoot returns the player view directly.
 */
package com.quatavia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quatavia.R;
import com.quatavia.views.ViewPlayerWithControls;

public final class ListItemGalleryItemPlayerBinding implements ViewBinding {
  @NonNull
  private final ViewPlayerWithControls rootView;

  private ListItemGalleryItemPlayerBinding(@NonNull ViewPlayerWithControls rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ViewPlayerWithControls getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemGalleryItemPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemGalleryItemPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; it must be non-null when attachToParent is true, since
    // addView is called on it.
    View root = inflater.inflate(R.layout.list_item_gallery_item_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemGalleryItemPlayerBinding bind(@NonNull View rootView) {
    // There are no child lookups, so this null check, which reports the parameter name, is the
    // only validation. The cast below requires the root to be a ViewPlayerWithControls.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ListItemGalleryItemPlayerBinding((ViewPlayerWithControls) rootView);
  }
}
