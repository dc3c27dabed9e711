/*
 * Binds the parts of a file attachment row: a hint area, an image preview area, menu and info
 * buttons, and file name, hint and upload date text. inflate merges the layout into a caller's
 * container and bind resolves nine ids under it, keeping the container as root. The two
 * ConstraintLayout Group views each set the visibility of the views they reference, so callers can
 * switch between a hint state and an attached-image state by toggling one group. Any missing id
 * makes bind throw with that id's name.
 */
package com.quatavia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.quatavia.R;

import java.util.Objects;

public final class ViewFileAttachmentWithMenuBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  /**
   * A ConstraintLayout Group; changing its visibility changes every view it references at once.
   */
  @NonNull
  public final Group attachHintGroup;

  /**
   * The second Group, covering the preview side; its members are set in the layout, not in this
   * class.
   */
  @NonNull
  public final Group attachImageGroup;

  @NonNull
  public final ImageButton btnEditMenu;

  @NonNull
  public final ImageButton iconAttach;

  @NonNull
  public final ImageButton iconInfo;

  /**
   * The preview is bound as an ImageButton, so a plain ImageView under img_preview fails bind with
   * ClassCastException.
   */
  @NonNull
  public final ImageButton imgPreview;

  @NonNull
  public final TextView txtFilename;

  @NonNull
  public final TextView txtHint;

  @NonNull
  public final TextView txtUploadDate;

  private ViewFileAttachmentWithMenuBinding(@NonNull View rootView,
      @NonNull Group attachHintGroup, @NonNull Group attachImageGroup,
      @NonNull ImageButton btnEditMenu, @NonNull ImageButton iconAttach,
      @NonNull ImageButton iconInfo, @NonNull ImageButton imgPreview,
      @NonNull TextView txtFilename, @NonNull TextView txtHint, @NonNull TextView txtUploadDate) {
    this.rootView = rootView;
    this.attachHintGroup = attachHintGroup;
    this.attachImageGroup = attachImageGroup;
    this.btnEditMenu = btnEditMenu;
    this.iconAttach = iconAttach;
    this.iconInfo = iconInfo;
    this.imgPreview = imgPreview;
    this.txtFilename = txtFilename;
    this.txtHint = txtHint;
    this.txtUploadDate = txtUploadDate;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFileAttachmentWithMenuBinding inflate(@NonNull LayoutInflater inflater,
                                                         @NonNull ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    // The new views become children of parent, and bind(parent) then searches the entire parent
    // subtree, including any views parent held before.
    inflater.inflate(R.layout.view_file_attachment_with_menu, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewFileAttachmentWithMenuBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // Nine lookups run in declaration order: the two groups, the three image buttons, then the
      // three text views. Only the first absent id is reported, so fixing it may reveal the next
      // one on the following run.
      id = R.id.attach_hint_group;
      Group attachHintGroup = (Group) rootView.findViewById(id);
      if (attachHintGroup == null) {
        break missingId;
      }

      id = R.id.attach_image_group;
      Group attachImageGroup = (Group) rootView.findViewById(id);
      if (attachImageGroup == null) {
        break missingId;
      }

      id = R.id.btn_edit_menu;
      ImageButton btnEditMenu = (ImageButton) rootView.findViewById(id);
      if (btnEditMenu == null) {
        break missingId;
      }

      id = R.id.icon_attach;
      ImageButton iconAttach = (ImageButton) rootView.findViewById(id);
      if (iconAttach == null) {
        break missingId;
      }

      id = R.id.icon_info;
      ImageButton iconInfo = (ImageButton) rootView.findViewById(id);
      if (iconInfo == null) {
        break missingId;
      }

      id = R.id.img_preview;
      ImageButton imgPreview = (ImageButton) rootView.findViewById(id);
      if (imgPreview == null) {
        break missingId;
      }

      id = R.id.txt_filename;
      TextView txtFilename = (TextView) rootView.findViewById(id);
      if (txtFilename == null) {
        break missingId;
      }

      id = R.id.txt_hint;
      TextView txtHint = (TextView) rootView.findViewById(id);
      if (txtHint == null) {
        break missingId;
      }

      // The last lookup; once it succeeds, every field of the binding has a non-null value.
      id = R.id.txt_upload_date;
      TextView txtUploadDate = (TextView) rootView.findViewById(id);
      if (txtUploadDate == null) {
        break missingId;
      }

      return new ViewFileAttachmentWithMenuBinding(rootView, attachHintGroup, attachImageGroup,
          btnEditMenu, iconAttach, iconInfo, imgPreview, txtFilename, txtHint, txtUploadDate);
    }
    // For example, if only txt_upload_date is absent, all earlier lookups pass and the message
    // names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
