/*
 * Binds the list_item_my_id_routines_details layout: a section title TextView and five
 * ViewStatusWithCommentDetails views, held in final fields. The inflate methods create the tree,
 * and bind looks up each child by ID in order. bind builds the object only if all six are present;
 * otherwise it throws naming the first missing ID.
 */
package com.quatavia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.quatavia.R;
import com.quatavia.views.ViewStatusWithCommentDetails;

/**
 * Set once in the constructor and never changed, so every field stays tied to the tree passed to
 * bind.
 */
public final class ListItemMyIdRoutinesDetailsBinding implements ViewBinding {
  /**
   * Stored as ConstraintLayout because bind casts the root to it; exposed only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView labelSectionTitle;

  @NonNull
  public final ViewStatusWithCommentDetails statusFirstTimeAwayFromFamily;

  @NonNull
  public final ViewStatusWithCommentDetails statusSpecialConsiderations;

  @NonNull
  public final ViewStatusWithCommentDetails statusToiletTraining;

  @NonNull
  public final ViewStatusWithCommentDetails statusUsedToBeingWithAdults;

  @NonNull
  public final ViewStatusWithCommentDetails statusUsedToBeingWithChildren;

  /**
   * Private so that bind, which checks every view for null first, is the only way to create an
   * instance.
   */
  private ListItemMyIdRoutinesDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView labelSectionTitle,
      @NonNull ViewStatusWithCommentDetails statusFirstTimeAwayFromFamily,
      @NonNull ViewStatusWithCommentDetails statusSpecialConsiderations,
      @NonNull ViewStatusWithCommentDetails statusToiletTraining,
      @NonNull ViewStatusWithCommentDetails statusUsedToBeingWithAdults,
      @NonNull ViewStatusWithCommentDetails statusUsedToBeingWithChildren) {
    this.rootView = rootView;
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

  /**
   * No parent is given, so the layout root's layout_ attributes produce no LayoutParams until the
   * caller adds the view somewhere.
   */
  @NonNull
  public static ListItemMyIdRoutinesDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemMyIdRoutinesDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the layout's root, which bind needs; parent still shapes the
    // LayoutParams, and attaching happens below only when asked.
    View root = inflater.inflate(R.layout.list_item_my_id_routines_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemMyIdRoutinesDetailsBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the ID being looked up, so a break leaves it at the first view that is
    // missing; views later in the order are never checked.
    missingId: {
      id = R.id.label_section_title;
      TextView labelSectionTitle = rootView.findViewById(id);
      if (labelSectionTitle == null) {
        break missingId;
      }

      id = R.id.status_first_time_away_from_family;
      // The cast to ViewStatusWithCommentDetails happens at this assignment, so a view with this
      // ID but another class throws ClassCastException before the null check.
      ViewStatusWithCommentDetails statusFirstTimeAwayFromFamily = rootView.findViewById(id);
      if (statusFirstTimeAwayFromFamily == null) {
        break missingId;
      }

      id = R.id.status_special_considerations;
      ViewStatusWithCommentDetails statusSpecialConsiderations = rootView.findViewById(id);
      if (statusSpecialConsiderations == null) {
        break missingId;
      }

      id = R.id.status_toilet_training;
      ViewStatusWithCommentDetails statusToiletTraining = rootView.findViewById(id);
      if (statusToiletTraining == null) {
        break missingId;
      }

      id = R.id.status_used_to_being_with_adults;
      ViewStatusWithCommentDetails statusUsedToBeingWithAdults = rootView.findViewById(id);
      if (statusUsedToBeingWithAdults == null) {
        break missingId;
      }

      id = R.id.status_used_to_being_with_children;
      ViewStatusWithCommentDetails statusUsedToBeingWithChildren = rootView.findViewById(id);
      if (statusUsedToBeingWithChildren == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout, even with all six
      // children found.
      return new ListItemMyIdRoutinesDetailsBinding((ConstraintLayout) rootView, labelSectionTitle,
          statusFirstTimeAwayFromFamily, statusSpecialConsiderations, statusToiletTraining,
          statusUsedToBeingWithAdults, statusUsedToBeingWithChildren);
    }
    // The resource name, for example "com.quatavia:id/label_section_title", makes the missing view
    // easy to spot in the thrown message.
    String missingId = rootView.getResources().getResourceName(id);
    // Nothing is returned on this path, so no binding ever holds a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
