/*
 * Wraps the list_item_cop_observation row, exposing its observation text, forward arrow image and
 * divider as typed fields. Inflation passes the root to bind, which finds the children by id.
 * selectionBackground is the root itself rather than a child, so it and getRoot refer to the same
 * ConstraintLayout.
 */
package com.quatavia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.quatavia.R;

public final class ListItemCopObservationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView imgForward;

  @NonNull
  public final ConstraintLayout selectionBackground;

  @NonNull
  public final TextView txtCopObservation;

  private ListItemCopObservationBinding(@NonNull ConstraintLayout rootView, @NonNull View divider,
      @NonNull ImageView imgForward, @NonNull ConstraintLayout selectionBackground,
      @NonNull TextView txtCopObservation) {
    this.rootView = rootView;
    this.divider = divider;
    this.imgForward = imgForward;
    this.selectionBackground = selectionBackground;
    this.txtCopObservation = txtCopObservation;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemCopObservationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemCopObservationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated against parent for its layout params but not attached; attaching is
    // done below only on request, and then parent must be non-null.
    View root = inflater.inflate(R.layout.list_item_cop_observation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemCopObservationBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.img_forward;
      ImageView imgForward = rootView.findViewById(id);
      if (imgForward == null) {
        break missingId;
      }

      // This cast sits between two lookups, so a row missing divider or img_forward fails with the
      // NullPointerException before the root type is checked. A wrong root type with those two
      // present throws ClassCastException here.
      ConstraintLayout selectionBackground = (ConstraintLayout) rootView;

      id = R.id.txt_cop_observation;
      TextView txtCopObservation = rootView.findViewById(id);
      if (txtCopObservation == null) {
        break missingId;
      }

      return new ListItemCopObservationBinding((ConstraintLayout) rootView, divider, imgForward,
          selectionBackground, txtCopObservation);
    }
    // For example, a layout lacking txt_cop_observation leaves id at that value, and the message
    // names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
