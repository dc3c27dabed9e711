/*
 * Wraps the editable driver licence row: a ConstraintLayout root holding a licence number field, a
 * state spinner, a remove button, an attachment view with a menu, a status view, a details group
 * and two guidelines. Rows come either from an inflate overload, which inflates the layout and
 * defers to bind, or from bind called directly on a root inflated elsewhere. bind must find every
 * one of its ten children or it throws, so callers never get a partly populated binding.
 */
package com.quatavia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.quatavia.R;
import com.quatavia.views.ViewFileAttachmentWithMenu;
import com.quatavia.views.ViewProfileItemStatus;
import com.quatavia.views.spinners.SpinnerStates;

/**
 * MyId POI data binding layout.
 */
@SuppressWarnings("all")
public final class ListItemMyIdPoiDriverLicenceEditBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View dividerView;

  /**
   * findViewById returns a generic type, so a view with this ID that is not an EditText surfaces
   * as ClassCastException at the assignment in bind, not as a missing view.
   */
  @NonNull
  public final EditText editLicenceNumber;

  /**
   * A ConstraintLayout Group applies visibility and elevation changes to every view it references
   * in the layout.
   */
  @NonNull
  public final Group groupDetails;

  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final Guideline guidelineStart;

  @NonNull
  public final ImageButton imgRemove;

  @NonNull
  public final TextView labelIssueState;

  @NonNull
  public final SpinnerStates spinnerStates;

  @NonNull
  public final ViewFileAttachmentWithMenu viewAttachment;

  @NonNull
  public final ViewProfileItemStatus viewStatus;

  private ListItemMyIdPoiDriverLicenceEditBinding(@NonNull ConstraintLayout rootView,
      @NonNull View dividerView, @NonNull EditText editLicenceNumber, @NonNull Group groupDetails,
      @NonNull Guideline guidelineEnd, @NonNull Guideline guidelineStart,
      @NonNull ImageButton imgRemove, @NonNull TextView labelIssueState,
      @NonNull SpinnerStates spinnerStates, @NonNull ViewFileAttachmentWithMenu viewAttachment,
      @NonNull ViewProfileItemStatus viewStatus) {
    this.rootView = rootView;
    this.dividerView = dividerView;
    this.editLicenceNumber = editLicenceNumber;
    this.groupDetails = groupDetails;
    this.guidelineEnd = guidelineEnd;
    this.guidelineStart = guidelineStart;
    this.imgRemove = imgRemove;
    this.labelIssueState = labelIssueState;
    this.spinnerStates = spinnerStates;
    this.viewAttachment = viewAttachment;
    this.viewStatus = viewStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemMyIdPoiDriverLicenceEditBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false: nothing is attached and no parent layout params are
    // generated.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemMyIdPoiDriverLicenceEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so root is the row itself. The manual addView below
    // requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.list_item_my_id_poi_driver_licence_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemMyIdPoiDriverLicenceEditBinding bind(@NonNull View rootView) {
    int id;
    // The ten lookups run in sequence, and each assigns id first. The first null result breaks out
    // with that ID, so a layout missing both spinner_states and view_status reports only
    // spinner_states, and the later children are never searched.
    missingId: {
      id = R.id.divider_view;
      View dividerView = rootView.findViewById(id);
      if (dividerView == null) {
        break missingId;
      }

      id = R.id.edit_licence_number;
      EditText editLicenceNumber = rootView.findViewById(id);
      if (editLicenceNumber == null) {
        break missingId;
      }

      id = R.id.group_details;
      Group groupDetails = rootView.findViewById(id);
      if (groupDetails == null) {
        break missingId;
      }

      id = R.id.guideline_end;
      Guideline guidelineEnd = rootView.findViewById(id);
      if (guidelineEnd == null) {
        break missingId;
      }

      id = R.id.guideline_start;
      Guideline guidelineStart = rootView.findViewById(id);
      if (guidelineStart == null) {
        break missingId;
      }

      id = R.id.img_remove;
      ImageButton imgRemove = rootView.findViewById(id);
      if (imgRemove == null) {
        break missingId;
      }

      id = R.id.label_issue_state;
      TextView labelIssueState = rootView.findViewById(id);
      if (labelIssueState == null) {
        break missingId;
      }

      id = R.id.spinner_states;
      SpinnerStates spinnerStates = rootView.findViewById(id);
      if (spinnerStates == null) {
        break missingId;
      }

      id = R.id.view_attachment;
      ViewFileAttachmentWithMenu viewAttachment = rootView.findViewById(id);
      if (viewAttachment == null) {
        break missingId;
      }

      id = R.id.view_status;
      ViewProfileItemStatus viewStatus = rootView.findViewById(id);
      if (viewStatus == null) {
        break missingId;
      }

      // All children were found. The root is cast to ConstraintLayout, which throws
      // ClassCastException for any other root type.
      return new ListItemMyIdPoiDriverLicenceEditBinding((ConstraintLayout) rootView, dividerView,
          editLicenceNumber, groupDetails, guidelineEnd, guidelineStart, imgRemove,
          labelIssueState, spinnerStates, viewAttachment, viewStatus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers cannot receive a binding that lacks a
    // required view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
