/*
 * Wraps one inflated custody edit list-item layout and exposes thirteen of its child views as
 * typed, final fields plus the ConstraintLayout root. Control runs from either inflate overload
 * through LayoutInflater into bind, which looks up each child by its R.id in a fixed order and
 * hands them all to the private constructor. If any lookup comes back null, bind throws instead of
 * returning, so a caller holding an instance can use every field without null checks. Nothing here
 * changes after construction, and the views stay owned by the inflated hierarchy.
 */
package com.quatavia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.quatavia.R;
import com.quatavia.views.EditTextWithRequiredState;
import com.quatavia.views.ViewFieldWithRadioBtnGroup;
import com.quatavia.views.ViewFileAttachmentWithMenu;
import com.quatavia.views.ViewProfileItemStatus;

public final class ListItemMyWelfareCustodyEditBinding implements ViewBinding {
  /**
   * Root view handed to bind; bind casts it to ConstraintLayout, so the layout's top-level element
   * must be one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field from here on is filled from the matching R.id lookup in bind and is never
   * null in a constructed instance.
   */
  @NonNull
  public final ViewFieldWithRadioBtnGroup childLegalCustody;

  @NonNull
  public final EditTextWithRequiredState editOtherOrdersComment;

  @NonNull
  public final EditTextWithRequiredState edtNote;

  /**
   * A ConstraintLayout Group; setting its visibility applies to all views it references in the
   * layout, not to a single widget.
   */
  @NonNull
  public final Group groupName;

  /**
   * Guidelines only serve as constraint anchors and draw nothing, yet bind still requires both to
   * be present.
   */
  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final Guideline guidelineStart;

  @NonNull
  public final TextView labelSectionCustodyArrangementTitle;

  @NonNull
  public final ViewFieldWithRadioBtnGroup parent1AccessArrangement;

  @NonNull
  public final ViewFieldWithRadioBtnGroup parent2AccessArrangement;

  @NonNull
  public final ViewProfileItemStatus switchCustodyArrangements;

  @NonNull
  public final ViewProfileItemStatus switchOtherCourtOrders;

  @NonNull
  public final ViewFileAttachmentWithMenu viewAttachment;

  @NonNull
  public final ViewFileAttachmentWithMenu viewAttachmentOtherOrders;

  /**
   * Private so that bind is the only way to build an instance, which keeps the all-present
   * guarantee.
   */
  private ListItemMyWelfareCustodyEditBinding(@NonNull ConstraintLayout rootView,
      @NonNull ViewFieldWithRadioBtnGroup childLegalCustody,
      @NonNull EditTextWithRequiredState editOtherOrdersComment,
      @NonNull EditTextWithRequiredState edtNote, @NonNull Group groupName,
      @NonNull Guideline guidelineEnd, @NonNull Guideline guidelineStart,
      @NonNull TextView labelSectionCustodyArrangementTitle,
      @NonNull ViewFieldWithRadioBtnGroup parent1AccessArrangement,
      @NonNull ViewFieldWithRadioBtnGroup parent2AccessArrangement,
      @NonNull ViewProfileItemStatus switchCustodyArrangements,
      @NonNull ViewProfileItemStatus switchOtherCourtOrders,
      @NonNull ViewFileAttachmentWithMenu viewAttachment,
      @NonNull ViewFileAttachmentWithMenu viewAttachmentOtherOrders) {
    this.rootView = rootView;
    this.childLegalCustody = childLegalCustody;
    this.editOtherOrdersComment = editOtherOrdersComment;
    this.edtNote = edtNote;
    this.groupName = groupName;
    this.guidelineEnd = guidelineEnd;
    this.guidelineStart = guidelineStart;
    this.labelSectionCustodyArrangementTitle = labelSectionCustodyArrangementTitle;
    this.parent1AccessArrangement = parent1AccessArrangement;
    this.parent2AccessArrangement = parent2AccessArrangement;
    this.switchCustodyArrangements = switchCustodyArrangements;
    this.switchOtherCourtOrders = switchOtherCourtOrders;
    this.viewAttachment = viewAttachment;
    this.viewAttachmentOtherOrders = viewAttachmentOtherOrders;
  }

  /**
   * Returns the same view bind received; attach this, not a field, when the whole item is needed.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without any parent, so the root's layout_ attributes are not turned into layout
   * params until some caller adds it to a container.
   */
  @NonNull
  public static ListItemMyWelfareCustodyEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemMyWelfareCustodyEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params matching it; attaching is
    // done separately below so that the inflated root, not the parent, is what bind receives.
    View root = inflater.inflate(R.layout.list_item_my_welfare_custody_edit, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemMyWelfareCustodyEditBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every step stores the id before its lookup, so a break leaves id holding the first absent
    // view in this order; for example, if edtNote is missing, id is R.id.edtNote and the lookups
    // after it never run.
    missingId: {
      id = R.id.child_legal_custody;
      ViewFieldWithRadioBtnGroup childLegalCustody = rootView.findViewById(id);
      if (childLegalCustody == null) {
        break missingId;
      }

      id = R.id.edit_other_orders_comment;
      EditTextWithRequiredState editOtherOrdersComment = rootView.findViewById(id);
      if (editOtherOrdersComment == null) {
        break missingId;
      }

      id = R.id.edtNote;
      EditTextWithRequiredState edtNote = rootView.findViewById(id);
      if (edtNote == null) {
        break missingId;
      }

      id = R.id.group_name;
      Group groupName = rootView.findViewById(id);
      if (groupName == null) {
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

      id = R.id.label_section_custody_arrangement_title;
      TextView labelSectionCustodyArrangementTitle = rootView.findViewById(id);
      if (labelSectionCustodyArrangementTitle == null) {
        break missingId;
      }

      id = R.id.parent1_access_arrangement;
      ViewFieldWithRadioBtnGroup parent1AccessArrangement = rootView.findViewById(id);
      if (parent1AccessArrangement == null) {
        break missingId;
      }

      id = R.id.parent2_access_arrangement;
      ViewFieldWithRadioBtnGroup parent2AccessArrangement = rootView.findViewById(id);
      if (parent2AccessArrangement == null) {
        break missingId;
      }

      id = R.id.switch_custody_arrangements;
      ViewProfileItemStatus switchCustodyArrangements = rootView.findViewById(id);
      if (switchCustodyArrangements == null) {
        break missingId;
      }

      id = R.id.switch_other_court_orders;
      ViewProfileItemStatus switchOtherCourtOrders = rootView.findViewById(id);
      if (switchOtherCourtOrders == null) {
        break missingId;
      }

      id = R.id.view_attachment;
      ViewFileAttachmentWithMenu viewAttachment = rootView.findViewById(id);
      if (viewAttachment == null) {
        break missingId;
      }

      id = R.id.view_attachment_other_orders;
      ViewFileAttachmentWithMenu viewAttachmentOtherOrders = rootView.findViewById(id);
      if (viewAttachmentOtherOrders == null) {
        break missingId;
      }

      // The cast fails with ClassCastException, not the missing-view error, if the root is some
      // other view type.
      return new ListItemMyWelfareCustodyEditBinding((ConstraintLayout) rootView, childLegalCustody,
          editOtherOrdersComment, edtNote, groupName, guidelineEnd, guidelineStart,
          labelSectionCustodyArrangementTitle, parent1AccessArrangement, parent2AccessArrangement,
          switchCustodyArrangements, switchOtherCourtOrders, viewAttachment,
          viewAttachmentOtherOrders);
    }
    // Reached only through a break; getResourceName turns the numeric id into its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
