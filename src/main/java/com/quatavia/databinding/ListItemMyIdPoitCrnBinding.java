/*
 * Binds the eight views of the list_item_my_id_poit_crn layout to final fields. Both inflate
 * overloads produce the view tree and pass its root to bind. bind looks up each id in a fixed
 * sequence and returns a complete instance or throws, naming the first id that was not found.
 * Unlike the other bindings here, this one needs no divider_view or view_status.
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

public final class ListItemMyIdPoitCrnBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Barrier that positions itself from its referenced views; required by bind
   * even though it shows nothing.
   */
  @NonNull
  public final Barrier barrierCrn;

  /**
   * Three guidelines are bound; any one missing from the layout makes bind throw.
   */
  @NonNull
  public final Guideline guidelineCenter;

  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final Guideline guidelineStart;

  @NonNull
  public final TextView labelCrn;

  @NonNull
  public final TextView labelSectionTitle;

  @NonNull
  public final TextView txtCrn;

  @NonNull
  public final ViewFileAttachmentDetails viewAttachment;

  /**
   * Private and called only after bind has found every view.
   */
  private ListItemMyIdPoitCrnBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrierCrn, @NonNull Guideline guidelineCenter,
      @NonNull Guideline guidelineEnd, @NonNull Guideline guidelineStart,
      @NonNull TextView labelCrn, @NonNull TextView labelSectionTitle, @NonNull TextView txtCrn,
      @NonNull ViewFileAttachmentDetails viewAttachment) {
    this.rootView = rootView;
    this.barrierCrn = barrierCrn;
    this.guidelineCenter = guidelineCenter;
    this.guidelineEnd = guidelineEnd;
    this.guidelineStart = guidelineStart;
    this.labelCrn = labelCrn;
    this.labelSectionTitle = labelSectionTitle;
    this.txtCrn = txtCrn;
    this.viewAttachment = viewAttachment;
  }

  /**
   * Always the root passed to bind, as a ConstraintLayout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent, so the root lacks parent-derived layout params.
   */
  @NonNull
  public static ListItemMyIdPoitCrnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemMyIdPoitCrnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater returning the new root instead of the parent, which bind needs. A
    // given parent still shapes the root's layout params.
    View root = inflater.inflate(R.layout.list_item_my_id_poit_crn, parent, false);
    // Needs a non-null parent when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    // Any missing view raises bind's exception here, after a possible attach.
    return bind(root);
  }

  /**
   * Needs a ConstraintLayout root whose subtree, including itself, holds all eight ids.
   */
  @NonNull
  public static ListItemMyIdPoitCrnBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // The first missing id in this order decides the reported name.
      id = R.id.barrier_crn;
      Barrier barrierCrn = rootView.findViewById(id);
      if (barrierCrn == null) {
        break missingId;
      }

      id = R.id.guideline_center;
      Guideline guidelineCenter = rootView.findViewById(id);
      if (guidelineCenter == null) {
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

      id = R.id.label_crn;
      TextView labelCrn = rootView.findViewById(id);
      if (labelCrn == null) {
        break missingId;
      }

      id = R.id.label_section_title;
      TextView labelSectionTitle = rootView.findViewById(id);
      if (labelSectionTitle == null) {
        break missingId;
      }

      id = R.id.txt_crn;
      TextView txtCrn = rootView.findViewById(id);
      if (txtCrn == null) {
        break missingId;
      }

      // view_attachment is typed ViewFileAttachmentDetails, so a view of another class under this
      // id fails the implicit cast.
      id = R.id.view_attachment;
      ViewFileAttachmentDetails viewAttachment = rootView.findViewById(id);
      if (viewAttachment == null) {
        break missingId;
      }

      // Reached once all eight lookups succeed.
      return new ListItemMyIdPoitCrnBinding((ConstraintLayout) rootView, barrierCrn,
          guidelineCenter, guidelineEnd, guidelineStart, labelCrn, labelSectionTitle, txtCrn,
          viewAttachment);
    }
    // With only label_section_title missing, five checks pass and id is R.id.label_section_title;
    // getResourceName turns it into a package:id/label_section_title string.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means a caller never holds a binding with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
