/*
 * Binds the list_item_approve_payment_info_service_header layout, which holds an ImageView and two
 * TextViews under a ConstraintLayout root. Both inflate overloads end in bind. bind finds
 * img_info_icon, label_info and txt_approve_label in that order and builds the binding only when
 * all three exist.
 */
package com.quatavia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.quatavia.R;

public final class ListItemApprovePaymentInfoServiceHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgInfoIcon;

  @NonNull
  public final TextView labelInfo;

  @NonNull
  public final TextView txtApproveLabel;

  private ListItemApprovePaymentInfoServiceHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgInfoIcon, @NonNull TextView labelInfo,
      @NonNull TextView txtApproveLabel) {
    this.rootView = rootView;
    this.imgInfoIcon = imgInfoIcon;
    this.labelInfo = labelInfo;
    this.txtApproveLabel = txtApproveLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemApprovePaymentInfoServiceHeaderBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemApprovePaymentInfoServiceHeaderBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflated item, not parent, is returned because attachment is off here; addView attaches
    // it on request and needs parent to be non-null.
    View root = inflater.inflate(R.layout.list_item_approve_payment_info_service_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemApprovePaymentInfoServiceHeaderBinding bind(@NonNull View rootView) {
    // id is set before each lookup so a missing view can be reported by name.
    int id;
    missingId: {
      // A missing img_info_icon stops the lookups at once, so label_info and txt_approve_label are
      // never checked in that case.
      id = R.id.img_info_icon;
      ImageView imgInfoIcon = rootView.findViewById(id);
      if (imgInfoIcon == null) {
        break missingId;
      }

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

      // The root is cast to ConstraintLayout; a layout with any other root class throws
      // ClassCastException here.
      return new ListItemApprovePaymentInfoServiceHeaderBinding((ConstraintLayout) rootView,
          imgInfoIcon, labelInfo, txtApproveLabel);
    }
    // Reached only via break, so id holds the first of the three ids that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
