/*
 * Gives typed access to the views of the list_item_my_id_work_details_edit layout: edit fields for
 * occupation and place of work, a days-of-week selector, two SpinnerWorkTime views with their
 * labels, a divider and three guidelines. Both inflate methods end in bind, which can also take an
 * existing view. bind resolves each required view by ID and builds the binding only when all are
 * found. The root itself is exposed twice, through getRoot and as baseContainer.
 */
package com.quatavia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.quatavia.R;
import com.quatavia.views.ViewDaysOfWeekSelector;
import com.quatavia.views.ViewDefaultEditFieldWithTitle;
import com.quatavia.views.spinners.SpinnerWorkTime;

public final class ListItemMyIdWorkDetailsEditBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind passes the same object here and to baseContainer.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Not looked up by ID, because it is the root itself. It can therefore never cause the
   * missing-view error, and it is always the same object as getRoot().
   */
  @NonNull
  public final ConstraintLayout baseContainer;

  @NonNull
  public final ViewDaysOfWeekSelector daysSelector;

  @NonNull
  public final View divider;

  @NonNull
  public final ViewDefaultEditFieldWithTitle editOccupation;

  @NonNull
  public final ViewDefaultEditFieldWithTitle editPlaceOfWork;

  @NonNull
  public final Guideline guidelineCenter;

  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final Guideline guidelineStart;

  @NonNull
  public final TextView labelWorkFinish;

  @NonNull
  public final TextView labelWorkStart;

  @NonNull
  public final SpinnerWorkTime spinnerWorkFinish;

  @NonNull
  public final SpinnerWorkTime spinnerWorkStart;

  /**
   * Private, so instances come only from bind once all eleven ID lookups have succeeded.
   */
  private ListItemMyIdWorkDetailsEditBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout baseContainer, @NonNull ViewDaysOfWeekSelector daysSelector,
      @NonNull View divider, @NonNull ViewDefaultEditFieldWithTitle editOccupation,
      @NonNull ViewDefaultEditFieldWithTitle editPlaceOfWork, @NonNull Guideline guidelineCenter,
      @NonNull Guideline guidelineEnd, @NonNull Guideline guidelineStart,
      @NonNull TextView labelWorkFinish, @NonNull TextView labelWorkStart,
      @NonNull SpinnerWorkTime spinnerWorkFinish, @NonNull SpinnerWorkTime spinnerWorkStart) {
    this.rootView = rootView;
    this.baseContainer = baseContainer;
    this.daysSelector = daysSelector;
    this.divider = divider;
    this.editOccupation = editOccupation;
    this.editPlaceOfWork = editPlaceOfWork;
    this.guidelineCenter = guidelineCenter;
    this.guidelineEnd = guidelineEnd;
    this.guidelineStart = guidelineStart;
    this.labelWorkFinish = labelWorkFinish;
    this.labelWorkStart = labelWorkStart;
    this.spinnerWorkFinish = spinnerWorkFinish;
    this.spinnerWorkStart = spinnerWorkStart;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemMyIdWorkDetailsEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemMyIdWorkDetailsEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. The addView below attaches the root when
    // attachToParent is true, and then bind runs on it.
    View root = inflater.inflate(R.layout.list_item_my_id_work_details_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemMyIdWorkDetailsEditBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a ConstraintLayout fails at once
      // with a ClassCastException, unlike the missing-ID path below.
      ConstraintLayout baseContainer = (ConstraintLayout) rootView;

      // id keeps the ID of the current lookup, so a break leaves it naming the missing view for
      // the message after the block.
      id = R.id.days_selector;
      ViewDaysOfWeekSelector daysSelector = rootView.findViewById(id);
      if (daysSelector == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.edit_occupation;
      ViewDefaultEditFieldWithTitle editOccupation = rootView.findViewById(id);
      if (editOccupation == null) {
        break missingId;
      }

      id = R.id.edit_place_of_work;
      ViewDefaultEditFieldWithTitle editPlaceOfWork = rootView.findViewById(id);
      if (editPlaceOfWork == null) {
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

      id = R.id.label_work_finish;
      TextView labelWorkFinish = rootView.findViewById(id);
      if (labelWorkFinish == null) {
        break missingId;
      }

      id = R.id.label_work_start;
      TextView labelWorkStart = rootView.findViewById(id);
      if (labelWorkStart == null) {
        break missingId;
      }

      id = R.id.spinner_work_finish;
      SpinnerWorkTime spinnerWorkFinish = rootView.findViewById(id);
      if (spinnerWorkFinish == null) {
        break missingId;
      }

      id = R.id.spinner_work_start;
      SpinnerWorkTime spinnerWorkStart = rootView.findViewById(id);
      if (spinnerWorkStart == null) {
        break missingId;
      }

      // rootView is cast again and passed alongside baseContainer, so both constructor arguments
      // are the same view.
      return new ListItemMyIdWorkDetailsEditBinding((ConstraintLayout) rootView, baseContainer,
          daysSelector, divider, editOccupation, editPlaceOfWork, guidelineCenter, guidelineEnd,
          guidelineStart, labelWorkFinish, labelWorkStart, spinnerWorkFinish, spinnerWorkStart);
    }
    // Example: if spinner_work_finish is absent, the first nine lookups succeed and the tenth
    // breaks with id set to R.id.spinner_work_finish. The thrown message then ends with that
    // resource's package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
