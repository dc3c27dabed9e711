/*
 * Binds the image button and two text views of the view_item_just_file_attachment layout. inflate
 * adds the layout's views straight into the given parent and binds against that parent, so getRoot
 * returns the caller's own container rather than a new view. bind looks up each child by id in a
 * fixed order and fails on the first one it cannot find.
 */
package com.quatavia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.quatavia.R;

import java.util.Objects;

public final class ViewItemJustFileAttachmentBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageButton imgPreview;

  @NonNull
  public final TextView txtFilename;

  @NonNull
  public final TextView txtUploadDate;

  private ViewItemJustFileAttachmentBinding(@NonNull View rootView, @NonNull ImageButton imgPreview,
      @NonNull TextView txtFilename, @NonNull TextView txtUploadDate) {
    this.rootView = rootView;
    this.imgPreview = imgPreview;
    this.txtFilename = txtFilename;
    this.txtUploadDate = txtUploadDate;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewItemJustFileAttachmentBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    // With a non-null root and no attach flag, the inflater attaches the inflated views to parent,
    // which is why bind then runs on parent.
    inflater.inflate(R.layout.view_item_just_file_attachment, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewItemJustFileAttachmentBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Lookups run in field order, so the first absent id is the one reported: if img_preview is
    // present but txt_filename and txt_upload_date are both absent, the exception names
    // txt_filename.
    missingId: {
      ImageButton imgPreview = rootView.findViewById(R.id.img_preview);
      if (imgPreview == null) {
        id = R.id.img_preview;
        break missingId;
      }

      TextView txtFilename = rootView.findViewById(R.id.txt_filename);
      if (txtFilename == null) {
        id = R.id.txt_filename;
        break missingId;
      }

      TextView txtUploadDate = rootView.findViewById(R.id.txt_upload_date);
      if (txtUploadDate == null) {
        id = R.id.txt_upload_date;
        break missingId;
      }

      return new ViewItemJustFileAttachmentBinding(rootView, imgPreview, txtFilename, txtUploadDate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
