/*
 * Exposes the 28 views of the list_item_my_id_identifiers_edit layout through typed final fields:
 * text inputs, spinners, date and gender inputs, labels, three guidelines and a Group. Callers get
 * an instance from either inflate overload, which inflates the layout and passes its root to bind,
 * or from bind itself on an existing root. bind fetches each view by ID in a fixed sequence and
 * throws at the first missing one, naming it by resource name. It passes the views to the private
 * constructor only when none is missing. The binding only holds references; callers read and write
 * input through the fields.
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
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.quatavia.R;
import com.quatavia.views.EditTextWithRequiredState;
import com.quatavia.views.ViewDateInputCentralGuideline;
import com.quatavia.views.ViewGenderInput;
import com.quatavia.views.ViewProfileItemStatus;
import com.quatavia.views.spinners.SpinnerPriorName;
import com.quatavia.views.spinners.SpinnerTitles;

/**
 * Immutable once built: because the fields are public and final, callers can use the views but
 * cannot swap them, and one instance matches exactly one inflated root.
 */
public final class ListItemMyIdIdentifiersEditBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Four name fields are declared as EditTextWithRequiredState, while the three prior-name fields
   * are plain EditText. bind casts each lookup to the declared type, so changing a view's class in
   * the layout without changing its field here throws ClassCastException in bind.
   */
  @NonNull
  public final EditTextWithRequiredState editFirstName;

  @NonNull
  public final EditText editFirstNamePrior;

  @NonNull
  public final EditTextWithRequiredState editLastName;

  @NonNull
  public final EditText editLastNamePrior;

  @NonNull
  public final EditTextWithRequiredState editMiddleName;

  @NonNull
  public final EditText editMiddleNamePrior;

  @NonNull
  public final EditTextWithRequiredState editPreferredName;

  @NonNull
  public final ViewGenderInput genderInput;

  /**
   * A ConstraintLayout Group applies its visibility and elevation to the views it references, so
   * changing this one view's visibility changes all of them together; which views it references is
   * set in the layout, not here.
   */
  @NonNull
  public final Group groupPriorName;

  @NonNull
  public final Guideline guidelineCenter;

  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final Guideline guidelineStart;

  @NonNull
  public final TextView labelAge;

  @NonNull
  public final TextView labelFirstName;

  @NonNull
  public final TextView labelFirstNamePrior;

  @NonNull
  public final TextView labelLastName;

  @NonNull
  public final TextView labelLastNamePrior;

  @NonNull
  public final TextView labelMiddleName;

  @NonNull
  public final TextView labelMiddleNamePrior;

  @NonNull
  public final TextView labelPreferredName;

  @NonNull
  public final TextView labelPriorNameType;

  @NonNull
  public final TextView labelSectionTitle;

  @NonNull
  public final TextView labelTitle;

  @NonNull
  public final SpinnerPriorName spinnerPriorNameType;

  @NonNull
  public final SpinnerTitles spinnerTitles;

  /**
   * Declared as ViewProfileItemStatus, so only that class's methods are available on it without a
   * cast.
   */
  @NonNull
  public final ViewProfileItemStatus switchPriorName;

  @NonNull
  public final TextView txtAge;

  @NonNull
  public final ViewDateInputCentralGuideline viewDobInput;

  /**
   * Parameter order mirrors bind's lookup order. Several parameters share a type, twelve of them
   * TextViews, so swapping two of them would still compile and would silently put views into the
   * wrong fields.
   */
  private ListItemMyIdIdentifiersEditBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditTextWithRequiredState editFirstName, @NonNull EditText editFirstNamePrior,
      @NonNull EditTextWithRequiredState editLastName, @NonNull EditText editLastNamePrior,
      @NonNull EditTextWithRequiredState editMiddleName, @NonNull EditText editMiddleNamePrior,
      @NonNull EditTextWithRequiredState editPreferredName, @NonNull ViewGenderInput genderInput,
      @NonNull Group groupPriorName, @NonNull Guideline guidelineCenter,
      @NonNull Guideline guidelineEnd, @NonNull Guideline guidelineStart, @NonNull TextView labelAge,
      @NonNull TextView labelFirstName, @NonNull TextView labelFirstNamePrior,
      @NonNull TextView labelLastName, @NonNull TextView labelLastNamePrior,
      @NonNull TextView labelMiddleName, @NonNull TextView labelMiddleNamePrior,
      @NonNull TextView labelPreferredName, @NonNull TextView labelPriorNameType,
      @NonNull TextView labelSectionTitle, @NonNull TextView labelTitle,
      @NonNull SpinnerPriorName spinnerPriorNameType, @NonNull SpinnerTitles spinnerTitles,
      @NonNull ViewProfileItemStatus switchPriorName, @NonNull TextView txtAge,
      @NonNull ViewDateInputCentralGuideline viewDobInput) {
    this.rootView = rootView;
    this.editFirstName = editFirstName;
    this.editFirstNamePrior = editFirstNamePrior;
    this.editLastName = editLastName;
    this.editLastNamePrior = editLastNamePrior;
    this.editMiddleName = editMiddleName;
    this.editMiddleNamePrior = editMiddleNamePrior;
    this.editPreferredName = editPreferredName;
    this.genderInput = genderInput;
    this.groupPriorName = groupPriorName;
    this.guidelineCenter = guidelineCenter;
    this.guidelineEnd = guidelineEnd;
    this.guidelineStart = guidelineStart;
    this.labelAge = labelAge;
    this.labelFirstName = labelFirstName;
    this.labelFirstNamePrior = labelFirstNamePrior;
    this.labelLastName = labelLastName;
    this.labelLastNamePrior = labelLastNamePrior;
    this.labelMiddleName = labelMiddleName;
    this.labelMiddleNamePrior = labelMiddleNamePrior;
    this.labelPreferredName = labelPreferredName;
    this.labelPriorNameType = labelPriorNameType;
    this.labelSectionTitle = labelSectionTitle;
    this.labelTitle = labelTitle;
    this.spinnerPriorNameType = spinnerPriorNameType;
    this.spinnerTitles = spinnerTitles;
    this.switchPriorName = switchPriorName;
    this.txtAge = txtAge;
    this.viewDobInput = viewDobInput;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the root exactly as it was passed to bind: the same reference, not the parent it may
    // have been added to.
    return rootView;
  }

  @NonNull
  public static ListItemMyIdIdentifiersEditBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached and without parent-derived layout params; the caller adds it to a
    // container later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemMyIdIdentifiersEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false, so the inflater returns the layout root itself; the
    // parent, when given, only supplies layout params for that root.
    View root = inflater.inflate(R.layout.list_item_my_id_identifiers_edit, parent, false);
    if (attachToParent) {
      // attachToParent set to true with a null parent throws NullPointerException here, before
      // bind runs.
      parent.addView(root);
    }
    // Even after addView, bind still works on the layout root, so the lookups cover only this
    // item's views and not its siblings in the parent.
    return bind(root);
  }

  @NonNull
  public static ListItemMyIdIdentifiersEditBinding bind(@NonNull View rootView) {
    // Holds the ID being looked up, so the code after the labeled block can name the view that was
    // missing.
    int id;
    // Each failed check uses break to leave this block, skipping the remaining lookups and the
    // constructor call.
    missingId: {
      id = R.id.edit_first_name;
      EditTextWithRequiredState editFirstName = rootView.findViewById(id);
      if (editFirstName == null) {
        break missingId;
      }

      id = R.id.edit_first_name_prior;
      EditText editFirstNamePrior = rootView.findViewById(id);
      if (editFirstNamePrior == null) {
        break missingId;
      }

      id = R.id.edit_last_name;
      EditTextWithRequiredState editLastName = rootView.findViewById(id);
      if (editLastName == null) {
        break missingId;
      }

      id = R.id.edit_last_name_prior;
      EditText editLastNamePrior = rootView.findViewById(id);
      if (editLastNamePrior == null) {
        break missingId;
      }

      id = R.id.edit_middle_name;
      EditTextWithRequiredState editMiddleName = rootView.findViewById(id);
      if (editMiddleName == null) {
        break missingId;
      }

      id = R.id.edit_middle_name_prior;
      EditText editMiddleNamePrior = rootView.findViewById(id);
      if (editMiddleNamePrior == null) {
        break missingId;
      }

      id = R.id.edit_preferred_name;
      EditTextWithRequiredState editPreferredName = rootView.findViewById(id);
      if (editPreferredName == null) {
        break missingId;
      }

      id = R.id.gender_input;
      ViewGenderInput genderInput = rootView.findViewById(id);
      if (genderInput == null) {
        break missingId;
      }

      id = R.id.group_prior_name;
      // findViewById returns the match found first in this root's subtree; if two views shared
      // group_prior_name, the one found first is what gets bound.
      Group groupPriorName = rootView.findViewById(id);
      if (groupPriorName == null) {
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

      id = R.id.label_age;
      TextView labelAge = rootView.findViewById(id);
      if (labelAge == null) {
        break missingId;
      }

      id = R.id.label_first_name;
      TextView labelFirstName = rootView.findViewById(id);
      if (labelFirstName == null) {
        break missingId;
      }

      id = R.id.label_first_name_prior;
      TextView labelFirstNamePrior = rootView.findViewById(id);
      if (labelFirstNamePrior == null) {
        break missingId;
      }

      id = R.id.label_last_name;
      TextView labelLastName = rootView.findViewById(id);
      if (labelLastName == null) {
        break missingId;
      }

      id = R.id.label_last_name_prior;
      TextView labelLastNamePrior = rootView.findViewById(id);
      if (labelLastNamePrior == null) {
        break missingId;
      }

      id = R.id.label_middle_name;
      TextView labelMiddleName = rootView.findViewById(id);
      if (labelMiddleName == null) {
        break missingId;
      }

      id = R.id.label_middle_name_prior;
      TextView labelMiddleNamePrior = rootView.findViewById(id);
      if (labelMiddleNamePrior == null) {
        break missingId;
      }

      id = R.id.label_preferred_name;
      TextView labelPreferredName = rootView.findViewById(id);
      if (labelPreferredName == null) {
        break missingId;
      }

      id = R.id.label_prior_name_type;
      TextView labelPriorNameType = rootView.findViewById(id);
      if (labelPriorNameType == null) {
        break missingId;
      }

      id = R.id.label_section_title;
      TextView labelSectionTitle = rootView.findViewById(id);
      if (labelSectionTitle == null) {
        break missingId;
      }

      id = R.id.label_title;
      TextView labelTitle = rootView.findViewById(id);
      if (labelTitle == null) {
        break missingId;
      }

      id = R.id.spinner_prior_name_type;
      SpinnerPriorName spinnerPriorNameType = rootView.findViewById(id);
      if (spinnerPriorNameType == null) {
        break missingId;
      }

      id = R.id.spinner_titles;
      SpinnerTitles spinnerTitles = rootView.findViewById(id);
      if (spinnerTitles == null) {
        break missingId;
      }

      // As with every lookup, a null here means the layout has no view with switch_prior_name, and
      // the error message names this ID even if later IDs such as txt_age are missing too.
      id = R.id.switch_prior_name;
      ViewProfileItemStatus switchPriorName = rootView.findViewById(id);
      if (switchPriorName == null) {
        break missingId;
      }

      id = R.id.txt_age;
      TextView txtAge = rootView.findViewById(id);
      if (txtAge == null) {
        break missingId;
      }

      id = R.id.view_dob_input;
      ViewDateInputCentralGuideline viewDobInput = rootView.findViewById(id);
      if (viewDobInput == null) {
        break missingId;
      }

      // Reached only when all 28 lookups were non-null; casting the root to ConstraintLayout
      // throws ClassCastException if bind was given another kind of view.
      return new ListItemMyIdIdentifiersEditBinding((ConstraintLayout) rootView, editFirstName,
          editFirstNamePrior, editLastName, editLastNamePrior, editMiddleName,
          editMiddleNamePrior, editPreferredName, genderInput, groupPriorName, guidelineCenter,
          guidelineEnd, guidelineStart, labelAge, labelFirstName, labelFirstNamePrior,
          labelLastName, labelLastNamePrior, labelMiddleName, labelMiddleNamePrior,
          labelPreferredName, labelPriorNameType, labelSectionTitle, labelTitle,
          spinnerPriorNameType, spinnerTitles, switchPriorName, txtAge, viewDobInput);
    }
    // getResourceName maps the stored ID to its package:type/entry name, so a missing
    // view_dob_input, for example, gives a message ending in id/view_dob_input.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
