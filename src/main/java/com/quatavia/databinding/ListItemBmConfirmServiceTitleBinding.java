/*
 * Binds the heading row of a service section, a ConstraintLayout holding the service name and two
 * label text views. inflate creates the layout, optionally attaches it, and then calls bind. bind
 * checks the three children in turn and stops at the first one that is absent.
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

public final class ListItemBmConfirmServiceTitleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView labelDetails;

  @NonNull
  public final TextView labelFee;

  @NonNull
  public final TextView txtServiceName;

  private ListItemBmConfirmServiceTitleBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView labelDetails, @NonNull TextView labelFee,
      @NonNull TextView txtServiceName) {
    this.rootView = rootView;
    this.labelDetails = labelDetails;
    this.labelFee = labelFee;
    this.txtServiceName = txtServiceName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemBmConfirmServiceTitleBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemBmConfirmServiceTitleBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_item_bm_confirm_service_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemBmConfirmServiceTitleBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.label_details;
      TextView labelDetails = rootView.findViewById(id);
      if (labelDetails == null) {
        break missingId;
      }

      id = R.id.label_fee;
      TextView labelFee = rootView.findViewById(id);
      if (labelFee == null) {
        break missingId;
      }

      id = R.id.txt_service_name;
      TextView txtServiceName = rootView.findViewById(id);
      if (txtServiceName == null) {
        break missingId;
      }

      // The ConstraintLayout cast comes only after all three lookups succeed. A missing child is
      // therefore reported before a wrong root type is noticed.
      return new ListItemBmConfirmServiceTitleBinding((ConstraintLayout) rootView, labelDetails,
          labelFee, txtServiceName);
    }
    // Because id is overwritten before each lookup, the name shown is the first absent view in
    // label_details, label_fee, txt_service_name order, even if later views are also absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
