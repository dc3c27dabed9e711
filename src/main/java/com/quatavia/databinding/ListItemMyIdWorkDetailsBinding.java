/*
 * Gives typed access to the views of the list_item_my_id_work_details layout: a section title and
 * three guidelines, plus a label TextView, a value TextView, a Barrier and a Group for each of
 * days worked, occupation, place of work and work hours. Both inflate methods end in bind, which
 * can also be called on an existing view. bind finds all twenty views by ID in a fixed order and
 * builds the binding only if none is missing. Otherwise it throws with the name of the first
 * absent ID. The fields are final and set once by the private constructor.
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

public final class ListItemMyIdWorkDetailsBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same object bind received, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Barrier takes its position from the outermost edge of the views it
   * references, so views constrained to it move with the widest of them. It still has to exist
   * under its ID, or bind fails.
   */
  @NonNull
  public final Barrier barrierDaysWorked;

  @NonNull
  public final Barrier barrierOccupation;

  @NonNull
  public final Barrier barrierPlaceOfWork;

  @NonNull
  public final Barrier barrierWorkHours;

  /**
   * Setting visibility on a ConstraintLayout Group applies it to every view the group references,
   * so these fields let a caller show or hide a whole set of views with one call.
   */
  @NonNull
  public final Group groupDaysWorked;

  @NonNull
  public final Group groupOccupation;

  @NonNull
  public final Group groupPlaceOfWork;

  @NonNull
  public final Group groupWorkHours;

  @NonNull
  public final Guideline guidelineCenter;

  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final Guideline guidelineStart;

  @NonNull
  public final TextView labelDaysWorked;

  @NonNull
  public final TextView labelOccupation;

  @NonNull
  public final TextView labelPlaceOfWork;

  @NonNull
  public final TextView labelSectionTitle;

  @NonNull
  public final TextView labelWorkHours;

  @NonNull
  public final TextView txtDaysWorked;

  @NonNull
  public final TextView txtOccupation;

  @NonNull
  public final TextView txtPlaceOfWork;

  @NonNull
  public final TextView txtWorkHours;

  /**
   * Private, so only bind can fill the twenty view fields, and only after every lookup has
   * succeeded.
   */
  private ListItemMyIdWorkDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrierDaysWorked, @NonNull Barrier barrierOccupation,
      @NonNull Barrier barrierPlaceOfWork, @NonNull Barrier barrierWorkHours,
      @NonNull Group groupDaysWorked, @NonNull Group groupOccupation,
      @NonNull Group groupPlaceOfWork, @NonNull Group groupWorkHours,
      @NonNull Guideline guidelineCenter, @NonNull Guideline guidelineEnd,
      @NonNull Guideline guidelineStart, @NonNull TextView labelDaysWorked,
      @NonNull TextView labelOccupation, @NonNull TextView labelPlaceOfWork,
      @NonNull TextView labelSectionTitle, @NonNull TextView labelWorkHours,
      @NonNull TextView txtDaysWorked, @NonNull TextView txtOccupation,
      @NonNull TextView txtPlaceOfWork, @NonNull TextView txtWorkHours) {
    this.rootView = rootView;
    this.barrierDaysWorked = barrierDaysWorked;
    this.barrierOccupation = barrierOccupation;
    this.barrierPlaceOfWork = barrierPlaceOfWork;
    this.barrierWorkHours = barrierWorkHours;
    this.groupDaysWorked = groupDaysWorked;
    this.groupOccupation = groupOccupation;
    this.groupPlaceOfWork = groupPlaceOfWork;
    this.groupWorkHours = groupWorkHours;
    this.guidelineCenter = guidelineCenter;
    this.guidelineEnd = guidelineEnd;
    this.guidelineStart = guidelineStart;
    this.labelDaysWorked = labelDaysWorked;
    this.labelOccupation = labelOccupation;
    this.labelPlaceOfWork = labelPlaceOfWork;
    this.labelSectionTitle = labelSectionTitle;
    this.labelWorkHours = labelWorkHours;
    this.txtDaysWorked = txtDaysWorked;
    this.txtOccupation = txtOccupation;
    this.txtPlaceOfWork = txtPlaceOfWork;
    this.txtWorkHours = txtWorkHours;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemMyIdWorkDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemMyIdWorkDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params during inflation, but attaching is left to the addView
    // below, which runs only when attachToParent is true.
    View root = inflater.inflate(R.layout.list_item_my_id_work_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemMyIdWorkDetailsBinding bind(@NonNull View rootView) {
    // Tracks the ID currently being looked up, so after an early break the code following the
    // block knows which view was missing.
    int id;
    // A break from this block skips the constructor, so the return is reached only when all twenty
    // lookups return non-null.
    missingId: {
      // Lookups follow a fixed order with barriers first, so a layout missing both a barrier and a
      // txt view reports the barrier.
      id = R.id.barrier_days_worked;
      Barrier barrierDaysWorked = rootView.findViewById(id);
      if (barrierDaysWorked == null) {
        break missingId;
      }

      id = R.id.barrier_occupation;
      Barrier barrierOccupation = rootView.findViewById(id);
      if (barrierOccupation == null) {
        break missingId;
      }

      id = R.id.barrier_place_of_work;
      Barrier barrierPlaceOfWork = rootView.findViewById(id);
      if (barrierPlaceOfWork == null) {
        break missingId;
      }

      id = R.id.barrier_work_hours;
      Barrier barrierWorkHours = rootView.findViewById(id);
      if (barrierWorkHours == null) {
        break missingId;
      }

      id = R.id.group_days_worked;
      Group groupDaysWorked = rootView.findViewById(id);
      if (groupDaysWorked == null) {
        break missingId;
      }

      id = R.id.group_occupation;
      Group groupOccupation = rootView.findViewById(id);
      if (groupOccupation == null) {
        break missingId;
      }

      id = R.id.group_place_of_work;
      Group groupPlaceOfWork = rootView.findViewById(id);
      if (groupPlaceOfWork == null) {
        break missingId;
      }

      id = R.id.group_work_hours;
      Group groupWorkHours = rootView.findViewById(id);
      if (groupWorkHours == null) {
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

      id = R.id.label_days_worked;
      TextView labelDaysWorked = rootView.findViewById(id);
      if (labelDaysWorked == null) {
        break missingId;
      }

      id = R.id.label_occupation;
      TextView labelOccupation = rootView.findViewById(id);
      if (labelOccupation == null) {
        break missingId;
      }

      id = R.id.label_place_of_work;
      TextView labelPlaceOfWork = rootView.findViewById(id);
      if (labelPlaceOfWork == null) {
        break missingId;
      }

      id = R.id.label_section_title;
      TextView labelSectionTitle = rootView.findViewById(id);
      if (labelSectionTitle == null) {
        break missingId;
      }

      id = R.id.label_work_hours;
      TextView labelWorkHours = rootView.findViewById(id);
      if (labelWorkHours == null) {
        break missingId;
      }

      id = R.id.txt_days_worked;
      TextView txtDaysWorked = rootView.findViewById(id);
      if (txtDaysWorked == null) {
        break missingId;
      }

      id = R.id.txt_occupation;
      TextView txtOccupation = rootView.findViewById(id);
      if (txtOccupation == null) {
        break missingId;
      }

      id = R.id.txt_place_of_work;
      TextView txtPlaceOfWork = rootView.findViewById(id);
      if (txtPlaceOfWork == null) {
        break missingId;
      }

      id = R.id.txt_work_hours;
      TextView txtWorkHours = rootView.findViewById(id);
      if (txtWorkHours == null) {
        break missingId;
      }

      // The ConstraintLayout cast comes after all lookups, so a root of another type fails here
      // with a ClassCastException even when every ID is present.
      return new ListItemMyIdWorkDetailsBinding((ConstraintLayout) rootView, barrierDaysWorked,
          barrierOccupation, barrierPlaceOfWork, barrierWorkHours, groupDaysWorked, groupOccupation,
          groupPlaceOfWork, groupWorkHours, guidelineCenter, guidelineEnd, guidelineStart,
          labelDaysWorked, labelOccupation, labelPlaceOfWork, labelSectionTitle, labelWorkHours,
          txtDaysWorked, txtOccupation, txtPlaceOfWork, txtWorkHours);
    }
    // Example: with group_occupation missing, the first five lookups succeed and the sixth breaks
    // with id set to R.id.group_occupation. getResourceName turns that ID into a
    // package:type/entry string, which is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
