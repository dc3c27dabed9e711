/*
 * Connects the views of the account-edit list item layout to typed fields, so callers don't have
 * to look views up themselves. Both inflate overloads end in bind. bind resolves each listed id
 * under the root, stops at the first one it can't find, and otherwise passes all views to the
 * private constructor. After that the object only holds references and reads or changes nothing in
 * the views.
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

public final class ListItemMyAccAccountEditBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText editEmail;

  @NonNull
  public final EditText editUsername;

  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final Guideline guidelineStart;

  @NonNull
  public final View idDivider;

  @NonNull
  public final TextView labelEmail;

  @NonNull
  public final TextView labelSection;

  @NonNull
  public final TextView labelUsername;

  /**
   * Private, so instances come only from bind, which has already checked that each view argument
   * was found.
   */
  private ListItemMyAccAccountEditBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText editEmail, @NonNull EditText editUsername,
      @NonNull Guideline guidelineEnd, @NonNull Guideline guidelineStart, @NonNull View idDivider,
      @NonNull TextView labelEmail, @NonNull TextView labelSection, @NonNull TextView labelUsername) {
    this.rootView = rootView;
    this.editEmail = editEmail;
    this.editUsername = editUsername;
    this.guidelineEnd = guidelineEnd;
    this.guidelineStart = guidelineStart;
    this.idDivider = idDivider;
    this.labelEmail = labelEmail;
    this.labelSection = labelSection;
    this.labelUsername = labelUsername;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemMyAccAccountEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemMyAccAccountEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout parameters for the root from the
    // parent without attaching it. Attaching is done by hand just below.
    View root = inflater.inflate(R.layout.list_item_my_acc_account_edit, parent, false);
    if (attachToParent) {
      // This path needs a non-null parent when attachToParent is true, otherwise this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemMyAccAccountEditBinding bind(@NonNull View rootView) {
    // id holds the first required view that is missing when the block is left early.
    int id;
    // Each step stores its id before searching, so a break leaves id naming the view that was not
    // found. For example, if only label_section is absent, the first six lookups succeed, id
    // becomes R.id.label_section, and the error names it.
    missingId: {
      id = R.id.edit_email;
      EditText editEmail = rootView.findViewById(id);
      if (editEmail == null) {
        break missingId;
      }

      id = R.id.edit_username;
      EditText editUsername = rootView.findViewById(id);
      if (editUsername == null) {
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

      id = R.id.id_divider;
      View idDivider = rootView.findViewById(id);
      if (idDivider == null) {
        break missingId;
      }

      id = R.id.label_email;
      TextView labelEmail = rootView.findViewById(id);
      if (labelEmail == null) {
        break missingId;
      }

      id = R.id.label_section;
      TextView labelSection = rootView.findViewById(id);
      if (labelSection == null) {
        break missingId;
      }

      id = R.id.label_username;
      TextView labelUsername = rootView.findViewById(id);
      if (labelUsername == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new ListItemMyAccAccountEditBinding((ConstraintLayout) rootView, editEmail, editUsername,
          guidelineEnd, guidelineStart, idDivider, labelEmail, labelSection, labelUsername);
    }
    // getResourceName turns the numeric id into a readable package:type/entry name for the error
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
