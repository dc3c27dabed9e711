/*
 * Binds the list_item_approve_cwa_info layout to two project views, a ViewProfileItemStatus and a
 * ViewFileAttachmentDetails, under a ConstraintLayout root. bind finds status_view and then
 * view_enrolment_file, and builds the binding only if both exist. The inflate overloads create the
 * tree and forward it to bind.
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

public final class ListItemApproveCwaInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as the project's ViewProfileItemStatus; the layout must use that class for
   * status_view, or the typed assignment in bind throws ClassCastException.
   */
  @NonNull
  public final ViewProfileItemStatus statusView;

  @NonNull
  public final ViewFileAttachmentDetails viewEnrolmentFile;

  private ListItemApproveCwaInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ViewProfileItemStatus statusView,
      @NonNull ViewFileAttachmentDetails viewEnrolmentFile) {
    this.rootView = rootView;
    this.statusView = statusView;
    this.viewEnrolmentFile = viewEnrolmentFile;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemApproveCwaInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemApproveCwaInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the item itself; the optional addView then attaches it,
    // and that step needs parent to be non-null.
    View root = inflater.inflate(R.layout.list_item_approve_cwa_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemApproveCwaInfoBinding bind(@NonNull View rootView) {
    // id is set before each lookup so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.status_view;
      ViewProfileItemStatus statusView = rootView.findViewById(id);
      if (statusView == null) {
        break missingId;
      }

      // Reached only once status_view was found, so if both views are missing the message names
      // status_view.
      id = R.id.view_enrolment_file;
      ViewFileAttachmentDetails viewEnrolmentFile = rootView.findViewById(id);
      if (viewEnrolmentFile == null) {
        break missingId;
      }

      return new ListItemApproveCwaInfoBinding((ConstraintLayout) rootView, statusView,
          viewEnrolmentFile);
    }
    // getResourceName converts the int id into its package:type/entry name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
