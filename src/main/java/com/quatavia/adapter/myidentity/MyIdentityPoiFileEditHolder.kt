/*
 * Editable identity row with a status toggle, an attachment control and a remove button. Binding
 * goes through update(position), which looks up the item through the subclass's getItem and
 * redraws the label, status and attachment. The status click listener writes the checked state
 * back to the item and redraws the attachment. Subclasses supply getItem and removePoi, and
 * getBaseItem passes the same lookup up to the base class that owns attachmentListener.
 */
package com.quatavia.adapter.myidentity

import android.view.View
import android.widget.ImageButton
import com.quatavia.R
import com.quatavia.models.MyIdPoi
import com.quatavia.views.ViewFileAttachmentWithMenu
import com.quatavia.views.ViewProfileItemStatus

abstract class MyIdentityPoiFileEditHolder(view: View): BasePoiAttachmentItem(view) {
    private val viewStatus = view.findViewById<ViewProfileItemStatus>(R.id.view_status)
    private val viewAttachmentEdit = view.findViewById<ViewFileAttachmentWithMenu>(R.id.view_attachment)
    val viewDivider = view.findViewById<View>(R.id.divider_view)
    private val btnRemove = view.findViewById<ImageButton>(R.id.img_remove)

    private fun updateAttachment(item: MyIdPoi) {
        // The attachment is shown only when status is exactly true; false and null both hide it.
        if (item.status == true) {
            viewAttachmentEdit.showComment(item.attachment)
        } else {
            viewAttachmentEdit.hideItself()
        }
    }

    private val statusListener = View.OnClickListener {
        val item = getItem(bindingAdapterPosition)
        item ?: return@OnClickListener
        // Status is written before updateAttachment runs, because updateAttachment decides
        // visibility from item.status.
        getItem(bindingAdapterPosition)?.status = viewStatus.isChecked
        updateAttachment(item)
    }

    abstract fun getItem(position: Int): MyIdPoi?
    override fun getBaseItem(position: Int): MyIdPoi? = getItem(position)
    abstract fun removePoi()
    override fun update(position: Int) {
        val item = getItem(position)
        item ?: return
        update(item)
    }

    fun update(item: MyIdPoi) {
        viewStatus.setLabel(item.field.titleRes)
        viewStatus.setStatus(item.status)
        updateAttachment(item)
    }

    init {
        viewStatus.setLabelTypeface()
        viewAttachmentEdit.setHint(R.string.upload_supporting_document)
        viewStatus.hideSwitch()
        viewStatus.setSwitchClickListener(statusListener)
        viewAttachmentEdit.setListener(attachmentListener)
        btnRemove.setOnClickListener { removePoi() }
    }
}
