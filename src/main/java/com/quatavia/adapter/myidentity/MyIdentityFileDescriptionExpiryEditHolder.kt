/*
 * Binds one editable entry that has a description, an attachment and an expiry date, and writes
 * user changes straight back to it. The status switch sets the entry's status and, through
 * updateDetails, shows or hides the details group and text field. The label comes from the entry's
 * field, so one holder type serves any field kind. Tapping the expiry button opens a date picker
 * seeded with the current date, and the picked day arrives in onDaySelected, which stores it and
 * refreshes the text. Every listener resolves the entry by bindingAdapterPosition when it fires.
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
import com.quatavia.models.MyIdPoiTextFileExpire
import com.quatavia.views.ViewFileAttachmentWithMenu
import com.quatavia.views.ViewProfileItemStatus

import java.util.Calendar
import java.util.Date

abstract class MyIdentityFileDescriptionExpiryEditHolder(view: View) : BasePoiAttachmentItem(view) {
    abstract fun removePoi()
    abstract fun getItem(position: Int): MyIdPoiTextFileExpire?
    protected val viewStatus: ViewProfileItemStatus = view.findViewById(R.id.view_status)
    protected val btnRemove: ImageButton = view.findViewById(R.id.img_remove)
    /**
     * Declared nullable, so a layout without this id still binds.
     */
    protected val viewDivider: View? = view.findViewById(R.id.divider_view)
    protected val editText: EditText = view.findViewById(R.id.edit_text)
    private val txtExpiry: TextView = view.findViewById(R.id.txt_expiry)
    private val btnExpiry: ImageButton = view.findViewById(R.id.btn_expiry_date)
    private val viewAttachmentEdit: ViewFileAttachmentWithMenu = view.findViewById(R.id.view_attachment)
    val groupDetails: Group = view.findViewById(R.id.group_details)

    private val textChangeWatcher: TextWatcher = object : TextWatcher {
        override fun afterTextChanged(s: Editable?) {
            // Guarded by focus so that updateText during binding does not write back into the
            // entry.
            if (editText.isFocused) {
                getItem(bindingAdapterPosition)?.description = editText.text.toString()
            }
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    }

    private val statusListener = View.OnClickListener {
        val item: MyIdPoiTextFileExpire = getItem(bindingAdapterPosition) ?: return@OnClickListener
        getItem(bindingAdapterPosition)?.status = viewStatus.isChecked
        updateDetails(item)
    }

    init {
        btnExpiry.setOnClickListener {
            val item = getItem(bindingAdapterPosition)
            // expiryDate may be null, or the entry itself may be missing; in either case the
            // picker receives null.
            val date = item?.expiryDate
            showDatePickerDialog(date, btnExpiry.context)
        }
        viewStatus.setLabelTypeface()
        viewAttachmentEdit.setHint(R.string.upload_supporting_document)
        viewStatus.hideSwitch()
        viewStatus.setSwitchClickListener(statusListener)
        editText.addTextChangedListener(textChangeWatcher)
        viewAttachmentEdit.setListener(attachmentListener)
        btnRemove.setOnClickListener { removePoi() }
    }

    private fun updateDetails(item: MyIdPoiTextFileExpire) {
        // Only true shows the details; false and null both hide them without refreshing the text,
        // attachment or expiry.
        if (item.status == true) {
            showDetails()
            editText.updateText(item.description)
            viewAttachmentEdit.showComment(item.attachment)
            updateExpiryText(item.expiryDate)
        } else {
            hideDetails()
        }
    }

    /**
     * editText is hidden alongside the group so both stay in step; open so subclasses can change
     * which views hide.
     */
    open fun hideDetails() {
        groupDetails.visibility = View.GONE
        editText.visibility = View.GONE
    }

    open fun showDetails() {
        groupDetails.visibility = View.VISIBLE
        editText.visibility = View.VISIBLE
    }

    private fun updateExpiryText(date: Date?) {
        txtExpiry.text = DateHelper.profileDateStringNullable(date)
    }

    override fun onDaySelected(calendar: Calendar) {
        // If the entry is gone the date is not stored, yet the expiry text still shows the picked
        // date.
        getItem(bindingAdapterPosition)?.expiryDate = calendar.time
        updateExpiryText(calendar.time)
    }

    override fun update(position: Int) {
        val item = getItem(position) ?: return
        update(item)
    }

    override fun getBaseItem(position: Int): MyIdPoi? {
        return getItem(position)
    }

    fun update(item: MyIdPoiTextFileExpire) {
        viewStatus.setLabel(item.field.titleRes)
        viewStatus.setStatus(item.status)
        updateDetails(item)
    }
}
