/*
 * Wraps one inflated list_item_medical_item_edit layout and hands out typed references to its
 * child views, so callers do not repeat the lookups. Both inflate overloads end in bind, which is
 * the only path to the private constructor. bind looks up eight children by id in a fixed order
 * and either builds the binding or throws for the first id it cannot find. The root
 * ConstraintLayout is stored twice, as the private rootView returned by getRoot and as the public
 * viewBackground, so both fields point at the same object.
 */
package com.quatavia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.quatavia.R;
import com.quatavia.views.EditTextWithRequiredState;
import com.quatavia.views.ViewAttachmentPreviewIcon;
import com.quatavia.views.ViewProfileItemStatus;
import com.quatavia.views.ViewShareComment;

public final class ListItemMedicalItemEditBinding implements ViewBinding {
  /**
   * Set once by the constructor and returned by getRoot; it is the same object as viewBackground.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Group attachImageGroup;

  @NonNull
  public final Barrier barrier;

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
   * Not looked up by id: bind stores the root view itself here, so a change made through this
   * field, such as a new background, applies to the whole item.
   */
  @NonNull
  public final ConstraintLayout viewBackground;

  @NonNull
  public final ViewShareComment viewShareComment;

  /**
   * Private, so every instance comes from bind after all of its lookups succeeded; every field is
   * final and points into one inflated tree.
   */
  private ListItemMedicalItemEditBinding(@NonNull ConstraintLayout rootView,
      @NonNull Group attachImageGroup, @NonNull Barrier barrier, @NonNull Space descriptionSpace,
      @NonNull EditTextWithRequiredState editDescription, @NonNull Space imgAttachPadding,
      @NonNull ViewAttachmentPreviewIcon imgPreview, @NonNull ViewProfileItemStatus itemSwitch,
      @NonNull ConstraintLayout viewBackground, @NonNull ViewShareComment viewShareComment) {
    this.rootView = rootView;
    this.attachImageGroup = attachImageGroup;
    this.barrier = barrier;
    this.descriptionSpace = descriptionSpace;
    this.editDescription = editDescription;
    this.imgAttachPadding = imgAttachPadding;
    this.imgPreview = imgPreview;
    this.itemSwitch = itemSwitch;
    this.viewBackground = viewBackground;
    this.viewShareComment = viewShareComment;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemMedicalItemEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, or addView below throws
   * NullPointerException; when it is false, a given parent only supplies layout params.
   */
  @NonNull
  public static ListItemMedicalItemEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and adding afterwards means the view handed to bind is always the
    // layout's own root; inflating attached would return the parent instead and break the
    // ConstraintLayout cast.
    View root = inflater.inflate(R.layout.list_item_medical_item_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view whose subtree holds the listed ids, for example a recycled item view. The
   * root must be a ConstraintLayout, or the casts below throw ClassCastException. A view of
   * another class under one of the ids also throws ClassCastException at its assignment, before
   * the constructor is reached.
   */
  @NonNull
  public static ListItemMedicalItemEditBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    missingId: {
      id = R.id.attach_image_group;
      Group attachImageGroup = rootView.findViewById(R.id.attach_image_group);
      if (attachImageGroup == null) {
        break missingId;
      }

      id = R.id.barrier;
      Barrier barrier = rootView.findViewById(R.id.barrier);
      if (barrier == null) {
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

      // Needs no null check because rootView is @NonNull; this step leaves id unchanged, so a
      // failure on the next lookup still reports view_share_comment.
      ConstraintLayout viewBackground = (ConstraintLayout) rootView;

      id = R.id.view_share_comment;
      ViewShareComment viewShareComment = rootView.findViewById(R.id.view_share_comment);
      if (viewShareComment == null) {
        break missingId;
      }

      return new ListItemMedicalItemEditBinding((ConstraintLayout) rootView, attachImageGroup,
          barrier, descriptionSpace, editDescription, imgAttachPadding, imgPreview, itemSwitch,
          viewBackground, viewShareComment);
    }
    // id holds the first lookup that failed, in the order above; if edit_description and
    // item_switch were both absent, only edit_description is named. getResourceName returns the
    // full package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
