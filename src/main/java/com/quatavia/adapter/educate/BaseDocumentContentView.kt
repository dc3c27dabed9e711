/*
 * A base view holder that shows a DocumentModel in a ViewFileAttachmentDetails. Subclasses supply
 * getItem and the listener, and image taps are forwarded as document selections.
 */
package com.quatavia.adapter.educate

import android.view.View
import com.quatavia.R
import com.quatavia.base.BaseViewHolder
import com.quatavia.models.DocumentModel
import com.quatavia.views.ViewFileAttachmentDetails

abstract class BaseDocumentContentView(view: View) : BaseViewHolder(view) {

    private val viewAttachment =
        view.findViewById<ViewFileAttachmentDetails>(R.id.view_attachment)

    /**
     * The item is looked up from bindingAdapterPosition at tap time, and the abstract listener is
     * read only then. A null item or listener makes the tap do nothing.
     */
    private val attachmentListener = object : ViewFileAttachmentDetails.PreviewClickListener {
        override fun onImageClicked() {
            getItem(bindingAdapterPosition)?.let { doc ->
                listener?.onSelectDoc(doc)
            }
        }
    }

    init {
        viewAttachment.setListener(attachmentListener)
    }

    abstract val listener: DocumentSelectionListener?

    abstract fun getItem(position: Int): DocumentModel?

    override fun update(position: Int) {
        getItem(position)?.let { doc ->
            viewAttachment.showDoc(doc)
        }
    }
}
