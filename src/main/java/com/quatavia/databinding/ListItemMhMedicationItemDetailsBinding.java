/*
 * Binds the list_item_mh_medication_item_details layout, a ConstraintLayout with a medication
 * label and a dosage text. inflate creates the view tree and hands it to bind. bind finds the two
 * children by id, dosage first, and returns a binding whose fields are all non-null. If either
 * child is missing, bind throws instead.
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

public final class ListItemMhMedicationItemDetailsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView txtMedicationDosage;

  @NonNull
  public final TextView txtMedicationLabel;

  private ListItemMhMedicationItemDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView txtMedicationDosage, @NonNull TextView txtMedicationLabel) {
    this.rootView = rootView;
    this.txtMedicationDosage = txtMedicationDosage;
    this.txtMedicationLabel = txtMedicationLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemMhMedicationItemDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemMhMedicationItemDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false at inflation so only layout params come from parent; a true attachToParent
    // with a null parent fails at the addView below.
    View root = inflater.inflate(R.layout.list_item_mh_medication_item_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemMhMedicationItemDetailsBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // With txt_medication_dosage missing, the first lookup breaks at once and id still holds
    // txt_medication_dosage, so the label is never checked.
    missingId: {
      id = R.id.txt_medication_dosage;
      TextView txtMedicationDosage = rootView.findViewById(id);
      if (txtMedicationDosage == null) {
        break missingId;
      }

      id = R.id.txt_medication_label;
      TextView txtMedicationLabel = rootView.findViewById(id);
      if (txtMedicationLabel == null) {
        break missingId;
      }

      // The two TextView arguments are positional; passing them in the other order would compile
      // but swap the fields. The cast requires a ConstraintLayout root.
      return new ListItemMhMedicationItemDetailsBinding((ConstraintLayout) rootView,
          txtMedicationDosage, txtMedicationLabel);
    }
    // The resource name, not the raw integer, goes into the NullPointerException message so a
    // failing layout is easy to trace.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
