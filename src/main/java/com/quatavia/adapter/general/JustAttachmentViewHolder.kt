/*
 * Base holder around one attachment details view: each update overload routes its model type to
 * the matching show method, and taps on the preview are forwarded with the current adapter
 * position to onCommentClicked, which subclasses implement.
 */
package com.quatavia.adapter.general

import android.view.View
import com.quatavia.R
import com.quatavia.base.BaseViewHolder
import com.quatavia.models.AttachmentCommentModel
import com.quatavia.models.DocumentModel
import com.quatavia.models.FileInfoModel
import com.quatavia.models.ShareAttachmentModel
import com.quatavia.views.ViewFileAttachmentDetails

abstract class JustAttachmentViewHolder(view: View) : BaseViewHolder(view) {
    protected val attachmentView: ViewFileAttachmentDetails = itemView.findViewById(R.id.view_attachment)
    private val attachmentListener = object : ViewFileAttachmentDetails.PreviewClickListener {
        override fun onImageClicked() {
            onCommentClicked(bindingAdapterPosition)
        }
    }

    init {
        attachmentView.setListener(attachmentListener)
    }

    abstract fun onCommentClicked(position: Int)

    fun update(info: AttachmentCommentModel) {
        attachmentView.showComment(info)
    }

    fun update(info: FileInfoModel) {
        attachmentView.showFile(info)
    }

    fun update(info: DocumentModel) {
        attachmentView.showDoc(info)
    }

    /**
     * Uses showComment, like the AttachmentCommentModel overload, so share attachments take the
     * comment display path.
     */
    fun update(info: ShareAttachmentModel) {
        attachmentView.showComment(info)
    }
}
