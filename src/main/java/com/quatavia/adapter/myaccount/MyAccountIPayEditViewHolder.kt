/*
 * Edits iPay settings through a title switch, an agreement checkbox, and card and bank sections
 * that each have their own switch. The shared views come from MyAccountIPayViewHolder. Click
 * handlers write the switch and checkbox states straight into the abstract info and then recompute
 * which groups are visible. One TextWatcher copies the focused field's text into info.
 * update(info) decides from the service, saved and agreement flags how much of the form to show,
 * then fillPaymentMethodsInfo fills the card and bank fields.
 */
package com.quatavia.adapter.myaccount

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.quatavia.R
import com.quatavia.helpers.ColorHelper
import com.quatavia.helpers.CommonHelper
import com.quatavia.helpers.numberOnly
import com.quatavia.models.IPayInfo
import com.quatavia.utils.CreditCardExpiryFormattingTextWatcher
import com.quatavia.utils.CreditCardNumberFormattingTextWatcher
import com.quatavia.views.SwitchWith3States

abstract class MyAccountIPayEditViewHolder(view: View, context: Context) : MyAccountIPayViewHolder(view, context) {

    private val creditDebitInfoLbl = view.findViewById<TextView>(R.id.credit_debit_switch_title)
    private val creditDebitSwitch = view.findViewById<SwitchWith3States>(R.id.switch_card)

    private val bankAccountInfoLbl = view.findViewById<TextView>(R.id.bank_account_switch_title)
    private val bankAccountSwitch = view.findViewById<SwitchWith3States>(R.id.switch_bank)

    private val editNameOnCard = view.findViewById<EditText>(R.id.edit_name_on_card)
    private val editCardNumber = view.findViewById<EditText>(R.id.edit_card_number)
    private val editCardExpiry = view.findViewById<EditText>(R.id.edit_card_expiry)

    private val editBankAccName= view.findViewById<EditText>(R.id.edit_bank_name)
    private val editBankBranch= view.findViewById<EditText>(R.id.edit_bank_branch)
    private val editBankBranchNumber = view.findViewById<EditText>(R.id.edit_bank_branch_number)
    private val editBankAccNumber = view.findViewById<EditText>(R.id.edit_bank_acc_number)

    /**
     * The divider is set visible whenever the form stops early or the agreement is unchecked, and
     * hidden for the full layout.
     */
    private val divider = view.findViewById<View>(R.id.id_divider)

    /**
     * Called last in the agreement click handler, after info and the group visibility have been
     * updated.
     */
    abstract fun onAgreementChecked()

    private val switchClickListener = View.OnClickListener {
        // iPayEnabled is written before onTitleSwitchClicked runs, so info already holds the new
        // state when the form is shown or cleared.
        info.iPayEnabled = switchSectionTitle.isChecked
        onTitleSwitchClicked()
    }

    private val textChangeWatcher = object : TextWatcher {
        override fun afterTextChanged(s: Editable?) {
            val info = this@MyAccountIPayEditViewHolder.info

            // Any edit of a payment field marks the info as changed; otherwise the previous status is kept
            val oldStatus = info.status
            info.status = true

            // Only the focused field is copied, so setText calls from fillPaymentMethodsInfo, made
            // without focus, do not write back into info.
            if (editNameOnCard.isFocused) {
                info.creditCardName = editNameOnCard.text.toString()
            } else if (editCardNumber.isFocused) {
                // The card number is stored after numberOnly, not as the displayed text.
                info.creditCardNumber = editCardNumber.text.toString().numberOnly()
            } else if (editCardExpiry.isFocused) {
                val text = editCardExpiry.text.toString()
                // Example: "12/25" gives month "12" and year "25"; "12" gives month "12" and year
                // ""; "" gives both "".
                val month = text.substringBefore("/")
                val year = text.substringAfter("/", "")

                info.creditCardExpiryMonth = month
                info.creditCardExpiryYear = year
            } else if (editBankAccName.isFocused) {
                info.bankName = editBankAccName.text.toString()
            } else if (editBankBranch.isFocused) {
                info.bankBranch = editBankBranch.text.toString()
            } else if (editBankBranchNumber.isFocused) {
                info.bankBranchNumber = editBankBranchNumber.text.toString()
            } else if (editBankAccNumber.isFocused) {
                info.bankAccNumber = editBankAccNumber.text.toString()
            } else if (!oldStatus) {
                info.status = false
            }
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    }

    init {
        switchSectionTitle.setLabelTypeface(ColorHelper.getPrimaryHh(view.context))
        switchSectionTitle.setSwitchClickListener(switchClickListener)
        switchSectionTitle.setLabel(R.string.profile_my_acc_i_pay)
        switchSectionTitle.setStatus(false)
        // The checkbox's selected state mirrors info.iPayAgreementChecked.
        agreementCheckBox.isSelected = info.iPayAgreementChecked
        agreementCheckBox.setOnClickListener {
            // The toggle negates the value in info rather than the view, then writes the result
            // back, so both agree.
            agreementCheckBox.isSelected = !info.iPayAgreementChecked
            info.iPayAgreementChecked = agreementCheckBox.isSelected
            // Order matters: this first shows or hides both sections together, then the two update
            // calls narrow each one to its switch. Example: agreement on, card switch on, bank
            // switch off shows card and hides bank.
            changeGroupsVisibilityBelowAgreement(agreementCheckBox.isSelected)
            agreementGroup.visibility = View.VISIBLE
            updateCreditInfoVisibility()
            updateBankInfoVisibility()

            CommonHelper.hideKeyboardFrom(context, view)

            onAgreementChecked()
        }

        creditDebitSwitch.setStatus(false)
        creditDebitSwitch.setOnClickListener {
            // The card section shows only when the agreement is selected and this switch is
            // checked.
            info.creditCardEnabled = creditDebitSwitch.isChecked
            updateCreditInfoVisibility()
            CommonHelper.hideKeyboardFrom(context, view)
        }
        bankAccountSwitch.setStatus(false)
        bankAccountSwitch.setOnClickListener {
            info.bankAccEnabled = bankAccountSwitch.isChecked
            updateBankInfoVisibility()
            CommonHelper.hideKeyboardFrom(context, view)
        }

        // The formatting watchers are added before the shared watcher, so on each change they are
        // called ahead of it.
        editCardNumber.addTextChangedListener(CreditCardNumberFormattingTextWatcher())
        editCardExpiry.addTextChangedListener(CreditCardExpiryFormattingTextWatcher())

        editNameOnCard.addTextChangedListener(textChangeWatcher)
        editCardNumber.addTextChangedListener(textChangeWatcher)
        editCardExpiry.addTextChangedListener(textChangeWatcher)
        editBankAccName.addTextChangedListener(textChangeWatcher)
        editBankBranch.addTextChangedListener(textChangeWatcher)
        editBankBranchNumber.addTextChangedListener(textChangeWatcher)
        editBankAccNumber.addTextChangedListener(textChangeWatcher)
    }

    /**
     * Checking the switch only reveals the agreement. Unchecking it wipes the agreement, both
     * switches and all fields, then hides everything below the title.
     */
    override fun onTitleSwitchClicked() {
        if (switchSectionTitle.isChecked) {
            agreementGroup.visibility = View.VISIBLE
        } else {
            clearCurrentState()
            agreementGroup.visibility = View.GONE
            changeGroupsVisibilityBelowAgreement(false)
        }
    }

    private fun updateCreditInfoVisibility() {
        // Example: agreement selected but card switch off gives GONE; both on gives VISIBLE.
        val visibility = if (agreementCheckBox.isSelected && creditDebitSwitch.isChecked) View.VISIBLE else View.GONE
        cardInfoGroup.visibility = visibility
    }

    private fun updateBankInfoVisibility() {
        val visibility = if (agreementCheckBox.isSelected && bankAccountSwitch.isChecked) View.VISIBLE else View.GONE
        bankInfoGroup.visibility = visibility
    }

    /**
     * Only the three flags in info are reset here. Emptying a field writes back to info only if
     * that field has focus.
     */
    private fun clearCurrentState() {
        agreementCheckBox.isSelected = false
        creditDebitSwitch.isChecked = false
        bankAccountSwitch.isChecked = false
        info.iPayAgreementChecked = false
        info.creditCardEnabled = false
        info.bankAccEnabled = false
        editNameOnCard.text = null
        editCardNumber.text = null
        editCardExpiry.text = null

        editBankAccName.text = null
        editBankBranch.text = null
        editBankBranchNumber.text = null
        editBankAccNumber.text = null
    }

    /**
     * Both sections follow isVisible whatever their switches say, so callers that need per-switch
     * visibility recompute it afterwards.
     */
    private fun changeGroupsVisibilityBelowAgreement(isVisible: Boolean) {
        val visibility = if(isVisible) View.VISIBLE else View.GONE

        paymentMethodsLabel.visibility = visibility

        cardInfoGroup.visibility = visibility
        bankInfoGroup.visibility = visibility

        creditDebitInfoLbl.visibility = visibility
        creditDebitSwitch.visibility = visibility

        bankAccountInfoLbl.visibility = visibility
        bankAccountSwitch.visibility = visibility
    }

    /**
     * The position is ignored; the row always rebinds from the abstract info.
     */
    override fun update(position: Int) {
        update(info)
    }

    fun update(info: IPayInfo) {
        divider.visibility = View.VISIBLE
        // With services disabled, nothing but the divider is changed.
        if (!info.isHubdebitServicesEnabled) {
            return
        } else if(!info.isPaymentSaved && (!info.iPayAgreementChecked || !info.iPayEnabled)) {
            switchSectionTitle.visibility = View.VISIBLE
            if (!info.iPayEnabled) {
                agreementGroup.visibility = View.GONE
            }
            changeGroupsVisibilityBelowAgreement(false)
            return
        } else {
            divider.visibility = View.GONE
        }

        // A saved payment locks the agreement as selected, hides the title switch and both section
        // switches, and leaves the sections to fillPaymentMethodsInfo.
        if (info.isPaymentSaved) {
            switchSectionTitle.hideSwitch()
            agreementCheckBox.isSelected = true
            agreementCheckBox.isEnabled = false
            agreementGroup.visibility = View.GONE
            creditDebitSwitch.visibility = View.GONE
            bankAccountSwitch.visibility = View.GONE
        }

        // This is reached unchecked only for a saved payment, which brings the divider back.
        if (!info.iPayAgreementChecked) {
            divider.visibility = View.VISIBLE
        }

        fillPaymentMethodsInfo(info)
    }

    private fun fillPaymentMethodsInfo(info: IPayInfo) {
        // When called from update, services are already enabled, so this reduces to
        // isPaymentSaved: a saved payment shows both sections whatever the enable flags say.
        val paymentIsSavedOnServices = info.isHubdebitServicesEnabled && info.isPaymentSaved

        if (!info.creditCardEnabled && !paymentIsSavedOnServices) {
            creditDebitSwitch.setStatus(false)
            cardInfoGroup.visibility = View.GONE
        } else {
            creditDebitSwitch.setStatus(true)
            cardInfoGroup.visibility = View.VISIBLE
            editNameOnCard.setText(info.creditCardName)
            editCardNumber.setText(info.creditCardNumber)
            // The expiry is rebuilt as month/year; month "12" with an empty year displays "12/".
            editCardExpiry.setText("${info.creditCardExpiryMonth}/${info.creditCardExpiryYear}")
        }

        if (!info.bankAccEnabled && !paymentIsSavedOnServices) {
            bankAccountSwitch.setStatus(false)
            bankInfoGroup.visibility = View.GONE
        } else {
            bankAccountSwitch.setStatus(true)
            bankInfoGroup.visibility = View.VISIBLE
            editBankAccName.setText(info.bankName)
            editBankBranch.setText(info.bankBranch)
            editBankBranchNumber.setText(info.bankBranchNumber)
            editBankAccNumber.setText(info.bankAccNumber)
        }
    }
}
