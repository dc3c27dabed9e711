/*
 * Holds typed references to the views of the list_item_my_world_identifiers layout. These are a
 * ConstraintLayout root, three name fields, a gender input, a title spinner, five labels and three
 * guidelines. Both inflate overloads build the view tree from that layout and hand it to bind.
 * bind finds each of the thirteen children by ID and only then calls the private constructor, so
 * an instance exists only when every child was found. A missing child ends in an exception naming
 * its ID, and since all fields are final a binding stays tied to the one tree it was built from.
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
import com.quatavia.views.EditTextWithRequiredState;
import com.quatavia.views.ViewGenderInput;
import com.quatavia.views.spinners.SpinnerTitles;

public final class ListItemMyWorldIdentifiersBinding implements ViewBinding {
  /**
   * Private and reached through getRoot; it is the very view passed to bind, cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditTextWithRequiredState editFirstName;

  @NonNull
  public final EditTextWithRequiredState editLastName;

  @NonNull
  public final EditTextWithRequiredState editMiddleName;

  @NonNull
  public final ViewGenderInput genderInput;

  /**
   * The guidelines carry no content but are bound like any other child, so removing one from the
   * layout makes bind throw even though no code may read it.
   */
  @NonNull
  public final Guideline guidelineCenter;

  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final Guideline guidelineStart;

  @NonNull
  public final TextView labelFirstName;

  @NonNull
  public final TextView labelLastName;

  @NonNull
  public final TextView labelMiddleName;

  @NonNull
  public final TextView labelSectionTitle;

  @NonNull
  public final TextView labelTitle;

  @NonNull
  public final SpinnerTitles spinnerTitles;

  /**
   * Private so that bind is the only caller; it only stores the references and checks nothing,
   * relying on bind to have rejected every null first.
   */
  private ListItemMyWorldIdentifiersBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditTextWithRequiredState editFirstName,
      @NonNull EditTextWithRequiredState editLastName,
      @NonNull EditTextWithRequiredState editMiddleName, @NonNull ViewGenderInput genderInput,
      @NonNull Guideline guidelineCenter, @NonNull Guideline guidelineEnd,
      @NonNull Guideline guidelineStart, @NonNull TextView labelFirstName,
      @NonNull TextView labelLastName, @NonNull TextView labelMiddleName,
      @NonNull TextView labelSectionTitle, @NonNull TextView labelTitle,
      @NonNull SpinnerTitles spinnerTitles) {
    this.rootView = rootView;
    this.editFirstName = editFirstName;
    this.editLastName = editLastName;
    this.editMiddleName = editMiddleName;
    this.genderInput = genderInput;
    this.guidelineCenter = guidelineCenter;
    this.guidelineEnd = guidelineEnd;
    this.guidelineStart = guidelineStart;
    this.labelFirstName = labelFirstName;
    this.labelLastName = labelLastName;
    this.labelMiddleName = labelMiddleName;
    this.labelSectionTitle = labelSectionTitle;
    this.labelTitle = labelTitle;
    this.spinnerTitles = spinnerTitles;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the inflater gives the root no layout parameters from a container and
   * nothing is attached; the caller must add getRoot() to a hierarchy itself.
   */
  @NonNull
  public static ListItemMyWorldIdentifiersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemMyWorldIdentifiersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so layout parameters can be built from it; attachToRoot is false so
    // the inflater returns the item root rather than the parent, which is the view bind needs.
    View root = inflater.inflate(R.layout.list_item_my_world_identifiers, parent, false);
    // When attachToParent is true the parent must not be null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a ConstraintLayout: the cast in the constructor call fails with
   * ClassCastException for any other root, even after all thirteen lookups succeed.
   */
  @NonNull
  public static ListItemMyWorldIdentifiersBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    // Every failed lookup breaks out of this labeled block to the shared error code below; the
    // block never completes normally because its last statement returns.
    missingId: {
      // Lookups run in this fixed order and stop at the first null, so only the first missing view
      // is reported; if edit_first_name is found but edit_last_name is absent, id still holds
      // R.id.edit_last_name when the break happens.
      id = R.id.edit_first_name;
      EditTextWithRequiredState editFirstName = rootView.findViewById(id);
      if (editFirstName == null) {
        break missingId;
      }

      id = R.id.edit_last_name;
      EditTextWithRequiredState editLastName = rootView.findViewById(id);
      if (editLastName == null) {
        break missingId;
      }

      id = R.id.edit_middle_name;
      EditTextWithRequiredState editMiddleName = rootView.findViewById(id);
      if (editMiddleName == null) {
        break missingId;
      }

      id = R.id.genderInput;
      ViewGenderInput genderInput = rootView.findViewById(id);
      if (genderInput == null) {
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

      id = R.id.label_first_name;
      TextView labelFirstName = rootView.findViewById(id);
      if (labelFirstName == null) {
        break missingId;
      }

      id = R.id.label_last_name;
      TextView labelLastName = rootView.findViewById(id);
      if (labelLastName == null) {
        break missingId;
      }

      id = R.id.label_middle_name;
      TextView labelMiddleName = rootView.findViewById(id);
      if (labelMiddleName == null) {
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

      id = R.id.spinner_titles;
      SpinnerTitles spinnerTitles = rootView.findViewById(id);
      if (spinnerTitles == null) {
        break missingId;
      }

      return new ListItemMyWorldIdentifiersBinding((ConstraintLayout) rootView, editFirstName,
          editLastName, editMiddleName, genderInput, guidelineCenter, guidelineEnd, guidelineStart,
          labelFirstName, labelLastName, labelMiddleName, labelSectionTitle, labelTitle,
          spinnerTitles);
    }
    // Reached only through a break, with id holding the ID whose lookup returned null;
    // getResourceName turns it into the full resource name, so a missing label_title yields a
    // message ending in that package-qualified id/label_title name.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing rather than returning null means a caller gets either a fully bound object or none
    // at all.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
