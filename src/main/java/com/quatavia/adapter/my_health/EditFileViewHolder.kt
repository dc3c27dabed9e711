/*
 * Binds a row showing one file attachment with edit and view actions. Each tap looks up the
 * AttachmentCommentModel at the current binding position and hands it, with that position, to the
 * subclass.
 */
package com.quatavia.adapter.my_health

import android.view.View

import com.quatavia.R
import com.quatavia.base.BaseViewHolder
import com.quatavia.models.AttachmentCommentModel
import com.quatavia.views.ViewFileAttachmentWithMenu

abstract class EditFileViewHolder(view: View) : BaseViewHolder(view) {

    private val viewAttachment: ViewFileAttachmentWithMenu = view.findViewById(R.id.view_attachment)

    fun update(info: AttachmentCommentModel) {
        // The error flag passed is true only when the id is both required and invalid, so an
        // optional empty attachment is not flagged.
        viewAttachment.showComment(info, info.id.isRequired && info.id.isInvalid)
    }

    fun updateHint(resId: Int) {
        viewAttachment.setHint(resId)
    }

    val attachmentListener = object : ViewFileAttachmentWithMenu.AttachmentViewListener {

        // A position with no attachment is ignored by both actions.
        override fun onEditClicked() {
            val info = getInfo(bindingAdapterPosition) ?: return
            onEditClicked(bindingAdapterPosition, info)
        }

        override fun onImageClicked() {
            val info = getInfo(bindingAdapterPosition) ?: return
            onShowClicked(bindingAdapterPosition, info)
        }
    }

    abstract fun onShowClicked(position: Int, item: AttachmentCommentModel)

    abstract fun onEditClicked(position: Int, item: AttachmentCommentModel)

    abstract fun getInfo(position: Int): AttachmentCommentModel?

    init {
        viewAttachment.setListener(attachmentListener)
    }
}
