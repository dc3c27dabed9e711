/*
 * Binds the attachment editing layout, giving typed access to two constraint Groups, a Barrier,
 * two ImageButtons and three TextViews. The inflate overloads produce the view tree and pass its
 * root to bind. bind looks up the eight ids in a fixed order and builds the binding only when all
 * are found. The first missing id stops the search and is reported by resource name in a
 * NullPointerException. The root must be a ConstraintLayout, which is needed anyway for the Group
 * and Barrier helpers to act on their referenced views.
 */
package com.quatavia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.quatavia.R;

public final class LayoutJustAttachmentEditBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A Group changes visibility for all the views it references at once, so toggling it affects
   * several children of this layout together.
   */
  @NonNull
  public final Group attachHintGroup;

  @NonNull
  public final Group attachImageGroup;

  /**
   * A Barrier takes its position from the views it references; its value is read from the layout,
   * not set here.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final ImageButton iconAttach;

  @NonNull
  public final ImageButton imgPreview;

  @NonNull
  public final TextView txtFilename;

  @NonNull
  public final TextView txtHint;

  @NonNull
  public final TextView txtUploadDate;

  /**
   * Private; bind is the only way to obtain an instance, so every field is non-null.
   */
  private LayoutJustAttachmentEditBinding(@NonNull ConstraintLayout rootView,
      @NonNull Group attachHintGroup, @NonNull Group attachImageGroup, @NonNull Barrier barrier,
      @NonNull ImageButton iconAttach, @NonNull ImageButton imgPreview, @NonNull TextView txtFilename,
      @NonNull TextView txtHint, @NonNull TextView txtUploadDate) {
    this.rootView = rootView;
    this.attachHintGroup = attachHintGroup;
    this.attachImageGroup = attachImageGroup;
    this.barrier = barrier;
    this.iconAttach = iconAttach;
    this.imgPreview = imgPreview;
    this.txtFilename = txtFilename;
    this.txtHint = txtHint;
    this.txtUploadDate = txtUploadDate;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutJustAttachmentEditBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching; the caller then places getRoot into a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutJustAttachmentEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params while false returns the inflated root; a true
    // attachToParent needs a non-null parent or addView throws.
    View root = inflater.inflate(R.layout.layout_just_attachment_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutJustAttachmentEditBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be reported by name
    int id;
    // The lookups run in field order: if img_preview is missing, the Groups, Barrier and
    // icon_attach were already found and id is R.id.img_preview when the break happens.
    missingId: {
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

      id = R.id.barrier;
      // A view with this id that is not a Barrier throws ClassCastException, not the missing-view
      // exception.
      Barrier barrier = (Barrier) rootView.findViewById(id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.icon_attach;
      ImageButton iconAttach = (ImageButton) rootView.findViewById(id);
      if (iconAttach == null) {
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

      id = R.id.txt_upload_date;
      TextView txtUploadDate = (TextView) rootView.findViewById(id);
      if (txtUploadDate == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all eight lookups have passed.
      return new LayoutJustAttachmentEditBinding((ConstraintLayout) rootView, attachHintGroup,
          attachImageGroup, barrier, iconAttach, imgPreview, txtFilename, txtHint, txtUploadDate);
    }
    // Converts the failed numeric id into its full resource name so the message points to the
    // missing entry in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
