/*
 * Binds the list_item_medical_item_edit_just_attachment layout, an item variant with only an
 * attachment view and a status view on a ConstraintLayout root. inflate always ends in bind, which
 * checks the two ids in order and either builds the binding or throws a NullPointerException
 * naming the first missing one. viewBackground is the root itself, not a looked-up child.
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
import com.quatavia.views.ViewFileAttachmentWithMenu;
import com.quatavia.views.ViewProfileItemStatus;

public final class ListItemMedicalItemEditJustAttachmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ViewFileAttachmentWithMenu attachmentView;

  @NonNull
  public final ViewProfileItemStatus itemSwitch;

  /**
   * Same object as rootView; bind fills both from one cast of the root.
   */
  @NonNull
  public final ConstraintLayout viewBackground;

  private ListItemMedicalItemEditJustAttachmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ViewFileAttachmentWithMenu attachmentView,
      @NonNull ViewProfileItemStatus itemSwitch, @NonNull ConstraintLayout viewBackground) {
    this.rootView = rootView;
    this.attachmentView = attachmentView;
    this.itemSwitch = itemSwitch;
    this.viewBackground = viewBackground;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemMedicalItemEditJustAttachmentBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemMedicalItemEditJustAttachmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached and adding afterwards keeps the view passed to bind as the layout root;
    // with attachToParent true, parent must not be null.
    View root = inflater.inflate(R.layout.list_item_medical_item_edit_just_attachment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups follow field order, attachment_view before item_switch, so when both are missing the
   * error names attachment_view. The root must be a ConstraintLayout, or the casts throw
   * ClassCastException.
   */
  @NonNull
  public static ListItemMedicalItemEditJustAttachmentBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    missingId: {
      id = R.id.attachment_view;
      ViewFileAttachmentWithMenu attachmentView = rootView.findViewById(R.id.attachment_view);
      if (attachmentView == null) {
        break missingId;
      }

      id = R.id.item_switch;
      ViewProfileItemStatus itemSwitch = rootView.findViewById(R.id.item_switch);
      if (itemSwitch == null) {
        break missingId;
      }

      // No id is set for this step because the root needs no lookup and cannot be missing.
      ConstraintLayout viewBackground = (ConstraintLayout) rootView;

      return new ListItemMedicalItemEditJustAttachmentBinding((ConstraintLayout) rootView,
          attachmentView, itemSwitch, viewBackground);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
