/*
 * Read-only counterpart of the file edit row: update sets the field's title label, the status and
 * the attachment. The status switch is hidden and the inherited attachmentListener is wired at
 * construction.
 */
package com.quatavia.adapter.myidentity

import android.view.View
import com.quatavia.R
import com.quatavia.models.MyIdPoi
import com.quatavia.views.ViewFileAttachmentDetails
import com.quatavia.views.ViewProfileItemStatus

abstract class MyIdentityPoiFileViewHolder(view: View): BasePoiDetailsItem(view) {
    private val viewStatus = view.findViewById<ViewProfileItemStatus>(R.id.view_status)
    private val viewAttachment = view.findViewById<ViewFileAttachmentDetails>(R.id.view_attachment)
    val viewDivider = view.findViewById<View>(R.id.divider_view)

    fun update(item: MyIdPoi) {
        viewStatus.setLabel(item.field.titleRes)
        viewStatus.setStatus(item.status)
        // Unlike the edit row, the attachment is shown whatever the status is.
        viewAttachment.showComment(item.attachment)
    }

    init {
        viewStatus.setLabelTypeface()
        viewStatus.hideSwitch()
        viewAttachment.setListener(attachmentListener)
    }
}
