/*
 * Edits a work-info record in place. The two text fields and two time spinners push each change
 * into the MyIdWorkInfo returned by getInfo(). update copies that record's values and invalid
 * flags back into the views. getInfo() is abstract and is read again on every event, so the
 * subclass decides which record is current, and a null result makes each handler do nothing. The
 * days selector reads the same record's work days through a holder object.
 */
package com.quatavia.adapter.myidentity

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import com.quatavia.R
import com.quatavia.base.BaseViewHolder
import com.quatavia.models.MyIdWorkInfo
import com.quatavia.network.dto.DtoMyIdWorkDays
import com.quatavia.views.ViewDaysOfWeekSelector
import com.quatavia.views.ViewDefaultEditFieldWithTitle
import com.quatavia.views.spinners.BaseKeyValueMapSpinner
import com.quatavia.views.spinners.SpinnerWorkTime

abstract class MyIdentityWorkDetailsEdit(view: View) : BaseViewHolder(view) {

    private val editOccupation : ViewDefaultEditFieldWithTitle = view.findViewById(R.id.edit_occupation)
    private val editPlaceOfWork : ViewDefaultEditFieldWithTitle = view.findViewById(R.id.edit_place_of_work)
    private val spinnerWorkStart : SpinnerWorkTime = view.findViewById(R.id.spinner_work_start)
    private val spinnerWorkFinish : SpinnerWorkTime = view.findViewById(R.id.spinner_work_finish)

    private val daysSelector : ViewDaysOfWeekSelector = view.findViewById(R.id.days_selector)
    /**
     * Lets the selector fetch work days through getInfo() when it needs them, so it follows
     * whichever record the subclass currently returns.
     */
    private val daysSelectorHolder = object : ViewDaysOfWeekSelector.DaysOfWeekHolder {
        override fun getInfo(): DtoMyIdWorkDays? = this@MyIdentityWorkDetailsEdit.getInfo()?.workDays
    }

    abstract fun getInfo() : MyIdWorkInfo?

    // Writes the edited text back to the field whose editor has focus
    private val textChangeWatcher = object : TextWatcher {
        override fun afterTextChanged(s: Editable?) {
            getInfo()?.apply {
                when {
                    // Both fields share one watcher, hence the focus test. If neither editor is
                    // focused the change is dropped, and a null record returns early.
                    editOccupation.isEditFocused -> occupation.value = editOccupation.value
                    editPlaceOfWork.isEditFocused -> placeOfWork.value = editPlaceOfWork.value

                }
            }?:return
        }
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) { }
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
    }

    private val workStartListener = object : BaseKeyValueMapSpinner.SelectorListener {
        // The chosen key is stored as-is. Nothing here compares it with the finish time.
        override fun onSelect(key: String) { getInfo()?.startTime?.value = key }
    }

    private val workFinishListener = object : BaseKeyValueMapSpinner.SelectorListener {
        override fun onSelect(key: String) { getInfo()?.endTime?.value = key }
    }

    init {
        editOccupation.setTitle(R.string.profile_my_id_wd_occupation)
        editPlaceOfWork.setTitle(R.string.profile_my_id_wd_place_of_work)

        daysSelector.setHolder(daysSelectorHolder)

        editOccupation.addTextChangedListener(textChangeWatcher)
        editPlaceOfWork.addTextChangedListener(textChangeWatcher)

        spinnerWorkStart.setListener(workStartListener)
        spinnerWorkFinish.setListener(workFinishListener)

        editOccupation.setActionNext()
    }


    /**
     * Each value travels with its invalid flag, so every view can show its own error state.
     */
    fun update(info: MyIdWorkInfo) {
        editOccupation.updateTextAndStatus(
            info.occupation.value, info.occupation.isInvalid)
        editPlaceOfWork.updateTextAndStatus(
            info.placeOfWork.value, info.placeOfWork.isInvalid)

        spinnerWorkStart.setValueAndUpdateState(
            info.startTime.value, info.startTime.isInvalid)

        spinnerWorkFinish.setValueAndUpdateState(
            info.endTime.value, info.endTime.isInvalid)

        daysSelector.update(info.workDays)
    }

    override fun update(position: Int) {
        // Position is ignored and the views are rebound from getInfo(). A null record leaves them
        // unchanged.
        getInfo()?.apply { update(this) }?:return
    }

}
