/*
 * Binds the list_item_medical_item_edit_title layout, which holds a description editor, an
 * attachment preview, spacing views and a status view inside a ConstraintLayout root. It carries
 * the edit item's fields minus the barrier and the share-comment view, and follows the same flow.
 * inflate creates the tree unattached and optionally adds it to the parent. bind then resolves six
 * ids in order and either returns the binding or throws for the first one missing. viewBackground
 * and getRoot share one object.
 */
package com.quatavia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.quatavia.R;
import com.quatavia.views.EditTextWithRequiredState;
import com.quatavia.views.ViewAttachmentPreviewIcon;
import com.quatavia.views.ViewProfileItemStatus;

/**
 * Instances come only from bind through the private constructor, and every field is final, so a
 * binding always refers to the views of a single inflated tree.
 */
public final class ListItemMedicalItemEditTitleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Group attachImageGroup;

  @NonNull
  public final Space descriptionSpace;

  @NonNull
  public final EditTextWithRequiredState editDescription;

  @NonNull
  public final Space imgAttachPadding;

  @NonNull
  public final ViewAttachmentPreviewIcon imgPreview;

  @NonNull
  public final ViewProfileItemStatus itemSwitch;

  /**
   * Filled from the root view itself, not from a child lookup.
   */
  @NonNull
  public final ConstraintLayout viewBackground;

  private ListItemMedicalItemEditTitleBinding(@NonNull ConstraintLayout rootView,
      @NonNull Group attachImageGroup, @NonNull Space descriptionSpace,
      @NonNull EditTextWithRequiredState editDescription, @NonNull Space imgAttachPadding,
      @NonNull ViewAttachmentPreviewIcon imgPreview, @NonNull ViewProfileItemStatus itemSwitch,
      @NonNull ConstraintLayout viewBackground) {
    this.rootView = rootView;
    this.attachImageGroup = attachImageGroup;
    this.descriptionSpace = descriptionSpace;
    this.editDescription = editDescription;
    this.imgAttachPadding = imgAttachPadding;
    this.imgPreview = imgPreview;
    this.itemSwitch = itemSwitch;
    this.viewBackground = viewBackground;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemMedicalItemEditTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemMedicalItemEditTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view the layout root; a given parent only supplies layout params.
    View root = inflater.inflate(R.layout.list_item_medical_item_edit_title, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true; otherwise addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * findViewById searches the whole subtree of rootView, so nested children are found as well as
   * direct ones. A root that is not a ConstraintLayout fails the casts with ClassCastException.
   */
  @NonNull
  public static ListItemMedicalItemEditTitleBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    missingId: {
      id = R.id.attach_image_group;
      Group attachImageGroup = rootView.findViewById(R.id.attach_image_group);
      if (attachImageGroup == null) {
        break missingId;
      }

      id = R.id.description_space;
      Space descriptionSpace = rootView.findViewById(R.id.description_space);
      if (descriptionSpace == null) {
        break missingId;
      }

      id = R.id.edit_description;
      EditTextWithRequiredState editDescription = rootView.findViewById(R.id.edit_description);
      if (editDescription == null) {
        break missingId;
      }

      id = R.id.img_attach_padding;
      Space imgAttachPadding = rootView.findViewById(R.id.img_attach_padding);
      if (imgAttachPadding == null) {
        break missingId;
      }

      id = R.id.img_preview;
      ViewAttachmentPreviewIcon imgPreview = rootView.findViewById(R.id.img_preview);
      if (imgPreview == null) {
        break missingId;
      }

      id = R.id.item_switch;
      ViewProfileItemStatus itemSwitch = rootView.findViewById(R.id.item_switch);
      if (itemSwitch == null) {
        break missingId;
      }

      // Needs no null check: rootView is @NonNull, and only the cast can fail here.
      ConstraintLayout viewBackground = (ConstraintLayout) rootView;

      return new ListItemMedicalItemEditTitleBinding((ConstraintLayout) rootView, attachImageGroup,
          descriptionSpace, editDescription, imgAttachPadding, imgPreview, itemSwitch,
          viewBackground);
    }
    // Example: with attach_image_group present and description_space absent, id was last set to
    // description_space, so that name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
