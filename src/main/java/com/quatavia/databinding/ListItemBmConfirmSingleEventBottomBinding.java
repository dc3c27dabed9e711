/*
 * Binds the bottom strip of a single-event layout, a ConstraintLayout holding a fee text view and
 * a divider. inflate creates the layout and delegates to bind. bind checks both children and fails
 * with the id of the first one it cannot find.
 */
package com.quatavia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.quatavia.R;

public final class ListItemBmConfirmSingleEventBottomBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView txtFee;

  @NonNull
  public final View viewDivider;

  private ListItemBmConfirmSingleEventBottomBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView txtFee, @NonNull View viewDivider) {
    this.rootView = rootView;
    this.txtFee = txtFee;
    this.viewDivider = viewDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemBmConfirmSingleEventBottomBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemBmConfirmSingleEventBottomBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The row is inflated detached so the result is its own root. When attachToParent is true, it
    // is added to the parent afterwards.
    View root = inflater.inflate(R.layout.list_item_bm_confirm_single_event_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemBmConfirmSingleEventBottomBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.txt_fee;
      TextView txtFee = rootView.findViewById(id);
      if (txtFee == null) {
        break missingId;
      }

      id = R.id.view_divider;
      View viewDivider = rootView.findViewById(id);
      if (viewDivider == null) {
        break missingId;
      }

      // Both children are found at this point. The root is cast last, so a root that is not a
      // ConstraintLayout fails here with ClassCastException.
      return new ListItemBmConfirmSingleEventBottomBinding((ConstraintLayout) rootView, txtFee,
          viewDivider);
    }
    // If txt_fee is absent, the break happens before id is changed to view_divider, so only
    // txt_fee is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
