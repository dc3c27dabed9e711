/*
 * Gives typed access to the views of the list_item_my_id_routines_edit layout: a section title,
 * five ViewStatusWithCommentEdit rows, five divider views and two guidelines. Both inflate methods
 * end in bind, and callers can also call bind directly on a view they already hold. bind looks
 * each view up by ID in a fixed order and creates the binding only when every lookup succeeds, so
 * each public field is non-null for the life of the object. All fields are final and set once in
 * the private constructor.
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
import com.quatavia.views.ViewStatusWithCommentEdit;

public final class ListItemMyIdRoutinesEditBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, and it is the same view that bind received and cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View actionDivider;

  @NonNull
  public final View dividerAdults;

  @NonNull
  public final View dividerChildren;

  @NonNull
  public final View dividerFirstTime;

  @NonNull
  public final View dividerToilet;

  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final Guideline guidelineStart;

  @NonNull
  public final TextView labelSectionTitle;

  /**
   * findViewById takes its return type from the assignment in bind, so a view of another class
   * under this ID fails there with a ClassCastException and never reaches this field; the same
   * holds for every typed field here.
   */
  @NonNull
  public final ViewStatusWithCommentEdit statusFirstTimeAwayFromFamily;

  @NonNull
  public final ViewStatusWithCommentEdit statusSpecialConsiderations;

  @NonNull
  public final ViewStatusWithCommentEdit statusToiletTraining;

  @NonNull
  public final ViewStatusWithCommentEdit statusUsedToBeingWithAdults;

  @NonNull
  public final ViewStatusWithCommentEdit statusUsedToBeingWithChildren;

  /**
   * Private, so an instance exists only after bind has found all thirteen required views.
   */
  private ListItemMyIdRoutinesEditBinding(@NonNull ConstraintLayout rootView,
      @NonNull View actionDivider, @NonNull View dividerAdults, @NonNull View dividerChildren,
      @NonNull View dividerFirstTime, @NonNull View dividerToilet, @NonNull Guideline guidelineEnd,
      @NonNull Guideline guidelineStart, @NonNull TextView labelSectionTitle,
      @NonNull ViewStatusWithCommentEdit statusFirstTimeAwayFromFamily,
      @NonNull ViewStatusWithCommentEdit statusSpecialConsiderations,
      @NonNull ViewStatusWithCommentEdit statusToiletTraining,
      @NonNull ViewStatusWithCommentEdit statusUsedToBeingWithAdults,
      @NonNull ViewStatusWithCommentEdit statusUsedToBeingWithChildren) {
    this.rootView = rootView;
    this.actionDivider = actionDivider;
    this.dividerAdults = dividerAdults;
    this.dividerChildren = dividerChildren;
    this.dividerFirstTime = dividerFirstTime;
    this.dividerToilet = dividerToilet;
    this.guidelineEnd = guidelineEnd;
    this.guidelineStart = guidelineStart;
    this.labelSectionTitle = labelSectionTitle;
    this.statusFirstTimeAwayFromFamily = statusFirstTimeAwayFromFamily;
    this.statusSpecialConsiderations = statusSpecialConsiderations;
    this.statusToiletTraining = statusToiletTraining;
    this.statusUsedToBeingWithAdults = statusUsedToBeingWithAdults;
    this.statusUsedToBeingWithChildren = statusUsedToBeingWithChildren;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemMyIdRoutinesEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent goes to the inflater only so the root's layout params are built from it. Attaching
   * always waits for the addView below, which runs only when attachToParent is true, and the same
   * root then goes to bind.
   */
  @NonNull
  public static ListItemMyIdRoutinesEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_item_my_id_routines_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemMyIdRoutinesEditBinding bind(@NonNull View rootView) {
    // Holds the ID being looked up, so when a lookup fails and the block is left early, id still
    // names the view that was missing.
    int id;
    // A break out of this block skips the constructor, so the return is reached only when every
    // lookup has returned non-null.
    missingId: {
      id = R.id.action_divider;
      View actionDivider = rootView.findViewById(id);
      if (actionDivider == null) {
        break missingId;
      }

      id = R.id.divider_adults;
      View dividerAdults = rootView.findViewById(id);
      if (dividerAdults == null) {
        break missingId;
      }

      id = R.id.divider_children;
      View dividerChildren = rootView.findViewById(id);
      if (dividerChildren == null) {
        break missingId;
      }

      id = R.id.divider_first_time;
      View dividerFirstTime = rootView.findViewById(id);
      if (dividerFirstTime == null) {
        break missingId;
      }

      id = R.id.divider_toilet;
      View dividerToilet = rootView.findViewById(id);
      if (dividerToilet == null) {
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

      id = R.id.label_section_title;
      TextView labelSectionTitle = rootView.findViewById(id);
      if (labelSectionTitle == null) {
        break missingId;
      }

      id = R.id.status_first_time_away_from_family;
      ViewStatusWithCommentEdit statusFirstTimeAwayFromFamily = rootView.findViewById(id);
      if (statusFirstTimeAwayFromFamily == null) {
        break missingId;
      }

      id = R.id.status_special_considerations;
      ViewStatusWithCommentEdit statusSpecialConsiderations = rootView.findViewById(id);
      if (statusSpecialConsiderations == null) {
        break missingId;
      }

      id = R.id.status_toilet_training;
      ViewStatusWithCommentEdit statusToiletTraining = rootView.findViewById(id);
      if (statusToiletTraining == null) {
        break missingId;
      }

      id = R.id.status_used_to_being_with_adults;
      ViewStatusWithCommentEdit statusUsedToBeingWithAdults = rootView.findViewById(id);
      if (statusUsedToBeingWithAdults == null) {
        break missingId;
      }

      id = R.id.status_used_to_being_with_children;
      ViewStatusWithCommentEdit statusUsedToBeingWithChildren = rootView.findViewById(id);
      if (statusUsedToBeingWithChildren == null) {
        break missingId;
      }

      // The cast runs only after all lookups, so a root that has every ID but is not a
      // ConstraintLayout fails here with a ClassCastException instead of the missing-ID error.
      return new ListItemMyIdRoutinesEditBinding((ConstraintLayout) rootView, actionDivider,
          dividerAdults, dividerChildren, dividerFirstTime, dividerToilet, guidelineEnd,
          guidelineStart, labelSectionTitle, statusFirstTimeAwayFromFamily,
          statusSpecialConsiderations, statusToiletTraining, statusUsedToBeingWithAdults,
          statusUsedToBeingWithChildren);
    }
    // Example: if divider_children is absent, the first two lookups succeed and the third breaks
    // with id set to R.id.divider_children. The message then ends with that resource's
    // package:type/entry name, and only the first missing view in lookup order is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
