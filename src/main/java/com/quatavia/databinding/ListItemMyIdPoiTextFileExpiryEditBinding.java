/*
 * Gives final-field access to the eleven views of the list_item_my_id_poi_text_file_expiry_edit
 * layout. Inflating goes through the three-argument inflate, which builds the tree and hands its
 * root to bind. bind checks every id in a fixed order and throws on the first absent one, so a
 * returned instance always has all fields set. The view set matches
 * ListItemMyIdPoiPassportEditBinding, except that it has edit_text in place of
 * edit_passport_number and no label_issue_county or spinner_country.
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

public final class ListItemMyIdPoiTextFileExpiryEditBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton btnExpiryDate;

  @NonNull
  public final View dividerView;

  @NonNull
  public final EditText editText;

  /**
   * A ConstraintLayout Group; visibility changes made through it apply to all the views it
   * references.
   */
  @NonNull
  public final Group groupDetails;

  @NonNull
  public final Guideline guidelineEnd;

  /**
   * Guidelines have no content, but bind fails if either one is absent.
   */
  @NonNull
  public final Guideline guidelineStart;

  @NonNull
  public final ImageButton imgRemove;

  @NonNull
  public final TextView labelExpiry;

  @NonNull
  public final TextView txtExpiry;

  @NonNull
  public final ViewFileAttachmentWithMenu viewAttachment;

  @NonNull
  public final ViewProfileItemStatus viewStatus;

  /**
   * Only bind constructs this, after all eleven lookups return views.
   */
  private ListItemMyIdPoiTextFileExpiryEditBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton btnExpiryDate, @NonNull View dividerView, @NonNull EditText editText,
      @NonNull Group groupDetails, @NonNull Guideline guidelineEnd,
      @NonNull Guideline guidelineStart, @NonNull ImageButton imgRemove,
      @NonNull TextView labelExpiry, @NonNull TextView txtExpiry,
      @NonNull ViewFileAttachmentWithMenu viewAttachment,
      @NonNull ViewProfileItemStatus viewStatus) {
    this.rootView = rootView;
    this.btnExpiryDate = btnExpiryDate;
    this.dividerView = dividerView;
    this.editText = editText;
    this.groupDetails = groupDetails;
    this.guidelineEnd = guidelineEnd;
    this.guidelineStart = guidelineStart;
    this.imgRemove = imgRemove;
    this.labelExpiry = labelExpiry;
    this.txtExpiry = txtExpiry;
    this.viewAttachment = viewAttachment;
    this.viewStatus = viewStatus;
  }

  /**
   * Returns the ConstraintLayout that bind was given.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Equivalent to passing a null parent and false.
   */
  @NonNull
  public static ListItemMyIdPoiTextFileExpiryEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemMyIdPoiTextFileExpiryEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so it returns the new root rather than the parent,
    // which is what bind must search and cast. A given parent still sets layout params.
    View root = inflater.inflate(R.layout.list_item_my_id_poi_text_file_expiry_edit, parent, false);
    // A null parent with attachToParent true fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind may throw here after the root has been added to the parent.
    return bind(root);
  }

  /**
   * The root must be a ConstraintLayout holding all eleven ids; findViewById also tests the root
   * itself.
   */
  @NonNull
  public static ListItemMyIdPoiTextFileExpiryEditBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // Checks run in this order, and the first failure sets which id is named.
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

      // Only id edit_text is looked up here; a layout that uses edit_passport_number instead fails
      // at this step.
      id = R.id.edit_text;
      EditText editText = rootView.findViewById(id);
      if (editText == null) {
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

      // All checks have passed at this point.
      return new ListItemMyIdPoiTextFileExpiryEditBinding((ConstraintLayout) rootView, btnExpiryDate,
          dividerView, editText, groupDetails, guidelineEnd, guidelineStart, imgRemove, labelExpiry,
          txtExpiry, viewAttachment, viewStatus);
    }
    // If both img_remove and txt_expiry are missing, id is R.id.img_remove, because its check
    // comes first; its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Signalled as NullPointerException so no partly bound instance escapes.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
