/*
 * Binds the list_item_my_acc_service_agreement_condition layout to typed fields: two ImageButtons,
 * a Group and a TextView. inflate creates the tree and bind resolves the four ids beneath the root
 * in a fixed order. The binding is built only when every lookup succeeds; otherwise a
 * NullPointerException names the first missing id.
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
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.quatavia.R;

public final class ListItemMyAccServiceAgreementConditionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton btnError;

  @NonNull
  public final ImageButton conditionCheckbox;

  /**
   * Group is a ConstraintLayout helper whose visibility applies to all the views the layout lists
   * in it.
   */
  @NonNull
  public final Group hintGroup;

  @NonNull
  public final TextView txtConditionValue;

  /**
   * Private, so bind's null checks are the only way an instance is made.
   */
  private ListItemMyAccServiceAgreementConditionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton btnError, @NonNull ImageButton conditionCheckbox,
      @NonNull Group hintGroup, @NonNull TextView txtConditionValue) {
    this.rootView = rootView;
    this.btnError = btnError;
    this.conditionCheckbox = conditionCheckbox;
    this.hintGroup = hintGroup;
    this.txtConditionValue = txtConditionValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemMyAccServiceAgreementConditionBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Null parent: the root gets no LayoutParams from its layout_ XML attributes and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemMyAccServiceAgreementConditionBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used here only for LayoutParams; the addView below does the attaching and requires
    // parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.list_item_my_acc_service_agreement_condition, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemMyAccServiceAgreementConditionBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which names it in the exception.
    int id;
    // If several ids are missing only the first in this order is reported; a view of another class
    // under one of them fails with ClassCastException.
    missingId: {
      id = R.id.btn_error;
      ImageButton btnError = rootView.findViewById(id);
      if (btnError == null) {
        break missingId;
      }

      id = R.id.condition_checkbox;
      ImageButton conditionCheckbox = rootView.findViewById(id);
      if (conditionCheckbox == null) {
        break missingId;
      }

      id = R.id.hint_group;
      Group hintGroup = rootView.findViewById(id);
      if (hintGroup == null) {
        break missingId;
      }

      id = R.id.txt_condition_value;
      TextView txtConditionValue = rootView.findViewById(id);
      if (txtConditionValue == null) {
        break missingId;
      }

      // The cast fails if the view given to bind is not itself a ConstraintLayout.
      return new ListItemMyAccServiceAgreementConditionBinding((ConstraintLayout) rootView, btnError,
          conditionCheckbox, hintGroup, txtConditionValue);
    }
    // getResourceName expands the failed id into its package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
