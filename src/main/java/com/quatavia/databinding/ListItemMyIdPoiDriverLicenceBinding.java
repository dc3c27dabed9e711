/*
 * Binds the driver licence row layout, a ConstraintLayout root with layout helpers, label and
 * value text views, a divider, an attachment details view and a status view, to typed fields.
 * Either inflate overload creates the row and hands its root to bind. bind resolves all ten
 * children by ID in a fixed order and fails on the first one absent. The private constructor only
 * stores what bind found, so a built instance never has a null field.
 */
package com.quatavia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.quatavia.R;
import com.quatavia.views.ViewFileAttachmentDetails;
import com.quatavia.views.ViewProfileItemStatus;

/**
 * Poi Driver Licence data binding layout.
 */
@SuppressWarnings("all")
public final class ListItemMyIdPoiDriverLicenceBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns the same view that bind was given.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Barrier barrierIssueState;

  @NonNull
  public final Barrier barrierLicenceNumber;

  @NonNull
  public final View dividerView;

  @NonNull
  public final Guideline guidelineCenter;

  @NonNull
  public final TextView labelIssueState;

  @NonNull
  public final TextView labelLicenceNumber;

  @NonNull
  public final TextView txtIssueState;

  @NonNull
  public final TextView txtLicenceNumber;

  @NonNull
  public final ViewFileAttachmentDetails viewAttachment;

  @NonNull
  public final ViewProfileItemStatus viewStatus;

  private ListItemMyIdPoiDriverLicenceBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrierIssueState, @NonNull Barrier barrierLicenceNumber,
      @NonNull View dividerView, @NonNull Guideline guidelineCenter,
      @NonNull TextView labelIssueState, @NonNull TextView labelLicenceNumber,
      @NonNull TextView txtIssueState, @NonNull TextView txtLicenceNumber,
      @NonNull ViewFileAttachmentDetails viewAttachment, @NonNull ViewProfileItemStatus viewStatus) {
    this.rootView = rootView;
    this.barrierIssueState = barrierIssueState;
    this.barrierLicenceNumber = barrierLicenceNumber;
    this.dividerView = dividerView;
    this.guidelineCenter = guidelineCenter;
    this.labelIssueState = labelIssueState;
    this.labelLicenceNumber = labelLicenceNumber;
    this.txtIssueState = txtIssueState;
    this.txtLicenceNumber = txtLicenceNumber;
    this.viewAttachment = viewAttachment;
    this.viewStatus = viewStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemMyIdPoiDriverLicenceBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attach. With no container, the inflater generates no layout
    // params from a parent, so the root's layout_ attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemMyIdPoiDriverLicenceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching, so the row root itself comes back. Attaching is
    // then done by addView, which throws NullPointerException if attachToParent is true and parent
    // is null.
    View root = inflater.inflate(R.layout.list_item_my_id_poi_driver_licence, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemMyIdPoiDriverLicenceBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup jumps out of this labeled block to the error path, with id still holding
    // the ID that failed. The lookup order decides which child is reported when several are
    // missing: a layout lacking both txt_issue_state and view_status reports txt_issue_state.
    missingId: {
      id = R.id.barrier_issue_state;
      Barrier barrierIssueState = rootView.findViewById(id);
      if (barrierIssueState == null) {
        break missingId;
      }

      id = R.id.barrier_licence_number;
      Barrier barrierLicenceNumber = rootView.findViewById(id);
      if (barrierLicenceNumber == null) {
        break missingId;
      }

      id = R.id.divider_view;
      View dividerView = rootView.findViewById(id);
      if (dividerView == null) {
        break missingId;
      }

      id = R.id.guideline_center;
      Guideline guidelineCenter = rootView.findViewById(id);
      if (guidelineCenter == null) {
        break missingId;
      }

      id = R.id.label_issue_state;
      TextView labelIssueState = rootView.findViewById(id);
      if (labelIssueState == null) {
        break missingId;
      }

      id = R.id.label_licence_number;
      TextView labelLicenceNumber = rootView.findViewById(id);
      if (labelLicenceNumber == null) {
        break missingId;
      }

      id = R.id.txt_issue_state;
      TextView txtIssueState = rootView.findViewById(id);
      if (txtIssueState == null) {
        break missingId;
      }

      id = R.id.txt_licence_number;
      TextView txtLicenceNumber = rootView.findViewById(id);
      if (txtLicenceNumber == null) {
        break missingId;
      }

      id = R.id.view_attachment;
      ViewFileAttachmentDetails viewAttachment = rootView.findViewById(id);
      if (viewAttachment == null) {
        break missingId;
      }

      id = R.id.view_status;
      ViewProfileItemStatus viewStatus = rootView.findViewById(id);
      if (viewStatus == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeed. The unchecked cast throws ClassCastException if
      // the bound root is not a ConstraintLayout.
      return new ListItemMyIdPoiDriverLicenceBinding((ConstraintLayout) rootView, barrierIssueState,
          barrierLicenceNumber, dividerView, guidelineCenter, labelIssueState, labelLicenceNumber,
          txtIssueState, txtLicenceNumber, viewAttachment, viewStatus);
    }
    // getResourceName turns the numeric ID into its package:type/entry form, so the message
    // identifies the missing view by name rather than by integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
