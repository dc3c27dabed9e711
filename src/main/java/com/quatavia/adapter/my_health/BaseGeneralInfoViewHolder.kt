/*
 * Binds the general health section of a MyHealthModelEdit: height, weight, blood type, the private
 * health fund and its number, and a copy-to-all switch. A single TextWatcher serves all three text
 * fields, and the spinner listeners write selections into info.generalInfo. update pushes model
 * values back into the views, then locks or unlocks the fund controls. Subclasses supply the
 * model, updateView and an optional toast listener.
 */
package com.quatavia.adapter.my_health

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import com.quatavia.R
import com.quatavia.adapter.updateText
import com.quatavia.base.BaseViewHolder
import com.quatavia.base.ToastListener
import com.quatavia.models.MyHealthModelEdit
import com.quatavia.views.ViewProfileItemStatus
import com.quatavia.views.spinners.BaseKeyValueMapSpinner

abstract class BaseGeneralInfoViewHolder(
    generalInfoView: View
) : BaseViewHolder(generalInfoView) {

    abstract val info: MyHealthModelEdit
    abstract fun updateView()
    abstract fun getToastListener(): ToastListener?

    private val listenerEditCopyToAll = View.OnClickListener {
        // After the status change, updateView asks the subclass to re-render so the views reflect
        // it.
        info.generalInfo.setCopyToAllStatus(false)
        updateView()
        // copyToAllStatus will be set to "false"
    }

    /**
     * Mirrors the switch's checked state into the model without a redraw.
     */
    private val copyToAllStatusListener = View.OnClickListener { _ ->

        info.generalInfo.setCopyToAllStatus(statusCopyToAll.isChecked)
    }

    private val editHeight = generalInfoView.findViewById<EditText>(R.id.edit_height)
    private val editWeight = generalInfoView.findViewById<EditText>(R.id.edit_weight)
    private val editFundNumber = generalInfoView.findViewById<EditText>(R.id.edit_fund_number)
    private val statusCopyToAll = generalInfoView.findViewById<ViewProfileItemStatus>(R.id.status_copy_to_all)
    private val btnEditCopyToAll = generalInfoView.findViewById<TextView>(R.id.btn_edit_copy_to_all)
    private val groupEditCopyToAll = generalInfoView.findViewById<Group>(R.id.group_edit_copy_to_all)

    private val spinnerBloodType = generalInfoView.findViewById<BaseKeyValueMapSpinner>(R.id.spinner_blood_type)
    private val spinnerPrivateHealthFund = generalInfoView.findViewById<BaseKeyValueMapSpinner>(R.id.spinner_health_cover)

    private val textChangeWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            // no op
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            // no op
        }

        override fun afterTextChanged(s: Editable?) {
            // Because the watcher is shared, the focused field decides which model value receives
            // the text. Programmatic updates to unfocused fields are not written back. The fund
            // number goes through updateFundNumber rather than a plain assignment.
            when {
                editHeight.isFocused -> info.generalInfo.height = editHeight.text.toString()
                editWeight.isFocused -> info.generalInfo.weight = editWeight.text.toString()
                editFundNumber.isFocused -> info.generalInfo.updateFundNumber(editFundNumber.text.toString())
            }
        }
    }

    private val bloodTypeListener = object : BaseKeyValueMapSpinner.SelectorListener {
        override fun onSelect(key: String) {
            info.generalInfo.bloodType = key
        }
    }

    private val privateHealthFundListener = object : BaseKeyValueMapSpinner.SelectorListener {
        override fun onSelect(key: String) {
            info.generalInfo.updateFund(key)
        }
    }

    init {
        editHeight.addTextChangedListener(textChangeWatcher)
        editWeight.addTextChangedListener(textChangeWatcher)
        editFundNumber.addTextChangedListener(textChangeWatcher)

        statusCopyToAll.setLabel(R.string.profile_private_health_cover_copy_to_all)
        statusCopyToAll.setSwitchClickListener(copyToAllStatusListener)

        btnEditCopyToAll.setOnClickListener(listenerEditCopyToAll)
    }

    override fun update(position: Int) {

        // Reads the abstract info once, so every step below binds the same model instance.
        val info = info
        val generalInfo = info.generalInfo
        editHeight.updateText(generalInfo.height)
        editWeight.updateText(generalInfo.weight)

        editFundNumber.updateText(generalInfo.privateHealthFundNumber)
        updateBloodType()
        updateHealthFund()

        // The fund controls are locked only for a child profile whose private health cover is
        // locked; every other case unlocks them.
        if ((info.isChild()) && generalInfo.privateHealthLocked()) {
            lockFund()
        } else {
            unlockFund()
        }
    }

    /**
     * Disables the fund spinner and the number field, and swaps the copy-to-all switch for the
     * edit group; unlockFund reverses all four settings.
     */
    private fun lockFund() {
        spinnerPrivateHealthFund.isEnabled = false
        editFundNumber.isEnabled = false

        statusCopyToAll.visibility = View.GONE
        groupEditCopyToAll.visibility = View.VISIBLE
    }

    private fun unlockFund() {
        spinnerPrivateHealthFund.isEnabled = true
        editFundNumber.isEnabled = true

        statusCopyToAll.visibility = View.VISIBLE
        groupEditCopyToAll.visibility = View.GONE
    }

    private fun updateBloodType() {
        spinnerPrivateHealthFund.clearListener()
        spinnerBloodType.setValue(info.generalInfo.bloodType)
        spinnerBloodType.setListener(bloodTypeListener)
    }

    private fun updateHealthFund() {
        // The listener is removed while the value is set and re-attached afterwards, so any
        // selection callback fired during the set cannot write into the model.
        spinnerPrivateHealthFund.clearListener()

        // The error state shows only when the fund field is invalid and its value is blank, so an
        // invalid but non-empty value is not highlighted.
        spinnerPrivateHealthFund.setValueAndUpdateState(
            info.generalInfo.privateHealthFund.value,
            (info.generalInfo.privateHealthFund.isInvalid && info.generalInfo.privateHealthFund.value.isBlank())
        )
        spinnerPrivateHealthFund.setListener(privateHealthFundListener)

        statusCopyToAll.setStatus(info.generalInfo.privateHealthSyncToAllProfilesStatus)
    }
}
