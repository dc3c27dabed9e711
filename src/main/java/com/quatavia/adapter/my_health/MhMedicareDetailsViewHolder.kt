/*
 * Shows a Medicare card number row and, when the model has a card, its attachment comment. Tapping
 * the preview calls the subclass's showAttachment.
 */
package com.quatavia.adapter.my_health

import android.view.View
import android.widget.TextView
import com.quatavia.R
import com.quatavia.base.BaseViewHolder
import com.quatavia.models.MedicareInfoModel
import com.quatavia.utils.ViewsUtils
import com.quatavia.views.ViewFileAttachmentDetails

abstract class MhMedicareDetailsViewHolder(view: View) : BaseViewHolder(view) {
    private val labelCardNumber: TextView = view.findViewById(R.id.label_card_number)
    private val txtCardNumber: TextView = view.findViewById(R.id.txt_card_number)
    private val attachmentView: ViewFileAttachmentDetails = view.findViewById(R.id.attachment_medicare)

    init {
        attachmentView.setListener(object : ViewFileAttachmentDetails.PreviewClickListener {
            override fun onImageClicked() {
                showAttachment()
            }
        })
    }

    fun update(info: MedicareInfoModel) {
        ViewsUtils.setTextOrHide(txtCardNumber, labelCardNumber, info.number)
        // Hidden on every bind and shown again through showComment only when getMedicareCard is
        // non-null, so a model without a card leaves it hidden.
        attachmentView.hideItself()
        info.getMedicareCard()?.let {
            attachmentView.showComment(it)
        }
    }

    abstract fun showAttachment()

}
