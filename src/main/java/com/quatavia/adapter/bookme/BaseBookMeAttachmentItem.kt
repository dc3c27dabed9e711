package com.quatavia.adapter.bookme

import android.view.View
import com.quatavia.base.BaseViewHolder
import com.quatavia.models.FileInfoModel
import com.quatavia.views.ViewFileAttachmentDetails

/**
 * Book-me row showing one attached file; tapping the preview opens that file through the listener.
 */
abstract class BaseBookMeAttachmentItem(view: View) : BaseViewHolder(view) {

    abstract val listener: AttachmentDetailsListener?

    abstract fun getAttachmentItem(position: Int): FileInfoModel?

    val attachmentListener = object : ViewFileAttachmentDetails.PreviewClickListener {

        override fun onImageClicked() {
            // A row being removed has no item at bindingAdapterPosition, so the click is dropped.
            val item = getAttachmentItem(bindingAdapterPosition) ?: return
            listener?.showFile(item)
        }

    }

}
