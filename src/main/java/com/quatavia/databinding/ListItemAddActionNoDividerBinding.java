/*
 * Gives typed access to the five child views of the list_item_add_action_no_divider layout, whose
 * root must be a ConstraintLayout. Both inflate overloads build the view tree and hand it to bind.
 * bind looks up each child by id and calls the private constructor only once all five are found. A
 * binding therefore never holds a null view, and getRoot returns the same object bind was given.
 */
package com.quatavia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.quatavia.R;

public final class ListItemAddActionNoDividerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Barrier actionBarrier;

  @NonNull
  public final TextView btnAction;

  @NonNull
  public final ImageButton btnIcon;

  @NonNull
  public final ImageView imgErrorIndicator;

  @NonNull
  public final View selectableBackground;

  /**
   * Private, so instances come only from bind after every lookup has succeeded.
   */
  private ListItemAddActionNoDividerBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier actionBarrier, @NonNull TextView btnAction, @NonNull ImageButton btnIcon,
      @NonNull ImageView imgErrorIndicator, @NonNull View selectableBackground) {
    this.rootView = rootView;
    this.actionBarrier = actionBarrier;
    this.btnAction = btnAction;
    this.btnIcon = btnIcon;
    this.imgErrorIndicator = imgErrorIndicator;
    this.selectableBackground = selectableBackground;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemAddActionNoDividerBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemAddActionNoDividerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false because LayoutInflater would otherwise return the parent rather
    // than the inflated item. Adding the view by hand keeps root as the item itself; parent must
    // be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.list_item_add_action_no_divider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemAddActionNoDividerBinding bind(@NonNull View rootView) {
    // id is set before each lookup so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.action_barrier;
      Barrier actionBarrier = rootView.findViewById(id);
      if (actionBarrier == null) {
        break missingId;
      }

      id = R.id.btn_action;
      TextView btnAction = rootView.findViewById(id);
      if (btnAction == null) {
        break missingId;
      }

      id = R.id.btn_icon;
      ImageButton btnIcon = rootView.findViewById(id);
      if (btnIcon == null) {
        break missingId;
      }

      id = R.id.img_error_indicator;
      ImageView imgErrorIndicator = rootView.findViewById(id);
      if (imgErrorIndicator == null) {
        break missingId;
      }

      id = R.id.selectable_background;
      View selectableBackground = rootView.findViewById(id);
      if (selectableBackground == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other root type throws
      // ClassCastException even when all five ids are present.
      return new ListItemAddActionNoDividerBinding((ConstraintLayout) rootView, actionBarrier,
          btnAction, btnIcon, imgErrorIndicator, selectableBackground);
    }
    // Reached only through a break, so id holds the first id, in lookup order, that findViewById
    // returned null for.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
