/*
 * Connects the views of the payment-section list item layout to typed fields: text labels and
 * their value labels, ConstraintLayout barriers, guidelines and groups, a checkbox-like image
 * button and a custom status view. Both inflate overloads end in bind. bind looks each id up in a
 * fixed order, aborts with an exception naming the first one it can't find, and otherwise passes
 * every view to the private constructor. The root view fills two fields, rootView and
 * ipaySectionLayout, so they refer to the same object. Once built, the binding only holds
 * references and never changes the views.
 */
package com.quatavia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.quatavia.R;
import com.quatavia.views.ViewProfileItemStatus;

public final class ListItemMyAccIpayBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot. bind casts the passed root to
   * ConstraintLayout, so this and ipaySectionLayout are the same instance.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView bankAccountSwitchTitle;

  /**
   * Barriers are ConstraintLayout helpers that take their position from the views they reference
   * and draw nothing themselves. They are kept here like any other view and must exist in the
   * layout for bind to succeed.
   */
  @NonNull
  public final Barrier barrierBankAccNumber;

  @NonNull
  public final Barrier barrierBankBranch;

  @NonNull
  public final Barrier barrierBankBranchNumber;

  @NonNull
  public final Barrier barrierBankName;

  @NonNull
  public final Barrier barrierCardExpiry;

  @NonNull
  public final Barrier barrierCardNumber;

  @NonNull
  public final Barrier barrierNameOnCard;

  @NonNull
  public final TextView creditDebitSwitchTitle;

  /**
   * Guidelines are invisible ConstraintLayout anchors. Their position comes from the layout, not
   * from this class.
   */
  @NonNull
  public final Guideline guidelineCenter;

  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final Guideline guidelineStart;

  @NonNull
  public final View idDivider;

  /**
   * A ConstraintLayout Group applies its visibility to every view it references. Changing this
   * field's visibility therefore shows or hides a whole block of labels at once instead of one
   * label at a time.
   */
  @NonNull
  public final Group ipayAgreementGroup;

  @NonNull
  public final TextView ipayAgreementLabel;

  @NonNull
  public final Group ipayBankAccInfoGroup;

  @NonNull
  public final Group ipayCardInfoGroup;

  /**
   * Declared as ImageButton, so the view under ipay_checkbox must be that type or a subclass,
   * otherwise bind fails with ClassCastException when assigning it.
   */
  @NonNull
  public final ImageButton ipayCheckbox;

  /**
   * Not found by id: bind fills it with the root view itself, so it is the same reference as
   * rootView and getRoot().
   */
  @NonNull
  public final ConstraintLayout ipaySectionLayout;

  @NonNull
  public final TextView labelBankAccNumber;

  @NonNull
  public final TextView labelBankAccNumberVal;

  @NonNull
  public final TextView labelBankBranch;

  @NonNull
  public final TextView labelBankBranchNumber;

  @NonNull
  public final TextView labelBankBranchNumberVal;

  @NonNull
  public final TextView labelBankBranchVal;

  @NonNull
  public final TextView labelBankName;

  @NonNull
  public final TextView labelBankNameVal;

  @NonNull
  public final TextView labelCardExpiry;

  @NonNull
  public final TextView labelCardExpiryVal;

  @NonNull
  public final TextView labelCardNumber;

  @NonNull
  public final TextView labelCardNumberVal;

  @NonNull
  public final TextView labelNameOnCard;

  @NonNull
  public final TextView labelNameOnCardVal;

  @NonNull
  public final TextView labelPaymentMethod;

  /**
   * Custom view type, so the view under switch_section_title must be an instance of it for the
   * assignment in bind to succeed.
   */
  @NonNull
  public final ViewProfileItemStatus switchSectionTitle;

  /**
   * Private, so only bind creates instances, after confirming that each looked-up argument is
   * non-null. The arguments are stored as given and nothing else runs.
   */
  private ListItemMyAccIpayBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView bankAccountSwitchTitle, @NonNull Barrier barrierBankAccNumber,
      @NonNull Barrier barrierBankBranch, @NonNull Barrier barrierBankBranchNumber,
      @NonNull Barrier barrierBankName, @NonNull Barrier barrierCardExpiry,
      @NonNull Barrier barrierCardNumber, @NonNull Barrier barrierNameOnCard,
      @NonNull TextView creditDebitSwitchTitle, @NonNull Guideline guidelineCenter,
      @NonNull Guideline guidelineEnd, @NonNull Guideline guidelineStart, @NonNull View idDivider,
      @NonNull Group ipayAgreementGroup, @NonNull TextView ipayAgreementLabel,
      @NonNull Group ipayBankAccInfoGroup, @NonNull Group ipayCardInfoGroup,
      @NonNull ImageButton ipayCheckbox, @NonNull ConstraintLayout ipaySectionLayout,
      @NonNull TextView labelBankAccNumber, @NonNull TextView labelBankAccNumberVal,
      @NonNull TextView labelBankBranch, @NonNull TextView labelBankBranchNumber,
      @NonNull TextView labelBankBranchNumberVal, @NonNull TextView labelBankBranchVal,
      @NonNull TextView labelBankName, @NonNull TextView labelBankNameVal,
      @NonNull TextView labelCardExpiry, @NonNull TextView labelCardExpiryVal,
      @NonNull TextView labelCardNumber, @NonNull TextView labelCardNumberVal,
      @NonNull TextView labelNameOnCard, @NonNull TextView labelNameOnCardVal,
      @NonNull TextView labelPaymentMethod, @NonNull ViewProfileItemStatus switchSectionTitle) {
    this.rootView = rootView;
    this.bankAccountSwitchTitle = bankAccountSwitchTitle;
    this.barrierBankAccNumber = barrierBankAccNumber;
    this.barrierBankBranch = barrierBankBranch;
    this.barrierBankBranchNumber = barrierBankBranchNumber;
    this.barrierBankName = barrierBankName;
    this.barrierCardExpiry = barrierCardExpiry;
    this.barrierCardNumber = barrierCardNumber;
    this.barrierNameOnCard = barrierNameOnCard;
    this.creditDebitSwitchTitle = creditDebitSwitchTitle;
    this.guidelineCenter = guidelineCenter;
    this.guidelineEnd = guidelineEnd;
    this.guidelineStart = guidelineStart;
    this.idDivider = idDivider;
    this.ipayAgreementGroup = ipayAgreementGroup;
    this.ipayAgreementLabel = ipayAgreementLabel;
    this.ipayBankAccInfoGroup = ipayBankAccInfoGroup;
    this.ipayCardInfoGroup = ipayCardInfoGroup;
    this.ipayCheckbox = ipayCheckbox;
    this.ipaySectionLayout = ipaySectionLayout;
    this.labelBankAccNumber = labelBankAccNumber;
    this.labelBankAccNumberVal = labelBankAccNumberVal;
    this.labelBankBranch = labelBankBranch;
    this.labelBankBranchNumber = labelBankBranchNumber;
    this.labelBankBranchNumberVal = labelBankBranchNumberVal;
    this.labelBankBranchVal = labelBankBranchVal;
    this.labelBankName = labelBankName;
    this.labelBankNameVal = labelBankNameVal;
    this.labelCardExpiry = labelCardExpiry;
    this.labelCardExpiryVal = labelCardExpiryVal;
    this.labelCardNumber = labelCardNumber;
    this.labelCardNumberVal = labelCardNumberVal;
    this.labelNameOnCard = labelNameOnCard;
    this.labelNameOnCardVal = labelNameOnCardVal;
    this.labelPaymentMethod = labelPaymentMethod;
    this.switchSectionTitle = switchSectionTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same object held in ipaySectionLayout.
    return rootView;
  }

  @NonNull
  public static ListItemMyAccIpayBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has nothing to build root layout parameters from, and the view
    // is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemMyAccIpayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build the root's layout parameters; false
    // keeps it from attaching the view, which the next lines do when asked.
    View root = inflater.inflate(R.layout.list_item_my_acc_ipay, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must not be null, otherwise this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemMyAccIpayBinding bind(@NonNull View rootView) {
    // id holds the first required view that is missing when the block is left early.
    int id;
    // Each step writes the id it is about to search for into id, so leaving the block early
    // through break leaves id naming the missing view. Reaching the return means every lookup
    // succeeded.
    missingId: {
      // Lookups run in the same order as the constructor parameters, and the first missing id
      // wins. For example, if both label_card_expiry and label_name_on_card are absent, the error
      // names label_card_expiry because it is checked earlier.
      id = R.id.bank_account_switch_title;
      TextView bankAccountSwitchTitle = rootView.findViewById(id);
      if (bankAccountSwitchTitle == null) {
        break missingId;
      }

      id = R.id.barrier_bank_acc_number;
      Barrier barrierBankAccNumber = rootView.findViewById(id);
      if (barrierBankAccNumber == null) {
        break missingId;
      }

      id = R.id.barrier_bank_branch;
      Barrier barrierBankBranch = rootView.findViewById(id);
      if (barrierBankBranch == null) {
        break missingId;
      }

      id = R.id.barrier_bank_branch_number;
      Barrier barrierBankBranchNumber = rootView.findViewById(id);
      if (barrierBankBranchNumber == null) {
        break missingId;
      }

      id = R.id.barrier_bank_name;
      Barrier barrierBankName = rootView.findViewById(id);
      if (barrierBankName == null) {
        break missingId;
      }

      id = R.id.barrier_card_expiry;
      Barrier barrierCardExpiry = rootView.findViewById(id);
      if (barrierCardExpiry == null) {
        break missingId;
      }

      id = R.id.barrier_card_number;
      Barrier barrierCardNumber = rootView.findViewById(id);
      if (barrierCardNumber == null) {
        break missingId;
      }

      id = R.id.barrier_name_on_card;
      Barrier barrierNameOnCard = rootView.findViewById(id);
      if (barrierNameOnCard == null) {
        break missingId;
      }

      id = R.id.credit_debit_switch_title;
      TextView creditDebitSwitchTitle = rootView.findViewById(id);
      if (creditDebitSwitchTitle == null) {
        break missingId;
      }

      id = R.id.guideline_center;
      Guideline guidelineCenter = rootView.findViewById(id);
      if (guidelineCenter == null) {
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

      id = R.id.ipay_agreement_group;
      Group ipayAgreementGroup = rootView.findViewById(id);
      if (ipayAgreementGroup == null) {
        break missingId;
      }

      id = R.id.ipay_agreement_label;
      TextView ipayAgreementLabel = rootView.findViewById(id);
      if (ipayAgreementLabel == null) {
        break missingId;
      }

      id = R.id.ipay_bank_acc_info_group;
      Group ipayBankAccInfoGroup = rootView.findViewById(id);
      if (ipayBankAccInfoGroup == null) {
        break missingId;
      }

      id = R.id.ipay_card_info_group;
      Group ipayCardInfoGroup = rootView.findViewById(id);
      if (ipayCardInfoGroup == null) {
        break missingId;
      }

      id = R.id.ipay_checkbox;
      ImageButton ipayCheckbox = rootView.findViewById(id);
      if (ipayCheckbox == null) {
        break missingId;
      }

      // Taken from the root by a cast rather than a lookup, so no null check follows. If the root
      // is not a ConstraintLayout, bind throws ClassCastException here after the earlier lookups
      // have passed, before any later id can be reported missing.
      ConstraintLayout ipaySectionLayout = (ConstraintLayout) rootView;

      id = R.id.label_bank_acc_number;
      TextView labelBankAccNumber = rootView.findViewById(id);
      if (labelBankAccNumber == null) {
        break missingId;
      }

      id = R.id.label_bank_acc_number_val;
      TextView labelBankAccNumberVal = rootView.findViewById(id);
      if (labelBankAccNumberVal == null) {
        break missingId;
      }

      id = R.id.label_bank_branch;
      TextView labelBankBranch = rootView.findViewById(id);
      if (labelBankBranch == null) {
        break missingId;
      }

      id = R.id.label_bank_branch_number;
      TextView labelBankBranchNumber = rootView.findViewById(id);
      if (labelBankBranchNumber == null) {
        break missingId;
      }

      id = R.id.label_bank_branch_number_val;
      TextView labelBankBranchNumberVal = rootView.findViewById(id);
      if (labelBankBranchNumberVal == null) {
        break missingId;
      }

      id = R.id.label_bank_branch_val;
      TextView labelBankBranchVal = rootView.findViewById(id);
      if (labelBankBranchVal == null) {
        break missingId;
      }

      id = R.id.label_bank_name;
      TextView labelBankName = rootView.findViewById(id);
      if (labelBankName == null) {
        break missingId;
      }

      id = R.id.label_bank_name_val;
      TextView labelBankNameVal = rootView.findViewById(id);
      if (labelBankNameVal == null) {
        break missingId;
      }

      id = R.id.label_card_expiry;
      TextView labelCardExpiry = rootView.findViewById(id);
      if (labelCardExpiry == null) {
        break missingId;
      }

      id = R.id.label_card_expiry_val;
      TextView labelCardExpiryVal = rootView.findViewById(id);
      if (labelCardExpiryVal == null) {
        break missingId;
      }

      id = R.id.label_card_number;
      TextView labelCardNumber = rootView.findViewById(id);
      if (labelCardNumber == null) {
        break missingId;
      }

      id = R.id.label_card_number_val;
      TextView labelCardNumberVal = rootView.findViewById(id);
      if (labelCardNumberVal == null) {
        break missingId;
      }

      id = R.id.label_name_on_card;
      TextView labelNameOnCard = rootView.findViewById(id);
      if (labelNameOnCard == null) {
        break missingId;
      }

      id = R.id.label_name_on_card_val;
      TextView labelNameOnCardVal = rootView.findViewById(id);
      if (labelNameOnCardVal == null) {
        break missingId;
      }

      id = R.id.label_payment_method;
      TextView labelPaymentMethod = rootView.findViewById(id);
      if (labelPaymentMethod == null) {
        break missingId;
      }

      id = R.id.switch_section_title;
      ViewProfileItemStatus switchSectionTitle = rootView.findViewById(id);
      if (switchSectionTitle == null) {
        break missingId;
      }

      // Casts the same root a second time for rootView, so getRoot() and ipaySectionLayout hold
      // one object.
      return new ListItemMyAccIpayBinding((ConstraintLayout) rootView, bankAccountSwitchTitle,
          barrierBankAccNumber, barrierBankBranch, barrierBankBranchNumber, barrierBankName,
          barrierCardExpiry, barrierCardNumber, barrierNameOnCard, creditDebitSwitchTitle,
          guidelineCenter, guidelineEnd, guidelineStart, idDivider, ipayAgreementGroup,
          ipayAgreementLabel, ipayBankAccInfoGroup, ipayCardInfoGroup, ipayCheckbox, ipaySectionLayout,
          labelBankAccNumber, labelBankAccNumberVal, labelBankBranch, labelBankBranchNumber,
          labelBankBranchNumberVal, labelBankBranchVal, labelBankName, labelBankNameVal,
          labelCardExpiry, labelCardExpiryVal, labelCardNumber, labelCardNumberVal, labelNameOnCard,
          labelNameOnCardVal, labelPaymentMethod, switchSectionTitle);
    }
    // getResourceName converts the stored numeric id into a package:type/entry name. If
    // barrier_card_number were the first view missing, the exception message would end in
    // id/barrier_card_number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
