/*
 * Base holder for an editable attachment row. Subclasses map a position to an item through getInfo
 * and handle edits in onEditClicked. The row view reports clicks to attachmentListener, which
 * looks up the item at the holder's current binding position and passes a file to the listener's
 * showFile. update accepts four item types: vault items, attachment comments, file infos and
 * EditAttachmentInfo wrappers, which can also override the hint.
 */
package com.quatavia.adapter.general

import android.view.View

import androidx.annotation.StringRes

import com.quatavia.R
import com.quatavia.adapter.ProfileAttachmentEditListener
import com.quatavia.base.BaseViewHolder
import com.quatavia.models.AttachmentCommentModel
import com.quatavia.models.FileInfoModel
import com.quatavia.models.VaultItemModel
import com.quatavia.views.ViewFileAttachmentWithMenu

abstract class EditAttachmentViewHolder(view: View) : BaseViewHolder(view) {
    abstract val listener: ProfileAttachmentEditListener?

    private val viewAttachment: ViewFileAttachmentWithMenu = view.findViewById(R.id.view_attachment)

    /**
     * Clicks read bindingAdapterPosition when they happen rather than a stored position, so they
     * always refer to the row's current item. An item of any other type is ignored.
     */
    val attachmentListener: ViewFileAttachmentWithMenu.AttachmentViewListener = object : ViewFileAttachmentWithMenu.AttachmentViewListener {
        override fun onEditClicked() {
            onEditClicked(bindingAdapterPosition)
        }

        override fun onImageClicked() {
            getInfo(bindingAdapterPosition)?.apply {
                when (this) {
                    is VaultItemModel -> listener?.showFile(this.toFileInfo())
                    is AttachmentCommentModel -> listener?.showFile(this)
                    is FileInfoModel -> listener?.showFile(this)
                    is EditAttachmentInfo -> listener?.showFile(this.attachment)
                }
            }
        }
    }

    init {
        viewAttachment.setListener(attachmentListener)
    }

    abstract fun onEditClicked(position: Int)

    abstract fun getInfo(position: Int): Any?

    override fun update(position: Int) {
        // The default hint is set first, so a recycled row does not keep a hint that an earlier
        // EditAttachmentInfo overrode.
        updateHint(R.string.hint_upload_supporting_doc)

        getInfo(position)?.apply {
            when (this) {
                is VaultItemModel -> update(this.toFileInfo())
                is AttachmentCommentModel -> update(this)
                is FileInfoModel -> update(this)
                is EditAttachmentInfo -> {
                    this.attachment.apply { update(this) }
                    this.hint?.apply { updateHint(this) }
                }
            }
        }
    }

    fun update(info: AttachmentCommentModel) {
        viewAttachment.showComment(info, info.id.isRequired && info.id.isInvalid)
    }

    fun update(info: FileInfoModel) {
        viewAttachment.showComment(info, false)
    }

    fun updateHint(@StringRes resId: Int) {
        viewAttachment.setHint(resId)
    }
}
