/*
 * Editable passport row where a status toggle reveals a group holding the number, country and
 * expiry fields, plus an attachment. Each input writes straight into the MyIdPoiPassport that
 * getItem returns for bindingAdapterPosition. The text watcher sets description, the spinner
 * listener sets countryOfIssue, and the base class's day callback onDaySelected sets expiryDate.
 * update(position) reads the model back into the views, and the status listener stores the new
 * status before re-running updateDetails. Subclasses supply getItem and removePoi.
 */
package com.quatavia.adapter.myidentity

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.ImageButton
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import com.quatavia.R
import com.quatavia.adapter.updateText
import com.quatavia.helpers.DateHelper
import com.quatavia.models.MyIdPoi
import com.quatavia.models.MyIdPoiPassport
import com.quatavia.views.ViewFileAttachmentWithMenu
import com.quatavia.views.ViewProfileItemStatus
import com.quatavia.views.spinners.BaseKeyValueMapSpinner
import com.quatavia.views.spinners.SpinnerCountries
import java.util.Calendar
import java.util.Date

abstract class MyIdentityPoiPassportEditHolder(view: View): BasePoiAttachmentItem(view) {
    private val viewStatus = view.findViewById<ViewProfileItemStatus>(R.id.view_status)
    private val btnRemove = view.findViewById<ImageButton>(R.id.img_remove)

    private val groupDetails = view.findViewById<Group>(R.id.group_details)
    private val editPassportNumber = view.findViewById<EditText>(R.id.edit_passport_number)
    private val spinnerCountryOfIssue = view.findViewById<SpinnerCountries>(R.id.spinner_country)

    private val viewAttachmentEdit = view.findViewById<ViewFileAttachmentWithMenu>(R.id.view_attachment)

    private val txtExpiry = view.findViewById<TextView>(R.id.txt_expiry)
    private val btnExpiry = view.findViewById<ImageButton>(R.id.btn_expiry_date)

    private val spinnerListener = object: BaseKeyValueMapSpinner.SelectorListener {
        override fun onSelect(key: String) {
            // If getItem returns null for the current position, the selection is dropped.
            getItem(bindingAdapterPosition)?.countryOfIssue = key
        }
    }

    abstract fun getItem(position: Int): MyIdPoiPassport?
    override fun getBaseItem(position: Int): MyIdPoi? = getItem(position)
    abstract fun removePoi()

    private fun updateExpiryText(date: Date?) {
        txtExpiry.text = DateHelper.profileDateStringNullable(date)
    }

    /**
     * Base-class callback for a picked day: it stores the date on the item and refreshes the
     * label, and the label still changes even if no item is found.
     */
    override fun onDaySelected(calendar: Calendar) {
        getItem(bindingAdapterPosition)?.expiryDate = calendar.time
        updateExpiryText(calendar.time)
    }

    private val textChangeWatcher: TextWatcher = object: TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) { }
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) { }
        override fun afterTextChanged(s: Editable?) {
            // Only edits made while the field has focus are copied, so text set programmatically
            // during binding while unfocused is not written into the item.
            if (editPassportNumber.isFocused) {
                getItem(bindingAdapterPosition)?.description = editPassportNumber.text.toString()
            }
        }
    }

    private val statusListener = View.OnClickListener {
        val item = getItem(bindingAdapterPosition)
        item ?: return@OnClickListener
        getItem(bindingAdapterPosition)?.status = viewStatus.isChecked
        updateDetails(item)
    }

    override fun update(position: Int) {
        val item = getItem(position)
        item ?: return
        update(item)
    }

    private fun updateDetails(item: MyIdPoiPassport) {
        // Details are filled before the group is shown. With status false or null the group is
        // hidden, and the fields keep whatever they last held.
        if (item.status == true) {
            editPassportNumber.updateText(item.description)
            spinnerCountryOfIssue.setValue(item.countryOfIssue)
            updateExpiryText(item.expiryDate)

            groupDetails.visibility = View.VISIBLE

            viewAttachmentEdit.showComment(item.attachment)
        } else {
            groupDetails.visibility = View.GONE
        }
    }

    fun update(item: MyIdPoiPassport) {
        viewStatus.setStatus(item.status)
        updateDetails(item)
    }

    init {
        btnExpiry.setOnClickListener {
            val item = getItem(bindingAdapterPosition)
            // The picker receives the stored expiry date, or null when none is set or no item is
            // found.
            val date = item?.expiryDate
            showDatePickerDialog(date, btnExpiry.context)
        }

        viewStatus.setLabelTypeface()
        viewStatus.setLabel(R.string.poi_has_passport)
        viewAttachmentEdit.setHint(R.string.upload_supporting_document)
        viewStatus.hideSwitch()
        viewStatus.setSwitchClickListener(statusListener)
        editPassportNumber.addTextChangedListener(textChangeWatcher)
        viewAttachmentEdit.setListener(attachmentListener)
        spinnerCountryOfIssue.setListener(spinnerListener)
        btnRemove.setOnClickListener { removePoi() }
    }
}
