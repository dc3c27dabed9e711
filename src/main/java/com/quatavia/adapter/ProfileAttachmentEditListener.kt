/*
 * Declares the callbacks an attachment editing screen gets when an attachment is tapped or has to
 * be shown, and adds them to AttachmentDetailsListener. AttachmentOptions says which file types a
 * slot accepts, and each option carries the string resource of its file-type error message.
 */
package com.quatavia.adapter

import androidx.annotation.StringRes
import com.quatavia.R
import com.quatavia.adapter.bookme.AttachmentDetailsListener
import com.quatavia.models.AttachmentCommentModel

interface ProfileAttachmentEditListener : AttachmentDetailsListener {
    fun onAttachmentClicked(attachmentComment: AttachmentCommentModel, adapterPosition: Int, options: AttachmentOptions)
    fun showFile(attachmentComment: AttachmentCommentModel)

    sealed class AttachmentOptions(@StringRes val messageId: Int) {
        object IMAGE_OR_PDF : AttachmentOptions(R.string.dialog_attach_document_file_type_error_only_image_pdf)
        object SELFIE : AttachmentOptions(R.string.dialog_attach_document_file_type_error_only_image)
        object ALL_TIPES_OF_DOC : AttachmentOptions(R.string.dialog_attach_document_file_type_error)
    }
}
