/*
 * Holds the views of an action row under a ConstraintLayout root: a text action, an icon button, a
 * barrier and a view used as a selectable background, each looked up once. The two inflate
 * overloads share one path that ends in bind. bind fails with the resource name of the first
 * missing view, so a layout edit that drops or renames any of the four ids shows up at bind time
 * instead of as a null field later.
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

public final class ListItemActionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Barrier actionBarrier;

  @NonNull
  public final TextView btnAction;

  @NonNull
  public final ImageButton btnIcon;

  @NonNull
  public final View selectableBackground;

  private ListItemActionBinding(@NonNull ConstraintLayout rootView, @NonNull Barrier actionBarrier,
      @NonNull TextView btnAction, @NonNull ImageButton btnIcon, @NonNull View selectableBackground) {
    this.rootView = rootView;
    this.actionBarrier = actionBarrier;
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
  public static ListItemActionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params during inflation; attaching is done by addView below,
    // which throws if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.list_item_action, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemActionBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the error.
    int id;
    // The labelled block lets any failed lookup jump straight to the error code below, with id
    // still set to the view that was not found; the success path returns from inside the block.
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

      id = R.id.selectable_background;
      View selectableBackground = rootView.findViewById(id);
      if (selectableBackground == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout. The lookups above verify only
      // child ids, not the root's type, so a different root type throws ClassCastException here
      // after all four lookups have succeeded.
      return new ListItemActionBinding((ConstraintLayout) rootView, actionBarrier, btnAction,
          btnIcon, selectableBackground);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
