/*
 * Read-only identity row that shows an item's description as text along with its attachment. The
 * inherited attachmentListener is attached once at construction, while update must be called on
 * each bind.
 */
package com.quatavia.adapter.myidentity

import android.view.View
import android.widget.TextView
import com.quatavia.R
import com.quatavia.models.MyIdPoi
import com.quatavia.views.ViewFileAttachmentDetails

abstract class MyIdentityPoiCrnViewHolder(view: View): BasePoiDetailsItem(view) {
    private val txtCrn = view.findViewById<TextView>(R.id.txt_crn)
    private val viewAttachment = view.findViewById<ViewFileAttachmentDetails>(R.id.view_attachment)

    fun update(item: MyIdPoi) {
        viewAttachment.showComment(item.attachment)
        txtCrn.text = item.description
    }

    init {
        viewAttachment.setListener(attachmentListener)
    }
}
