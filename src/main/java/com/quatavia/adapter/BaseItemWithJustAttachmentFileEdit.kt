/*
 * Adds a background, status switch and optional divider to the attachment holder, and shows the
 * attachment only for medical-info items whose status is true.
 */
package com.quatavia.adapter

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.quatavia.R
import com.quatavia.models.MedicalInfoModel
import com.quatavia.views.ViewProfileItemStatus

abstract class BaseItemWithJustAttachmentFileEdit(itemView: View) :
    BaseJustAttachmenEditView(itemView) {

    protected val containerView: ConstraintLayout = itemView.findViewById(R.id.view_background)
    protected val switchStatus: ViewProfileItemStatus = itemView.findViewById(R.id.item_switch)
    /**
     * Nullable because findViewById returns null when the layout has no divider.
     */
    protected val viewDivider: View? = itemView.findViewById(R.id.view_divider)



    protected fun updateFilePart(
        position: Int,
        item: MedicalInfoModel,
        section: SectionIndex,
        isRequired: Boolean = false
    ) {
        // A null status counts as false and hides the attachment.
        if (item.status == true) {
            updateAttachment(item.comment, position, section, isRequired)
        } else {
            attachmentView.hideItself()
        }
    }
}
