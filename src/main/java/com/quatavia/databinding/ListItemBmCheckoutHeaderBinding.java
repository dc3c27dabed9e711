/*
 * Holds typed references to every view in the list_item_bm_checkout_header layout, so callers can
 * fill the views without repeated lookups. A caller either inflates the layout through one of the
 * two inflate overloads, which both end in bind, or passes an already inflated root straight to
 * bind. bind looks up twenty-nine child ids in a fixed order. Only when all of them are found does
 * it call the private constructor, which stores each view in a public final field. The root itself
 * is kept private and returned by getRoot.
 */
package com.quatavia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.quatavia.R;

/**
 * Instances can only come from bind because the constructor is private, so a caller never holds a
 * binding with a null field; one instance can be kept per inflated item and its fields reused for
 * as long as that view tree is in use.
 */
public final class ListItemBmCheckoutHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as plain View, so only base View methods such as setVisibility are available on the two
   * dividers without a cast.
   */
  @NonNull
  public final View amountDivider;

  @NonNull
  public final View feeDivider;

  /**
   * A ConstraintLayout Group applies its own visibility to every view the layout lists in it, so
   * setting groupCcb, groupCcs or groupTransactionFee to GONE hides the whole block at once
   * instead of each member separately.
   */
  @NonNull
  public final Group groupCcb;

  @NonNull
  public final Group groupCcs;

  @NonNull
  public final Group groupTransactionFee;

  /**
   * Guidelines are invisible anchors; moving one at run time, for example with setGuidelineBegin
   * or setGuidelinePercent, shifts every view constrained to it.
   */
  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final Guideline guidelineStart;

  @NonNull
  public final TextView labelAccs;

  @NonNull
  public final TextView labelAmountCurrency;

  @NonNull
  public final TextView labelCcb;

  @NonNull
  public final TextView labelCcr;

  @NonNull
  public final TextView labelCcs;

  @NonNull
  public final TextView labelEstimatedSubsidy;

  @NonNull
  public final TextView labelFeePayable;

  @NonNull
  public final TextView labelJet;

  @NonNull
  public final TextView labelOutstandingBalance;

  @NonNull
  public final TextView labelTotalAmount;

  @NonNull
  public final TextView labelTotalFee;

  @NonNull
  public final TextView labelTransactionFee;

  @NonNull
  public final TextView txtAccs;

  @NonNull
  public final TextView txtAmount;

  @NonNull
  public final TextView txtCcb;

  @NonNull
  public final TextView txtCcr;

  @NonNull
  public final TextView txtCcs;

  @NonNull
  public final TextView txtFeePayable;

  @NonNull
  public final TextView txtJet;

  @NonNull
  public final TextView txtOutstandingBalance;

  @NonNull
  public final TextView txtTotalFee;

  @NonNull
  public final TextView txtTransactionFee;

  /**
   * Only bind calls this, and only after every lookup has succeeded, so no argument is null here.
   * The argument order must match the field assignments exactly: most neighbours share the
   * TextView type, so a swap would still compile but point a field at the wrong view.
   */
  private ListItemBmCheckoutHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull View amountDivider, @NonNull View feeDivider, @NonNull Group groupCcb,
      @NonNull Group groupCcs, @NonNull Group groupTransactionFee, @NonNull Guideline guidelineEnd,
      @NonNull Guideline guidelineStart, @NonNull TextView labelAccs,
      @NonNull TextView labelAmountCurrency, @NonNull TextView labelCcb, @NonNull TextView labelCcr,
      @NonNull TextView labelCcs, @NonNull TextView labelEstimatedSubsidy,
      @NonNull TextView labelFeePayable, @NonNull TextView labelJet,
      @NonNull TextView labelOutstandingBalance, @NonNull TextView labelTotalAmount,
      @NonNull TextView labelTotalFee, @NonNull TextView labelTransactionFee,
      @NonNull TextView txtAccs, @NonNull TextView txtAmount, @NonNull TextView txtCcb,
      @NonNull TextView txtCcr, @NonNull TextView txtCcs, @NonNull TextView txtFeePayable,
      @NonNull TextView txtJet, @NonNull TextView txtOutstandingBalance,
      @NonNull TextView txtTotalFee, @NonNull TextView txtTransactionFee) {
    this.rootView = rootView;
    this.amountDivider = amountDivider;
    this.feeDivider = feeDivider;
    this.groupCcb = groupCcb;
    this.groupCcs = groupCcs;
    this.groupTransactionFee = groupTransactionFee;
    this.guidelineEnd = guidelineEnd;
    this.guidelineStart = guidelineStart;
    this.labelAccs = labelAccs;
    this.labelAmountCurrency = labelAmountCurrency;
    this.labelCcb = labelCcb;
    this.labelCcr = labelCcr;
    this.labelCcs = labelCcs;
    this.labelEstimatedSubsidy = labelEstimatedSubsidy;
    this.labelFeePayable = labelFeePayable;
    this.labelJet = labelJet;
    this.labelOutstandingBalance = labelOutstandingBalance;
    this.labelTotalAmount = labelTotalAmount;
    this.labelTotalFee = labelTotalFee;
    this.labelTransactionFee = labelTransactionFee;
    this.txtAccs = txtAccs;
    this.txtAmount = txtAmount;
    this.txtCcb = txtCcb;
    this.txtCcr = txtCcr;
    this.txtCcs = txtCcs;
    this.txtFeePayable = txtFeePayable;
    this.txtJet = txtJet;
    this.txtOutstandingBalance = txtOutstandingBalance;
    this.txtTotalFee = txtTotalFee;
    this.txtTransactionFee = txtTransactionFee;
  }

  /**
   * Returns the view that bind received, so for a binding made by inflate this is the freshly
   * inflated root, attached to the parent only when attachToParent was true.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has no container to build LayoutParams from, so the root's
   * layout_width and layout_height are not applied; the returned root is detached and the caller
   * must add it to a hierarchy.
   */
  @NonNull
  public static ListItemBmCheckoutHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemBmCheckoutHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build LayoutParams suited to that
    // parent, while still returning the item root rather than parent; any attaching is left to the
    // explicit step below.
    View root = inflater.inflate(R.layout.list_item_bm_checkout_header, parent, false);
    // If attachToParent is true, parent must be non-null, otherwise the addView call throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Does no inflation, so it also accepts a root that was inflated elsewhere, as long as every
   * required id is present somewhere under it.
   */
  @NonNull
  public static ListItemBmCheckoutHeaderBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    missingId: {
      // Because the checks run in this fixed sequence, when several views are missing only the
      // first one in the sequence is reported; the rest are never looked up.
      id = R.id.amount_divider;
      // findViewById searches the root and its descendants and returns the first match, so if the
      // layout reuses an id, the first match found is the one that gets bound.
      View amountDivider = rootView.findViewById(id);
      if (amountDivider == null) {
        break missingId;
      }

      id = R.id.fee_divider;
      View feeDivider = rootView.findViewById(id);
      if (feeDivider == null) {
        break missingId;
      }

      id = R.id.group_ccb;
      Group groupCcb = rootView.findViewById(id);
      if (groupCcb == null) {
        break missingId;
      }

      id = R.id.group_ccs;
      Group groupCcs = rootView.findViewById(id);
      if (groupCcs == null) {
        break missingId;
      }

      id = R.id.group_transaction_fee;
      Group groupTransactionFee = rootView.findViewById(id);
      if (groupTransactionFee == null) {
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

      id = R.id.label_accs;
      // findViewById casts its result to the declared type, so an id that the layout puts on a
      // view that is not a TextView fails here with a ClassCastException rather than the
      // missing-view exception below.
      TextView labelAccs = rootView.findViewById(id);
      if (labelAccs == null) {
        break missingId;
      }

      id = R.id.label_amount_currency;
      TextView labelAmountCurrency = rootView.findViewById(id);
      if (labelAmountCurrency == null) {
        break missingId;
      }

      id = R.id.label_ccb;
      TextView labelCcb = rootView.findViewById(id);
      if (labelCcb == null) {
        break missingId;
      }

      id = R.id.label_ccr;
      TextView labelCcr = rootView.findViewById(id);
      if (labelCcr == null) {
        break missingId;
      }

      id = R.id.label_ccs;
      TextView labelCcs = rootView.findViewById(id);
      if (labelCcs == null) {
        break missingId;
      }

      id = R.id.label_estimated_subsidy;
      TextView labelEstimatedSubsidy = rootView.findViewById(id);
      if (labelEstimatedSubsidy == null) {
        break missingId;
      }

      id = R.id.label_fee_payable;
      TextView labelFeePayable = rootView.findViewById(id);
      if (labelFeePayable == null) {
        break missingId;
      }

      // Worked case: if label_jet is absent, the fourteen lookups above have already succeeded, id
      // is R.id.label_jet when the break fires, and the exception message ends with that id's
      // resource name.
      id = R.id.label_jet;
      TextView labelJet = rootView.findViewById(id);
      if (labelJet == null) {
        break missingId;
      }

      id = R.id.label_outstanding_balance;
      TextView labelOutstandingBalance = rootView.findViewById(id);
      if (labelOutstandingBalance == null) {
        break missingId;
      }

      id = R.id.label_total_amount;
      TextView labelTotalAmount = rootView.findViewById(id);
      if (labelTotalAmount == null) {
        break missingId;
      }

      id = R.id.label_total_fee;
      TextView labelTotalFee = rootView.findViewById(id);
      if (labelTotalFee == null) {
        break missingId;
      }

      id = R.id.label_transaction_fee;
      TextView labelTransactionFee = rootView.findViewById(id);
      if (labelTransactionFee == null) {
        break missingId;
      }

      id = R.id.txt_accs;
      TextView txtAccs = rootView.findViewById(id);
      if (txtAccs == null) {
        break missingId;
      }

      id = R.id.txt_amount;
      TextView txtAmount = rootView.findViewById(id);
      if (txtAmount == null) {
        break missingId;
      }

      id = R.id.txt_ccb;
      TextView txtCcb = rootView.findViewById(id);
      if (txtCcb == null) {
        break missingId;
      }

      id = R.id.txt_ccr;
      TextView txtCcr = rootView.findViewById(id);
      if (txtCcr == null) {
        break missingId;
      }

      id = R.id.txt_ccs;
      TextView txtCcs = rootView.findViewById(id);
      if (txtCcs == null) {
        break missingId;
      }

      id = R.id.txt_fee_payable;
      TextView txtFeePayable = rootView.findViewById(id);
      if (txtFeePayable == null) {
        break missingId;
      }

      id = R.id.txt_jet;
      TextView txtJet = rootView.findViewById(id);
      if (txtJet == null) {
        break missingId;
      }

      id = R.id.txt_outstanding_balance;
      TextView txtOutstandingBalance = rootView.findViewById(id);
      if (txtOutstandingBalance == null) {
        break missingId;
      }

      id = R.id.txt_total_fee;
      TextView txtTotalFee = rootView.findViewById(id);
      if (txtTotalFee == null) {
        break missingId;
      }

      id = R.id.txt_transaction_fee;
      TextView txtTransactionFee = rootView.findViewById(id);
      if (txtTransactionFee == null) {
        break missingId;
      }

      // The root is cast only after all twenty-nine lookups pass, so a root of another type throws
      // a ClassCastException here rather than the missing-view NullPointerException.
      return new ListItemBmCheckoutHeaderBinding((ConstraintLayout) rootView, amountDivider,
          feeDivider, groupCcb, groupCcs, groupTransactionFee, guidelineEnd, guidelineStart,
          labelAccs, labelAmountCurrency, labelCcb, labelCcr, labelCcs, labelEstimatedSubsidy,
          labelFeePayable, labelJet, labelOutstandingBalance, labelTotalAmount, labelTotalFee,
          labelTransactionFee, txtAccs, txtAmount, txtCcb, txtCcr, txtCcs, txtFeePayable, txtJet,
          txtOutstandingBalance, txtTotalFee, txtTransactionFee);
    }
    // Reached only when a lookup returned null; getResourceName turns the id into a readable name
    // such as "com.quatavia:id/txt_amount" for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is unchecked, so callers need no try block, and a missing view shows up as a
    // failure at bind time rather than as a null field later.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
