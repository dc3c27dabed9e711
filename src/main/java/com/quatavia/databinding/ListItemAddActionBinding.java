/*
 * Binds an add-action row under a ConstraintLayout root, exposing a barrier, a divider, a text
 * action, an icon button and a view used as a selectable background. Both inflate overloads lead
 * to bind, and the private constructor leaves bind as the only way to build an instance. bind
 * checks five ids in a fixed order, so a renamed or removed view fails at bind time with its
 * resource name instead of as a later null field.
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

public final class ListItemAddActionBinding implements ViewBinding {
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

  private ListItemAddActionBinding(@NonNull ConstraintLayout rootView,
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
  public static ListItemAddActionBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload inflates with no parent and no attach, so layout params come only from the
    // row's own layout.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemAddActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is fixed at false; the row joins the parent only through addView below,
    // which requires a non-null parent.
    View root = inflater.inflate(R.layout.list_item_add_action, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemAddActionBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the error.
    int id;
    missingId: {
      // Each lookup sets id before searching, so that a break leaves id naming exactly the view
      // that came back null.
      id = R.id.action_barrier;
      Barrier actionBarrier = rootView.findViewById(id);
      if (actionBarrier == null) {
        break missingId;
      }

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
      // selectableBackground is typed as a plain View, so only the id's presence is checked, not
      // the view's class.
      View selectableBackground = rootView.findViewById(id);
      if (selectableBackground == null) {
        break missingId;
      }

      // All five lookups succeeded to get here. The remaining risk is the root cast, which throws
      // ClassCastException if the layout's root is not a ConstraintLayout.
      return new ListItemAddActionBinding((ConstraintLayout) rootView, actionBarrier, actionDivider,
          btnAction, btnIcon, selectableBackground);
    }
    // Example: a layout without btn_icon passes the barrier, divider and action checks, then stops
    // with the btn_icon name; selectable_background is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
