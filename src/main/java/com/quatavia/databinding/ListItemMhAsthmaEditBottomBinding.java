/*
 * Collects the three input children of list_item_mh_asthma_edit_bottom behind a ConstraintLayout
 * root: a required-state comment field, a take-medications status item and a right-aligned date
 * input for checkout. Callers either inflate the layout, which ends in bind, or call bind on an
 * existing root. bind checks each child for null in a fixed order.
 */
package com.quatavia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.quatavia.R;
import com.quatavia.views.EditTextWithRequiredState;
import com.quatavia.views.ViewDateInputRightAlign;
import com.quatavia.views.ViewProfileItemStatus;

public final class ListItemMhAsthmaEditBottomBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditTextWithRequiredState editTakeMedicationsComment;

  @NonNull
  public final ViewProfileItemStatus statusTakeMedications;

  @NonNull
  public final ViewDateInputRightAlign viewCheckoutDate;

  private ListItemMhAsthmaEditBottomBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditTextWithRequiredState editTakeMedicationsComment,
      @NonNull ViewProfileItemStatus statusTakeMedications,
      @NonNull ViewDateInputRightAlign viewCheckoutDate) {
    this.rootView = rootView;
    this.editTakeMedicationsComment = editTakeMedicationsComment;
    this.statusTakeMedications = statusTakeMedications;
    this.viewCheckoutDate = viewCheckoutDate;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemMhAsthmaEditBottomBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces an unattached root with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemMhAsthmaEditBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent here with attach false gives the root params built for that parent type; the
    // addView below needs parent to be non-null.
    View root = inflater.inflate(R.layout.list_item_mh_asthma_edit_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemMhAsthmaEditBottomBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the current lookup, so after a break the throw below can name exactly the first
    // child that came back null.
    missingId: {
      id = R.id.edit_take_medications_comment;
      EditTextWithRequiredState editTakeMedicationsComment = rootView.findViewById(id);
      if (editTakeMedicationsComment == null) {
        break missingId;
      }

      id = R.id.status_take_medications;
      ViewProfileItemStatus statusTakeMedications = rootView.findViewById(id);
      if (statusTakeMedications == null) {
        break missingId;
      }

      id = R.id.view_checkout_date;
      ViewDateInputRightAlign viewCheckoutDate = rootView.findViewById(id);
      if (viewCheckoutDate == null) {
        break missingId;
      }

      // Only reached when all three lookups succeed; the root is cast, not looked up, and must be
      // a ConstraintLayout.
      return new ListItemMhAsthmaEditBottomBinding((ConstraintLayout) rootView,
          editTakeMedicationsComment, statusTakeMedications, viewCheckoutDate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
