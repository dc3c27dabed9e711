/*
 * Binds the list_item_my_world_relationship layout: a ConstraintLayout root with a free-text
 * field, a status view, a relationship spinner and a label. Both inflate overloads build the tree
 * and pass it to bind, which looks up the four children by ID in a fixed order before calling the
 * private constructor. A missing child ends in an exception naming its ID instead of a partly
 * filled object.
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
import com.quatavia.views.spinners.SpinnerEmergencyRelationshipForChild;

public final class ListItemMyWorldRelationshipBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditTextWithRequiredState editOther;

  @NonNull
  public final ViewProfileItemStatus emergencyContactStatus;

  @NonNull
  public final SpinnerEmergencyRelationshipForChild spinnerRelationship;

  @NonNull
  public final TextView txtRelationshipLabel;

  private ListItemMyWorldRelationshipBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditTextWithRequiredState editOther,
      @NonNull ViewProfileItemStatus emergencyContactStatus,
      @NonNull SpinnerEmergencyRelationshipForChild spinnerRelationship,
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
  public static ListItemMyWorldRelationshipBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no container layout parameters and no attachment; the caller places
    // getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemMyWorldRelationshipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the item root that bind expects; with
    // attachToParent true the parent must be non-null for addView.
    View root = inflater.inflate(R.layout.list_item_my_world_relationship, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemMyWorldRelationshipBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    // The first null in the order edit_other, emergency_contact_status, spinner_relationship,
    // txt_relationship_label decides which ID the message names; for example, if only the spinner
    // is missing, id is R.id.spinner_relationship at the break.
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
      SpinnerEmergencyRelationshipForChild spinnerRelationship = rootView.findViewById(id);
      if (spinnerRelationship == null) {
        break missingId;
      }

      id = R.id.txt_relationship_label;
      TextView txtRelationshipLabel = rootView.findViewById(id);
      if (txtRelationshipLabel == null) {
        break missingId;
      }

      // The cast assumes a ConstraintLayout root; any other root type throws ClassCastException
      // here after all lookups succeed.
      return new ListItemMyWorldRelationshipBinding((ConstraintLayout) rootView, editOther,
          emergencyContactStatus, spinnerRelationship, txtRelationshipLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
