/*
 * Inflates or wraps the list_item_bm_upload_immunisation layout and exposes its two required
 * children, a TextView and a ViewFileAttachmentWithMenu, under a ConstraintLayout root. inflate
 * always goes through bind. bind looks up txt_member_name and then view_attachment and throws an
 * exception naming the first one that is absent, so a returned binding has both fields non-null.
 */
package com.quatavia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.quatavia.R;
import com.quatavia.views.ViewFileAttachmentWithMenu;

public final class ListItemBmUploadImmunisationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView txtMemberName;

  /**
   * A project view class; bind casts to it, so a layout that declares another class under
   * view_attachment fails with ClassCastException rather than the missing-view message.
   */
  @NonNull
  public final ViewFileAttachmentWithMenu viewAttachment;

  private ListItemBmUploadImmunisationBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView txtMemberName, @NonNull ViewFileAttachmentWithMenu viewAttachment) {
    this.rootView = rootView;
    this.txtMemberName = txtMemberName;
    this.viewAttachment = viewAttachment;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemBmUploadImmunisationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemBmUploadImmunisationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is never attached during inflation; that happens only in the addView call below
    // when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.list_item_bm_upload_immunisation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemBmUploadImmunisationBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A break from either lookup skips the constructor, leaving id set to the view that was not
    // found.
    missingId: {
      id = R.id.txt_member_name;
      TextView txtMemberName = (TextView) rootView.findViewById(id);
      if (txtMemberName == null) {
        break missingId;
      }

      id = R.id.view_attachment;
      ViewFileAttachmentWithMenu viewAttachment =
          (ViewFileAttachmentWithMenu) rootView.findViewById(id);
      if (viewAttachment == null) {
        break missingId;
      }

      // The root is cast only after both children are found, so a wrong root class is reported
      // after, not instead of, any missing child.
      return new ListItemBmUploadImmunisationBinding((ConstraintLayout) rootView, txtMemberName,
          viewAttachment);
    }
    // Example: if view_attachment is missing but txt_member_name is present, id was last set to
    // R.id.view_attachment, and the message names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
