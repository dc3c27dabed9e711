/*
 * Holds the views of the state spinner list item: a ConstraintLayout root, a title text and a
 * SpinnerStates spinner. Inflation and binding are split so a view from any source can be bound.
 * bind checks that both children exist before any instance is created, and the fields stay fixed
 * afterwards.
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
import com.quatavia.views.spinners.SpinnerStates;

/**
 * Implements ViewBinding, so getRoot hands out the inflated top view.
 */
public final class ListItemMandatorySpinnerStateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView txtTitle;

  @NonNull
  public final SpinnerStates viewSpinner;

  private ListItemMandatorySpinnerStateBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView txtTitle, @NonNull SpinnerStates viewSpinner) {
    this.rootView = rootView;
    this.txtTitle = txtTitle;
    this.viewSpinner = viewSpinner;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemMandatorySpinnerStateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemMandatorySpinnerStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and attaching afterwards keeps the parent's layout params while
    // ensuring bind receives the item root.
    View root = inflater.inflate(R.layout.list_item_mandatory_spinner_state, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemMandatorySpinnerStateBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.txt_title;
      TextView txtTitle = rootView.findViewById(id);
      if (txtTitle == null) {
        break missingId;
      }

      id = R.id.view_spinner;
      SpinnerStates viewSpinner = rootView.findViewById(id);
      if (viewSpinner == null) {
        break missingId;
      }

      // Reached only when both lookups returned non-null views; the root is cast, not searched
      // for.
      return new ListItemMandatorySpinnerStateBinding((ConstraintLayout) rootView, txtTitle,
          viewSpinner);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
