/*
 * Shows a welfare profile as one RecyclerView list built from sections. updateItemsSize walks the
 * model in display order, appends each section to a running SectionIndex recorded in sectionMap,
 * and returns the resulting item count. Holders later look up their SectionIndex in sectionMap by
 * position to fetch the item they draw. Custody, parent access and attachment rows appear only
 * when the model's court-order flags and data allow. Court orders and parents are stored as
 * section items, so one holder class can serve several rows.
 */
package com.quatavia.adapter.welfare

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.constraintlayout.widget.Group
import androidx.recyclerview.widget.RecyclerView

import com.quatavia.R
import com.quatavia.adapter.ProfileAttachmentEditListener
import com.quatavia.adapter.SectionIndex
import com.quatavia.adapter.general.DetailsStatusWithComment
import com.quatavia.adapter.general.JustAttachmentViewHolder
import com.quatavia.adapter.general.MultiSectionAdapterWithDefinedHolders
import com.quatavia.base.BaseViewHolder
import com.quatavia.models.AttachmentCommentModel
import com.quatavia.models.MyWelfareInfoModel
import com.quatavia.models.WelfareFamilyMethod
import com.quatavia.utils.ViewsUtils

class AdapterMyWelfareDetails(
    val info: MyWelfareInfoModel,
    listener: ProfileAttachmentEditListener,
    recycler: RecyclerView,
    activity: Activity
) : MultiSectionAdapterWithDefinedHolders(listener, recycler, activity) {

    /**
     * These are the view type ids handled by getHolderForType. The status and label types share
     * one layout but bind through different holders.
     */
    companion object {
        private const val TYPE_FAMILY_LIFE = 1
        private const val TYPE_SECTION_TITLE = 2

        private const val TYPE_ATTACHMENT = 5

        private const val TYPE_STATUS_WITH_COMMENT = 6
        private const val TYPE_LABEL_WITH_COMMENT = 10
        private const val TYPE_PARENT_ACCESS = 7

        private const val TYPE_SECTION_PADDING = 8
        private const val TYPE_BOTTOM_PADDING = 9
    }

    /**
     * The family and custody-title sections are kept as fields. The padding sections are created
     * anew on every rebuild.
     */
    private var familyIndex = SectionIndex(titleItemType = TYPE_FAMILY_LIFE)
    private var custodyTitleIndex = SectionIndex(titleItemType = TYPE_SECTION_TITLE, titleResId = R.string.profile_custody_arrangements)

    init {
        redraw()
    }

    override fun rebuildSectionIndexes(): Int {
        return updateItemsSize()
    }

    /**
     * Returns null for any view type not listed here.
     */
    override fun getHolderForType(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder? {
        when (viewType) {
            TYPE_FAMILY_LIFE -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.list_item_my_welfare_family_view, parent, false)
                return FamilyLifeHolder(view)
            }
            TYPE_SECTION_TITLE -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.list_item_section_title_bold, parent, false)
                return SectionTitleHolder(view)
            }
            TYPE_ATTACHMENT -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.list_item_just_attachment_details, parent, false)
                return AttachmentHolder(view)
            }
            TYPE_STATUS_WITH_COMMENT -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.list_item_status_with_heavy_comment_details, parent, false)
                return StatusWithCommentViewHolder(view)
            }
            TYPE_LABEL_WITH_COMMENT -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.list_item_status_with_heavy_comment_details, parent, false)
                return LabelWithCommentViewHolder(view)
            }
            TYPE_PARENT_ACCESS -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.list_item_my_welfare_parent_access_details, parent, false)
                return ParentAccessViewHolder(view)
            }
            TYPE_BOTTOM_PADDING -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.list_item_default_padding_bottom, parent, false)
                return BottomPaddingHolder(view)
            }
            TYPE_SECTION_PADDING -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.list_item_default_details_padding_half, parent, false)
                return DefaultPaddingHolder(view)
            }
            else -> return null
        }
    }

    /**
     * Fixes the top-level order: the family item and its share comments, a half padding, the
     * custody block, then the bottom padding. A fresh SectionIndex(0) starts the count, so each
     * rebuild lays sections out again from position zero.
     */
    private fun updateItemsSize(): Int {
        val sectionIndex = SectionIndex(0)
        familyIndex.setWithUpdate(sectionIndex, sectionMap)
        createShareCommentSection(info.familyStatusCommentsFromHv, sectionIndex)

        SectionIndex(titleItemType = TYPE_SECTION_PADDING).setWithUpdate(sectionIndex, sectionMap)


        updateCustodySection(sectionIndex)

        SectionIndex(titleItemType = TYPE_BOTTOM_PADDING).setWithUpdate(sectionIndex, sectionMap)
        return sectionIndex.value()
    }

    /**
     * The custody title is always added, and the court-order status item only when courtOrderInfo
     * has any data. The custody and both parents' access sections follow only when that status is
     * true. The other court orders block uses its own description and is separated from them by a
     * padding row.
     */
    private fun updateCustodySection(currentIndex: SectionIndex) {
        custodyTitleIndex.setWithUpdate(currentIndex, sectionMap)

        // First do court orders section
        if (info.courtOrderInfo.hasAnyData()) {
            buildCourtInfoSection(currentIndex, info.courtOrderInfo, R.string.profile_custody_arrangements_description)
        }
        if (info.courtOrderInfo.status.value == true) {
            buildCustodySection(currentIndex)

            buildParentAccessSection(currentIndex, info.parentMainInfo)
            buildParentAccessSection(currentIndex, info.parentSecondInfo)
        }

        if (info.otherCourtOrderInfo.hasAnyData()) {
            SectionIndex(titleItemType = TYPE_SECTION_PADDING).setWithUpdate(currentIndex, sectionMap)
            buildCourtInfoSection(currentIndex, info.otherCourtOrderInfo, R.string.profile_custody_arrangements_description_other)
        }
    }

    /**
     * A blank legalCustody value adds nothing, not even the padding row. Otherwise it adds a
     * padding and one label row, drawn by LabelWithCommentViewHolder.
     */
    private fun buildCustodySection(currentIndex: SectionIndex) {
        if ((info.legalCustody.value as CharSequence).isBlank()) {
            return
        }
        SectionIndex(titleItemType = TYPE_SECTION_PADDING).setWithUpdate(currentIndex, sectionMap)
        SectionIndex(titleItemType = TYPE_LABEL_WITH_COMMENT).setWithUpdate(currentIndex, sectionMap)
    }

    private fun buildParentAccessSection(
        currentIndex: SectionIndex,
        parentInfo: MyWelfareInfoModel.ParentInfo,
    ) {
        // A parent without data adds no rows. Otherwise the order is padding, the access row,
        // share comments, then share attachments.
        if (!parentInfo.hasData()) {
            return
        }
        SectionIndex(titleItemType = TYPE_SECTION_PADDING).setWithUpdate(currentIndex, sectionMap)
        // The ParentInfo is stored as the title item so that ParentAccessViewHolder can recover the right
        // parent from the position. Both parents share one view type.
        SectionIndex(titleItemType = TYPE_PARENT_ACCESS, titleItem = parentInfo)
            .setWithUpdate(currentIndex, sectionMap)
        createShareCommentSection(parentInfo.shareComments, currentIndex)
        createShareAttachmentsSection(parentInfo.shareAttachments, currentIndex)
    }

    private fun buildCourtInfoSection(
        currentIndex: SectionIndex,
        courtInfo: MyWelfareInfoModel.CourtOrdersInfo,
        titleResId: Int
    ) {
        // The CourtOrdersInfo is stored as the section item so StatusWithCommentViewHolder can
        // read its status and comment. titleResId lets the main and other court orders reuse that
        // holder with different labels.
        SectionIndex(
            titleItemType = TYPE_STATUS_WITH_COMMENT,
            titleResId = titleResId,
            titleItem = courtInfo
        ).setWithUpdate(currentIndex, sectionMap)
        // Share comments need a true status. The comment's own file and its share attachments also
        // need the comment to have a URL.
        if (courtInfo.status.value == true) {
            createShareCommentSection(courtInfo.shareComments, currentIndex)
            if ((courtInfo.comment.value as AttachmentCommentModel).hasUrl()) {
                createAttachmentsSection(listOf(courtInfo.comment.value as AttachmentCommentModel), currentIndex)
                createShareAttachmentsSection(courtInfo.shareAttachments, currentIndex)
            }
        }
    }

    /**
     * An empty list adds no section; otherwise the attachments are passed as the items of a
     * TYPE_ATTACHMENT section.
     */
    private fun createAttachmentsSection(attachments: List<AttachmentCommentModel>, currentIndex: SectionIndex) {
        if (attachments.isEmpty()) {
            return
        }
        val sectionIndex = SectionIndex(itemType = TYPE_ATTACHMENT)
        updateIndexes(currentIndex, sectionIndex, attachments)
    }

    /**
     * Falls back to the family item type.
     */
    override fun getDefaultItemType(position: Int): Int {
        return TYPE_FAMILY_LIFE
    }

    inner class FamilyLifeHolder(view: View) : BaseViewHolder(view) {

        private val txtFamilyStatus: TextView = view.findViewById(R.id.label_section_family_status_text)
        private val txtFamilyComment: TextView = view.findViewById(R.id.label_section_family_comment)
        private val groupFamily: Group = view.findViewById(R.id.group_family)

        override fun update(position: Int) {
            // The whole group is hidden only when both the status value and the comment are blank.
            if ((info.familyStatus.value as CharSequence).isBlank() && info.familyStatusComment.isBlank()) {
                groupFamily.visibility = View.GONE
            } else {
                groupFamily.visibility = View.VISIBLE
            }
            // Cleared first so a recycled view does not keep an older status when the current
            // value has no entry in WelfareFamilyMethod.valuesMap.
            txtFamilyStatus.text = ""
            (WelfareFamilyMethod.valuesMap[info.familyStatus.value])?.let {
                txtFamilyStatus.setText(it.resId)
            }

            ViewsUtils.setTextOrHide(txtFamilyComment, info.familyStatusComment)
        }

    }

    open inner class AttachmentHolder : JustAttachmentViewHolder {

        constructor(view: View) : super(view)

        /**
         * Returns null when the position has no SectionIndex or its item is not an attachment, and
         * callers then do nothing.
         */
        fun getItem(position: Int): AttachmentCommentModel? {
            return (sectionMap[position] as? SectionIndex)?.getItem(position) as? AttachmentCommentModel
        }

        override fun update(position: Int) {
            getItem(position)?.also {
                update(it)
            }
        }

        override fun onCommentClicked(position: Int) {
            getItem(position)?.also {
                // The listener is held weakly, so if it is gone the click is dropped.
                weakAttachmentListener.get()?.showFile(it)
            } ?: return
        }
    }

    inner class StatusWithCommentViewHolder : DetailsStatusWithComment {
        constructor(view: View) : super(view)

        override fun update(position: Int) {
            // Both court-order sections use this holder. The label comes from the section's
            // titleResId, and the switch state and comment text come from the stored
            // CourtOrdersInfo. A position without the expected section or item leaves the view
            // unchanged.
            val index = sectionMap[position] as? SectionIndex ?: return
            val item = index.getItem(position) as? MyWelfareInfoModel.CourtOrdersInfo ?: return
            index.titleResId?.also {
                setLabel(it)
            }
            update(item.status.value, item.comment.value.text.value)
        }

    }

    inner class LabelWithCommentViewHolder : DetailsStatusWithComment {
        /**
         * Reuses the status layout as a fixed label. The switch is hidden once here, so update
         * only has to set the comment text.
         */
        constructor(view: View) : super(view) {
            statusView.hideSwitch()
            statusView.setLabel(R.string.profile_separated_text)
        }

        override fun update(position: Int) {
            // Maps the stored custody key to text: "parent_1" shows the main parent's label,
            // "parent_2" the second parent's label, and "both" a localized string. Any other value
            // clears the comment.
            when (info.legalCustody.value) {
                "both" -> {
                    updateComment(statusView.context.getString(R.string.both))
                    return
                }
                "parent_1" -> {
                    updateComment(info.parentMainInfo.label)
                    return
                }
                "parent_2" -> {
                    updateComment(info.parentSecondInfo.label)
                    return
                }
            }
            updateComment("")
        }

    }

    inner class ParentAccessViewHolder : ParentAccessDetailsHolder {
        constructor(view: View) : super(view)

        /**
         * Reads the ParentInfo stored as the section's title item, so each parent access row shows
         * its own parent.
         */
        override fun getInfo(position: Int): MyWelfareInfoModel.ParentInfo? {
            return (sectionMap[position] as? SectionIndex)?.getItem(position) as? MyWelfareInfoModel.ParentInfo
        }

    }

}
