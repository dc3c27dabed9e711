/*
 * Binds view_crn_input, a ConstraintLayout holding ten EditTexts, editDigit0 through editDigit9,
 * and two divider views. inflate builds the tree detached or added to a parent, and bind resolves
 * all twelve children by ID before creating the binding, so every public field is non-null once
 * construction succeeds. The fields are independent references; nothing here links the digit
 * fields to each other or moves focus between them.
 */
package com.quatavia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.quatavia.R;

public final class ViewCrnInputBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The digit fields are numbered from zero, so editDigit0 is the first and editDigit9 the tenth;
   * the layout IDs use the same numbering, edit_digit_0 to edit_digit_9.
   */
  @NonNull
  public final EditText editDigit0;

  @NonNull
  public final EditText editDigit1;

  @NonNull
  public final EditText editDigit2;

  @NonNull
  public final EditText editDigit3;

  @NonNull
  public final EditText editDigit4;

  @NonNull
  public final EditText editDigit5;

  @NonNull
  public final EditText editDigit6;

  @NonNull
  public final EditText editDigit7;

  @NonNull
  public final EditText editDigit8;

  @NonNull
  public final EditText editDigit9;

  /**
   * The two dividers are separate views from the digit fields; where they sit among the digits is
   * set by the layout, not here.
   */
  @NonNull
  public final View firstDigitsDivider;

  @NonNull
  public final View secondDigitsDivider;

  /**
   * Private so that instances come only from bind, which has already checked every argument
   * against null.
   */
  private ViewCrnInputBinding(@NonNull ConstraintLayout rootView, @NonNull EditText editDigit0,
      @NonNull EditText editDigit1, @NonNull EditText editDigit2, @NonNull EditText editDigit3,
      @NonNull EditText editDigit4, @NonNull EditText editDigit5, @NonNull EditText editDigit6,
      @NonNull EditText editDigit7, @NonNull EditText editDigit8, @NonNull EditText editDigit9,
      @NonNull View firstDigitsDivider, @NonNull View secondDigitsDivider) {
    this.rootView = rootView;
    this.editDigit0 = editDigit0;
    this.editDigit1 = editDigit1;
    this.editDigit2 = editDigit2;
    this.editDigit3 = editDigit3;
    this.editDigit4 = editDigit4;
    this.editDigit5 = editDigit5;
    this.editDigit6 = editDigit6;
    this.editDigit7 = editDigit7;
    this.editDigit8 = editDigit8;
    this.editDigit9 = editDigit9;
    this.firstDigitsDivider = firstDigitsDivider;
    this.secondDigitsDivider = secondDigitsDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCrnInputBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the tree is created detached, and the caller adds
    // getRoot to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCrnInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_crn_input, parent, false);
    // Requires a non-null parent when true; the root is added at the end, using the params
    // generated from parent during inflation.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCrnInputBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order, digits 0 to 9, then the first and second divider; if
    // edit_digit_4 and second_digits_divider are both missing, only edit_digit_4 is reported, and
    // once that is resolved the next call reports the divider.
    missingId: {
      EditText editDigit0 = (EditText) rootView.findViewById(R.id.edit_digit_0);
      if (editDigit0 == null) {
        id = R.id.edit_digit_0;
        break missingId;
      }
      EditText editDigit1 = (EditText) rootView.findViewById(R.id.edit_digit_1);
      if (editDigit1 == null) {
        id = R.id.edit_digit_1;
        break missingId;
      }
      EditText editDigit2 = (EditText) rootView.findViewById(R.id.edit_digit_2);
      if (editDigit2 == null) {
        id = R.id.edit_digit_2;
        break missingId;
      }
      EditText editDigit3 = (EditText) rootView.findViewById(R.id.edit_digit_3);
      if (editDigit3 == null) {
        id = R.id.edit_digit_3;
        break missingId;
      }
      EditText editDigit4 = (EditText) rootView.findViewById(R.id.edit_digit_4);
      if (editDigit4 == null) {
        id = R.id.edit_digit_4;
        break missingId;
      }
      EditText editDigit5 = (EditText) rootView.findViewById(R.id.edit_digit_5);
      if (editDigit5 == null) {
        id = R.id.edit_digit_5;
        break missingId;
      }
      EditText editDigit6 = (EditText) rootView.findViewById(R.id.edit_digit_6);
      if (editDigit6 == null) {
        id = R.id.edit_digit_6;
        break missingId;
      }
      EditText editDigit7 = (EditText) rootView.findViewById(R.id.edit_digit_7);
      if (editDigit7 == null) {
        id = R.id.edit_digit_7;
        break missingId;
      }
      EditText editDigit8 = (EditText) rootView.findViewById(R.id.edit_digit_8);
      if (editDigit8 == null) {
        id = R.id.edit_digit_8;
        break missingId;
      }
      EditText editDigit9 = (EditText) rootView.findViewById(R.id.edit_digit_9);
      if (editDigit9 == null) {
        id = R.id.edit_digit_9;
        break missingId;
      }
      View firstDigitsDivider = rootView.findViewById(R.id.first_digits_divider);
      if (firstDigitsDivider == null) {
        id = R.id.first_digits_divider;
        break missingId;
      }
      View secondDigitsDivider = rootView.findViewById(R.id.second_digits_divider);
      if (secondDigitsDivider == null) {
        id = R.id.second_digits_divider;
        break missingId;
      }
      // The root cast requires rootView to be a ConstraintLayout; a view of another type that
      // still contains all twelve IDs passes every lookup and then throws ClassCastException here.
      return new ViewCrnInputBinding((ConstraintLayout) rootView, editDigit0, editDigit1, editDigit2,
          editDigit3, editDigit4, editDigit5, editDigit6, editDigit7, editDigit8, editDigit9,
          firstDigitsDivider, secondDigitsDivider);
    }
    // The message names the absent ID as package:id/name, for example ending in id/edit_digit_7.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
