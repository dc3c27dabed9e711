/*
 * Holds typed references to the nine child views of the list_item_my_id_relationship_edit layout,
 * including a date button and text and a relationship-status spinner. Both inflate methods inflate
 * that layout and then delegate to bind, which callers may also call directly on an existing tree.
 * bind looks up each child by ID in a fixed order and builds the instance only after all of them
 * are found, so no field of a built instance is left unset. The first child that cannot be found
 * stops the lookup, and bind throws with that child's resource name.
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
import com.quatavia.views.spinners.SpinnerRelationshipInfo;

public final class ListItemMyIdRelationshipEditBinding implements ViewBinding {
  /**
   * Private, and returned as-is by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as plain View, so callers get only View-level methods, and the lookup accepts
   * whatever view type the layout uses under this ID.
   */
  @NonNull
  public final View actionDivider;

  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final Guideline guidelineStart;

  @NonNull
  public final ImageButton iconDate;

  @NonNull
  public final TextView labelDate;

  @NonNull
  public final TextView labelSectionTitle;

  @NonNull
  public final TextView labelStatusTitle;

  @NonNull
  public final SpinnerRelationshipInfo spinnerRelationshipStatus;

  @NonNull
  public final TextView txtDate;

  /**
   * Private, so bind is the only path that creates instances, and it calls this constructor only
   * after every lookup has succeeded.
   */
  private ListItemMyIdRelationshipEditBinding(@NonNull ConstraintLayout rootView,
      @NonNull View actionDivider, @NonNull Guideline guidelineEnd,
      @NonNull Guideline guidelineStart, @NonNull ImageButton iconDate,
      @NonNull TextView labelDate, @NonNull TextView labelSectionTitle,
      @NonNull TextView labelStatusTitle,
      @NonNull SpinnerRelationshipInfo spinnerRelationshipStatus, @NonNull TextView txtDate) {
    this.rootView = rootView;
    this.actionDivider = actionDivider;
    this.guidelineEnd = guidelineEnd;
    this.guidelineStart = guidelineStart;
    this.iconDate = iconDate;
    this.labelDate = labelDate;
    this.labelSectionTitle = labelSectionTitle;
    this.labelStatusTitle = labelStatusTitle;
    this.spinnerRelationshipStatus = spinnerRelationshipStatus;
    this.txtDate = txtDate;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemMyIdRelationshipEditBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the new view detached and sizes its layout parameters without reference to any
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemMyIdRelationshipEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while keeping attach false lets the inflater build parent-appropriate
    // layout parameters. Attaching is then done separately, and that step requires a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.list_item_my_id_relationship_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemMyIdRelationshipEditBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by name.
    int id;
    // Labelled block: each failed lookup breaks out of it, which skips the constructor call and
    // falls through to the error path with id still set to the failing ID.
    missingId: {
      id = R.id.action_divider;
      View actionDivider = rootView.findViewById(id);
      if (actionDivider == null) {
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

      id = R.id.icon_date;
      ImageButton iconDate = rootView.findViewById(id);
      if (iconDate == null) {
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

      id = R.id.label_status_title;
      TextView labelStatusTitle = rootView.findViewById(id);
      if (labelStatusTitle == null) {
        break missingId;
      }

      id = R.id.spinner_relationship_status;
      SpinnerRelationshipInfo spinnerRelationshipStatus = rootView.findViewById(id);
      if (spinnerRelationshipStatus == null) {
        break missingId;
      }

      id = R.id.txt_date;
      TextView txtDate = rootView.findViewById(id);
      if (txtDate == null) {
        break missingId;
      }

      // The root cast needs the inflated or supplied tree to have a ConstraintLayout at its top,
      // otherwise a ClassCastException is thrown here.
      return new ListItemMyIdRelationshipEditBinding((ConstraintLayout) rootView, actionDivider,
          guidelineEnd, guidelineStart, iconDate, labelDate, labelSectionTitle, labelStatusTitle,
          spinnerRelationshipStatus, txtDate);
    }
    // If, say, the first eight lookups succeed and txt_date is missing, id still holds txt_date's
    // ID, so the message names that view by its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
