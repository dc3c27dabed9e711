/*
 * Wraps a layout whose root is a ViewProfileItemStatus and exposes that same object as both
 * getRoot and itemSwitch. The one-argument inflate delegates with no parent and no attaching. The
 * three-argument one inflates, adds the view to the parent if asked, and always finishes in bind.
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

public final class ListItemSectionTitleWithSwitchEditBinding implements ViewBinding {
  @NonNull
  private final ViewProfileItemStatus rootView;

  @NonNull
  public final ViewProfileItemStatus itemSwitch;

  private ListItemSectionTitleWithSwitchEditBinding(@NonNull ViewProfileItemStatus rootView,
      @NonNull ViewProfileItemStatus itemSwitch) {
    this.rootView = rootView;
    this.itemSwitch = itemSwitch;
  }

  @Override
  @NonNull
  public ViewProfileItemStatus getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemSectionTitleWithSwitchEditBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemSectionTitleWithSwitchEditBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // With false the inflater returns the inflated view itself. With true it would return the
    // parent, and bind would then try to cast the parent as this layout's root.
    View root = inflater.inflate(R.layout.list_item_section_title_with_switch_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemSectionTitleWithSwitchEditBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is the item view itself, so a cast takes the place of findViewById; a root of any
    // other type throws ClassCastException.
    ViewProfileItemStatus viewProfileItemStatus = (ViewProfileItemStatus) rootView;
    return new ListItemSectionTitleWithSwitchEditBinding((ViewProfileItemStatus) rootView, viewProfileItemStatus);
  }
}
