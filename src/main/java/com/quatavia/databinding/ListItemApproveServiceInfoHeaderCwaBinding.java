/*
 * Binds the list_item_approve_service_info_header_cwa layout: three TextViews, label_info,
 * txt_approve_label and txt_approve_label_description, under a ConstraintLayout root. inflate
 * builds the tree and calls bind. bind checks the ids in that order and either returns a binding
 * holding all three views or throws, naming the first missing one. The views are exposed as final
 * public fields, and nothing here sets their text.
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

public final class ListItemApproveServiceInfoHeaderCwaBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView labelInfo;

  @NonNull
  public final TextView txtApproveLabel;

  @NonNull
  public final TextView txtApproveLabelDescription;

  private ListItemApproveServiceInfoHeaderCwaBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView labelInfo, @NonNull TextView txtApproveLabel,
      @NonNull TextView txtApproveLabelDescription) {
    this.rootView = rootView;
    this.labelInfo = labelInfo;
    this.txtApproveLabel = txtApproveLabel;
    this.txtApproveLabelDescription = txtApproveLabelDescription;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemApproveServiceInfoHeaderCwaBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemApproveServiceInfoHeaderCwaBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_item_approve_service_info_header_cwa, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemApproveServiceInfoHeaderCwaBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block is a single exit for all failures: any null lookup breaks out, skipping
    // the return, to the shared error code below. With label_info and txt_approve_label found but
    // no description, id ends as txt_approve_label_description.
    missingId: {
      id = R.id.label_info;
      TextView labelInfo = rootView.findViewById(id);
      if (labelInfo == null) {
        break missingId;
      }

      id = R.id.txt_approve_label;
      TextView txtApproveLabel = rootView.findViewById(id);
      if (txtApproveLabel == null) {
        break missingId;
      }

      id = R.id.txt_approve_label_description;
      TextView txtApproveLabelDescription = rootView.findViewById(id);
      if (txtApproveLabelDescription == null) {
        break missingId;
      }

      // Argument order matches the private constructor's parameters. All three are TextViews, so
      // swapping two would still compile and silently mix up the fields.
      return new ListItemApproveServiceInfoHeaderCwaBinding((ConstraintLayout) rootView, labelInfo,
          txtApproveLabel, txtApproveLabelDescription);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
