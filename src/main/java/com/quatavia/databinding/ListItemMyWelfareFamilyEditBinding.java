/*
 * Holds typed references to the family edit list item: a SpinnerFamilyStatus, an EditText, two
 * guidelines and two labels under a ConstraintLayout root. Either inflate overload inflates the
 * layout and passes its root to bind, which looks up six ids in order and builds the object only
 * when all are found. Fields are final and set once by the private constructor.
 */
package com.quatavia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.quatavia.R;
import com.quatavia.views.spinners.SpinnerFamilyStatus;

public final class ListItemMyWelfareFamilyEditBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind's cast means the layout must have a ConstraintLayout at its top.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Filled from R.id.Family_Status, the first lookup in bind, so a layout missing it reports that
   * id before any other.
   */
  @NonNull
  public final SpinnerFamilyStatus FamilyStatus;

  @NonNull
  public final EditText editStatus;

  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final Guideline guidelineStart;

  @NonNull
  public final TextView labelSectionFamilyStatus;

  @NonNull
  public final TextView labelSectionFamilyTitle;

  /**
   * Only bind calls this, so every field arrives already checked as non-null.
   */
  private ListItemMyWelfareFamilyEditBinding(@NonNull ConstraintLayout rootView,
      @NonNull SpinnerFamilyStatus FamilyStatus, @NonNull EditText editStatus,
      @NonNull Guideline guidelineEnd, @NonNull Guideline guidelineStart,
      @NonNull TextView labelSectionFamilyStatus, @NonNull TextView labelSectionFamilyTitle) {
    this.rootView = rootView;
    this.FamilyStatus = FamilyStatus;
    this.editStatus = editStatus;
    this.guidelineEnd = guidelineEnd;
    this.guidelineStart = guidelineStart;
    this.labelSectionFamilyStatus = labelSectionFamilyStatus;
    this.labelSectionFamilyTitle = labelSectionFamilyTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemMyWelfareFamilyEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent lends its layout params type to the inflated root without receiving it; adding
   * happens below only when asked.
   */
  @NonNull
  public static ListItemMyWelfareFamilyEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_item_my_welfare_family_edit, parent, false);
    // attachToParent true needs a non-null parent, since the addView call has no null check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemMyWelfareFamilyEditBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Leaving this block by break skips the constructor; id then names the view that was not
    // found.
    missingId: {
      id = R.id.Family_Status;
      SpinnerFamilyStatus FamilyStatus = rootView.findViewById(id);
      if (FamilyStatus == null) {
        break missingId;
      }

      id = R.id.edit_status;
      EditText editStatus = rootView.findViewById(id);
      if (editStatus == null) {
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

      id = R.id.label_section_family_status;
      TextView labelSectionFamilyStatus = rootView.findViewById(id);
      if (labelSectionFamilyStatus == null) {
        break missingId;
      }

      id = R.id.label_section_family_title;
      TextView labelSectionFamilyTitle = rootView.findViewById(id);
      if (labelSectionFamilyTitle == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded.
      return new ListItemMyWelfareFamilyEditBinding((ConstraintLayout) rootView, FamilyStatus,
          editStatus, guidelineEnd, guidelineStart, labelSectionFamilyStatus,
          labelSectionFamilyTitle);
    }
    // Builds the error from the resource name of the id that stopped the lookups, for example the
    // full name of R.id.edit_status when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
