/*
 * Binds list_item_medical_item_view, an item with attach and preview buttons, file name and upload
 * date texts, grouping helpers, a description editor and a status view. inflate always ends in
 * bind, which resolves eleven ids in a fixed order. bind either builds the binding through the
 * private constructor or throws a NullPointerException for the first id missing. The
 * ConstraintLayout root is shared between rootView and viewBackground.
 */
package com.quatavia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.quatavia.R;
import com.quatavia.views.EditTextWithRequiredState;
import com.quatavia.views.ViewProfileItemStatus;

public final class ListItemMedicalItemViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Group; a visibility set on it is applied to each view it references in the
   * layout.
   */
  @NonNull
  public final Group attachImageGroup;

  @NonNull
  public final Barrier barrier;

  @NonNull
  public final Space descriptionSpace;

  @NonNull
  public final EditTextWithRequiredState editDescription;

  /**
   * Also a ConstraintLayout Group, so toggling its visibility shows or hides all views it
   * references together.
   */
  @NonNull
  public final Group fileDescriptionGroup;

  @NonNull
  public final ImageButton imgAttach;

  @NonNull
  public final Space imgAttachPadding;

  /**
   * Here img_preview is a plain ImageButton, while other item bindings type the same id as
   * ViewAttachmentPreviewIcon. Binding a tree from another layout can therefore throw
   * ClassCastException at this lookup.
   */
  @NonNull
  public final ImageButton imgPreview;

  @NonNull
  public final ViewProfileItemStatus itemSwitch;

  @NonNull
  public final TextView txtFilename;

  @NonNull
  public final TextView txtUploadDate;

  /**
   * Same object as rootView, filled by casting the root rather than by an id lookup.
   */
  @NonNull
  public final ConstraintLayout viewBackground;

  private ListItemMedicalItemViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull Group attachImageGroup, @NonNull Barrier barrier, @NonNull Space descriptionSpace,
      @NonNull EditTextWithRequiredState editDescription, @NonNull Group fileDescriptionGroup,
      @NonNull ImageButton imgAttach, @NonNull Space imgAttachPadding,
      @NonNull ImageButton imgPreview, @NonNull ViewProfileItemStatus itemSwitch,
      @NonNull TextView txtFilename, @NonNull TextView txtUploadDate,
      @NonNull ConstraintLayout viewBackground) {
    this.rootView = rootView;
    this.attachImageGroup = attachImageGroup;
    this.barrier = barrier;
    this.descriptionSpace = descriptionSpace;
    this.editDescription = editDescription;
    this.fileDescriptionGroup = fileDescriptionGroup;
    this.imgAttach = imgAttach;
    this.imgAttachPadding = imgAttachPadding;
    this.imgPreview = imgPreview;
    this.itemSwitch = itemSwitch;
    this.txtFilename = txtFilename;
    this.txtUploadDate = txtUploadDate;
    this.viewBackground = viewBackground;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemMedicalItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemMedicalItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind receives the layout root, not the parent; attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.list_item_medical_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The order of checks decides which id is reported when several are missing. The root must be a
   * ConstraintLayout, or the casts throw ClassCastException. Each lookup must also match its
   * declared type, such as ImageButton for img_attach.
   */
  @NonNull
  public static ListItemMedicalItemViewBinding bind(@NonNull View rootView) {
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

      id = R.id.file_description_group;
      Group fileDescriptionGroup = rootView.findViewById(R.id.file_description_group);
      if (fileDescriptionGroup == null) {
        break missingId;
      }

      id = R.id.img_attach;
      ImageButton imgAttach = rootView.findViewById(R.id.img_attach);
      if (imgAttach == null) {
        break missingId;
      }

      id = R.id.img_attach_padding;
      Space imgAttachPadding = rootView.findViewById(R.id.img_attach_padding);
      if (imgAttachPadding == null) {
        break missingId;
      }

      id = R.id.img_preview;
      ImageButton imgPreview = rootView.findViewById(R.id.img_preview);
      if (imgPreview == null) {
        break missingId;
      }

      id = R.id.item_switch;
      ViewProfileItemStatus itemSwitch = rootView.findViewById(R.id.item_switch);
      if (itemSwitch == null) {
        break missingId;
      }

      id = R.id.txt_filename;
      TextView txtFilename = rootView.findViewById(R.id.txt_filename);
      if (txtFilename == null) {
        break missingId;
      }

      id = R.id.txt_upload_date;
      TextView txtUploadDate = rootView.findViewById(R.id.txt_upload_date);
      if (txtUploadDate == null) {
        break missingId;
      }

      // Assigned after all lookups succeed; only the cast can fail here.
      ConstraintLayout viewBackground = (ConstraintLayout) rootView;

      return new ListItemMedicalItemViewBinding((ConstraintLayout) rootView, attachImageGroup,
          barrier, descriptionSpace, editDescription, fileDescriptionGroup, imgAttach,
          imgAttachPadding, imgPreview, itemSwitch, txtFilename, txtUploadDate, viewBackground);
    }
    // Example: a tree missing both img_attach and txt_filename fails first at img_attach, so id
    // names img_attach and txt_filename is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
