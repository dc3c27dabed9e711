/*
 * Binds an allergies row to a DataField<CiAllergiesModel> supplied by the subclass; the row has a
 * status switch, a description field, an attachment view and a shared comment. Switch clicks and
 * focused description edits write into the model. update reads the model back and shows or hides
 * each part based on the enabled state. Subclasses provide info, redraw and the attach-file
 * action.
 */
package com.quatavia.adapter.my_health

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import com.quatavia.R
import com.quatavia.base.BaseViewHolder
import com.quatavia.models.CiAllergiesModel
import com.quatavia.models.ShareComment
import com.quatavia.utils.validators.DataField
import com.quatavia.views.EditTextWithRequiredState
import com.quatavia.views.ViewFileAttachmentWithMenu
import com.quatavia.views.ViewProfileItemStatus
import com.quatavia.views.ViewShareComment

abstract class AllergiesStatusViewHolder(
    view: View,
) : BaseViewHolder(view) {

    protected val viewStatus = view.findViewById<ViewProfileItemStatus>(R.id.item_switch)
    private val editDescription = view.findViewById<EditTextWithRequiredState>(R.id.edit_description)
    private val viewAttachment = view.findViewById<ViewFileAttachmentWithMenu>(R.id.attachment_view)
    private val viewShareComment = view.findViewById<ViewShareComment>(R.id.view_share_comment)

    /**
     * Copies the switch's checked state into the model before redraw, so whatever redraw renders
     * reads the new enabled value.
     */
    private val allergiesStatusChangeListener = View.OnClickListener {
        info.value.enabled = viewStatus.isChecked
        redraw()
    }

    private val textWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            // no op
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            // no op
        }

        override fun afterTextChanged(s: Editable?) {
            // The focus check stops text set while the field is unfocused, such as by
            // updateTextAndStatusIfEmpty during binding, from being written back into the model.
            if (editDescription.isFocused) {
                info.value.description.value = editDescription.text.toString()
            }
        }


    }

    private val attachmentListener = object : ViewFileAttachmentWithMenu.AttachmentViewListener {
        override fun onImageClicked() {
            // no op
        }

        // Only edit clicks reach the subclass; image clicks are ignored.
        override fun onEditClicked() {
            onAttachNewAllergyFile()
        }
    }

    init {
        viewStatus.setLabel(R.string.profile_critical_info_allergies)
        viewStatus.setSwitchClickListener(allergiesStatusChangeListener)

        viewAttachment.setHint(R.string.hint_upload_supporting_doc_multiple)
        viewAttachment.setListener(attachmentListener)

        editDescription.addTextChangedListener(textWatcher)
    }

    /**
     * The position is not used; the row always binds from info.
     */
    override fun update(position: Int) {
        val allergiesInfo = info
        update(allergiesInfo.value, allergiesInfo.isInvalid)
    }

    fun update(info: CiAllergiesModel, isInvalid: Boolean) {
        // The switch is flagged only when no choice has been made (enabled is null) and the field
        // is marked invalid.
        viewStatus.setStatusAndUpdateState(info.enabled, info.enabled == null && isInvalid)
        if (info.enabled == true) {
            showDescription(info.description)
            // With fewer than five comments the attachment hint is shown: four comments show it
            // and five hide it. The hint is highlighted only when the comments field is invalid
            // and no comments exist.
            if (info.comments.size < 5) {
                val shouldHighlight = info.commentsField.isInvalid && info.comments.isEmpty()
                showAttachment(shouldHighlight)
            } else {
                hideAttachment()
            }
            // Only the first share comment is considered, and it is shown only if hasData is true.
            updateShareComment(info.allergiesShareComments.firstOrNull())
        } else {
            // A false or a null enabled value both hide the description, the attachment and the
            // share comment.
            hideDescription()
            hideAttachment()
            hideShareComment()
        }
    }

    private fun updateShareComment(shareComment: ShareComment?) {
        if (shareComment == null) {
            hideShareComment()
        } else {
            if (shareComment.hasData()) {
                viewShareComment.update(shareComment)
                viewShareComment.visibility = View.VISIBLE
            } else {
                hideShareComment()
            }
        }
    }

    private fun hideShareComment() {
        viewShareComment.visibility = View.GONE
    }

    private fun showDescription(description: DataField<String>) {
        editDescription.updateTextAndStatusIfEmpty(
            description.value,
            description.isInvalid
        )


        editDescription.visibility = View.VISIBLE
    }

    private fun hideDescription() {
        editDescription.visibility = View.GONE
    }

    private fun showAttachment(shouldHighlight: Boolean) {
        viewAttachment.showHint(shouldHighlight)
    }

    private fun hideAttachment() {
        viewAttachment.hideItself()
    }

    abstract val info: DataField<CiAllergiesModel>

    abstract fun redraw()

    abstract fun onAttachNewAllergyFile()
}
