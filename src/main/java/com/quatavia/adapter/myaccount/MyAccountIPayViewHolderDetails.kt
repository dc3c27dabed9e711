/*
 * Shows the I-Pay section of the account screen: the title switch, divider, payment-methods label,
 * card and bank groups and the agreement group. The constructor fixes the title once. Each update
 * then picks one of three outcomes from the services flag and the saved-payment flag. The full
 * layout is built only for a saved payment, through fillPaymentMethodsInfo, which shows or hides
 * each of the card and bank groups on its own.
 */
package com.quatavia.adapter.myaccount

import android.content.Context
import android.view.View
import android.widget.TextView
import com.quatavia.R
import com.quatavia.helpers.ColorHelper
import com.quatavia.models.IPayInfo
import com.quatavia.utils.parseSoAAsString

abstract class MyAccountIPayViewHolderDetails(view: View, context: Context) :
  MyAccountIPayViewHolder(view, context) {

  private val cardNameLblValue: TextView = view.findViewById(R.id.label_name_on_card_val)
  private val cardNumberLblValue: TextView = view.findViewById(R.id.label_card_number_val)
  private val cardExpiryLblValue: TextView = view.findViewById(R.id.label_card_expiry_val)
  private val bankNameLblValue: TextView = view.findViewById(R.id.label_bank_name_val)
  private val bankBranchLblValue: TextView = view.findViewById(R.id.label_bank_branch_val)
  private val bankBranchNumberLblValue: TextView =
    view.findViewById(R.id.label_bank_branch_number_val)
  private val bankAccNumberLblValue: TextView = view.findViewById(R.id.label_bank_acc_number_val)
  private val divider: View = view.findViewById(R.id.id_divider)

  /**
   * Sets the title's typeface, label and off status once for the holder's lifetime, with the
   * switch disabled so the user cannot toggle it.
   */
  init {
    switchSectionTitle.setLabelTypeface(ColorHelper.getPrimaryHh(view.context))
    switchSectionTitle.disableSwitch()
    switchSectionTitle.setLabel(R.string.profile_my_acc_i_pay)
    switchSectionTitle.setStatus(false)
  }

  override fun update(position: Int) {
    // Delegates to the IPayInfo overload using the inherited `info`, so the position argument
    // plays no part.
    update(info)
  }

  fun update(info: IPayInfo) {
    // With services off, nothing is touched, so the views keep whatever state they had before.
    if (!info.isHubdebitServicesEnabled)
      return

    // Enabled but nothing saved: only the title and divider stay visible, and every payment group
    // is collapsed.
    if (info.isHubdebitServicesEnabled && !info.isPaymentSaved) {
      with(info) {
        switchSectionTitle.visibility = View.VISIBLE
        divider.visibility = View.VISIBLE
        paymentMethodsLabel.visibility = View.GONE
        cardInfoGroup.visibility = View.GONE
        bankInfoGroup.visibility = View.GONE
        agreementGroup.visibility = View.GONE
      }
      return
    }

    switchSectionTitle.hideSwitch()

    // A saved payment implies the agreement is accepted, so the checkbox is shown as selected and
    // locked.
    with(agreementCheckBox) {
      isSelected = true
      isEnabled = false
    }
    fillPaymentMethodsInfo(info)
  }

  /**
   * Joins month and year whenever either is non-blank, e.g. "04" and "27" give "04/27", "04" and
   * "" give "04/", and both blank give "".
   */
  private fun getExpiryDateString(info: IPayInfo): String {
    val month = info.fullInfo?.creditCardExpiryMonth?.parseSoAAsString() ?: ""
    val year = info.fullInfo?.creditCardExpiryYear?.parseSoAAsString() ?: ""
    if (month.isNotBlank() || year.isNotBlank())
      return "$month/$year"
    return ""
  }

  private fun fillPaymentMethodsInfo(info: IPayInfo) {
    paymentMethodsLabel.visibility = View.VISIBLE
    agreementGroup.visibility = View.VISIBLE
    // CC
    if (info.creditCardEnabled && info.hasAnyCreditCardInfo()) {
      cardNameLblValue.text = info.fullInfo?.creditCardName?.parseSoAAsString()
      cardNumberLblValue.text =
        info.fullInfo?.creditCardNumberMasked?.firstOrNull()?.parseSoAAsString()
      cardExpiryLblValue.text = getExpiryDateString(info)
      cardInfoGroup.visibility = View.VISIBLE
    } else {
      cardInfoGroup.visibility = View.GONE
    }

    // BA
    if (info.bankAccEnabled) {
      bankNameLblValue.text = info.fullInfo?.bankName?.parseSoAAsString()
      bankBranchLblValue.text = info.fullInfo?.bankBranch?.parseSoAAsString()
      bankBranchNumberLblValue.text = info.fullInfo?.bankBsbNumber?.parseSoAAsString()
      bankAccNumberLblValue.text =
        info.fullInfo?.bankAccountNumberMasked?.firstOrNull()?.parseSoAAsString()
      bankInfoGroup.visibility = View.VISIBLE
    } else {
      bankInfoGroup.visibility = View.GONE
    }
  }

}
