/*
 * Binds the list_item_bm_attendance_details layout under a ConstraintLayout root: five Barriers,
 * three Guidelines, five label TextViews and seven value TextViews. Both inflate overloads build
 * the tree and go through bind, which looks up all twenty children in one fixed order and only
 * then constructs the binding. The first absent id aborts with an exception naming it. The result
 * is a set of final public references, so callers fill the value views themselves; the binding
 * neither reads nor writes any text.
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

public final class ListItemBmAttendanceDetailsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The Barrier and Guideline fields are ConstraintLayout positioning helpers. They are exposed
   * like the text views, and the layout must contain them even if no caller touches them.
   */
  @NonNull
  public final Barrier barrierAdditional;

  @NonNull
  public final Barrier barrierCare;

  @NonNull
  public final Barrier barrierFee;

  @NonNull
  public final Barrier barrierJfa;

  @NonNull
  public final Barrier barrierReason;

  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final Guideline guidelineStart;

  @NonNull
  public final Guideline guidelineVerticalCenter;

  /**
   * Label fields pair by name with value fields: additional, care, fee, jfa and reason each have
   * one label and one value view. txtEventName and txtEventTime have no label.
   */
  @NonNull
  public final TextView labelAdditional;

  @NonNull
  public final TextView labelCare;

  @NonNull
  public final TextView labelFee;

  @NonNull
  public final TextView labelJfa;

  @NonNull
  public final TextView labelReason;

  @NonNull
  public final TextView txtAdditional;

  @NonNull
  public final TextView txtCare;

  @NonNull
  public final TextView txtEventName;

  @NonNull
  public final TextView txtEventTime;

  @NonNull
  public final TextView txtFee;

  @NonNull
  public final TextView txtJfa;

  @NonNull
  public final TextView txtReason;

  /**
   * Twenty-one parameters of only four types, most of them TextView, so the order in bind's call
   * must match this list exactly. A swap compiles but binds the wrong view to a field.
   */
  private ListItemBmAttendanceDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrierAdditional, @NonNull Barrier barrierCare, @NonNull Barrier barrierFee,
      @NonNull Barrier barrierJfa, @NonNull Barrier barrierReason, @NonNull Guideline guidelineEnd,
      @NonNull Guideline guidelineStart, @NonNull Guideline guidelineVerticalCenter,
      @NonNull TextView labelAdditional, @NonNull TextView labelCare, @NonNull TextView labelFee,
      @NonNull TextView labelJfa, @NonNull TextView labelReason, @NonNull TextView txtAdditional,
      @NonNull TextView txtCare, @NonNull TextView txtEventName, @NonNull TextView txtEventTime,
      @NonNull TextView txtFee, @NonNull TextView txtJfa, @NonNull TextView txtReason) {
    this.rootView = rootView;
    this.barrierAdditional = barrierAdditional;
    this.barrierCare = barrierCare;
    this.barrierFee = barrierFee;
    this.barrierJfa = barrierJfa;
    this.barrierReason = barrierReason;
    this.guidelineEnd = guidelineEnd;
    this.guidelineStart = guidelineStart;
    this.guidelineVerticalCenter = guidelineVerticalCenter;
    this.labelAdditional = labelAdditional;
    this.labelCare = labelCare;
    this.labelFee = labelFee;
    this.labelJfa = labelJfa;
    this.labelReason = labelReason;
    this.txtAdditional = txtAdditional;
    this.txtCare = txtCare;
    this.txtEventName = txtEventName;
    this.txtEventTime = txtEventTime;
    this.txtFee = txtFee;
    this.txtJfa = txtJfa;
    this.txtReason = txtReason;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemBmAttendanceDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root keeps no parent-derived layout params and is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemBmAttendanceDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent supplies layout params for the root. Attachment is left to the addView below,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.list_item_bm_attendance_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemBmAttendanceDetailsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in field order and stop at the first null. A layout missing both barrier_fee and
    // txt_reason reports only barrier_fee, and the later views are never searched.
    missingId: {
      id = R.id.barrier_additional;
      Barrier barrierAdditional = rootView.findViewById(id);
      if (barrierAdditional == null) {
        break missingId;
      }

      id = R.id.barrier_care;
      Barrier barrierCare = rootView.findViewById(id);
      if (barrierCare == null) {
        break missingId;
      }

      id = R.id.barrier_fee;
      Barrier barrierFee = rootView.findViewById(id);
      if (barrierFee == null) {
        break missingId;
      }

      id = R.id.barrier_jfa;
      Barrier barrierJfa = rootView.findViewById(id);
      if (barrierJfa == null) {
        break missingId;
      }

      id = R.id.barrier_reason;
      Barrier barrierReason = rootView.findViewById(id);
      if (barrierReason == null) {
        break missingId;
      }

      // Guidelines are looked up like any other child, so a layout that drops one fails here even
      // though a Guideline draws nothing.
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

      id = R.id.guideline_vertical_center;
      Guideline guidelineVerticalCenter = rootView.findViewById(id);
      if (guidelineVerticalCenter == null) {
        break missingId;
      }

      id = R.id.label_additional;
      TextView labelAdditional = rootView.findViewById(id);
      if (labelAdditional == null) {
        break missingId;
      }

      id = R.id.label_care;
      TextView labelCare = rootView.findViewById(id);
      if (labelCare == null) {
        break missingId;
      }

      id = R.id.label_fee;
      TextView labelFee = rootView.findViewById(id);
      if (labelFee == null) {
        break missingId;
      }

      id = R.id.label_jfa;
      TextView labelJfa = rootView.findViewById(id);
      if (labelJfa == null) {
        break missingId;
      }

      id = R.id.label_reason;
      TextView labelReason = rootView.findViewById(id);
      if (labelReason == null) {
        break missingId;
      }

      id = R.id.txt_additional;
      TextView txtAdditional = rootView.findViewById(id);
      if (txtAdditional == null) {
        break missingId;
      }

      id = R.id.txt_care;
      TextView txtCare = rootView.findViewById(id);
      if (txtCare == null) {
        break missingId;
      }

      // txt_event_name and txt_event_time come between txt_care and txt_fee, following the
      // alphabetical id order used throughout. The order only decides which missing id is reported
      // first.
      id = R.id.txt_event_name;
      TextView txtEventName = rootView.findViewById(id);
      if (txtEventName == null) {
        break missingId;
      }

      id = R.id.txt_event_time;
      TextView txtEventTime = rootView.findViewById(id);
      if (txtEventTime == null) {
        break missingId;
      }

      id = R.id.txt_fee;
      TextView txtFee = rootView.findViewById(id);
      if (txtFee == null) {
        break missingId;
      }

      id = R.id.txt_jfa;
      TextView txtJfa = rootView.findViewById(id);
      if (txtJfa == null) {
        break missingId;
      }

      id = R.id.txt_reason;
      TextView txtReason = rootView.findViewById(id);
      if (txtReason == null) {
        break missingId;
      }

      // Reached only when all twenty lookups returned non-null. The cast of rootView happens last,
      // so a root that is not a ConstraintLayout is detected only after every id check.
      return new ListItemBmAttendanceDetailsBinding((ConstraintLayout) rootView, barrierAdditional,
          barrierCare, barrierFee, barrierJfa, barrierReason, guidelineEnd, guidelineStart,
          guidelineVerticalCenter, labelAdditional, labelCare, labelFee, labelJfa, labelReason,
          txtAdditional, txtCare, txtEventName, txtEventTime, txtFee, txtJfa, txtReason);
    }
    // id holds the last id assigned, which is the one whose lookup failed. getResourceName maps it
    // to a package:id/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
