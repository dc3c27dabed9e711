/*
 * Binds the list_item_mh_attachment_with_comment_old layout: an attach button, a preview button,
 * filename and upload-date texts, a required-state description field, two spacers, a barrier and
 * two groups. inflate creates the tree and passes its root to bind. bind resolves ten children by
 * id in a fixed order before building the binding, and any null among them aborts it. The root
 * serves both as getRoot's value and as viewBackground, so those two fields hold the same object.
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

public final class ListItemMhAttachmentWithCommentOldBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Group, a helper that applies visibility changes to the views it references.
   */
  @NonNull
  public final Group attachImageGroup;

  /**
   * A ConstraintLayout Barrier, a helper whose position follows the outermost edge of the views it
   * references.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final Space descriptionSpace;

  @NonNull
  public final EditTextWithRequiredState editDescription;

  @NonNull
  public final Group fileDescriptionGroup;

  @NonNull
  public final ImageButton imgAttach;

  @NonNull
  public final Space imgAttachPadding;

  @NonNull
  public final ImageButton imgPreview;

  @NonNull
  public final TextView txtFilename;

  @NonNull
  public final TextView txtUploadDate;

  @NonNull
  public final ConstraintLayout viewBackground;

  private ListItemMhAttachmentWithCommentOldBinding(@NonNull ConstraintLayout rootView,
      @NonNull Group attachImageGroup, @NonNull Barrier barrier, @NonNull Space descriptionSpace,
      @NonNull EditTextWithRequiredState editDescription, @NonNull Group fileDescriptionGroup,
      @NonNull ImageButton imgAttach, @NonNull Space imgAttachPadding,
      @NonNull ImageButton imgPreview, @NonNull TextView txtFilename,
      @NonNull TextView txtUploadDate, @NonNull ConstraintLayout viewBackground) {
    this.rootView = rootView;
    this.attachImageGroup = attachImageGroup;
    this.barrier = barrier;
    this.descriptionSpace = descriptionSpace;
    this.editDescription = editDescription;
    this.fileDescriptionGroup = fileDescriptionGroup;
    this.imgAttach = imgAttach;
    this.imgAttachPadding = imgAttachPadding;
    this.imgPreview = imgPreview;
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
  public static ListItemMhAttachmentWithCommentOldBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemMhAttachmentWithCommentOldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation itself never attaches; when attachToParent is true, addView appends the root to
    // parent, which must then be non-null.
    View root = inflater.inflate(R.layout.list_item_mh_attachment_with_comment_old, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemMhAttachmentWithCommentOldBinding bind(@NonNull View rootView) {
    int id;
    // The block is left on the first null lookup with id naming that child; helpers such as Group,
    // Barrier and Space are looked up like any other view and are required too.
    missingId: {
      id = R.id.attach_image_group;
      Group attachImageGroup = rootView.findViewById(id);
      if (attachImageGroup == null) {
        break missingId;
      }

      id = R.id.barrier;
      Barrier barrier = rootView.findViewById(id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.description_space;
      Space descriptionSpace = rootView.findViewById(id);
      if (descriptionSpace == null) {
        break missingId;
      }

      id = R.id.edit_description;
      EditTextWithRequiredState editDescription = rootView.findViewById(id);
      if (editDescription == null) {
        break missingId;
      }

      id = R.id.file_description_group;
      Group fileDescriptionGroup = rootView.findViewById(id);
      if (fileDescriptionGroup == null) {
        break missingId;
      }

      id = R.id.img_attach;
      ImageButton imgAttach = rootView.findViewById(id);
      if (imgAttach == null) {
        break missingId;
      }

      id = R.id.img_attach_padding;
      Space imgAttachPadding = rootView.findViewById(id);
      if (imgAttachPadding == null) {
        break missingId;
      }

      id = R.id.img_preview;
      ImageButton imgPreview = rootView.findViewById(id);
      if (imgPreview == null) {
        break missingId;
      }

      id = R.id.txt_filename;
      TextView txtFilename = rootView.findViewById(id);
      if (txtFilename == null) {
        break missingId;
      }

      id = R.id.txt_upload_date;
      TextView txtUploadDate = rootView.findViewById(id);
      if (txtUploadDate == null) {
        break missingId;
      }

      // viewBackground is not searched for: it is the root itself, cast again, so it is always the
      // same object as rootView.
      ConstraintLayout viewBackground = (ConstraintLayout) rootView;

      // Reached only when all ten lookups return non-null; the cast throws ClassCastException for
      // a root of another type.
      return new ListItemMhAttachmentWithCommentOldBinding((ConstraintLayout) rootView,
          attachImageGroup, barrier, descriptionSpace, editDescription, fileDescriptionGroup,
          imgAttach, imgAttachPadding, imgPreview, txtFilename, txtUploadDate, viewBackground);
    }
    // For example, a layout without img_preview passes the first seven lookups and throws here
    // with img_preview's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
