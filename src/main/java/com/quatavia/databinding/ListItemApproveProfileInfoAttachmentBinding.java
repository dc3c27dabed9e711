/*
 * Binds the list_item_approve_profile_info_attachment layout to its two required children, a
 * ViewProfileItemStatus and a ViewFileAttachmentDetails, under a ConstraintLayout root. Either
 * inflate overload inflates the layout and hands the root to bind. bind finds both children and
 * fails on the first one missing; otherwise it builds a holder with final public fields that
 * callers use directly.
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

public final class ListItemApproveProfileInfoAttachmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ViewProfileItemStatus statusView;

  @NonNull
  public final ViewFileAttachmentDetails viewAttachment;

  private ListItemApproveProfileInfoAttachmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ViewProfileItemStatus statusView,
      @NonNull ViewFileAttachmentDetails viewAttachment) {
    this.rootView = rootView;
    this.statusView = statusView;
    this.viewAttachment = viewAttachment;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemApproveProfileInfoAttachmentBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemApproveProfileInfoAttachmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_item_approve_profile_info_attachment, parent, false);
    // attachToParent true needs a non-null parent, since addView is called on it. The
    // three-argument inflate call above never attaches by itself, so the root is added at most
    // once.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemApproveProfileInfoAttachmentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.status_view;
      ViewProfileItemStatus statusView = rootView.findViewById(id);
      if (statusView == null) {
        break missingId;
      }

      id = R.id.view_attachment;
      ViewFileAttachmentDetails viewAttachment = rootView.findViewById(id);
      if (viewAttachment == null) {
        break missingId;
      }

      // The cast runs only after both lookups succeed. A root that is not a ConstraintLayout
      // raises ClassCastException rather than the missing-view error.
      return new ListItemApproveProfileInfoAttachmentBinding((ConstraintLayout) rootView, statusView,
          viewAttachment);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
