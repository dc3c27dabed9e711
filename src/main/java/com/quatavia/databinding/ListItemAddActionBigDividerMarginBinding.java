/*
 * Binds an add-action row under a ConstraintLayout root, exposing a barrier, a divider, a text
 * action, an icon button and a view used as a selectable background. It has the same fields and
 * checks as ListItemAddActionBinding and differs only in the layout resource it inflates. Both
 * inflate overloads end in bind, which looks up five ids in order and stops at the first absent
 * one with an error naming it.
 */
package com.quatavia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.quatavia.R;

public final class ListItemAddActionBigDividerMarginBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Barrier actionBarrier;

  @NonNull
  public final View actionDivider;

  @NonNull
  public final TextView btnAction;

  @NonNull
  public final ImageButton btnIcon;

  @NonNull
  public final View selectableBackground;

  private ListItemAddActionBigDividerMarginBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier actionBarrier, @NonNull View actionDivider, @NonNull TextView btnAction,
      @NonNull ImageButton btnIcon, @NonNull View selectableBackground) {
    this.rootView = rootView;
    this.actionBarrier = actionBarrier;
    this.actionDivider = actionDivider;
    this.btnAction = btnAction;
    this.btnIcon = btnIcon;
    this.selectableBackground = selectableBackground;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemAddActionBigDividerMarginBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload passes no parent and does not attach, so the caller places the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemAddActionBigDividerMarginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; addView below attaches the row, and it throws if
    // attachToParent is true with a null parent.
    View root = inflater.inflate(R.layout.list_item_add_action_big_divider_margin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemAddActionBigDividerMarginBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the error.
    int id;
    // Any failed lookup breaks to the error code after this block, with id naming the view that
    // was not found.
    missingId: {
      id = R.id.action_barrier;
      Barrier actionBarrier = rootView.findViewById(id);
      if (actionBarrier == null) {
        break missingId;
      }

      // The divider is looked up as a plain View, so any view type carrying this id satisfies the
      // check.
      id = R.id.action_divider;
      View actionDivider = rootView.findViewById(id);
      if (actionDivider == null) {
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

      id = R.id.selectable_background;
      View selectableBackground = rootView.findViewById(id);
      if (selectableBackground == null) {
        break missingId;
      }

      // The root cast is not covered by the id checks above; a non-ConstraintLayout root throws
      // ClassCastException here after every lookup has passed.
      return new ListItemAddActionBigDividerMarginBinding((ConstraintLayout) rootView,
          actionBarrier, actionDivider, btnAction, btnIcon, selectableBackground);
    }
    // Example: if action_barrier is found but action_divider is missing, id names action_divider
    // and the three later lookups never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
