/*
 * Edits the Medicare number and card image of the MyHealthModelEdit the subclass exposes through
 * info. Binding fills the number field from info.medicareInfo.number and shows the card attachment
 * with its error state. Focused typing writes the number back to that same model. Both attachment
 * taps pass the card comment and the current position to onAttachmentClicked.
 */
package com.quatavia.adapter.my_health

import android.text.Editable
import android.text.TextWatcher
import android.view.View

import com.quatavia.R
import com.quatavia.base.BaseViewHolder
import com.quatavia.models.AttachmentCommentModel
import com.quatavia.models.MyHealthModelEdit
import com.quatavia.views.EditTextWithRequiredState
import com.quatavia.views.ViewFileAttachmentWithMenu

abstract class MedicareCardEditViewHolder(view: View) : BaseViewHolder(view) {
    abstract fun onAttachmentClicked(comment: AttachmentCommentModel, adapterPosition: Int)

    private val editMedicareNumber: EditTextWithRequiredState = view.findViewById(R.id.edit_medicare_number)
    private val viewAttachment: ViewFileAttachmentWithMenu = view.findViewById(R.id.view_attachment)

    /**
     * Read on every bind and every callback, so the subclass must return the current model; the
     * row position plays no part in choosing it.
     */
    abstract val info: MyHealthModelEdit

    private val attachmentListener = object : ViewFileAttachmentWithMenu.AttachmentViewListener {
        override fun onEditClicked() {
            onAttachmentClicked(info.medicareInfo.comment, bindingAdapterPosition)
        }

        override fun onImageClicked() {
            onAttachmentClicked(info.medicareInfo.comment, bindingAdapterPosition)
        }
    }

    /**
     * Text set by update while the field is unfocused is therefore not copied back, which keeps
     * binding from marking the model as edited.
     */
    private val textChangeWatcher = object : TextWatcher {

        override fun afterTextChanged(s: Editable?) {
            // Only user edits (field focused) are written back to the model
            if (editMedicareNumber.isFocused) {
                info.medicareInfo.number.value = editMedicareNumber.text.toString()
            }
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

        }
    }

    init {
        viewAttachment.setHint(R.string.profile_edit_medicare_card_hint)
        editMedicareNumber.addTextChangedListener(textChangeWatcher)
        viewAttachment.setListener(attachmentListener)
    }

    private fun updateMedicareCardImage() = viewAttachment.showComment(
        info.medicareInfo.comment,
        info.medicareInfo.comment.id.isInvalid
    )

    /**
     * The position argument is not used; the number and image always come from info.
     */
    override fun update(position: Int) {
        editMedicareNumber.updateTextAndStatusIfEmpty(
            info.medicareInfo.number.value,
            info.medicareInfo.number.isInvalid
        )
        updateMedicareCardImage()
    }
}
