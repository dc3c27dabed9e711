/*
 * Shows one description, attachment and expiry entry read-only, with the label taken from the
 * entry's field. Tapping the attachment preview reports the holder's current
 * bindingAdapterPosition to the subclass through onFileClick.
 */
package com.quatavia.adapter.myidentity

import android.view.View
import android.widget.TextView

import com.quatavia.R
import com.quatavia.base.BaseViewHolder
import com.quatavia.helpers.CommonHelper
import com.quatavia.helpers.DateHelper
import com.quatavia.models.MyIdPoiTextFileExpire
import com.quatavia.views.ViewFileAttachmentDetails
import com.quatavia.views.ViewProfileItemStatus

abstract class MyIdentityFileDescriptionExpiryViewHolder(view: View) : BaseViewHolder(view) {
    abstract fun onFileClick(position: Int)

    val viewDivider: View? = view.findViewById(R.id.divider_view)
    private val txtLabel: TextView = view.findViewById(R.id.txt_label)
    private val txtExpiry: TextView = view.findViewById(R.id.txt_expiry)
    private val viewStatus: ViewProfileItemStatus = view.findViewById(R.id.view_status)
    val viewAttachment: ViewFileAttachmentDetails = view.findViewById(R.id.view_attachment)
    private val attachmentListener = object : ViewFileAttachmentDetails.PreviewClickListener {
        override fun onImageClicked() {
            onFileClick(bindingAdapterPosition)
        }
    }

    init {
        viewStatus.setHeavyTypeface()
        viewStatus.hideSwitch()
        viewAttachment.setListener(attachmentListener)
    }

    fun update(item: MyIdPoiTextFileExpire) {
        txtLabel.setText(item.field.titleRes)
        // The status view shows the description as its label and is hidden through CommonHelper
        // when the description is empty.
        viewStatus.setLabel(item.description)
        CommonHelper.updateViewVisibility(viewStatus, item.description.isNotEmpty())
        viewAttachment.showComment(item.attachment)
        // profileDateStringNullable takes a nullable date, so a missing expiry is passed on rather
        // than skipped.
        txtExpiry.text = DateHelper.profileDateStringNullable(item.expiryDate)
    }

}
