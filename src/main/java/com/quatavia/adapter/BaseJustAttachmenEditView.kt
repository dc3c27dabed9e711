/*
 * Base holder for rows with a file attachment view. It sends the view's image and edit taps to two
 * abstract hooks, and updateAttachment chooses between showing an uploaded file, showing an upload
 * hint, or hiding the area.
 */
package com.quatavia.adapter

import android.view.View
import com.quatavia.R
import com.quatavia.base.BaseViewHolder
import com.quatavia.helpers.StringHelper
import com.quatavia.models.AttachmentCommentModel
import com.quatavia.models.BaseComment
import com.quatavia.views.ViewFileAttachmentWithMenu

abstract class BaseJustAttachmenEditView(itemView: View) : BaseViewHolder(itemView) {

    /**
     * Declared before attachmentView and init, since initializers and init blocks run in
     * declaration order and init needs both.
     */
    private val attachmentListener: ViewFileAttachmentWithMenu.AttachmentViewListener =
        object : ViewFileAttachmentWithMenu.AttachmentViewListener {
            override fun onImageClicked() {
                onShowImageClicked()
            }

            override fun onEditClicked() {
                onAttachmentEditClicked()
            }
        }

    protected val attachmentView: ViewFileAttachmentWithMenu =
        itemView.findViewById(R.id.attachment_view)

    init {
        attachmentView.setListener(attachmentListener)
    }

    protected fun updateAttachment(
        comment: BaseComment?,
        position: Int,
        section: SectionIndex,
        isRequired: Boolean = false
    ) {
        // An attachment with a non-empty url shows the file. Otherwise, sections that implement
        // SectionWithHint show a hint, with isRequired passed to showHint. Any other section hides
        // the view.
        if (comment is AttachmentCommentModel && StringHelper.hasChars(comment.url)) {
            attachmentView.showComment(comment)
        } else if (section is SectionWithHint) {
            attachmentView.showHint(isRequired)
            val hint = section.getUploadFileHint(position)
            if (hint != null) {
                attachmentView.setHint(hint)
            } else {
                // An empty hint is set explicitly so a recycled view does not keep the previous
                // row's hint.
                attachmentView.setHint("")
            }
        } else {
            attachmentView.hideItself()
        }
    }

    abstract fun onShowImageClicked()
    abstract fun onAttachmentEditClicked()
}
