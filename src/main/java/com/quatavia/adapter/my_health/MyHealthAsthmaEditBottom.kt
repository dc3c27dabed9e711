/*
 * Editable view holder for the medications answer, its comment and the next checkup date.
 * Listeners created here write user input back into the AsthmaInfo that getInfo returns for
 * bindingAdapterPosition. Toggling the medication switch re-runs update(info) to show or hide the
 * comment field. Text and date changes only store the value and do not redraw anything.
 */
package com.quatavia.adapter.my_health

import android.text.Editable
import android.text.TextWatcher
import android.view.View

import com.quatavia.R
import com.quatavia.base.BaseViewHolder
import com.quatavia.models.AsthmaInfo
import com.quatavia.views.EditTextWithRequiredState
import com.quatavia.views.ViewDateInputBase
import com.quatavia.views.ViewProfileItemStatus

import java.util.Date

abstract class MyHealthAsthmaEditBottom(itemView: View) : BaseViewHolder(itemView) {

    private val statusTakeMedications =
        itemView.findViewById<ViewProfileItemStatus>(R.id.status_take_medications)

    private val viewCheckoutDate = itemView.findViewById<ViewDateInputBase>(R.id.view_checkout_date)
    private val editTakeMedications =
        itemView.findViewById<EditTextWithRequiredState>(R.id.edit_take_medications_comment)


    /**
     * The picked date is written straight into nextCheckup. If getInfo returns null for the
     * position, the safe calls turn the write into a no-op.
     */
    private val checkoutDateChangeListener = object : ViewDateInputBase.DateChangeListener {
        override fun updateDateValue(newValue: Date) {
            getInfo(bindingAdapterPosition)?.nextCheckup?.value = newValue
        }
    }

    /**
     * isChecked is read after the click and stored. The holder is then re-bound so the comment
     * field appears or disappears to match the new answer.
     */
    private val asthmaMedicationsStatusListener = View.OnClickListener {
        val info = getInfo(bindingAdapterPosition) ?: return@OnClickListener
        info.takeMedications.value = statusTakeMedications.isChecked

        update(info)
    }

    private val textChangeListener = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

        }

        // Changes made while the field lacks focus are ignored, so only typing in the focused
        // field reaches takeMedicationComment.
        override fun afterTextChanged(s: Editable) {
            if (editTakeMedications.isFocused) {
                getInfo(bindingAdapterPosition)?.takeMedicationComment?.text?.value =
                    editTakeMedications.text.toString()
            }
        }
    }


    init {
        // Listeners are attached once per holder. Each resolves its item at event time through
        // bindingAdapterPosition, so it stays correct after the holder is rebound to another
        // position.
        editTakeMedications.addTextChangedListener(textChangeListener)
        viewCheckoutDate.setListener(checkoutDateChangeListener)

        statusTakeMedications.setSwitchClickListener(asthmaMedicationsStatusListener)

        viewCheckoutDate.updateLabel(R.string.profile_my_health_asthma_checkout)
        viewCheckoutDate.selectedDateDialogMode = ViewDateInputBase.DateSelectionMode.MIN
    }


    override fun update(position: Int) {
        // getInfo may return null here. In that case the fields keep their previous content, but
        // the name label is still refreshed.
        getInfo(position)?.let { update(it) }
        updateChildNameLabels(getChildName())
    }

    abstract fun getInfo(position: Int): AsthmaInfo?
    abstract fun getChildName(): String


    private fun updateChildNameLabels(childName: String) {
        statusTakeMedications.setLabel(
            statusTakeMedications.context.getString(
                R.string.profile_my_health_asthma_medications_status,
                childName
            ))
    }

    fun update(info: AsthmaInfo) {
        updateMedications(info)
        fillCheckout(info)
    }


    private fun updateMedications(info: AsthmaInfo) {
        // Unlike the details holder, this row is always shown, so the question can be answered
        // even when no answer exists yet.
        statusTakeMedications.visibility = View.VISIBLE
        statusTakeMedications.setStatusAndUpdateStateIfEmpty(
            info.takeMedications.value,
            info.takeMedications.isInvalid
        )

        if (info.takeMedications.value == true) {
            // The comment is flagged only when validation marked it invalid and it is still blank.
            // For example, isInvalid true with text "  " flags it, while isInvalid true with
            // "inhaler" does not.
            editTakeMedications.updateTextAndStatus(info.takeMedicationComment.text.value,
                info.takeMedicationComment.text.isInvalid && info.takeMedicationComment.text.value.isBlank())
            editTakeMedications.visibility = View.VISIBLE
        } else {
            hideMedicationSectionSubItems()
        }
    }

    private fun fillCheckout(info: AsthmaInfo) {
        // The date row is always visible while editing. A null nextCheckup and its isInvalid flag
        // are passed through to updateDate unchanged.
        viewCheckoutDate.visibility = View.VISIBLE
        viewCheckoutDate.updateDate(info.nextCheckup.value, info.nextCheckup.isInvalid)
    }


    private fun hideMedicationSectionSubItems() {
        editTakeMedications.visibility = View.GONE
    }
}
