/*
 * Binds a payment list row with a date, a content text, credit and debit text views and a Barrier,
 * on a ConstraintLayout root. The inflate overloads produce the row and pass it to bind. bind
 * looks up the five child ids in order and throws a NullPointerException naming the first missing
 * one. paymentLayout is the root itself and needs no lookup.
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

public final class ListItemAccPaymentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A Barrier's position follows the views it references in the layout; it is exposed here but
   * holds no data of its own.
   */
  @NonNull
  public final Barrier barrierPayment;

  @NonNull
  public final TextView content;

  @NonNull
  public final TextView credit;

  @NonNull
  public final TextView debit;

  @NonNull
  public final TextView paymentDate;

  /**
   * Same object as rootView, so setting a background or click handler on it affects the whole row.
   */
  @NonNull
  public final ConstraintLayout paymentLayout;

  /**
   * Private; only bind builds instances, passing the root twice, as rootView and paymentLayout.
   */
  private ListItemAccPaymentBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrierPayment, @NonNull TextView content, @NonNull TextView credit,
      @NonNull TextView debit, @NonNull TextView paymentDate,
      @NonNull ConstraintLayout paymentLayout) {
    this.rootView = rootView;
    this.barrierPayment = barrierPayment;
    this.content = content;
    this.credit = credit;
    this.debit = debit;
    this.paymentDate = paymentDate;
    this.paymentLayout = paymentLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemAccPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemAccPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the row get layout params that fit a list container, while false returns
    // the row itself. A true attachToParent with a null parent makes addView throw.
    View root = inflater.inflate(R.layout.list_item_acc_payment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemAccPaymentBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be reported by name
    int id;
    // If credit is missing, barrierPayment and content were already found and id equals
    // R.id.credit at the break, so credit is reported.
    missingId: {
      id = R.id.barrier_payment;
      // A view under this id that is not a Barrier throws ClassCastException instead of the
      // missing-view exception.
      Barrier barrierPayment = (Barrier) rootView.findViewById(id);
      if (barrierPayment == null) {
        break missingId;
      }

      id = R.id.content;
      TextView content = (TextView) rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      id = R.id.credit;
      TextView credit = (TextView) rootView.findViewById(id);
      if (credit == null) {
        break missingId;
      }

      id = R.id.debit;
      TextView debit = (TextView) rootView.findViewById(id);
      if (debit == null) {
        break missingId;
      }

      id = R.id.payment_date;
      TextView paymentDate = (TextView) rootView.findViewById(id);
      if (paymentDate == null) {
        break missingId;
      }

      // Cast placed after the lookups and without a null check, since the root cannot be absent; a
      // root of another type throws ClassCastException.
      ConstraintLayout paymentLayout = (ConstraintLayout) rootView;

      return new ListItemAccPaymentBinding((ConstraintLayout) rootView, barrierPayment, content,
          credit, debit, paymentDate, paymentLayout);
    }
    // Only the failed lookup's id is named; views after it in the order are not searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
