/*
 * Binds list_item_medical_item_just_attachment_details, an item with a file-details view, a status
 * view and a divider on a ConstraintLayout root. inflate builds the tree unattached and passes it
 * to bind. bind checks three ids in order and either constructs the binding or throws a
 * NullPointerException naming the first id not found. viewBackground is filled from the root
 * itself.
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
import com.quatavia.views.ViewFileAttachmentDetails;
import com.quatavia.views.ViewProfileItemStatus;

public final class ListItemMedicalItemJustAttachmentDetailsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ViewFileAttachmentDetails attachmentView;

  @NonNull
  public final ViewProfileItemStatus itemSwitch;

  @NonNull
  public final ConstraintLayout viewBackground;

  /**
   * Typed only as View, so any view class under view_divider passes bind.
   */
  @NonNull
  public final View viewDivider;

  private ListItemMedicalItemJustAttachmentDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ViewFileAttachmentDetails attachmentView,
      @NonNull ViewProfileItemStatus itemSwitch, @NonNull ConstraintLayout viewBackground,
      @NonNull View viewDivider) {
    this.rootView = rootView;
    this.attachmentView = attachmentView;
    this.itemSwitch = itemSwitch;
    this.viewBackground = viewBackground;
    this.viewDivider = viewDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemMedicalItemJustAttachmentDetailsBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemMedicalItemJustAttachmentDetailsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Left unattached so the view handed to bind is the layout root; when attachToParent is true,
    // parent must be non-null for addView.
    View root = inflater.inflate(R.layout.list_item_medical_item_just_attachment_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Ids are checked in the order attachment_view, item_switch, view_divider. The viewBackground
   * step sits between them but does not change id. The root must be a ConstraintLayout, or
   * ClassCastException is thrown.
   */
  @NonNull
  public static ListItemMedicalItemJustAttachmentDetailsBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    missingId: {
      id = R.id.attachment_view;
      ViewFileAttachmentDetails attachmentView = rootView.findViewById(R.id.attachment_view);
      if (attachmentView == null) {
        break missingId;
      }

      id = R.id.item_switch;
      ViewProfileItemStatus itemSwitch = rootView.findViewById(R.id.item_switch);
      if (itemSwitch == null) {
        break missingId;
      }

      ConstraintLayout viewBackground = (ConstraintLayout) rootView;

      id = R.id.view_divider;
      View viewDivider = rootView.findViewById(R.id.view_divider);
      if (viewDivider == null) {
        break missingId;
      }

      return new ListItemMedicalItemJustAttachmentDetailsBinding((ConstraintLayout) rootView,
          attachmentView, itemSwitch, viewBackground, viewDivider);
    }
    // For example, a tree lacking only view_divider reaches here with id still set to
    // view_divider.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
