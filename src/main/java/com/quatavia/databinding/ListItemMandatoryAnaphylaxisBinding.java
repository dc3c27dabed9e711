/*
 * Collects the seven child views of the list_item_mandatory_anaphylaxis layout: two
 * ViewFileAttachmentWithMenu attachment views, one EditTextWithRequiredState text field and four
 * ViewProfileItemStatus status views. inflate builds the tree using the parent only for layout
 * params, attaches it by hand if asked, and passes the root to bind. bind resolves the ids one by
 * one in declaration order and constructs the holder only when every lookup succeeds, so a caller
 * either gets all seven fields non-null or an exception.
 */
package com.quatavia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.quatavia.R;
import com.quatavia.views.EditTextWithRequiredState;
import com.quatavia.views.ViewFileAttachmentWithMenu;
import com.quatavia.views.ViewProfileItemStatus;

public final class ListItemMandatoryAnaphylaxisBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ViewFileAttachmentWithMenu attachmentViewMedicalPlan;

  @NonNull
  public final ViewFileAttachmentWithMenu attachmentViewRiskPlan;

  @NonNull
  public final EditTextWithRequiredState editAutoInjection;

  @NonNull
  public final ViewProfileItemStatus statusAnaphylaxis;

  @NonNull
  public final ViewProfileItemStatus statusAutoInjection;

  @NonNull
  public final ViewProfileItemStatus statusMedicalPlan;

  @NonNull
  public final ViewProfileItemStatus statusRiskPlan;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private ListItemMandatoryAnaphylaxisBinding(@NonNull ConstraintLayout rootView,
      @NonNull ViewFileAttachmentWithMenu attachmentViewMedicalPlan,
      @NonNull ViewFileAttachmentWithMenu attachmentViewRiskPlan,
      @NonNull EditTextWithRequiredState editAutoInjection,
      @NonNull ViewProfileItemStatus statusAnaphylaxis,
      @NonNull ViewProfileItemStatus statusAutoInjection,
      @NonNull ViewProfileItemStatus statusMedicalPlan,
      @NonNull ViewProfileItemStatus statusRiskPlan) {
    this.rootView = rootView;
    this.attachmentViewMedicalPlan = attachmentViewMedicalPlan;
    this.attachmentViewRiskPlan = attachmentViewRiskPlan;
    this.editAutoInjection = editAutoInjection;
    this.statusAnaphylaxis = statusAnaphylaxis;
    this.statusAutoInjection = statusAutoInjection;
    this.statusMedicalPlan = statusMedicalPlan;
    this.statusRiskPlan = statusRiskPlan;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemMandatoryAnaphylaxisBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemMandatoryAnaphylaxisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, which keeps a single path to bind whether or not the view ends
    // up in parent.
    View root = inflater.inflate(R.layout.list_item_mandatory_anaphylaxis, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemMandatoryAnaphylaxisBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block so its last value survives the break and can be
    // reported below.
    int id;
    missingId: {
      // Lookups run in this order; if both plans were missing, the medical plan id would be the
      // one reported.
      id = R.id.attachment_view_medical_plan;
      ViewFileAttachmentWithMenu attachmentViewMedicalPlan = rootView.findViewById(id);
      if (attachmentViewMedicalPlan == null) {
        break missingId;
      }

      id = R.id.attachment_view_risk_plan;
      ViewFileAttachmentWithMenu attachmentViewRiskPlan = rootView.findViewById(id);
      if (attachmentViewRiskPlan == null) {
        break missingId;
      }

      id = R.id.edit_auto_injection;
      EditTextWithRequiredState editAutoInjection = rootView.findViewById(id);
      if (editAutoInjection == null) {
        break missingId;
      }

      // The four status views share one type, so only their distinct ids keep them apart; swapping
      // two of these ids in the layout would swap the fields without any error here.
      id = R.id.status_anaphylaxis;
      ViewProfileItemStatus statusAnaphylaxis = rootView.findViewById(id);
      if (statusAnaphylaxis == null) {
        break missingId;
      }

      id = R.id.status_auto_injection;
      ViewProfileItemStatus statusAutoInjection = rootView.findViewById(id);
      if (statusAutoInjection == null) {
        break missingId;
      }

      id = R.id.status_medical_plan;
      ViewProfileItemStatus statusMedicalPlan = rootView.findViewById(id);
      if (statusMedicalPlan == null) {
        break missingId;
      }

      id = R.id.status_risk_plan;
      ViewProfileItemStatus statusRiskPlan = rootView.findViewById(id);
      if (statusRiskPlan == null) {
        break missingId;
      }

      // Argument order must match the constructor parameters, which repeat types; mixing up two
      // ViewFileAttachmentWithMenu or two ViewProfileItemStatus arguments would compile and
      // silently swap fields.
      return new ListItemMandatoryAnaphylaxisBinding((ConstraintLayout) rootView,
          attachmentViewMedicalPlan, attachmentViewRiskPlan, editAutoInjection, statusAnaphylaxis,
          statusAutoInjection, statusMedicalPlan, statusRiskPlan);
    }
    // getResourceName turns the int id into its readable package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
