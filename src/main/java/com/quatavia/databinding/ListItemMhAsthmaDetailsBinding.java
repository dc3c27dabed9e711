/*
 * Holds a section title label and two status items, one for asthma and one for a medical plan,
 * from the list_item_mh_asthma_details layout. inflate creates that layout and passes it to bind.
 * bind also accepts a root inflated elsewhere and collects the three children by id under the
 * ConstraintLayout root.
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
import com.quatavia.views.ViewProfileItemStatus;

public final class ListItemMhAsthmaDetailsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView labelSectionTitle;

  @NonNull
  public final ViewProfileItemStatus statusHasAsthma;

  @NonNull
  public final ViewProfileItemStatus statusHasMedicalPlan;

  private ListItemMhAsthmaDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView labelSectionTitle, @NonNull ViewProfileItemStatus statusHasAsthma,
      @NonNull ViewProfileItemStatus statusHasMedicalPlan) {
    this.rootView = rootView;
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
  public static ListItemMhAsthmaDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so the returned root is unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemMhAsthmaDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_item_mh_asthma_details, parent, false);
    // Attaching happens here with addView, which appends the root as the parent's last child; a
    // null parent would fail at this call.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemMhAsthmaDetailsBinding bind(@NonNull View rootView) {
    int id;
    // Lookups go label_section_title, status_has_asthma, status_has_medical_plan, so a layout
    // lacking both status items would report only status_has_asthma.
    missingId: {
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

      return new ListItemMhAsthmaDetailsBinding((ConstraintLayout) rootView, labelSectionTitle,
          statusHasAsthma, statusHasMedicalPlan);
    }
    // getResourceName turns the failing id into its package-qualified name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
