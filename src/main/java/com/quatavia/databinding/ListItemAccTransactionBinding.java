/*
 * Binds one transaction row and exposes its amount, date and name text views and its barrier as
 * final fields, so callers skip repeated lookups. Both inflate overloads lead to bind. bind checks
 * that every required child exists before it builds the instance. The constructor is private, so
 * bind is the only way to get an instance. The root ConstraintLayout is reachable twice, through
 * getRoot and through paymentLayout.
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
import androidx.viewbinding.ViewBinding;

import com.quatavia.R;

public final class ListItemAccTransactionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView amount;

  @NonNull
  public final Barrier barrierPayment;

  @NonNull
  public final TextView paymentDate;

  /**
   * This is the same object as rootView, because bind casts the root instead of looking up a
   * child; a change made through either field affects one view.
   */
  @NonNull
  public final ConstraintLayout paymentLayout;

  @NonNull
  public final TextView transactionName;

  private ListItemAccTransactionBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView amount, @NonNull Barrier barrierPayment, @NonNull TextView paymentDate,
      @NonNull ConstraintLayout paymentLayout, @NonNull TextView transactionName) {
    this.rootView = rootView;
    this.amount = amount;
    this.barrierPayment = barrierPayment;
    this.paymentDate = paymentDate;
    this.paymentLayout = paymentLayout;
    this.transactionName = transactionName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemAccTransactionBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build layout params from, so the row gets
    // only what its own layout declares.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemAccTransactionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params; attachment is
    // left to the explicit addView below. Passing attachToParent true with a null parent fails at
    // that addView.
    View root = inflater.inflate(R.layout.list_item_acc_transaction, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemAccTransactionBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.amount;
      TextView amount = rootView.findViewById(id);
      if (amount == null) {
        break missingId;
      }

      id = R.id.barrier_payment;
      Barrier barrierPayment = rootView.findViewById(id);
      if (barrierPayment == null) {
        break missingId;
      }

      id = R.id.payment_date;
      TextView paymentDate = rootView.findViewById(id);
      if (paymentDate == null) {
        break missingId;
      }

      // There is no lookup here: the root itself serves as the payment layout, so id is not
      // updated. A root that is not a ConstraintLayout throws ClassCastException here rather than
      // the missing-view error.
      ConstraintLayout paymentLayout = (ConstraintLayout) rootView;

      id = R.id.transaction_name;
      TextView transactionName = rootView.findViewById(id);
      if (transactionName == null) {
        break missingId;
      }

      return new ListItemAccTransactionBinding((ConstraintLayout) rootView, amount, barrierPayment,
          paymentDate, paymentLayout, transactionName);
    }
    // This line is reached only through a break, when id holds the first lookup that returned
    // null. For example, if amount and barrier_payment are found but payment_date is missing, the
    // message names payment_date and the transaction_name lookup never runs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
