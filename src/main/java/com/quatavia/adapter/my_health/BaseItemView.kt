/*
 * Binds a list row that pairs a status switch with an optional note and attachment, for either a
 * section title (SectionIndex) or a MedicalInfoModel item. Subclasses supply the section lookup,
 * the attachment action, the reaction to text edits and the visibility rules, and init wires
 * clicks and edits to them. Switch clicks write the new checked state into the item's statusData
 * before restyling and calling updateVisibility, so the subclass decides from the updated value.
 * update(section), updateWithText and updateWithAttachment push model state into the views.
 */
package com.quatavia.adapter.my_health

import android.text.Editable
import android.text.TextWatcher
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group

import com.quatavia.R
import com.quatavia.adapter.SectionIndex
import com.quatavia.base.BaseViewHolder
import com.quatavia.models.AttachmentCommentModel
import com.quatavia.models.BaseComment
import com.quatavia.models.MedicalInfoModel
import com.quatavia.models.ShareComment
import com.quatavia.views.EditTextWithRequiredState
import com.quatavia.views.ViewAttachmentPreviewIcon
import com.quatavia.views.ViewProfileItemStatus
import com.quatavia.views.ViewShareComment

abstract class BaseItemView(itemView: View) : BaseViewHolder(itemView) {

    val containerView: ConstraintLayout = itemView.findViewById(R.id.view_background)
    val switchStatus: ViewProfileItemStatus = itemView.findViewById(R.id.item_switch)
    val imgAttachment: ViewAttachmentPreviewIcon = itemView.findViewById(R.id.img_preview)
    val imgAttachmentGroup: Group = itemView.findViewById(R.id.attach_image_group)
    val editDescription: EditTextWithRequiredState = itemView.findViewById(R.id.edit_description)
    /**
     * Nullable because a layout may not contain this view, in which case findViewById returns
     * null; every use goes through safe calls, so such rows skip share-comment updates.
     */
    private val viewShareComment: ViewShareComment? = itemView.findViewById<ViewShareComment>(R.id.view_share_comment)

    /**
     * Both the attach icon and the preview route to onAttachmentClicked, so the two taps behave
     * the same.
     */
    private val attachmentClickListener = object : ViewAttachmentPreviewIcon.AttachmentClickListener {

        override fun onAttachClicked() {
            onAttachmentClicked()
        }

        override fun onPreviewClicked() {
            onAttachmentClicked()
        }
    }

    /**
     * Resolves the row from bindingAdapterPosition at click time rather than at bind time. A title
     * row passes the section's comment, which may be null. An item row passes
     * attachmentCommentForEdit only when the item is a MedicalInfoModel. A missing section, a
     * missing item or any other item type does nothing.
     */
    open fun onAttachmentClicked() {
        val sectionIndex = getSection(bindingAdapterPosition) ?: return
        if (sectionIndex.isTitleItem(bindingAdapterPosition)) {
            onAttachment(sectionIndex.comment, bindingAdapterPosition)
        } else {
            val item = sectionIndex.getItem(bindingAdapterPosition)  ?: return
            if(item is MedicalInfoModel) {
                onAttachment(item.attachmentCommentForEdit, bindingAdapterPosition)
            }
        }
    }

    private val statusClickListener = View.OnClickListener {
        onSwitchClicked()
    }

    /**
     * Only afterTextChanged reports, and TextWatcher fires on every change to the field's text
     * whatever its source, so onTextChanged implementations see edits made while binding as well
     * as typing.
     */
    private val textChangeWatcher = object : TextWatcher {

        override fun afterTextChanged(s: Editable?) {
            onTextChanged()
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

        }
    }

    /**
     * The model value is written before updateVisibility so the subclass decides visibility from
     * the new state; non-MedicalInfoModel items are ignored.
     */
    open fun onSwitchClicked() {
        val sectionIndex = getSection(bindingAdapterPosition) ?: return
        val item = sectionIndex.getItem(bindingAdapterPosition)  ?: return
        if(item is MedicalInfoModel) {
            item.statusData.value = switchStatus.isChecked
            switchStatus.activeStyle()
            updateVisibility(item)
        }

    }

    fun hideDescription() {
        editDescription.visibility = View.GONE
    }

    fun showDescription() {
        editDescription.visibility = View.VISIBLE
    }

    fun hideAttachment() {
        imgAttachmentGroup.visibility = View.GONE
    }

    fun hideComment() {
        hideAttachment()
        hideDescription()
    }

    fun showComment() {
        showAttachment()
        showDescription()
    }

    fun showAttachment() {
        imgAttachmentGroup.visibility = View.VISIBLE
    }

    /**
     * A null ShareComment hides the view; otherwise its content is set before it is made visible.
     */
    protected fun updateShareComment(shareComment:ShareComment?){
       if(shareComment == null) {
           hideShareComment()
       } else {
           viewShareComment?.update(shareComment)
           viewShareComment?.visibility = View.VISIBLE
       }
    }

    private fun hideShareComment() {
        viewShareComment?.visibility = View.GONE
    }

    /**
     * A null comment, or one with no text, clears the field and marks it valid: empty text and
     * isInvalid false.
     */
    fun updateText(comment: BaseComment?) {
        editDescription.updateTextAndStatus(
            comment?.text?.value ?: "",
            comment?.text?.isInvalid ?: false
        )
    }

    fun updateAttachmentIcon(comment: AttachmentCommentModel) {
        imgAttachment.updateAttachmentIcon(comment)
    }

    /**
     * titleResId takes precedence; titleString is used only when no resource id is set.
     */
    private fun updateTitle(section: SectionIndex) {
        if (section.titleResId == null) {
            switchStatus.setLabel(section.titleString)
        } else {
            switchStatus.setLabel(section.titleResId)
        }
    }

    /**
     * A section without a comment hides both note and attachment and leaves the share-comment view
     * as it was; with a comment, the share-comment view is hidden.
     */
    fun update(section: SectionIndex) {
        updateTitle(section)
        val comment = section.comment ?: run {
            hideComment()
            return
        }
        updateComment(comment)
        updateShareComment(null)
    }

    /**
     * Shows both parts first, then hides the attachment again for comments that are not
     * AttachmentCommentModel, so only those comments keep the icon.
     */
    protected fun updateComment(comment: BaseComment) {
        showComment()
        updateText(comment)
        if (comment is AttachmentCommentModel) {
            updateAttachmentIcon(comment)
        } else {
            hideAttachment()
        }
    }

    /**
     * Text is filled whatever the status; updateWithAttachment, by contrast, fills it only when
     * status is true.
     */
    fun updateWithText(item: MedicalInfoModel) {
        update(item)
        updateText(item.comment)
    }

    /**
     * Only the first share comment is shown; an empty list hides the view.
     */
    private fun update(item: MedicalInfoModel) {
        switchStatus.setStatusAndUpdateState(item.status, item.statusData.isInvalid)
        switchStatus.setLabel(item.label)
        updateVisibility(item)
        updateShareComment(item.shareComment.firstOrNull())
    }

    /**
     * When status is false or null, the note text and icon are not rewritten here;
     * updateVisibility, called in the shared update, decides whether they show.
     */
    fun updateWithAttachment(item: MedicalInfoModel) {
        update(item)
        if (item.status == true) {
            val comment = item.comment
            updateText(comment)
            if (comment is AttachmentCommentModel) {
                updateAttachmentIcon(comment)
            } else {
                imgAttachment.visibility = View.GONE
            }
        }
    }

    abstract fun updateVisibility(item: MedicalInfoModel)

    abstract fun getSection(position: Int): SectionIndex?

    abstract fun onAttachment(comment: BaseComment?, position: Int)

    abstract fun onTextChanged()

    /**
     * Listeners are attached once per holder, not per bind, so each callback re-reads
     * bindingAdapterPosition to find its current row.
     */
    init {
        imgAttachment.setListener(attachmentClickListener)
        switchStatus.setSwitchClickListener(statusClickListener)
        editDescription.addTextChangedListener(textChangeWatcher)
        editDescription.hint = itemView.context.getString(R.string.profile_notes_hint)
    }

}
