/*
 * Binds one driver licence entry in an editable list and writes user changes straight back into
 * that entry. A switch in the status view toggles the entry's status and shows or hides the
 * details group. While the details are shown, the licence number field, state spinner and
 * attachment view are filled from the entry. Listeners set up once in init look up the current
 * entry through getItem(bindingAdapterPosition) each time they fire, so the same holder keeps
 * working after it is rebound to another row. Subclasses supply getItem and removePoi.
 */
package com.quatavia.adapter.myidentity

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.ImageButton

import androidx.constraintlayout.widget.Group

import com.quatavia.R
import com.quatavia.adapter.updateText
import com.quatavia.models.MyIdPoi
import com.quatavia.models.MyIdPoiDriverLicence
import com.quatavia.views.ViewFileAttachmentWithMenu
import com.quatavia.views.ViewProfileItemStatus
import com.quatavia.views.spinners.BaseKeyValueMapSpinner
import com.quatavia.views.spinners.SpinnerStates

abstract class MyIdentityDriverLicenceEditHolder(view: View) : BasePoiAttachmentItem(view) {
    private val viewStatus: ViewProfileItemStatus = view.findViewById(R.id.view_status)
    private val btnRemove: ImageButton = view.findViewById(R.id.img_remove)
    private val editLicenceNumber: EditText = view.findViewById(R.id.edit_licence_number)
    private val spinnerState: SpinnerStates = view.findViewById(R.id.spinner_states)
    private val viewAttachmentEdit: ViewFileAttachmentWithMenu = view.findViewById(R.id.view_attachment)
    private val groupDetails: Group = view.findViewById(R.id.group_details)
    abstract fun removePoi()
    private val spinnerListener = object : BaseKeyValueMapSpinner.SelectorListener {
        override fun onSelect(key: String) {
            // Stores the selected spinner key, not its display text, on whichever entry is bound
            // at the moment of selection.
            getItem(bindingAdapterPosition)?.stateOfIssue = key
        }
    }
    private val statusListener = View.OnClickListener {
        val item: MyIdPoiDriverLicence = getItem(bindingAdapterPosition) ?: return@OnClickListener
        // The status comes from the switch's checked state, and updateDetails is then called with
        // the entry fetched above to show or hide the details.
        getItem(bindingAdapterPosition)?.status = viewStatus.isChecked
        updateDetails(item)
    }

    private val textChangeWatcher: TextWatcher = object : TextWatcher {
        override fun afterTextChanged(s: Editable?) {
            // Text set by update through updateText also triggers this watcher; writing only while
            // the field has focus keeps binding from copying text back into the entry.
            if (editLicenceNumber.isFocused) {
                getItem(bindingAdapterPosition)?.description = editLicenceNumber.text.toString()
            }
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    }

    init {
        viewStatus.setLabelTypeface()
        viewStatus.setLabel(R.string.poi_driver_license)
        viewAttachmentEdit.setHint(R.string.upload_supporting_document)
        viewStatus.hideSwitch()
        viewStatus.setSwitchClickListener(statusListener)
        editLicenceNumber.addTextChangedListener(textChangeWatcher)
        viewAttachmentEdit.setListener(attachmentListener)
        spinnerState.setListener(spinnerListener)
        btnRemove.setOnClickListener { removePoi() }
    }

    override fun update(position: Int) {
        val item = getItem(position) ?: return
        update(item)
    }

    override fun getBaseItem(position: Int): MyIdPoi? {
        return getItem(position)
    }

    fun update(item: MyIdPoiDriverLicence) {
        viewStatus.setStatus(item.status)
        updateDetails(item)
    }

    private fun updateDetails(item: MyIdPoiDriverLicence) {
        // status is compared with true, so both false and null hide the details, and the hidden
        // fields are not refreshed.
        if (item.status == true) {
            groupDetails.visibility = View.VISIBLE
            viewAttachmentEdit.showComment(item.attachment)
            editLicenceNumber.updateText(item.description)
            spinnerState.setValue(item.stateOfIssue)
        } else {
            groupDetails.visibility = View.GONE
        }
    }

    abstract fun getItem(position: Int): MyIdPoiDriverLicence?

}
