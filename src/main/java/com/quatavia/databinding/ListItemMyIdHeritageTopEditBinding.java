/*
 * Binds the views of the list_item_my_id_heritage_top_edit layout to typed final fields, so
 * callers can reach them without their own lookups. Both inflate overloads end in bind, and bind
 * can also be called directly on a view already inflated from that layout. bind looks up eleven
 * child views by ID in a fixed order and stops at the first one that is absent, throwing with that
 * view's resource name. Only when all eleven are found does it build the instance through the
 * private constructor, so every returned binding has all fields set and a ConstraintLayout root.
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
import com.quatavia.views.ViewDefaultEditFieldWithTitle;
import com.quatavia.views.ViewLanguagePicker;
import com.quatavia.views.spinners.SpinnerCountries;
import com.quatavia.views.spinners.SpinnerReligion;

/**
 * Instances hold only final references and never change, so one binding stays valid for as long as
 * its root view is in use.
 */
public final class ListItemMyIdHeritageTopEditBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ViewDefaultEditFieldWithTitle editCulturalBackground;

  @NonNull
  public final EditText editReligionComment;

  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final Guideline guidelineStart;

  @NonNull
  public final TextView labelCob;

  @NonNull
  public final TextView labelLanguage;

  @NonNull
  public final TextView labelReligion;

  @NonNull
  public final TextView labelSectionTitle;

  @NonNull
  public final ViewLanguagePicker languagePicker;

  @NonNull
  public final SpinnerCountries spinnerCob;

  @NonNull
  public final SpinnerReligion spinnerReligion;

  /**
   * Private, so bind is the only way to create an instance; it stores the arguments without
   * checking them and relies on bind having already rejected every null.
   */
  private ListItemMyIdHeritageTopEditBinding(@NonNull ConstraintLayout rootView,
      @NonNull ViewDefaultEditFieldWithTitle editCulturalBackground,
      @NonNull EditText editReligionComment, @NonNull Guideline guidelineEnd,
      @NonNull Guideline guidelineStart, @NonNull TextView labelCob,
      @NonNull TextView labelLanguage, @NonNull TextView labelReligion,
      @NonNull TextView labelSectionTitle, @NonNull ViewLanguagePicker languagePicker,
      @NonNull SpinnerCountries spinnerCob, @NonNull SpinnerReligion spinnerReligion) {
    this.rootView = rootView;
    this.editCulturalBackground = editCulturalBackground;
    this.editReligionComment = editReligionComment;
    this.guidelineEnd = guidelineEnd;
    this.guidelineStart = guidelineStart;
    this.labelCob = labelCob;
    this.labelLanguage = labelLanguage;
    this.labelReligion = labelReligion;
    this.labelSectionTitle = labelSectionTitle;
    this.languagePicker = languagePicker;
    this.spinnerCob = spinnerCob;
    this.spinnerReligion = spinnerReligion;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemMyIdHeritageTopEditBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no parent to build layout params from, so layout
    // attributes declared on the layout's root element are not applied to the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemMyIdHeritageTopEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params; attaching is done by hand below,
    // because inflating with attach set to true would return the parent instead of the layout
    // root, and bind needs the root.
    View root = inflater.inflate(R.layout.list_item_my_id_heritage_top_edit, parent, false);
    if (attachToParent) {
      // When attachToParent is true the parent must be non-null, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemMyIdHeritageTopEditBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break it still holds the ID of the first view not found.
    int id;
    missingId: {
      id = R.id.edit_cultural_background;
      ViewDefaultEditFieldWithTitle editCulturalBackground = rootView.findViewById(id);
      if (editCulturalBackground == null) {
        break missingId;
      }

      id = R.id.edit_religion_comment;
      EditText editReligionComment = rootView.findViewById(id);
      if (editReligionComment == null) {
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

      id = R.id.label_cob;
      TextView labelCob = rootView.findViewById(id);
      if (labelCob == null) {
        break missingId;
      }

      id = R.id.label_language;
      TextView labelLanguage = rootView.findViewById(id);
      if (labelLanguage == null) {
        break missingId;
      }

      id = R.id.label_religion;
      TextView labelReligion = rootView.findViewById(id);
      if (labelReligion == null) {
        break missingId;
      }

      id = R.id.label_section_title;
      TextView labelSectionTitle = rootView.findViewById(id);
      if (labelSectionTitle == null) {
        break missingId;
      }

      id = R.id.language_picker;
      ViewLanguagePicker languagePicker = rootView.findViewById(id);
      if (languagePicker == null) {
        break missingId;
      }

      id = R.id.spinner_cob;
      SpinnerCountries spinnerCob = rootView.findViewById(id);
      if (spinnerCob == null) {
        break missingId;
      }

      id = R.id.spinner_religion;
      SpinnerReligion spinnerReligion = rootView.findViewById(id);
      if (spinnerReligion == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded; the cast throws ClassCastException if the
      // given view is not a ConstraintLayout.
      return new ListItemMyIdHeritageTopEditBinding((ConstraintLayout) rootView,
          editCulturalBackground, editReligionComment, guidelineEnd, guidelineStart, labelCob,
          labelLanguage, labelReligion, labelSectionTitle, languagePicker, spinnerCob,
          spinnerReligion);
    }
    // Turns the numeric ID into its package:type/entry resource name, so a missing spinner_cob is
    // reported by a name ending in id/spinner_cob rather than by a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
