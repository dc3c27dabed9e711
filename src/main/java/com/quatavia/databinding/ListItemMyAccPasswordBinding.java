/*
 * Gives typed access to the views of the list_item_my_acc_password layout: three EditText fields
 * with their labels, a Group, two Guidelines, a divider and a ViewProfileItemStatus header. Both
 * inflate overloads end in bind. bind looks up each view by id under the root and passes them all
 * to the private constructor, so every instance holds a full, non-null set. A failed lookup stops
 * bind with an exception that names the missing id. getRoot returns the root, which a caller adds
 * to a list or screen.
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
import com.quatavia.views.ViewProfileItemStatus;

/**
 * Every field is final and set only by the constructor, so a binding never changes after bind
 * returns; it keeps no state besides these view references.
 */
public final class ListItemMyAccPasswordBinding implements ViewBinding {
  /**
   * Stays private so the root is reached only through getRoot, typed as the ConstraintLayout it
   * was cast to in bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText editConfirmPassword;

  @NonNull
  public final EditText editCurrentPassword;

  @NonNull
  public final EditText editNewPassword;

  /**
   * Group is a ConstraintLayout helper: setting its visibility applies to every view the layout
   * lists in it, not only to the Group.
   */
  @NonNull
  public final Group groupEditFields;

  /**
   * Guidelines are invisible layout anchors, but bind looks them up like any other view, so
   * removing one from the XML makes bind throw.
   */
  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final Guideline guidelineStart;

  @NonNull
  public final View idDivider;

  @NonNull
  public final TextView labelConfirmPassword;

  @NonNull
  public final TextView labelCurrentPassword;

  @NonNull
  public final TextView labelNewPassword;

  @NonNull
  public final ViewProfileItemStatus switchSectionTitle;

  /**
   * Only bind calls this, after it has null-checked every argument.
   */
  private ListItemMyAccPasswordBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText editConfirmPassword, @NonNull EditText editCurrentPassword,
      @NonNull EditText editNewPassword, @NonNull Group groupEditFields,
      @NonNull Guideline guidelineEnd, @NonNull Guideline guidelineStart, @NonNull View idDivider,
      @NonNull TextView labelConfirmPassword, @NonNull TextView labelCurrentPassword,
      @NonNull TextView labelNewPassword, @NonNull ViewProfileItemStatus switchSectionTitle) {
    this.rootView = rootView;
    this.editConfirmPassword = editConfirmPassword;
    this.editCurrentPassword = editCurrentPassword;
    this.editNewPassword = editNewPassword;
    this.groupEditFields = groupEditFields;
    this.guidelineEnd = guidelineEnd;
    this.guidelineStart = guidelineStart;
    this.idDivider = idDivider;
    this.labelConfirmPassword = labelConfirmPassword;
    this.labelCurrentPassword = labelCurrentPassword;
    this.labelNewPassword = labelNewPassword;
    this.switchSectionTitle = switchSectionTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemMyAccPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_ attributes from the XML are not turned into
    // LayoutParams, and the root is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemMyAccPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so parent only supplies the LayoutParams and addView
    // below does any attaching; attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.list_item_my_acc_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the addView, so a layout missing a view throws with the root already added
    // to parent.
    return bind(root);
  }

  @NonNull
  public static ListItemMyAccPasswordBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which names it in the exception.
    int id;
    // Eleven lookups run in a fixed order, and if several views are missing only the first in this
    // order is reported; each assignment also casts the result, so an id on a view of another
    // class throws ClassCastException.
    missingId: {
      id = R.id.edit_confirm_password;
      EditText editConfirmPassword = rootView.findViewById(id);
      if (editConfirmPassword == null) {
        break missingId;
      }

      id = R.id.edit_current_password;
      EditText editCurrentPassword = rootView.findViewById(id);
      if (editCurrentPassword == null) {
        break missingId;
      }

      id = R.id.edit_new_password;
      EditText editNewPassword = rootView.findViewById(id);
      if (editNewPassword == null) {
        break missingId;
      }

      id = R.id.group_edit_fields;
      Group groupEditFields = rootView.findViewById(id);
      if (groupEditFields == null) {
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

      id = R.id.label_confirm_password;
      TextView labelConfirmPassword = rootView.findViewById(id);
      if (labelConfirmPassword == null) {
        break missingId;
      }

      id = R.id.label_current_password;
      TextView labelCurrentPassword = rootView.findViewById(id);
      if (labelCurrentPassword == null) {
        break missingId;
      }

      id = R.id.label_new_password;
      TextView labelNewPassword = rootView.findViewById(id);
      if (labelNewPassword == null) {
        break missingId;
      }

      id = R.id.switch_section_title;
      ViewProfileItemStatus switchSectionTitle = rootView.findViewById(id);
      if (switchSectionTitle == null) {
        break missingId;
      }

      // Reached only when all eleven lookups found a view; the cast throws ClassCastException if
      // the view given to bind is not a ConstraintLayout.
      return new ListItemMyAccPasswordBinding((ConstraintLayout) rootView, editConfirmPassword,
          editCurrentPassword, editNewPassword, groupEditFields, guidelineEnd, guidelineStart,
          idDivider, labelConfirmPassword, labelCurrentPassword, labelNewPassword,
          switchSectionTitle);
    }
    // id still holds the failed lookup's id, and getResourceName turns it into a full
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
