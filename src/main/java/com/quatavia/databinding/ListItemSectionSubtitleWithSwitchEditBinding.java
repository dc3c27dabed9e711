/*
 * Binds a subtitle row whose root is a ViewProfileItemStatus, using a different layout resource
 * from the status row. bind does no lookups. It checks for null and casts the root, and exposes it
 * again as itemSwitch. inflate supplies that root unattached.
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

public final class ListItemSectionSubtitleWithSwitchEditBinding implements ViewBinding {
  @NonNull
  private final ViewProfileItemStatus rootView;

  /**
   * Same object as rootView.
   */
  @NonNull
  public final ViewProfileItemStatus itemSwitch;

  private ListItemSectionSubtitleWithSwitchEditBinding(@NonNull ViewProfileItemStatus rootView,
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
  public static ListItemSectionSubtitleWithSwitchEditBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemSectionSubtitleWithSwitchEditBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the layout's own root, which bind then casts; a true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.list_item_section_subtitle_with_switch_edit, parent,
        false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemSectionSubtitleWithSwitchEditBinding bind(@NonNull View rootView) {
    // Throws NullPointerException with the message "rootView" when given null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if this layout's root is not a ViewProfileItemStatus.
    ViewProfileItemStatus itemSwitch = (ViewProfileItemStatus) rootView;

    return new ListItemSectionSubtitleWithSwitchEditBinding((ViewProfileItemStatus) rootView,
        itemSwitch);
  }
}
