/*
 * Holds typed references to the twelve children of the list_item_my_id_relationship_view layout.
 * Besides text views, these include ConstraintLayout barriers, groups and guidelines. Callers
 * inflate the layout through either inflate method, which always hands the result to bind, or call
 * bind themselves on an existing tree. bind finds each child by ID in declaration order and
 * constructs the binding only when all twelve are present. Otherwise it throws, naming the first
 * missing ID. The root must be a ConstraintLayout for binding to succeed.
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
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.quatavia.R;

public final class ListItemMyIdRelationshipViewBinding implements ViewBinding {
  /**
   * Private; getRoot is the accessor and returns this exact object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Barrier, which places itself at the outermost edge of the views it
   * references in the layout, so the views constrained to it move as those views change size.
   */
  @NonNull
  public final Barrier barrierDate;

  @NonNull
  public final Barrier barrierStatus;

  /**
   * A ConstraintLayout Group; setting its visibility applies the same visibility to every view it
   * references in the layout.
   */
  @NonNull
  public final Group groupDate;

  @NonNull
  public final Group groupStatus;

  @NonNull
  public final Guideline guidelineCenter;

  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final Guideline guidelineStart;

  @NonNull
  public final TextView labelDate;

  @NonNull
  public final TextView labelSectionTitle;

  @NonNull
  public final TextView labelStatus;

  @NonNull
  public final TextView txtDate;

  @NonNull
  public final TextView txtStatus;

  /**
   * Private, reachable only from bind once every lookup has returned non-null.
   */
  private ListItemMyIdRelationshipViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrierDate, @NonNull Barrier barrierStatus, @NonNull Group groupDate,
      @NonNull Group groupStatus, @NonNull Guideline guidelineCenter,
      @NonNull Guideline guidelineEnd, @NonNull Guideline guidelineStart,
      @NonNull TextView labelDate, @NonNull TextView labelSectionTitle,
      @NonNull TextView labelStatus, @NonNull TextView txtDate, @NonNull TextView txtStatus) {
    this.rootView = rootView;
    this.barrierDate = barrierDate;
    this.barrierStatus = barrierStatus;
    this.groupDate = groupDate;
    this.groupStatus = groupStatus;
    this.guidelineCenter = guidelineCenter;
    this.guidelineEnd = guidelineEnd;
    this.guidelineStart = guidelineStart;
    this.labelDate = labelDate;
    this.labelSectionTitle = labelSectionTitle;
    this.labelStatus = labelStatus;
    this.txtDate = txtDate;
    this.txtStatus = txtStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemMyIdRelationshipViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and without a parent, so no container-specific layout parameters are
    // produced.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemMyIdRelationshipViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for building layout parameters. Attaching is done by addView below
    // instead, and that call needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.list_item_my_id_relationship_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemMyIdRelationshipViewBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by name.
    int id;
    // Each failed lookup breaks out of this labelled block, skipping construction and leaving id
    // set to the child that was not found.
    missingId: {
      id = R.id.barrier_date;
      Barrier barrierDate = rootView.findViewById(id);
      if (barrierDate == null) {
        break missingId;
      }

      id = R.id.barrier_status;
      Barrier barrierStatus = rootView.findViewById(id);
      if (barrierStatus == null) {
        break missingId;
      }

      id = R.id.group_date;
      Group groupDate = rootView.findViewById(id);
      if (groupDate == null) {
        break missingId;
      }

      id = R.id.group_status;
      Group groupStatus = rootView.findViewById(id);
      if (groupStatus == null) {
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

      id = R.id.label_date;
      TextView labelDate = rootView.findViewById(id);
      if (labelDate == null) {
        break missingId;
      }

      id = R.id.label_section_title;
      TextView labelSectionTitle = rootView.findViewById(id);
      if (labelSectionTitle == null) {
        break missingId;
      }

      id = R.id.label_status;
      TextView labelStatus = rootView.findViewById(id);
      if (labelStatus == null) {
        break missingId;
      }

      id = R.id.txt_date;
      TextView txtDate = rootView.findViewById(id);
      if (txtDate == null) {
        break missingId;
      }

      id = R.id.txt_status;
      TextView txtStatus = rootView.findViewById(id);
      if (txtStatus == null) {
        break missingId;
      }

      // The cast to ConstraintLayout throws ClassCastException if the supplied root is of any
      // other type, even when all twelve children were found.
      return new ListItemMyIdRelationshipViewBinding((ConstraintLayout) rootView, barrierDate,
          barrierStatus, groupDate, groupStatus, guidelineCenter, guidelineEnd, guidelineStart,
          labelDate, labelSectionTitle, labelStatus, txtDate, txtStatus);
    }
    // getResourceName turns the failing integer ID into its package:id/entry name. For example, a
    // tree lacking only guideline_center reports guideline_center, because the five lookups before
    // it succeeded.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
