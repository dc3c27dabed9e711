/*
 * Holds typed references to every view in the dialog_activities_filter layout, so callers reach
 * its buttons, checkboxes, groups and period selector without searching the view tree themselves.
 * An instance can only come from bind, called either directly on an existing view or through an
 * inflate overload that inflates the layout and passes the new root to bind. bind looks up all
 * twenty-two child views by id and stops at the first one it cannot find, throwing with that id's
 * resource name. Only when every lookup succeeds does it build the binding, whose fields are then
 * final and never change.
 */
package com.quatavia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.quatavia.R;
import com.quatavia.views.ViewDatePeriodSelector;

public final class DialogActivitiesFilterBinding implements ViewBinding {
  /**
   * The inflated root is kept private and reached only through getRoot; its ConstraintLayout type
   * is guaranteed by the cast in bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final CheckBox checkboxByDate;

  @NonNull
  public final CheckBox checkboxCustom;

  @NonNull
  public final CheckBox checkboxLatest;

  @NonNull
  public final CheckBox checkboxMonth;

  @NonNull
  public final CheckBox checkboxToday;

  @NonNull
  public final CheckBox checkboxTop10;

  @NonNull
  public final CheckBox checkboxTop5;

  @NonNull
  public final CheckBox checkboxWeek;

  @NonNull
  public final TextView dialogTitle;

  /**
   * Guidelines are invisible anchors that other views are constrained to, so moving one shifts
   * every view tied to it.
   */
  @NonNull
  public final Guideline endGuideline;

  /**
   * A ConstraintLayout Group: setting its visibility applies to every view it references, so one
   * call shows or hides that whole set.
   */
  @NonNull
  public final Group groupCustomDate;

  @NonNull
  public final Group groupLatest;

  @NonNull
  public final Group groupPeriodic;

  @NonNull
  public final TextView labelDatePeriod;

  @NonNull
  public final TextView labelLatestRange;

  @NonNull
  public final TextView labelPeriodRange;

  /**
   * Typed as the project's own selector view, so the layout element with this id must be that
   * class or a subclass.
   */
  @NonNull
  public final ViewDatePeriodSelector periodSelector;

  @NonNull
  public final Guideline startGuideline;

  @NonNull
  public final View swipeIndicator;

  @NonNull
  public final View topDivider;

  /**
   * Private, so instances come only from bind, which has already rejected any null view before
   * calling this.
   */
  private DialogActivitiesFilterBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnCancel,
      @NonNull Button btnSave, @NonNull CheckBox checkboxByDate, @NonNull CheckBox checkboxCustom,
      @NonNull CheckBox checkboxLatest, @NonNull CheckBox checkboxMonth,
      @NonNull CheckBox checkboxToday, @NonNull CheckBox checkboxTop10,
      @NonNull CheckBox checkboxTop5, @NonNull CheckBox checkboxWeek,
      @NonNull TextView dialogTitle, @NonNull Guideline endGuideline,
      @NonNull Group groupCustomDate, @NonNull Group groupLatest, @NonNull Group groupPeriodic,
      @NonNull TextView labelDatePeriod, @NonNull TextView labelLatestRange,
      @NonNull TextView labelPeriodRange, @NonNull ViewDatePeriodSelector periodSelector,
      @NonNull Guideline startGuideline, @NonNull View swipeIndicator, @NonNull View topDivider) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnSave = btnSave;
    this.checkboxByDate = checkboxByDate;
    this.checkboxCustom = checkboxCustom;
    this.checkboxLatest = checkboxLatest;
    this.checkboxMonth = checkboxMonth;
    this.checkboxToday = checkboxToday;
    this.checkboxTop10 = checkboxTop10;
    this.checkboxTop5 = checkboxTop5;
    this.checkboxWeek = checkboxWeek;
    this.dialogTitle = dialogTitle;
    this.endGuideline = endGuideline;
    this.groupCustomDate = groupCustomDate;
    this.groupLatest = groupLatest;
    this.groupPeriodic = groupPeriodic;
    this.labelDatePeriod = labelDatePeriod;
    this.labelLatestRange = labelLatestRange;
    this.labelPeriodRange = labelPeriodRange;
    this.periodSelector = periodSelector;
    this.startGuideline = startGuideline;
    this.swipeIndicator = swipeIndicator;
    this.topDivider = topDivider;
  }

  /**
   * Returns the exact view bind was given; every bound field lies at or below it.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater ignores the root's layout_ attributes, and the caller must add
   * getRoot() to a container itself.
   */
  @NonNull
  public static DialogActivitiesFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogActivitiesFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving parent with attachToRoot false lets the inflater build the root's layout params from
    // parent while still returning the inflated root; attaching here would return parent instead,
    // which bind could not use.
    View root = inflater.inflate(R.layout.dialog_activities_filter, parent, false);
    // Attaching is done by hand after inflation; a true flag needs a non-null parent, since
    // addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // If a child view is missing, bind throws here, after root may already have been added to
    // parent.
    return bind(root);
  }

  /**
   * findViewById searches rootView and all its descendants, and each result is cast to the
   * declared local type, so a view with the right id but the wrong class fails with
   * ClassCastException instead of being reported as missing.
   */
  @NonNull
  public static DialogActivitiesFilterBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Labeled block: every break jumps past the return to the code below, so reaching the throw
    // means a lookup failed and id still holds the one that did.
    missingId: {
      // Lookups run in this fixed order and stop at the first null, so only the first missing id
      // is reported; for example, if btnSave and dialogTitle are both absent, the message names
      // btnSave.
      id = R.id.btnCancel;
      TextView btnCancel = rootView.findViewById(id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnSave;
      Button btnSave = rootView.findViewById(id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.checkboxByDate;
      CheckBox checkboxByDate = rootView.findViewById(id);
      if (checkboxByDate == null) {
        break missingId;
      }

      id = R.id.checkboxCustom;
      CheckBox checkboxCustom = rootView.findViewById(id);
      if (checkboxCustom == null) {
        break missingId;
      }

      id = R.id.checkboxLatest;
      CheckBox checkboxLatest = rootView.findViewById(id);
      if (checkboxLatest == null) {
        break missingId;
      }

      id = R.id.checkboxMonth;
      CheckBox checkboxMonth = rootView.findViewById(id);
      if (checkboxMonth == null) {
        break missingId;
      }

      id = R.id.checkboxToday;
      CheckBox checkboxToday = rootView.findViewById(id);
      if (checkboxToday == null) {
        break missingId;
      }

      id = R.id.checkboxTop10;
      CheckBox checkboxTop10 = rootView.findViewById(id);
      if (checkboxTop10 == null) {
        break missingId;
      }

      id = R.id.checkboxTop5;
      CheckBox checkboxTop5 = rootView.findViewById(id);
      if (checkboxTop5 == null) {
        break missingId;
      }

      id = R.id.checkboxWeek;
      CheckBox checkboxWeek = rootView.findViewById(id);
      if (checkboxWeek == null) {
        break missingId;
      }

      id = R.id.dialogTitle;
      TextView dialogTitle = rootView.findViewById(id);
      if (dialogTitle == null) {
        break missingId;
      }

      id = R.id.endGuideline;
      Guideline endGuideline = rootView.findViewById(id);
      if (endGuideline == null) {
        break missingId;
      }

      id = R.id.groupCustomDate;
      Group groupCustomDate = rootView.findViewById(id);
      if (groupCustomDate == null) {
        break missingId;
      }

      id = R.id.groupLatest;
      Group groupLatest = rootView.findViewById(id);
      if (groupLatest == null) {
        break missingId;
      }

      id = R.id.groupPeriodic;
      Group groupPeriodic = rootView.findViewById(id);
      if (groupPeriodic == null) {
        break missingId;
      }

      id = R.id.labelDatePeriod;
      TextView labelDatePeriod = rootView.findViewById(id);
      if (labelDatePeriod == null) {
        break missingId;
      }

      id = R.id.labelLatestRange;
      TextView labelLatestRange = rootView.findViewById(id);
      if (labelLatestRange == null) {
        break missingId;
      }

      id = R.id.labelPeriodRange;
      TextView labelPeriodRange = rootView.findViewById(id);
      if (labelPeriodRange == null) {
        break missingId;
      }

      id = R.id.periodSelector;
      ViewDatePeriodSelector periodSelector = rootView.findViewById(id);
      if (periodSelector == null) {
        break missingId;
      }

      id = R.id.startGuideline;
      Guideline startGuideline = rootView.findViewById(id);
      if (startGuideline == null) {
        break missingId;
      }

      id = R.id.swipeIndicator;
      View swipeIndicator = rootView.findViewById(id);
      if (swipeIndicator == null) {
        break missingId;
      }

      id = R.id.topDivider;
      View topDivider = rootView.findViewById(id);
      if (topDivider == null) {
        break missingId;
      }

      // Reached only when all twenty-two lookups found a view; the cast then requires the layout
      // root itself to be a ConstraintLayout.
      return new DialogActivitiesFilterBinding((ConstraintLayout) rootView, btnCancel, btnSave,
          checkboxByDate, checkboxCustom, checkboxLatest, checkboxMonth, checkboxToday,
          checkboxTop10, checkboxTop5, checkboxWeek, dialogTitle, endGuideline, groupCustomDate,
          groupLatest, groupPeriodic, labelDatePeriod, labelLatestRange, labelPeriodRange,
          periodSelector, startGuideline, swipeIndicator, topDivider);
    }
    // getResourceName turns the int id into its package:type/entry name, such as one ending in
    // id/btnSave, which is readable in the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is unchecked, so it propagates out of bind and both inflate overloads unless a
    // caller catches it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
