/*
 * Base list holder for a proof-of-identity row whose attachment can only be previewed. Subclasses
 * supply the item and listener, and a preview tap opens the attachment of the item at
 * bindingAdapterPosition, or does nothing when getBaseItem returns null.
 */
package com.quatavia.adapter.myidentity

import android.view.View
import com.quatavia.adapter.ProfileAttachmentEditListener
import com.quatavia.base.BaseViewHolder
import com.quatavia.models.MyIdPoi
import com.quatavia.views.ViewFileAttachmentDetails

abstract class BasePoiDetailsItem(view: View) : BaseViewHolder(view) {

    abstract fun getBaseItem(position: Int): MyIdPoi?
    abstract fun getListener(): ProfileAttachmentEditListener?

    val attachmentListener = object : ViewFileAttachmentDetails.PreviewClickListener {

        override fun onImageClicked() {
            val item = getBaseItem(bindingAdapterPosition) ?: return
            getListener()?.showFile(item.attachment)
        }

    }

}
