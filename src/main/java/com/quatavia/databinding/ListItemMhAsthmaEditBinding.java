/*
 * Binds the editable asthma section list_item_mh_asthma_edit: a medical-plan attachment view with
 * a menu, a section title label and two status items under a ConstraintLayout root. inflate
 * produces the tree and forwards it to bind, which finds the four children by id in order. The
 * first child that is absent aborts the binding with a NullPointerException naming its resource.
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
import com.quatavia.views.ViewFileAttachmentWithMenu;
import com.quatavia.views.ViewProfileItemStatus;

public final class ListItemMhAsthmaEditBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ViewFileAttachmentWithMenu attachmentMedicalPlan;

  @NonNull
  public final TextView labelSectionTitle;

  @NonNull
  public final ViewProfileItemStatus statusHasAsthma;

  @NonNull
  public final ViewProfileItemStatus statusHasMedicalPlan;

  private ListItemMhAsthmaEditBinding(@NonNull ConstraintLayout rootView,
      @NonNull ViewFileAttachmentWithMenu attachmentMedicalPlan,
      @NonNull TextView labelSectionTitle, @NonNull ViewProfileItemStatus statusHasAsthma,
      @NonNull ViewProfileItemStatus statusHasMedicalPlan) {
    this.rootView = rootView;
    this.attachmentMedicalPlan = attachmentMedicalPlan;
    this.labelSectionTitle = labelSectionTitle;
    this.statusHasAsthma = statusHasAsthma;
    this.statusHasMedicalPlan = statusHasMedicalPlan;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemMhAsthmaEditBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards with parent null and attachToParent false, returning a root that has no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemMhAsthmaEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false leaves attaching to the branch below, which dereferences
    // parent and so needs it non-null when the flag is true.
    View root = inflater.inflate(R.layout.list_item_mh_asthma_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemMhAsthmaEditBinding bind(@NonNull View rootView) {
    int id;
    // Each step writes id and then searches, and a break keeps that id for the message; with
    // attachment_medical_plan absent, the error names it even if later ids are also missing.
    missingId: {
      id = R.id.attachment_medical_plan;
      // The declared local type sets the cast applied to findViewById's result, so a mismatched
      // view class surfaces as ClassCastException.
      ViewFileAttachmentWithMenu attachmentMedicalPlan = rootView.findViewById(id);
      if (attachmentMedicalPlan == null) {
        break missingId;
      }

      id = R.id.label_section_title;
      TextView labelSectionTitle = rootView.findViewById(id);
      if (labelSectionTitle == null) {
        break missingId;
      }

      id = R.id.status_has_asthma;
      ViewProfileItemStatus statusHasAsthma = rootView.findViewById(id);
      if (statusHasAsthma == null) {
        break missingId;
      }

      id = R.id.status_has_medical_plan;
      ViewProfileItemStatus statusHasMedicalPlan = rootView.findViewById(id);
      if (statusHasMedicalPlan == null) {
        break missingId;
      }

      return new ListItemMhAsthmaEditBinding((ConstraintLayout) rootView, attachmentMedicalPlan,
          labelSectionTitle, statusHasAsthma, statusHasMedicalPlan);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
