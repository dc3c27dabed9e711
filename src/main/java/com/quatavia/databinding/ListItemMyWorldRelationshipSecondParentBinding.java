/*
 * Binds the list_item_my_world_relationship_second_parent layout: a ConstraintLayout root with a
 * free-text field, a status view, a relationship spinner and a label. It looks up the same four
 * child IDs as ListItemMyWorldRelationshipBinding, so editOther, emergencyContactStatus and
 * txtRelationshipLabel have the same types in both, and only the spinner field's type differs. The
 * inflate overloads build the tree and call bind, which finds each child before the private
 * constructor runs and throws with the ID name on the first one missing.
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
import com.quatavia.views.EditTextWithRequiredState;
import com.quatavia.views.ViewProfileItemStatus;
import com.quatavia.views.spinners.SpinnerEmergencyRelationshipForChildSP;

public final class ListItemMyWorldRelationshipSecondParentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditTextWithRequiredState editOther;

  @NonNull
  public final ViewProfileItemStatus emergencyContactStatus;

  /**
   * The result of findViewById is assigned to this type in bind, so a view of another class under
   * spinner_relationship fails there with ClassCastException rather than returning null.
   */
  @NonNull
  public final SpinnerEmergencyRelationshipForChildSP spinnerRelationship;

  @NonNull
  public final TextView txtRelationshipLabel;

  private ListItemMyWorldRelationshipSecondParentBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditTextWithRequiredState editOther,
      @NonNull ViewProfileItemStatus emergencyContactStatus,
      @NonNull SpinnerEmergencyRelationshipForChildSP spinnerRelationship,
      @NonNull TextView txtRelationshipLabel) {
    this.rootView = rootView;
    this.editOther = editOther;
    this.emergencyContactStatus = emergencyContactStatus;
    this.spinnerRelationship = spinnerRelationship;
    this.txtRelationshipLabel = txtRelationshipLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemMyWorldRelationshipSecondParentBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the root gets no container layout parameters and is left unattached for the
    // caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemMyWorldRelationshipSecondParentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the item root, not the parent; attaching is
    // done by hand below, and attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.list_item_my_world_relationship_second_parent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemMyWorldRelationshipSecondParentBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    // Each break skips the constructor and jumps to the error code; the lookup order fixes which
    // missing ID is reported when several are absent.
    missingId: {
      id = R.id.edit_other;
      EditTextWithRequiredState editOther = rootView.findViewById(id);
      if (editOther == null) {
        break missingId;
      }

      id = R.id.emergency_contact_status;
      ViewProfileItemStatus emergencyContactStatus = rootView.findViewById(id);
      if (emergencyContactStatus == null) {
        break missingId;
      }

      id = R.id.spinner_relationship;
      SpinnerEmergencyRelationshipForChildSP spinnerRelationship = rootView.findViewById(id);
      if (spinnerRelationship == null) {
        break missingId;
      }

      id = R.id.txt_relationship_label;
      TextView txtRelationshipLabel = rootView.findViewById(id);
      if (txtRelationshipLabel == null) {
        break missingId;
      }

      // The cast assumes a ConstraintLayout root; another root class throws ClassCastException
      // here after every lookup has passed.
      return new ListItemMyWorldRelationshipSecondParentBinding((ConstraintLayout) rootView,
          editOther, emergencyContactStatus, spinnerRelationship, txtRelationshipLabel);
    }
    // id holds the first ID whose lookup returned null, and getResourceName expands it into the
    // full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
