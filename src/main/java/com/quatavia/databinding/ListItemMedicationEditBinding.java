/*
 * Binds list_item_medication_edit, a row with a medication name field, a dosage field and an
 * action button. inflate builds the tree unattached and optionally adds it to the parent. bind
 * checks the three ids in order, then casts the root to ConstraintLayout. Unlike the medical item
 * bindings, it has no viewBackground field, so the root is reached only through getRoot.
 */
package com.quatavia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.quatavia.R;
import com.quatavia.views.EditTextWithRequiredState;

public final class ListItemMedicationEditBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton btnAction;

  /**
   * A plain EditText, while the medication field uses EditTextWithRequiredState; the layout must
   * match these types at bind time.
   */
  @NonNull
  public final EditText editDosage;

  @NonNull
  public final EditTextWithRequiredState editMedication;

  private ListItemMedicationEditBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton btnAction, @NonNull EditText editDosage,
      @NonNull EditTextWithRequiredState editMedication) {
    this.rootView = rootView;
    this.btnAction = btnAction;
    this.editDosage = editDosage;
    this.editMedication = editMedication;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemMedicationEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemMedicationEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Unattached inflation keeps the view given to bind as the layout root; with attachToParent
    // true, parent must be non-null.
    View root = inflater.inflate(R.layout.list_item_medication_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemMedicationEditBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    // Checked as btn_action, edit_dosage, edit_medication; if the button and the dosage field are
    // both absent, the error names btn_action. The cast below throws ClassCastException for a
    // non-ConstraintLayout root.
    missingId: {
      id = R.id.btn_action;
      ImageButton btnAction = rootView.findViewById(R.id.btn_action);
      if (btnAction == null) {
        break missingId;
      }

      id = R.id.edit_dosage;
      EditText editDosage = rootView.findViewById(R.id.edit_dosage);
      if (editDosage == null) {
        break missingId;
      }

      id = R.id.edit_medication;
      EditTextWithRequiredState editMedication = rootView.findViewById(R.id.edit_medication);
      if (editMedication == null) {
        break missingId;
      }

      return new ListItemMedicationEditBinding((ConstraintLayout) rootView, btnAction, editDosage,
          editMedication);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
