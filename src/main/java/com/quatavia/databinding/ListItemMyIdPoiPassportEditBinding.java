/*
 * Binds the views of the list_item_my_id_poi_passport_edit layout to typed final fields, so
 * callers reach them without their own lookups. Both inflate overloads build the view tree and
 * hand its root to bind. bind looks up thirteen ids in a fixed order and either returns a fully
 * populated instance or throws. An instance holds no other state, and its fields never change
 * after construction.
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
import com.quatavia.views.spinners.SpinnerCountries;

public final class ListItemMyIdPoiPassportEditBinding implements ViewBinding {
  /**
   * The inflated layout root, kept private and handed out through getRoot as the ViewBinding
   * interface requires.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton btnExpiryDate;

  @NonNull
  public final View dividerView;

  @NonNull
  public final EditText editPassportNumber;

  /**
   * A ConstraintLayout Group, so visibility set on it applies to the views it references rather
   * than to a view of its own.
   */
  @NonNull
  public final Group groupDetails;

  /**
   * Guidelines draw nothing, but bind still requires them like any other view, so removing one
   * from the layout makes binding fail.
   */
  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final Guideline guidelineStart;

  @NonNull
  public final ImageButton imgRemove;

  @NonNull
  public final TextView labelExpiry;

  @NonNull
  public final TextView labelIssueCounty;

  @NonNull
  public final SpinnerCountries spinnerCountry;

  @NonNull
  public final TextView txtExpiry;

  @NonNull
  public final ViewFileAttachmentWithMenu viewAttachment;

  @NonNull
  public final ViewProfileItemStatus viewStatus;

  /**
   * Only bind calls this, after every lookup has succeeded, so none of the arguments is null.
   */
  private ListItemMyIdPoiPassportEditBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton btnExpiryDate, @NonNull View dividerView,
      @NonNull EditText editPassportNumber, @NonNull Group groupDetails,
      @NonNull Guideline guidelineEnd, @NonNull Guideline guidelineStart,
      @NonNull ImageButton imgRemove, @NonNull TextView labelExpiry,
      @NonNull TextView labelIssueCounty, @NonNull SpinnerCountries spinnerCountry,
      @NonNull TextView txtExpiry, @NonNull ViewFileAttachmentWithMenu viewAttachment,
      @NonNull ViewProfileItemStatus viewStatus) {
    this.rootView = rootView;
    this.btnExpiryDate = btnExpiryDate;
    this.dividerView = dividerView;
    this.editPassportNumber = editPassportNumber;
    this.groupDetails = groupDetails;
    this.guidelineEnd = guidelineEnd;
    this.guidelineStart = guidelineStart;
    this.imgRemove = imgRemove;
    this.labelExpiry = labelExpiry;
    this.labelIssueCounty = labelIssueCounty;
    this.spinnerCountry = spinnerCountry;
    this.txtExpiry = txtExpiry;
    this.viewAttachment = viewAttachment;
    this.viewStatus = viewStatus;
  }

  /**
   * Returns the same root on every call: the view bind received, cast to ConstraintLayout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a parent until it is added
   * somewhere.
   */
  @NonNull
  public static ListItemMyIdPoiPassportEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemMyIdPoiPassportEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching, because with true the inflater returns the parent rather
    // than the new root, and bind would then search and cast the wrong view. A given parent still
    // supplies the root's layout params.
    View root = inflater.inflate(R.layout.list_item_my_id_poi_passport_edit, parent, false);
    // attachToParent true needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // A missing id surfaces here as bind's exception, and by then the root may already be in the
    // parent.
    return bind(root);
  }

  /**
   * Works on any view whose subtree holds all thirteen ids, and findViewById also matches the root
   * itself. The root must be a ConstraintLayout, or the cast at construction throws
   * ClassCastException.
   */
  @NonNull
  public static ListItemMyIdPoiPassportEditBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // The lookups run in this order, so only the first missing view is reported: with both
      // divider_view and img_remove absent, id holds R.id.divider_view at the break.
      id = R.id.btn_expiry_date;
      ImageButton btnExpiryDate = rootView.findViewById(id);
      if (btnExpiryDate == null) {
        break missingId;
      }

      id = R.id.divider_view;
      View dividerView = rootView.findViewById(id);
      if (dividerView == null) {
        break missingId;
      }

      id = R.id.edit_passport_number;
      EditText editPassportNumber = rootView.findViewById(id);
      if (editPassportNumber == null) {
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

      id = R.id.label_expiry;
      TextView labelExpiry = rootView.findViewById(id);
      if (labelExpiry == null) {
        break missingId;
      }

      id = R.id.label_issue_county;
      TextView labelIssueCounty = rootView.findViewById(id);
      if (labelIssueCounty == null) {
        break missingId;
      }

      id = R.id.spinner_country;
      SpinnerCountries spinnerCountry = rootView.findViewById(id);
      if (spinnerCountry == null) {
        break missingId;
      }

      id = R.id.txt_expiry;
      TextView txtExpiry = rootView.findViewById(id);
      if (txtExpiry == null) {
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

      // Reached only when all thirteen checks passed.
      return new ListItemMyIdPoiPassportEditBinding((ConstraintLayout) rootView, btnExpiryDate,
          dividerView, editPassportNumber, groupDetails, guidelineEnd, guidelineStart, imgRemove,
          labelExpiry, labelIssueCounty, spinnerCountry, txtExpiry, viewAttachment, viewStatus);
    }
    // getResourceName turns the int id back into a package:type/entry string, for example one
    // ending in id/divider_view, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, so a caller never gets a partly bound instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
