/*
 * Maps the list_item_mh_asthma_details_bottom layout into fields for a take-medications status
 * item, its comment text, and the checkout label and date texts. Both inflate overloads end in
 * bind. bind requires all four children to be present and the root to be a ConstraintLayout, and
 * throws otherwise.
 */
package com.quatavia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.quatavia.R;
import com.quatavia.views.ViewProfileItemStatus;

public final class ListItemMhAsthmaDetailsBottomBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ViewProfileItemStatus statusTakeMedications;

  @NonNull
  public final TextView txtCheckout;

  @NonNull
  public final TextView txtCheckoutDate;

  @NonNull
  public final TextView txtTakeMedicationsComment;

  private ListItemMhAsthmaDetailsBottomBinding(@NonNull ConstraintLayout rootView,
      @NonNull ViewProfileItemStatus statusTakeMedications, @NonNull TextView txtCheckout,
      @NonNull TextView txtCheckoutDate, @NonNull TextView txtTakeMedicationsComment) {
    this.rootView = rootView;
    this.statusTakeMedications = statusTakeMedications;
    this.txtCheckout = txtCheckout;
    this.txtCheckoutDate = txtCheckoutDate;
    this.txtTakeMedicationsComment = txtTakeMedicationsComment;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemMhAsthmaDetailsBottomBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached inflation with no parent; the caller adds the root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemMhAsthmaDetailsBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params during inflation; attachment, if asked
    // for, follows as a separate addView.
    View root = inflater.inflate(R.layout.list_item_mh_asthma_details_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemMhAsthmaDetailsBottomBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block acts as a single failure exit: each null result breaks out with id still
    // holding the id just searched.
    missingId: {
      id = R.id.status_take_medications;
      ViewProfileItemStatus statusTakeMedications = rootView.findViewById(id);
      if (statusTakeMedications == null) {
        break missingId;
      }

      id = R.id.txt_checkout;
      TextView txtCheckout = rootView.findViewById(id);
      if (txtCheckout == null) {
        break missingId;
      }

      id = R.id.txt_checkout_date;
      TextView txtCheckoutDate = rootView.findViewById(id);
      if (txtCheckoutDate == null) {
        break missingId;
      }

      id = R.id.txt_take_medications_comment;
      TextView txtTakeMedicationsComment = rootView.findViewById(id);
      // A missing txt_take_medications_comment is reported only after the three earlier lookups
      // have succeeded, since they run in declaration order.
      if (txtTakeMedicationsComment == null) {
        break missingId;
      }

      // The root cast happens only after every child is found, so a missing child is reported
      // before any wrong root type.
      return new ListItemMhAsthmaDetailsBottomBinding((ConstraintLayout) rootView,
          statusTakeMedications, txtCheckout, txtCheckoutDate, txtTakeMedicationsComment);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
