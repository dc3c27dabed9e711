/*
 * Binds the list_item_approve_payment_info_card layout: a ViewProfileItemStatus and three
 * TextViews under a ConstraintLayout root. inflate produces the view tree and forwards it to bind.
 * bind resolves each child by id and builds the binding, or stops at the first missing id and
 * throws a NullPointerException naming it.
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

public final class ListItemApprovePaymentInfoCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ViewProfileItemStatus statusCreditCard;

  @NonNull
  public final TextView txtCardExpiry;

  @NonNull
  public final TextView txtCardName;

  @NonNull
  public final TextView txtCardNumber;

  private ListItemApprovePaymentInfoCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull ViewProfileItemStatus statusCreditCard, @NonNull TextView txtCardExpiry,
      @NonNull TextView txtCardName, @NonNull TextView txtCardNumber) {
    this.rootView = rootView;
    this.statusCreditCard = statusCreditCard;
    this.txtCardExpiry = txtCardExpiry;
    this.txtCardName = txtCardName;
    this.txtCardNumber = txtCardNumber;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemApprovePaymentInfoCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemApprovePaymentInfoCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the item view instead of parent; attaching is left to addView,
    // which fails on a null parent.
    View root = inflater.inflate(R.layout.list_item_approve_payment_info_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemApprovePaymentInfoCardBinding bind(@NonNull View rootView) {
    // id is set before each lookup so a missing view can be reported by name.
    int id;
    missingId: {
      // Lookups run status_credit_card, txt_card_expiry, txt_card_name, txt_card_number; each
      // check stops the block before later ids are looked up.
      id = R.id.status_credit_card;
      ViewProfileItemStatus statusCreditCard = rootView.findViewById(id);
      if (statusCreditCard == null) {
        break missingId;
      }

      id = R.id.txt_card_expiry;
      TextView txtCardExpiry = rootView.findViewById(id);
      if (txtCardExpiry == null) {
        break missingId;
      }

      id = R.id.txt_card_name;
      TextView txtCardName = rootView.findViewById(id);
      if (txtCardName == null) {
        break missingId;
      }

      id = R.id.txt_card_number;
      TextView txtCardNumber = rootView.findViewById(id);
      if (txtCardNumber == null) {
        break missingId;
      }

      // Needs a ConstraintLayout root; any other root type throws ClassCastException once all four
      // views have been found.
      return new ListItemApprovePaymentInfoCardBinding((ConstraintLayout) rootView,
          statusCreditCard, txtCardExpiry, txtCardName, txtCardNumber);
    }
    // id still holds the value set just before the failed lookup, so the message names that view
    // in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
