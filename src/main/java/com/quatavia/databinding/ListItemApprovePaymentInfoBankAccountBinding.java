/*
 * Binds the list_item_approve_payment_info_bank_account layout: a ViewProfileItemStatus and three
 * TextViews under a ConstraintLayout root. The inflate overloads build the tree and hand it to
 * bind. bind looks up the four ids in turn and builds the binding only if none is missing;
 * otherwise it throws a NullPointerException naming the first missing id.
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

public final class ListItemApprovePaymentInfoBankAccountBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ViewProfileItemStatus statusBankAccount;

  @NonNull
  public final TextView txtAccountNumber;

  @NonNull
  public final TextView txtBankAccountName;

  @NonNull
  public final TextView txtBranchNumber;

  private ListItemApprovePaymentInfoBankAccountBinding(@NonNull ConstraintLayout rootView,
      @NonNull ViewProfileItemStatus statusBankAccount, @NonNull TextView txtAccountNumber,
      @NonNull TextView txtBankAccountName, @NonNull TextView txtBranchNumber) {
    this.rootView = rootView;
    this.statusBankAccount = statusBankAccount;
    this.txtAccountNumber = txtAccountNumber;
    this.txtBankAccountName = txtBankAccountName;
    this.txtBranchNumber = txtBranchNumber;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemApprovePaymentInfoBankAccountBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemApprovePaymentInfoBankAccountBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent for layout params but false for attachment, so it returns the
    // inflated root; addView attaches it afterwards and requires a non-null parent.
    View root = inflater.inflate(R.layout.list_item_approve_payment_info_bank_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemApprovePaymentInfoBankAccountBinding bind(@NonNull View rootView) {
    // id is set before each lookup so a missing view can be reported by name.
    int id;
    missingId: {
      // Order is status_bank_account, txt_account_number, txt_bank_account_name,
      // txt_branch_number. With both txt_account_number and txt_branch_number absent, only
      // txt_account_number is reported.
      id = R.id.status_bank_account;
      ViewProfileItemStatus statusBankAccount = rootView.findViewById(id);
      if (statusBankAccount == null) {
        break missingId;
      }

      id = R.id.txt_account_number;
      TextView txtAccountNumber = rootView.findViewById(id);
      if (txtAccountNumber == null) {
        break missingId;
      }

      id = R.id.txt_bank_account_name;
      TextView txtBankAccountName = rootView.findViewById(id);
      if (txtBankAccountName == null) {
        break missingId;
      }

      id = R.id.txt_branch_number;
      TextView txtBranchNumber = rootView.findViewById(id);
      if (txtBranchNumber == null) {
        break missingId;
      }

      // The cast ties this binding to a ConstraintLayout root; any other root class throws
      // ClassCastException here, after all lookups have passed.
      return new ListItemApprovePaymentInfoBankAccountBinding((ConstraintLayout) rootView,
          statusBankAccount, txtAccountNumber, txtBankAccountName, txtBranchNumber);
    }
    // Only a break leads here, so id is the first id that findViewById returned null for.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
