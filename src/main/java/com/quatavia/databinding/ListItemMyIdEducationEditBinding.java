/*
 * Holds typed references to the views of one inflated list_item_my_id_education_edit layout.
 * inflate creates the tree and passes its root to bind. bind looks up each of the twelve child
 * views by id in a fixed order, then either builds the binding with all of them or throws, naming
 * the first id it could not find. The private constructor only stores what bind found, and getRoot
 * returns the top-level ConstraintLayout that callers add to a parent.
 */
package com.quatavia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.quatavia.R;
import com.quatavia.views.ViewDefaultEditFieldWithTitle;
import com.quatavia.views.ViewProfileItemStatus;
import com.quatavia.views.spinners.SpinnerSelectYear;

public final class ListItemMyIdEducationEditBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ViewDefaultEditFieldWithTitle editDescription;

  @NonNull
  public final ViewDefaultEditFieldWithTitle editSchool;

  @NonNull
  public final Guideline guidelineCenter;

  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final Guideline guidelineStart;

  @NonNull
  public final ImageButton imgRemove;

  @NonNull
  public final TextView labelItemTitle;

  @NonNull
  public final TextView labelPeriodFrom;

  @NonNull
  public final TextView labelPeriodTo;

  /**
   * Both period spinners share the SpinnerSelectYear type, so only their ids tell them apart;
   * swapping spinner_period_from and spinner_period_to in the XML would still bind without error.
   */
  @NonNull
  public final SpinnerSelectYear spinnerPeriodFrom;

  @NonNull
  public final SpinnerSelectYear spinnerPeriodTo;

  @NonNull
  public final ViewProfileItemStatus switchGraduated;

  /**
   * Private so bind is the only way in. Arguments are positional and several share a type, so
   * their order must follow the field order exactly.
   */
  private ListItemMyIdEducationEditBinding(@NonNull ConstraintLayout rootView,
      @NonNull ViewDefaultEditFieldWithTitle editDescription,
      @NonNull ViewDefaultEditFieldWithTitle editSchool, @NonNull Guideline guidelineCenter,
      @NonNull Guideline guidelineEnd, @NonNull Guideline guidelineStart,
      @NonNull ImageButton imgRemove, @NonNull TextView labelItemTitle,
      @NonNull TextView labelPeriodFrom, @NonNull TextView labelPeriodTo,
      @NonNull SpinnerSelectYear spinnerPeriodFrom, @NonNull SpinnerSelectYear spinnerPeriodTo,
      @NonNull ViewProfileItemStatus switchGraduated) {
    this.rootView = rootView;
    this.editDescription = editDescription;
    this.editSchool = editSchool;
    this.guidelineCenter = guidelineCenter;
    this.guidelineEnd = guidelineEnd;
    this.guidelineStart = guidelineStart;
    this.imgRemove = imgRemove;
    this.labelItemTitle = labelItemTitle;
    this.labelPeriodFrom = labelPeriodFrom;
    this.labelPeriodTo = labelPeriodTo;
    this.spinnerPeriodFrom = spinnerPeriodFrom;
    this.spinnerPeriodTo = spinnerPeriodTo;
    this.switchGraduated = switchGraduated;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemMyIdEducationEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemMyIdEducationEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets LayoutInflater give the root matching layout params. Because
    // attachToRoot is false, the returned view is the inflated root, which bind requires.
    View root = inflater.inflate(R.layout.list_item_my_id_education_edit, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemMyIdEducationEditBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // Lookups stop at the first null. For example, if img_remove is missing, id equals
    // R.id.img_remove when the break happens, so the message names img_remove and the five views
    // already found are discarded.
    missingId: {
      id = R.id.edit_description;
      ViewDefaultEditFieldWithTitle editDescription = rootView.findViewById(id);
      if (editDescription == null) {
        break missingId;
      }

      id = R.id.edit_school;
      ViewDefaultEditFieldWithTitle editSchool = rootView.findViewById(id);
      if (editSchool == null) {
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

      id = R.id.img_remove;
      ImageButton imgRemove = rootView.findViewById(id);
      if (imgRemove == null) {
        break missingId;
      }

      id = R.id.label_item_title;
      TextView labelItemTitle = rootView.findViewById(id);
      if (labelItemTitle == null) {
        break missingId;
      }

      id = R.id.label_period_from;
      TextView labelPeriodFrom = rootView.findViewById(id);
      if (labelPeriodFrom == null) {
        break missingId;
      }

      id = R.id.label_period_to;
      TextView labelPeriodTo = rootView.findViewById(id);
      if (labelPeriodTo == null) {
        break missingId;
      }

      id = R.id.spinner_period_from;
      SpinnerSelectYear spinnerPeriodFrom = rootView.findViewById(id);
      if (spinnerPeriodFrom == null) {
        break missingId;
      }

      id = R.id.spinner_period_to;
      SpinnerSelectYear spinnerPeriodTo = rootView.findViewById(id);
      if (spinnerPeriodTo == null) {
        break missingId;
      }

      id = R.id.switch_graduated;
      ViewProfileItemStatus switchGraduated = rootView.findViewById(id);
      if (switchGraduated == null) {
        break missingId;
      }

      // The cast requires the XML root element to be a ConstraintLayout; any other root throws
      // ClassCastException here.
      return new ListItemMyIdEducationEditBinding((ConstraintLayout) rootView, editDescription,
          editSchool, guidelineCenter, guidelineEnd, guidelineStart, imgRemove, labelItemTitle,
          labelPeriodFrom, labelPeriodTo, spinnerPeriodFrom, spinnerPeriodTo, switchGraduated);
    }
    // id still holds the failed lookup's value at this point, and getResourceName turns it into
    // the readable resource name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
