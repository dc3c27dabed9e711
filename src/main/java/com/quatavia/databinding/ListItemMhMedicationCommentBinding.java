/*
 * Binds the list_item_mh_medication_comment layout, a ConstraintLayout with two text views for a
 * medication and its dosage. inflate builds the tree and calls bind, which finds both children by
 * id, checks dosage first, and returns them with the root. Any missing child ends in an exception
 * naming its id.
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

public final class ListItemMhMedicationCommentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView txtDosage;

  @NonNull
  public final TextView txtMedication;

  private ListItemMhMedicationCommentBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView txtDosage, @NonNull TextView txtMedication) {
    this.rootView = rootView;
    this.txtDosage = txtDosage;
    this.txtMedication = txtMedication;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemMhMedicationCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemMhMedicationCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent shapes layout params but is not attached to here; the next step attaches only
    // when asked, and then needs a non-null parent.
    View root = inflater.inflate(R.layout.list_item_mh_medication_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemMhMedicationCommentBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Example: if only txt_medication is absent, txt_dosage is found, id becomes txt_medication,
    // and the break skips the return.
    missingId: {
      id = R.id.txt_dosage;
      TextView txtDosage = rootView.findViewById(id);
      if (txtDosage == null) {
        break missingId;
      }

      id = R.id.txt_medication;
      TextView txtMedication = rootView.findViewById(id);
      if (txtMedication == null) {
        break missingId;
      }

      // Both children are TextViews passed by position, so their order must match the
      // constructor's dosage-then-medication order; the cast needs a ConstraintLayout root.
      return new ListItemMhMedicationCommentBinding((ConstraintLayout) rootView, txtDosage,
          txtMedication);
    }
    // Turns the integer id into a package:id/entry name so the error says which view was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
