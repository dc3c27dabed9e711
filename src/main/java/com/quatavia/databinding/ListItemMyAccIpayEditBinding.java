/*
 * Binds the views of the list_item_my_acc_ipay_edit layout to typed fields, so a caller can reach
 * the payment-method edit row's labels, inputs, logos, groups and switches without doing its own
 * lookups. A caller either inflates the layout through one of the two inflate methods, which both
 * end in bind, or passes an already inflated view straight to bind. bind looks up each required
 * child by ID in a fixed order and throws at the first one it cannot find. Only when every lookup
 * succeeds does it pass them all to the private constructor. The resulting object keeps final
 * references to those same view instances, so it stays usable for as long as that view tree does.
 */
package com.quatavia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.quatavia.R;
import com.quatavia.views.SwitchWith3States;
import com.quatavia.views.ViewProfileItemStatus;

/**
 * The constructor is private and only bind calls it, so every public field refers to a view found
 * under the root and none of them is null.
 */
public final class ListItemMyAccIpayEditBinding implements ViewBinding {
  /**
   * bind casts whatever view it receives to ConstraintLayout, so a root of any other type ends in
   * a ClassCastException rather than in an instance.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView bankAccountSwitchTitle;

  @NonNull
  public final ImageView ccAmericanLogo;

  @NonNull
  public final ImageView ccMastercardLogo;

  @NonNull
  public final ImageView ccVisaLogo;

  @NonNull
  public final TextView creditDebitSwitchTitle;

  @NonNull
  public final EditText editBankAccNumber;

  @NonNull
  public final EditText editBankBranch;

  @NonNull
  public final EditText editBankBranchNumber;

  @NonNull
  public final EditText editBankName;

  @NonNull
  public final EditText editCardExpiry;

  @NonNull
  public final EditText editCardNumber;

  @NonNull
  public final EditText editNameOnCard;

  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final Guideline guidelineStart;

  @NonNull
  public final View idDivider;

  /**
   * A ConstraintLayout Group applies its visibility to every view it references in the layout, so
   * setting visibility on this field, or on the two info groups below, shows or hides that whole
   * set at once.
   */
  @NonNull
  public final Group ipayAgreementGroup;

  @NonNull
  public final TextView ipayAgreementLabel;

  @NonNull
  public final Group ipayBankAccInfoGroup;

  @NonNull
  public final Group ipayCardInfoGroup;

  @NonNull
  public final ImageButton ipayCheckbox;

  /**
   * This view is not looked up by ID: bind assigns the root itself here, so this field and
   * getRoot() return the same object.
   */
  @NonNull
  public final ConstraintLayout ipaySectionLayout;

  @NonNull
  public final TextView labelBankAccNumber;

  @NonNull
  public final TextView labelBankBranch;

  @NonNull
  public final TextView labelBankBranchNumber;

  @NonNull
  public final TextView labelBankName;

  @NonNull
  public final TextView labelCardExpiry;

  @NonNull
  public final TextView labelCardNumber;

  @NonNull
  public final TextView labelNameOnCard;

  @NonNull
  public final TextView labelPaymentMethod;

  @NonNull
  public final SwitchWith3States switchBank;

  @NonNull
  public final SwitchWith3States switchCard;

  @NonNull
  public final ViewProfileItemStatus switchSectionTitle;

  /**
   * The argument order must match the call in bind exactly, because many parameters share a type,
   * such as the seven EditTexts, and a swapped pair would still compile while binding the wrong
   * views.
   */
  private ListItemMyAccIpayEditBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView bankAccountSwitchTitle, @NonNull ImageView ccAmericanLogo,
      @NonNull ImageView ccMastercardLogo, @NonNull ImageView ccVisaLogo,
      @NonNull TextView creditDebitSwitchTitle, @NonNull EditText editBankAccNumber,
      @NonNull EditText editBankBranch, @NonNull EditText editBankBranchNumber,
      @NonNull EditText editBankName, @NonNull EditText editCardExpiry,
      @NonNull EditText editCardNumber, @NonNull EditText editNameOnCard,
      @NonNull Guideline guidelineEnd, @NonNull Guideline guidelineStart,
      @NonNull View idDivider, @NonNull Group ipayAgreementGroup,
      @NonNull TextView ipayAgreementLabel, @NonNull Group ipayBankAccInfoGroup,
      @NonNull Group ipayCardInfoGroup, @NonNull ImageButton ipayCheckbox,
      @NonNull ConstraintLayout ipaySectionLayout, @NonNull TextView labelBankAccNumber,
      @NonNull TextView labelBankBranch, @NonNull TextView labelBankBranchNumber,
      @NonNull TextView labelBankName, @NonNull TextView labelCardExpiry,
      @NonNull TextView labelCardNumber, @NonNull TextView labelNameOnCard,
      @NonNull TextView labelPaymentMethod, @NonNull SwitchWith3States switchBank,
      @NonNull SwitchWith3States switchCard, @NonNull ViewProfileItemStatus switchSectionTitle) {
    this.rootView = rootView;
    this.bankAccountSwitchTitle = bankAccountSwitchTitle;
    this.ccAmericanLogo = ccAmericanLogo;
    this.ccMastercardLogo = ccMastercardLogo;
    this.ccVisaLogo = ccVisaLogo;
    this.creditDebitSwitchTitle = creditDebitSwitchTitle;
    this.editBankAccNumber = editBankAccNumber;
    this.editBankBranch = editBankBranch;
    this.editBankBranchNumber = editBankBranchNumber;
    this.editBankName = editBankName;
    this.editCardExpiry = editCardExpiry;
    this.editCardNumber = editCardNumber;
    this.editNameOnCard = editNameOnCard;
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
    this.labelBankBranch = labelBankBranch;
    this.labelBankBranchNumber = labelBankBranchNumber;
    this.labelBankName = labelBankName;
    this.labelCardExpiry = labelCardExpiry;
    this.labelCardNumber = labelCardNumber;
    this.labelNameOnCard = labelNameOnCard;
    this.labelPaymentMethod = labelPaymentMethod;
    this.switchBank = switchBank;
    this.switchCard = switchCard;
    this.switchSectionTitle = switchSectionTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has nothing to build LayoutParams from, so the root's layout_
   * attributes from the XML are not applied and whoever adds the view must supply params.
   */
  @NonNull
  public static ListItemMyAccIpayEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemMyAccIpayEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot always false lets the inflater turn the root's layout_
    // attributes into LayoutParams suited to parent. Attaching is left to the next step, so bind
    // always gets the layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.list_item_my_acc_ipay_edit, parent, false);
    // When attachToParent is true, parent must not be null, since addView is called on it directly
    // and a null parent throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup calls findViewById on rootView, which searches rootView and its descendants. It
   * assigns the result to the expected class, so a view found under the right ID but of another
   * class throws ClassCastException instead of counting as missing.
   */
  @NonNull
  public static ListItemMyAccIpayEditBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      // The lookup order decides which ID is reported when several are absent: only the first
      // missing one, in this sequence, appears in the exception.
      id = R.id.bank_account_switch_title;
      TextView bankAccountSwitchTitle = rootView.findViewById(id);
      if (bankAccountSwitchTitle == null) {
        break missingId;
      }

      id = R.id.cc_american_logo;
      ImageView ccAmericanLogo = rootView.findViewById(id);
      if (ccAmericanLogo == null) {
        break missingId;
      }

      id = R.id.cc_mastercard_logo;
      ImageView ccMastercardLogo = rootView.findViewById(id);
      if (ccMastercardLogo == null) {
        break missingId;
      }

      id = R.id.cc_visa_logo;
      ImageView ccVisaLogo = rootView.findViewById(id);
      if (ccVisaLogo == null) {
        break missingId;
      }

      id = R.id.credit_debit_switch_title;
      TextView creditDebitSwitchTitle = rootView.findViewById(id);
      if (creditDebitSwitchTitle == null) {
        break missingId;
      }

      id = R.id.edit_bank_acc_number;
      EditText editBankAccNumber = rootView.findViewById(id);
      if (editBankAccNumber == null) {
        break missingId;
      }

      id = R.id.edit_bank_branch;
      EditText editBankBranch = rootView.findViewById(id);
      if (editBankBranch == null) {
        break missingId;
      }

      id = R.id.edit_bank_branch_number;
      EditText editBankBranchNumber = rootView.findViewById(id);
      if (editBankBranchNumber == null) {
        break missingId;
      }

      id = R.id.edit_bank_name;
      EditText editBankName = rootView.findViewById(id);
      if (editBankName == null) {
        break missingId;
      }

      id = R.id.edit_card_expiry;
      EditText editCardExpiry = rootView.findViewById(id);
      if (editCardExpiry == null) {
        break missingId;
      }

      id = R.id.edit_card_number;
      EditText editCardNumber = rootView.findViewById(id);
      if (editCardNumber == null) {
        break missingId;
      }

      id = R.id.edit_name_on_card;
      EditText editNameOnCard = rootView.findViewById(id);
      if (editNameOnCard == null) {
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

      // The root itself serves as ipaySectionLayout, so there is no lookup or null check here. The
      // cast throws ClassCastException if the root is not a ConstraintLayout, and because it runs
      // at this point, a missing view among the earlier lookups is reported first.
      ConstraintLayout ipaySectionLayout = (ConstraintLayout) rootView;

      id = R.id.label_bank_acc_number;
      TextView labelBankAccNumber = rootView.findViewById(id);
      if (labelBankAccNumber == null) {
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

      id = R.id.label_bank_name;
      TextView labelBankName = rootView.findViewById(id);
      if (labelBankName == null) {
        break missingId;
      }

      id = R.id.label_card_expiry;
      TextView labelCardExpiry = rootView.findViewById(id);
      if (labelCardExpiry == null) {
        break missingId;
      }

      id = R.id.label_card_number;
      TextView labelCardNumber = rootView.findViewById(id);
      if (labelCardNumber == null) {
        break missingId;
      }

      id = R.id.label_name_on_card;
      TextView labelNameOnCard = rootView.findViewById(id);
      if (labelNameOnCard == null) {
        break missingId;
      }

      id = R.id.label_payment_method;
      TextView labelPaymentMethod = rootView.findViewById(id);
      if (labelPaymentMethod == null) {
        break missingId;
      }

      id = R.id.switch_bank;
      SwitchWith3States switchBank = rootView.findViewById(id);
      if (switchBank == null) {
        break missingId;
      }

      id = R.id.switch_card;
      SwitchWith3States switchCard = rootView.findViewById(id);
      if (switchCard == null) {
        break missingId;
      }

      id = R.id.switch_section_title;
      ViewProfileItemStatus switchSectionTitle = rootView.findViewById(id);
      if (switchSectionTitle == null) {
        break missingId;
      }

      // Reached only after every lookup has returned a view. The root is cast again for the
      // rootView parameter, so it is the same object as ipaySectionLayout.
      return new ListItemMyAccIpayEditBinding((ConstraintLayout) rootView, bankAccountSwitchTitle,
          ccAmericanLogo, ccMastercardLogo, ccVisaLogo, creditDebitSwitchTitle, editBankAccNumber,
          editBankBranch, editBankBranchNumber, editBankName, editCardExpiry, editCardNumber,
          editNameOnCard, guidelineEnd, guidelineStart, idDivider, ipayAgreementGroup,
          ipayAgreementLabel, ipayBankAccInfoGroup, ipayCardInfoGroup, ipayCheckbox,
          ipaySectionLayout, labelBankAccNumber, labelBankBranch, labelBankBranchNumber,
          labelBankName, labelCardExpiry, labelCardNumber, labelNameOnCard, labelPaymentMethod,
          switchBank, switchCard, switchSectionTitle);
    }
    // getResourceName turns the integer ID into a name of the form package:type/entry. For
    // example, if the first three lookups succeed and cc_visa_logo is absent, id still holds
    // R.id.cc_visa_logo and the message ends with id/cc_visa_logo.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing with an exception instead of returning null means a caller never receives a partly
    // filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
