/*
 * Lets each member attach an immunisation file, and checks that every member has one. Edit and
 * preview taps on a row go out through a weakly held ProfileAttachmentEditListener, carrying the
 * row's adapter position. The host can hand that position back to updateItem once the file
 * changes, and updateData swaps the whole list. validate and hasAttachedAllFiles both read each
 * member's immunisation entry: the first reports a row position, the second gives only a yes or
 * no.
 */
package com.quatavia.adapter.bookme

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.quatavia.R
import com.quatavia.adapter.ProfileAttachmentEditListener
import com.quatavia.adapter.general.ValidationInfo
import com.quatavia.base.BaseViewHolder
import com.quatavia.databinding.ListItemBmMandatoryFieldsHeaderBinding
import com.quatavia.databinding.ListItemBmUploadImmunisationBinding
import com.quatavia.models.MemberBmRequiredFieldsInfo
import com.quatavia.views.ViewFileAttachmentWithMenu
import java.lang.ref.WeakReference

/**
 * Book-me required fields: a header row, then one immunisation upload row per member. Adapter
 * position n + 1 holds the member at list index n.
 */
class AdapterMandatoryFields(
    requiredFieldsList: List<MemberBmRequiredFieldsInfo>,
    attachmentListener: ProfileAttachmentEditListener
) : RecyclerView.Adapter<BaseViewHolder>() {

    companion object {
        const val TYPE_HEADER = 1
        const val TYPE_MEMBER = 2
        /**
         * Offset between adapter positions and list indexes; getItem, getItemCount,
         * getItemViewType and validate all depend on it.
         */
        private const val HEADER_ROWS = 1
    }

    private var requiredFieldsList: List<MemberBmRequiredFieldsInfo> = requiredFieldsList
    /**
     * Held weakly, so the adapter does not keep the listener alive; once it is collected, edit and
     * preview taps do nothing.
     */
    private val weakAttachmentListener = WeakReference(attachmentListener)

    fun getRequiredFieldsList(): List<MemberBmRequiredFieldsInfo>? = requiredFieldsList

    fun updateData(list: List<MemberBmRequiredFieldsInfo>) {
        // Keeps the given list itself, not a copy, and redraws every row.
        requiredFieldsList = list
        notifyDataSetChanged()
    }

    fun updateItem(position: Int) {
        // Takes adapter positions with the header counted, like the ones the row listeners send
        // out.
        if (position in 0 until itemCount) notifyItemChanged(position)
    }

    /**
     * True on an empty list, since no member is then left without a file.
     */
    fun hasAttachedAllFiles(): Boolean = requiredFieldsList.all { it.immunisation.hasUrl() }

    /**
     * The message stays blank when every member has an attachment; otherwise it points at the
     * first row without one.
     */
    fun validate(context: Context): ValidationInfo? {
        val info = ValidationInfo()
        requiredFieldsList.forEachIndexed { index, item ->
            if (!item.immunisation.hasUrl()) {
                // Reports the adapter position, not the list index: a missing file at index 2
                // points at row 3, and the early return stops at that first one.
                info.update(R.string.bm_checkout_immunisation_validation, index + HEADER_ROWS, context)
                return info
            }
        }
        return info
    }

    /**
     * Position 0 (the header) maps to index -1 and positions past the end map past the list, so
     * both give null and callers return early.
     */
    private fun getItem(position: Int) = requiredFieldsList.getOrNull(position - HEADER_ROWS)

    override fun getItemViewType(position: Int): Int =
        if (position < HEADER_ROWS) TYPE_HEADER else TYPE_MEMBER

    override fun getItemCount(): Int = requiredFieldsList.size + HEADER_ROWS

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return if (viewType == TYPE_HEADER) {
            HeaderHolder(ListItemBmMandatoryFieldsHeaderBinding.inflate(inflater, parent, false))
        } else {
            MemberHolder(ListItemBmUploadImmunisationBinding.inflate(inflater, parent, false))
        }
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        holder.update(position)
    }

    /**
     * Fixed texts; the position is not used.
     */
    class HeaderHolder(private val binding: ListItemBmMandatoryFieldsHeaderBinding) : BaseViewHolder(binding.root) {
        override fun update(position: Int) {
            binding.labelSection.setText(R.string.mandatory_page_title)
            binding.txtEventDescription.setText(R.string.bm_checkout_immunisation_validation)
        }
    }

    inner class MemberHolder(private val binding: ListItemBmUploadImmunisationBinding) : BaseViewHolder(binding.root) {
        // Held here because the attachment view keeps only a weak reference to its listener.
        private val attachmentViewListener = object : ViewFileAttachmentWithMenu.AttachmentViewListener {
            override fun onEditClicked() {
                // bindingAdapterPosition counts the header, so the lookup undoes the offset while
                // the listener receives the adapter position unchanged.
                val item = getItem(bindingAdapterPosition) ?: return
                weakAttachmentListener.get()?.onAttachmentClicked(
                    item.immunisation,
                    bindingAdapterPosition,
                    ProfileAttachmentEditListener.AttachmentOptions.IMAGE_OR_PDF
                )
            }

            override fun onImageClicked() {
                val item = getItem(bindingAdapterPosition) ?: return
                weakAttachmentListener.get()?.showFile(item.immunisation)
            }
        }

        /**
         * Hint and listener are set once per holder; update only refreshes the member's name and
         * file, so a recycled holder keeps its listener.
         */
        init {
            binding.viewAttachment.setHint(R.string.bm_bookings_immunisation_hint)
            binding.viewAttachment.setListener(attachmentViewListener)
        }

        override fun update(position: Int) {
            val item = getItem(position) ?: return
            binding.txtMemberName.text = item.member.fullName
            binding.viewAttachment.showComment(item.immunisation, true)
        }
    }
}
