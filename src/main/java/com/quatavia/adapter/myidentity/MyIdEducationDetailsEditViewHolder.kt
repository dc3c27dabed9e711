/*
 * An editable row for one education entry that reads its model through getInfo at the holder's
 * current binding position and writes each edit straight back into that model. Listeners for the
 * two text fields, the two year spinners, the graduated switch and the remove button are installed
 * once in init. Because they are installed once, they look the model up again on every event
 * instead of keeping a reference to it. update copies a model into the views. Subclasses supply
 * getInfo and onRemoveItem, so the holder keeps no list state of its own.
 */
package com.quatavia.adapter.myidentity

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.ImageButton
import com.quatavia.R
import com.quatavia.base.BaseViewHolder
import com.quatavia.models.MyIdEducationModel
import com.quatavia.views.ViewDefaultEditFieldWithTitle
import com.quatavia.views.ViewProfileItemStatus
import com.quatavia.views.spinners.BaseKeyValueMapSpinner
import com.quatavia.views.spinners.SpinnerSelectYear

abstract class MyIdEducationDetailsEditViewHolder(view: View) : BaseViewHolder(view) {

    /**
     * Stores the switch state into the model and then restyles the switch. When getInfo returns
     * null, the write is skipped but the restyle still happens.
     */
    private val switchListener = View.OnClickListener {
        getInfo(bindingAdapterPosition)?.let {
            it.graduated = switchGraduated.isChecked
        }
        switchGraduated.activeStyle()
    }
    private val editSchool: ViewDefaultEditFieldWithTitle = view.findViewById(R.id.edit_school)
    private val editDescription: ViewDefaultEditFieldWithTitle = view.findViewById(R.id.edit_description)
    private val spinnerPeriodFrom: SpinnerSelectYear = view.findViewById(R.id.spinner_period_from)
    private val spinnerPeriodTo: SpinnerSelectYear = view.findViewById(R.id.spinner_period_to)
    private val switchGraduated: ViewProfileItemStatus = view.findViewById(R.id.switch_graduated)
    private val btnRemove: ImageButton = view.findViewById(R.id.img_remove)

    /**
     * One watcher serves both text fields and tells them apart by which one has focus. Text
     * changes made while neither field is focused are ignored, so text that update sets
     * programmatically is not echoed back into the model unless a field is focused.
     */
    private val textChangeWatcher = object : TextWatcher {
        override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {}

        override fun afterTextChanged(text: Editable?) {
            val info = getInfo(bindingAdapterPosition) ?: return
            when {
                editSchool.isEditFocused -> {
                    info.school = editSchool.value
                }
                editDescription.isEditFocused -> info.description = editDescription.value
            }
        }
    }

    /**
     * Removal is handed to the subclass with the current binding position, and the subclass must
     * cope with whatever position value it receives.
     */
    private val onRemoveListener = View.OnClickListener {
        onRemoveItem(bindingAdapterPosition)
    }

    private val periodFromListener = object : BaseKeyValueMapSpinner.SelectorListener {
        override fun onSelect(keyId: String) {
            val info = getInfo(bindingAdapterPosition) ?: return
            // Spinner keys are strings. A key such as "2015" sets startYear to 2015, while a key
            // that does not parse as an Int leaves startYear unchanged.
            val startFrom = keyId.toIntOrNull() ?: return
            info.startYear = startFrom
        }
    }

    private val periodToListener = object : BaseKeyValueMapSpinner.SelectorListener {
        override fun onSelect(keyId: String) {
            val info = getInfo(bindingAdapterPosition) ?: return
            // The end year is parsed and stored the same way, independently of the start year, and
            // nothing here compares the two.
            val endAt = keyId.toIntOrNull() ?: return
            info.endYear = endAt
        }
    }

    /**
     * May return null for a position with no entry, and every listener then drops its change.
     */
    abstract fun getInfo(position: Int): MyIdEducationModel?
    abstract fun onRemoveItem(adapterPosition: Int)

    init {
        editSchool.setTitle(R.string.profile_my_id_education_school)
        editDescription.setTitle(R.string.profile_my_id_education_description)

        switchGraduated.setLabel(R.string.profile_my_id_education_graduated)
        switchGraduated.setSwitchClickListener(switchListener)

        editSchool.addTextChangedListener(textChangeWatcher)
        editDescription.addTextChangedListener(textChangeWatcher)

        spinnerPeriodFrom.setListener(periodFromListener)
        spinnerPeriodTo.setListener(periodToListener)

        btnRemove.setOnClickListener(onRemoveListener)

        editSchool.setActionNext()
    }

    override fun update(position: Int) {
        // A missing model leaves the views showing whatever they held before.
        val info = getInfo(position) ?: return
        update(info)
    }
    /**
     * Can also be called directly with a model, and it pushes all five fields into their views.
     */
    fun update(info: MyIdEducationModel) {
        editSchool.update(info.school)
        editDescription.update(info.description)

        switchGraduated.setStatus(info.graduated)

        spinnerPeriodFrom.setValue(info.startYear)
        spinnerPeriodTo.setValue(info.endYear)
    }
}
