/*
 * Gives typed access to the 22 views of the list_item_my_id_identifiers_details layout, which has
 * a ConstraintLayout root: six Barriers, three Guidelines and thirteen TextViews. A caller either
 * inflates the layout with one of the inflate methods, which pass the root to bind, or calls bind
 * on a root it already has. bind walks the IDs in a fixed order and leaves the labeled block at
 * the first null lookup, then throws with that ID's resource name. Otherwise it hands every view
 * to the private constructor, so a returned binding never has a null field.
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

/**
 * All state is set once in the constructor; nothing here reads or writes the views' contents,
 * which callers do through the public fields.
 */
public final class ListItemMyIdIdentifiersDetailsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Barrier and Guideline fields are ConstraintLayout helpers that position other views and draw
   * nothing themselves, yet bind requires them to be present just like the text views.
   */
  @NonNull
  public final Barrier barrierAge;

  @NonNull
  public final Barrier barrierDob;

  @NonNull
  public final Barrier barrierGender;

  @NonNull
  public final Barrier barrierName;

  @NonNull
  public final Barrier barrierPreferredName;

  @NonNull
  public final Barrier barrierPriorName;

  @NonNull
  public final Guideline guidelineCenter;

  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final Guideline guidelineStart;

  @NonNull
  public final TextView labelAge;

  @NonNull
  public final TextView labelDob;

  @NonNull
  public final TextView labelGender;

  @NonNull
  public final TextView labelName;

  @NonNull
  public final TextView labelPreferredName;

  @NonNull
  public final TextView labelPriorName;

  @NonNull
  public final TextView labelSectionTitle;

  @NonNull
  public final TextView txtAge;

  @NonNull
  public final TextView txtDob;

  @NonNull
  public final TextView txtGender;

  @NonNull
  public final TextView txtName;

  @NonNull
  public final TextView txtPreferredName;

  @NonNull
  public final TextView txtPriorName;

  /**
   * Takes the views in the same order bind finds them. Since the 23 parameters share only a few
   * types, swapping two arguments of the same type would still compile, so the order here and in
   * the call from bind must stay aligned.
   */
  private ListItemMyIdIdentifiersDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrierAge, @NonNull Barrier barrierDob, @NonNull Barrier barrierGender,
      @NonNull Barrier barrierName, @NonNull Barrier barrierPreferredName,
      @NonNull Barrier barrierPriorName, @NonNull Guideline guidelineCenter,
      @NonNull Guideline guidelineEnd, @NonNull Guideline guidelineStart, @NonNull TextView labelAge,
      @NonNull TextView labelDob, @NonNull TextView labelGender, @NonNull TextView labelName,
      @NonNull TextView labelPreferredName, @NonNull TextView labelPriorName,
      @NonNull TextView labelSectionTitle, @NonNull TextView txtAge, @NonNull TextView txtDob,
      @NonNull TextView txtGender, @NonNull TextView txtName, @NonNull TextView txtPreferredName,
      @NonNull TextView txtPriorName) {
    this.rootView = rootView;
    this.barrierAge = barrierAge;
    this.barrierDob = barrierDob;
    this.barrierGender = barrierGender;
    this.barrierName = barrierName;
    this.barrierPreferredName = barrierPreferredName;
    this.barrierPriorName = barrierPriorName;
    this.guidelineCenter = guidelineCenter;
    this.guidelineEnd = guidelineEnd;
    this.guidelineStart = guidelineStart;
    this.labelAge = labelAge;
    this.labelDob = labelDob;
    this.labelGender = labelGender;
    this.labelName = labelName;
    this.labelPreferredName = labelPreferredName;
    this.labelPriorName = labelPriorName;
    this.labelSectionTitle = labelSectionTitle;
    this.txtAge = txtAge;
    this.txtDob = txtDob;
    this.txtGender = txtGender;
    this.txtName = txtName;
    this.txtPreferredName = txtPreferredName;
    this.txtPriorName = txtPriorName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same root view that was given to bind, typed as ConstraintLayout so callers need
    // no cast.
    return rootView;
  }

  @NonNull
  public static ListItemMyIdIdentifiersDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Meant for callers that will place the root themselves; with no parent, the inflater gives
    // the layout root no layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemMyIdIdentifiersDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded here: the parent is used only for layout params, and
    // attaching happens below, so the value handed to bind is always the layout root.
    View root = inflater.inflate(R.layout.list_item_my_id_identifiers_details, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent fails here with NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemMyIdIdentifiersDetailsBinding bind(@NonNull View rootView) {
    // Tracks the ID currently being looked up; the throw after the block reads it to name the
    // missing view.
    int id;
    missingId: {
      // Lookup order decides which ID is reported: if barrier_age and txt_age were both missing,
      // this first check breaks out and only barrier_age appears in the message.
      id = R.id.barrier_age;
      // findViewById searches this view and its descendants; assigning the result to a Barrier
      // casts it, so a view with this ID but another class throws ClassCastException instead of
      // reaching the null check.
      Barrier barrierAge = rootView.findViewById(id);
      if (barrierAge == null) {
        break missingId;
      }

      id = R.id.barrier_dob;
      Barrier barrierDob = rootView.findViewById(id);
      if (barrierDob == null) {
        break missingId;
      }

      id = R.id.barrier_gender;
      Barrier barrierGender = rootView.findViewById(id);
      if (barrierGender == null) {
        break missingId;
      }

      id = R.id.barrier_name;
      Barrier barrierName = rootView.findViewById(id);
      if (barrierName == null) {
        break missingId;
      }

      id = R.id.barrier_preferred_name;
      Barrier barrierPreferredName = rootView.findViewById(id);
      if (barrierPreferredName == null) {
        break missingId;
      }

      id = R.id.barrier_prior_name;
      Barrier barrierPriorName = rootView.findViewById(id);
      if (barrierPriorName == null) {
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

      id = R.id.label_dob;
      TextView labelDob = rootView.findViewById(id);
      if (labelDob == null) {
        break missingId;
      }

      id = R.id.label_gender;
      TextView labelGender = rootView.findViewById(id);
      if (labelGender == null) {
        break missingId;
      }

      id = R.id.label_name;
      TextView labelName = rootView.findViewById(id);
      if (labelName == null) {
        break missingId;
      }

      id = R.id.label_preferred_name;
      TextView labelPreferredName = rootView.findViewById(id);
      if (labelPreferredName == null) {
        break missingId;
      }

      id = R.id.label_prior_name;
      TextView labelPriorName = rootView.findViewById(id);
      if (labelPriorName == null) {
        break missingId;
      }

      id = R.id.label_section_title;
      TextView labelSectionTitle = rootView.findViewById(id);
      if (labelSectionTitle == null) {
        break missingId;
      }

      id = R.id.txt_age;
      TextView txtAge = rootView.findViewById(id);
      if (txtAge == null) {
        break missingId;
      }

      id = R.id.txt_dob;
      TextView txtDob = rootView.findViewById(id);
      if (txtDob == null) {
        break missingId;
      }

      id = R.id.txt_gender;
      TextView txtGender = rootView.findViewById(id);
      if (txtGender == null) {
        break missingId;
      }

      id = R.id.txt_name;
      TextView txtName = rootView.findViewById(id);
      if (txtName == null) {
        break missingId;
      }

      id = R.id.txt_preferred_name;
      TextView txtPreferredName = rootView.findViewById(id);
      if (txtPreferredName == null) {
        break missingId;
      }

      id = R.id.txt_prior_name;
      TextView txtPriorName = rootView.findViewById(id);
      if (txtPriorName == null) {
        break missingId;
      }

      // Reached only after all 22 lookups returned non-null; the cast to ConstraintLayout throws
      // if the root passed to bind is some other view type.
      return new ListItemMyIdIdentifiersDetailsBinding((ConstraintLayout) rootView, barrierAge,
          barrierDob, barrierGender, barrierName, barrierPreferredName, barrierPriorName,
          guidelineCenter, guidelineEnd, guidelineStart, labelAge, labelDob, labelGender, labelName,
          labelPreferredName, labelPriorName, labelSectionTitle, txtAge, txtDob, txtGender, txtName,
          txtPreferredName, txtPriorName);
    }
    // getResourceName yields the package:type/entry form, so a missing txt_prior_name produces a
    // message ending in id/txt_prior_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
