/*
 * Shows a mandatory attachment field whose content comes entirely from the payload passed to
 * update(position, data), not from a position lookup. The payload is kept through a weak reference
 * so the attachment menu callbacks can forward edit and view requests to the listener it carries.
 */
package com.quatavia.adapter.link_and_merge

import android.view.View
import android.widget.TextView
import com.quatavia.R
import com.quatavia.adapter.ProfileAttachmentEditListener
import com.quatavia.base.BaseViewHolder
import com.quatavia.models.MandatoryFieldInfoAttachment
import com.quatavia.views.ViewFileAttachmentWithMenu
import java.lang.ref.WeakReference

class MandatoryHolderAttachment(
    view: View
) : BaseViewHolder(view) {

    private val txtTitle: TextView = view.findViewById(R.id.txt_title)
    private val viewAttachment: ViewFileAttachmentWithMenu = view.findViewById(R.id.attachment_view)

    /**
     * Held weakly, so once the payload object is no longer referenced elsewhere it can be
     * collected, and clicks are then ignored.
     */
    private var currentData: WeakReference<MandatoryHolderData>? = null

    private val attachmentListener = object : ViewFileAttachmentWithMenu.AttachmentViewListener {
        override fun onEditClicked() {
            val data = currentData?.get() ?: return
            data.listener?.onAttachmentClicked(data.item.data, bindingAdapterPosition, ProfileAttachmentEditListener.AttachmentOptions.IMAGE_OR_PDF)
        }

        override fun onImageClicked() {
            val data = currentData?.get() ?: return
            data.listener?.showFile(data.item.data)
        }
    }

    init {
        viewAttachment.setListener(attachmentListener)
    }

    override fun update(position: Int, data: Any?) {
        val castedData = data as? MandatoryHolderData

        // Any other payload, including null, drops the stored data so clicks stop acting, while
        // the views keep what they last showed.
        if (castedData == null) {
            clearCurrentData()
            return
        }

        currentData = WeakReference(castedData)
        txtTitle.text = castedData.item.fieldInfo.label
        // shouldHighlight is a function evaluated only at bind time, so a later change in its
        // result needs another bind to appear.
        viewAttachment.showComment(castedData.item.data, castedData.shouldHighlight.invoke())
    }

    /**
     * Binding by position alone draws nothing; this holder needs the payload.
     */
    override fun update(position: Int) { /* Do nothing */ }

    private fun clearCurrentData() {
        currentData = null
    }

    data class MandatoryHolderData(
        val item: MandatoryFieldInfoAttachment,
        val shouldHighlight: () -> Boolean,
        val listener: ProfileAttachmentEditListener?
    )
}
