/*
 * Gives typed, non-null access to the views of the list_item_my_id_education_item_details layout,
 * so callers use fields instead of looking each view up. Both inflate overloads create the layout
 * and pass its root to bind. bind finds each required view by id, stops at the first one that is
 * absent, and calls the private constructor only once every lookup has succeeded. getRoot returns
 * the ConstraintLayout root. All fields are final, so an instance stays tied to the one view tree
 * it was bound to.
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
import com.quatavia.views.SwitchWith3States;

public final class ListItemMyIdEducationItemDetailsBinding implements ViewBinding {
  /**
   * Root of the bound tree, kept private and exposed through getRoot as the ViewBinding contract
   * requires.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Barriers, groups and the guideline carry no content of their own. They are ConstraintLayout
   * helpers; for example, setting a Group's visibility applies it to every view the Group
   * references.
   */
  @NonNull
  public final Barrier barrierDescription;

  @NonNull
  public final Barrier barrierGraduated;

  @NonNull
  public final Barrier barrierPeriod;

  @NonNull
  public final Barrier barrierSchool;

  @NonNull
  public final Group groupDescription;

  @NonNull
  public final Group groupGraduated;

  @NonNull
  public final Group groupPeriod;

  @NonNull
  public final Group groupSchool;

  @NonNull
  public final Guideline guidelineCenter;

  @NonNull
  public final TextView labelDescription;

  @NonNull
  public final TextView labelGraduated;

  @NonNull
  public final TextView labelPeriod;

  @NonNull
  public final TextView labelSchool;

  /**
   * The lookup in bind assigns this view to the app's own SwitchWith3States type, so a view of
   * another type under switch_graduated throws a ClassCastException, not the missing-view error.
   */
  @NonNull
  public final SwitchWith3States switchGraduated;

  @NonNull
  public final TextView txtDescription;

  @NonNull
  public final TextView txtPeriod;

  @NonNull
  public final TextView txtSchool;

  /**
   * Private, so instances come only from bind, which has already checked every argument against
   * null.
   */
  private ListItemMyIdEducationItemDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrierDescription, @NonNull Barrier barrierGraduated,
      @NonNull Barrier barrierPeriod, @NonNull Barrier barrierSchool,
      @NonNull Group groupDescription, @NonNull Group groupGraduated, @NonNull Group groupPeriod,
      @NonNull Group groupSchool, @NonNull Guideline guidelineCenter,
      @NonNull TextView labelDescription, @NonNull TextView labelGraduated,
      @NonNull TextView labelPeriod, @NonNull TextView labelSchool,
      @NonNull SwitchWith3States switchGraduated, @NonNull TextView txtDescription,
      @NonNull TextView txtPeriod, @NonNull TextView txtSchool) {
    this.rootView = rootView;
    this.barrierDescription = barrierDescription;
    this.barrierGraduated = barrierGraduated;
    this.barrierPeriod = barrierPeriod;
    this.barrierSchool = barrierSchool;
    this.groupDescription = groupDescription;
    this.groupGraduated = groupGraduated;
    this.groupPeriod = groupPeriod;
    this.groupSchool = groupSchool;
    this.guidelineCenter = guidelineCenter;
    this.labelDescription = labelDescription;
    this.labelGraduated = labelGraduated;
    this.labelPeriod = labelPeriod;
    this.labelSchool = labelSchool;
    this.switchGraduated = switchGraduated;
    this.txtDescription = txtDescription;
    this.txtPeriod = txtPeriod;
    this.txtSchool = txtSchool;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so nothing is attached and the inflater has no container from which to
   * derive layout params for the root.
   */
  @NonNull
  public static ListItemMyIdEducationItemDetailsBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemMyIdEducationItemDetailsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here and attaching is done by hand below. Inflate then returns
    // the layout's own root rather than the parent, which is what bind must search from, while the
    // parent still supplies the root's layout params.
    View root = inflater.inflate(R.layout.list_item_my_id_education_item_details, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws a
    // NullPointerException. The root is attached before bind runs, so a failed lookup leaves it
    // already added to the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view whose subtree holds these ids, including one inflated elsewhere; findViewById
   * also checks rootView itself. The lookups run in a fixed order, so if barrier_description and
   * txt_school are both absent, the error names barrier_description. rootView must also be a
   * ConstraintLayout for the cast at the end.
   */
  @NonNull
  public static ListItemMyIdEducationItemDetailsBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds its resource id.
    int id;
    // The block ends in a return, so the code after it runs only when a break leaves the block,
    // that is, only on failure.
    missingId: {
      id = R.id.barrier_description;
      Barrier barrierDescription = rootView.findViewById(id);
      if (barrierDescription == null) {
        break missingId;
      }

      id = R.id.barrier_graduated;
      Barrier barrierGraduated = rootView.findViewById(id);
      if (barrierGraduated == null) {
        break missingId;
      }

      id = R.id.barrier_period;
      Barrier barrierPeriod = rootView.findViewById(id);
      if (barrierPeriod == null) {
        break missingId;
      }

      id = R.id.barrier_school;
      Barrier barrierSchool = rootView.findViewById(id);
      if (barrierSchool == null) {
        break missingId;
      }

      id = R.id.group_description;
      Group groupDescription = rootView.findViewById(id);
      if (groupDescription == null) {
        break missingId;
      }

      id = R.id.group_graduated;
      Group groupGraduated = rootView.findViewById(id);
      if (groupGraduated == null) {
        break missingId;
      }

      id = R.id.group_period;
      Group groupPeriod = rootView.findViewById(id);
      if (groupPeriod == null) {
        break missingId;
      }

      id = R.id.group_school;
      Group groupSchool = rootView.findViewById(id);
      if (groupSchool == null) {
        break missingId;
      }

      id = R.id.guideline_center;
      Guideline guidelineCenter = rootView.findViewById(id);
      if (guidelineCenter == null) {
        break missingId;
      }

      id = R.id.label_description;
      TextView labelDescription = rootView.findViewById(id);
      if (labelDescription == null) {
        break missingId;
      }

      id = R.id.label_graduated;
      TextView labelGraduated = rootView.findViewById(id);
      if (labelGraduated == null) {
        break missingId;
      }

      id = R.id.label_period;
      TextView labelPeriod = rootView.findViewById(id);
      if (labelPeriod == null) {
        break missingId;
      }

      id = R.id.label_school;
      TextView labelSchool = rootView.findViewById(id);
      if (labelSchool == null) {
        break missingId;
      }

      id = R.id.switch_graduated;
      SwitchWith3States switchGraduated = rootView.findViewById(id);
      if (switchGraduated == null) {
        break missingId;
      }

      id = R.id.txt_description;
      TextView txtDescription = rootView.findViewById(id);
      if (txtDescription == null) {
        break missingId;
      }

      id = R.id.txt_period;
      TextView txtPeriod = rootView.findViewById(id);
      if (txtPeriod == null) {
        break missingId;
      }

      id = R.id.txt_school;
      TextView txtSchool = rootView.findViewById(id);
      if (txtSchool == null) {
        break missingId;
      }

      // After every lookup has succeeded, a layout root that is not a ConstraintLayout throws a
      // ClassCastException here.
      return new ListItemMyIdEducationItemDetailsBinding((ConstraintLayout) rootView,
          barrierDescription, barrierGraduated, barrierPeriod, barrierSchool, groupDescription,
          groupGraduated, groupPeriod, groupSchool, guidelineCenter, labelDescription,
          labelGraduated, labelPeriod, labelSchool, switchGraduated, txtDescription, txtPeriod,
          txtSchool);
    }
    // Turns the numeric id into its resource name for the message, for example
    // "com.quatavia:id/txt_school". This call can itself throw if the id is unknown to these
    // resources.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception propagates to the caller of bind or inflate, and no partly filled binding is
    // ever created.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
