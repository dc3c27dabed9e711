/*
 * Shows an immunisation item's label and status with a read-only switch, plus an optional
 * attachment comment. Taps on the hint button and on the attachment preview go to subclasses
 * through two abstract callbacks.
 */
package com.quatavia.adapter.my_health

import android.view.View
import android.widget.ImageButton
import android.widget.TextView
import androidx.annotation.StringRes
import com.quatavia.R
import com.quatavia.base.BaseViewHolder
import com.quatavia.helpers.CommonHelper
import com.quatavia.models.MedicalInfoModel
import com.quatavia.views.ViewFileAttachmentDetails
import com.quatavia.views.ViewProfileItemStatus

abstract class MhImmunisationDetailsHolder(view: View) : BaseViewHolder(view) {
    private val labelAttachment: TextView = view.findViewById(R.id.label_immunisation_history)
    private val btnHint: ImageButton = view.findViewById(R.id.btn_status_action)
    private val viewStatus: ViewProfileItemStatus = view.findViewById(R.id.view_status)
    private val viewAttachment: ViewFileAttachmentDetails = view.findViewById(R.id.view_attachment)

    /**
     * Listeners are attached once per holder here and not in update, so rebinding never adds more
     * handlers.
     */
    init {
        viewStatus.disableSwitch()
        btnHint.setOnClickListener {
            showHint(R.string.profile_immunisation_hint)
        }
        viewAttachment.setListener(object : ViewFileAttachmentDetails.PreviewClickListener {
            override fun onImageClicked() {
                // The position is read at tap time, so it is the row bound at that moment, not the
                // one at construction.
                showAttachmentImage(bindingAdapterPosition)
            }
        })
    }


    fun update(info: MedicalInfoModel) {
        viewStatus.setLabel(info.label)
        viewStatus.setStatus(info.status)
        // The label's visibility follows whatever showComment returns for the edit comment.
        CommonHelper.updateViewVisibility(labelAttachment, viewAttachment.showComment(info.attachmentCommentForEdit))
    }

    abstract fun showAttachmentImage(position: Int)

    abstract fun showHint(@StringRes hintRes: Int)

}
