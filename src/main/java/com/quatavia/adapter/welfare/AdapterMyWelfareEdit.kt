/*
 * Builds and drives an editable RecyclerView list for a welfare record: a family-status row, then
 * a custody block whose court-order answers decide which further rows appear. Rows are laid out by
 * walking one running SectionIndex cursor through the sections in display order and recording them
 * in sectionMap. The inner view holders use sectionMap to find the model item behind their adapter
 * position. Holders write user edits straight back into the shared MyWelfareInfoModel. Toggling a
 * court-order status rebuilds only the custody part of the layout and refreshes the list.
 * Validation reads the section positions left by the last layout pass.
 */
package com.quatavia.adapter.welfare

import android.app.Activity
import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.quatavia.R
import com.quatavia.adapter.ProfileAttachmentEditListener
import com.quatavia.adapter.SectionIndex
import com.quatavia.adapter.general.EditStatusWithComment
import com.quatavia.adapter.general.MultiSectionAdapterWithDefinedHolders
import com.quatavia.adapter.general.ValidationInfo
import com.quatavia.adapter.my_health.EditFileViewHolder
import com.quatavia.adapter.updateText
import com.quatavia.base.BaseViewHolder
import com.quatavia.models.AttachmentCommentModel
import com.quatavia.models.MyWelfareInfoModel
import com.quatavia.models.WelfareFamilyMethod
import com.quatavia.utils.validators.DataModelValidator
import com.quatavia.views.spinners.BaseKeyValueMapSpinner
import com.quatavia.views.spinners.SpinnerFamilyStatus

/**
 * Section positions live in the SectionIndex fields below and are rebuilt whenever the layout
 * changes. Holders look up their items by position, so they depend on those fields being current.
 */
class AdapterMyWelfareEdit(
    val info: MyWelfareInfoModel,
    listener: ProfileAttachmentEditListener,
    recycler: RecyclerView,
    activity: Activity
) : MultiSectionAdapterWithDefinedHolders(listener, recycler, activity) {
 
    /**
     * One full layout walk both places every section and yields the row count returned here.
     */
    override fun rebuildSectionIndexes() = updateItemsSize()

    companion object {

        // Default row type, returned by getDefaultItemType for positions not given another type.
        private const val TYPE_FAMILY_LIFE = 1

        // TYPE_SECTION_TITLE is 7, so status-with-comment, attachment, parent access and legal
        // custody take 8, 9, 10 and 11. Each value must stay distinct, because getHolderForType
        // picks the holder by it.
        private const val TYPE_DIVIDER_NO_TOP = 6
        private const val TYPE_SECTION_TITLE = TYPE_DIVIDER_NO_TOP + 1
        private const val TYPE_ATTACHMENT = TYPE_SECTION_TITLE + 2
        private const val TYPE_PARENT_ACCESS = TYPE_SECTION_TITLE + 3
        private const val TYPE_LEGAL_CUSTODY = TYPE_SECTION_TITLE + 4
        private const val TYPE_STATUS_WITH_COMMENT = TYPE_SECTION_TITLE + 1


        // The padding group takes 31 to 34, with 31 as bottom padding and 32 as the section
        // padding used between blocks.
        private const val TYPE_BOTTOM_PADDING = 31
        private const val TYPE_SECTION_PADDING = TYPE_BOTTOM_PADDING + 1
        private const val TYPE_SECTION_PADDING_HALF = TYPE_BOTTOM_PADDING + 2
        private const val TYPE_SECTION_PADDING_CLOSE = TYPE_BOTTOM_PADDING + 3

    }

    /**
     * Any position without another assigned type falls back to the family-life row.
     */
    override fun getDefaultItemType(position: Int) = TYPE_FAMILY_LIFE

    /**
     * Maps each view type to a holder and its layout; types not listed here yield null. Parent
     * access and legal custody inflate the same radio-group layout but get different holders, so
     * their type values must differ.
     */
    override fun getHolderForType(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder? {
        return when (viewType) {

            TYPE_FAMILY_LIFE -> FamilyLifeViewHolder(
                LayoutInflater.from(parent.context).inflate(
                    R.layout.list_item_my_welfare_family_edit,
                    parent,
                    false
                )
            )

            TYPE_SECTION_TITLE ->
                SectionTitleHolder(
                    LayoutInflater.from(parent.context)
                        .inflate(R.layout.list_item_section_title_bold, parent, false)
                )

            TYPE_STATUS_WITH_COMMENT ->
                StatusWithCommentHolder(
                    LayoutInflater.from(parent.context)
                        .inflate(R.layout.list_item_status_with_comment_edit, parent, false)
                )

            TYPE_DIVIDER_NO_TOP ->
                DefaultDividerHolder(
                    LayoutInflater.from(parent.context)
                        .inflate(R.layout.list_item_divider_no_top, parent, false)
                )
            TYPE_ATTACHMENT -> return FileAttachmentHolder(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.list_item_just_attachment_edit, parent, false)
            )

            TYPE_SHARE_ATTACHMENT -> return ShareAttachmentHolder(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.list_item_just_attachment_details, parent, false)
            )

            TYPE_SHARE_COMMENT -> ShareCommentHolder(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.list_item_share_comment, parent, false)
            )


            TYPE_PARENT_ACCESS -> {
                return ParentAccessHolder(
                    LayoutInflater.from(parent.context)
                        .inflate(R.layout.list_item_radio_group_with_comment, parent, false)
                )
            }

            TYPE_LEGAL_CUSTODY -> {
                return LegalCustodyHolder(
                    LayoutInflater.from(parent.context)
                        .inflate(R.layout.list_item_radio_group_with_comment, parent, false)
                )
            }


            TYPE_BOTTOM_PADDING ->
                DefaultPaddingHolder(
                    LayoutInflater.from(parent.context).inflate(
                        R.layout.list_item_default_padding_bottom,
                        parent,
                        false
                    )
                )

            TYPE_SECTION_PADDING ->
                DefaultPaddingHolder(
                    LayoutInflater.from(parent.context).inflate(
                        R.layout.list_item_default_details_padding,
                        parent,
                        false
                    )
                )

            TYPE_SECTION_PADDING_HALF ->
                DefaultPaddingHolder(
                    LayoutInflater.from(parent.context).inflate(
                        R.layout.list_item_default_details_padding_half,
                        parent,
                        false
                    )
                )

            TYPE_SECTION_PADDING_CLOSE ->
                DefaultPaddingHolder(
                    LayoutInflater.from(parent.context).inflate(
                        R.layout.list_item_default_details_padding_close,
                        parent,
                        false
                    )
                )


            else -> null
        }
    }

    /**
     * These markers hold the start position of their section after each layout pass. They are
     * fields so that validation and partial rebuilds can read the positions later; the first pass
     * replaces their initial 0.
     */
    private var familyIndex: SectionIndex = SectionIndex(0, TYPE_FAMILY_LIFE)

    /**
     * The title's position is where a partial custody rebuild restarts.
     */
    private var custodyTitleIndex = SectionIndex(0, TYPE_SECTION_TITLE, R.string.profile_custody_arrangements)
    private var courtOrdersIndex =
        SectionIndex(0, TYPE_STATUS_WITH_COMMENT, R.string.profile_custody_arrangements_description)

    private var otherCourtOrdersIndex =
        SectionIndex(0, TYPE_STATUS_WITH_COMMENT, R.string.profile_custody_arrangements_description_other)

    private var legalCustodyIndex = SectionIndex(0, TYPE_LEGAL_CUSTODY)
    /**
     * Both parents share the parent-access type; which ParentInfo a row shows comes from the item
     * attached to it during layout.
     */
    private var parent1AccessIndex = SectionIndex(0, TYPE_PARENT_ACCESS)
    private var parent2AccessIndex = SectionIndex(0, TYPE_PARENT_ACCESS)

    /**
     * Runs the first layout pass. It sits below the index fields because Kotlin runs initializers
     * in declaration order, so moving it above them would build sections while those fields are
     * still null.
     */
    init {
        redraw()
    }

    /**
     * Lays out every row from position 0 in this order: family row, its shared comments, padding,
     * divider, padding, the custody block and bottom padding.
     */
    private fun updateItemsSize(): Int {
        val currentIndex = SectionIndex(0)
        familyIndex.setWithUpdate(currentIndex, sectionMap)
        // Comments shared on the family status are placed directly after the family row.
        createShareCommentSection(info.familyStatusCommentsFromHv, currentIndex)
        SectionIndex(0, TYPE_SECTION_PADDING).setWithUpdate(currentIndex, sectionMap)

        SectionIndex(0, TYPE_DIVIDER_NO_TOP).setWithUpdate(currentIndex, sectionMap)

        SectionIndex(0, TYPE_SECTION_PADDING).setWithUpdate(currentIndex, sectionMap)
        updateCustodySection(currentIndex)
        SectionIndex(0, TYPE_BOTTOM_PADDING).setWithUpdate(currentIndex, sectionMap)

        // The cursor's final value is the total row count.
        return currentIndex.value()
    }


    /**
     * Lays out again only from the custody title onward, leaving the rows above it and their
     * positions untouched. custodyTitleIndex must already hold a position from a full pass.
     */
    private fun updateItemsSizeFromCustodySection() {
        val currentIndex = SectionIndex(custodyTitleIndex.value())
        updateCustodySection(currentIndex)
        SectionIndex(0, TYPE_BOTTOM_PADDING).setWithUpdate(currentIndex, sectionMap)
        // Sets the count directly, since this path does not go through rebuildSectionIndexes.
        itemsSize = currentIndex.value()
    }



    /**
     * Appends the custody block: the title and court-order row always come first. Legal custody
     * and both parent-access groups follow only when the court-order status is true, then padding
     * and the other-court-order row. A null status counts as false, because the check compares
     * with true.
     */
    private fun updateCustodySection(currentIndex: SectionIndex) {

        custodyTitleIndex.setWithUpdate(currentIndex, sectionMap)
        buildCourtInfoSection(currentIndex, info.courtOrderInfo, courtOrdersIndex)

        if (info.courtOrderInfo.status.value == true) {
            buildCustodySection(currentIndex)
            buildParentAccessSection(currentIndex, parent1AccessIndex, info.parentMainInfo)
            buildParentAccessSection(currentIndex, parent2AccessIndex, info.parentSecondInfo)
        }

        SectionIndex(0, TYPE_SECTION_PADDING).setWithUpdate(currentIndex, sectionMap)
        buildCourtInfoSection(currentIndex, info.otherCourtOrderInfo, otherCourtOrdersIndex)

    }


    /**
     * Places padding and then the single legal-custody row.
     */
    private fun buildCustodySection(currentIndex: SectionIndex) {
        SectionIndex(0, TYPE_SECTION_PADDING).setWithUpdate(currentIndex, sectionMap)
        legalCustodyIndex.setWithUpdate(currentIndex, sectionMap)
    }

    /**
     * Each parent group is padding, the parent-access row bound to parentInfo, then that parent's
     * shared comments and shared attachments.
     */
    private fun buildParentAccessSection(
        currentIndex: SectionIndex,
        parentAccessSectionIndex: SectionIndex,
        parentInfo: MyWelfareInfoModel.ParentInfo
    ) {
        SectionIndex(0, TYPE_SECTION_PADDING).setWithUpdate(currentIndex, sectionMap)
        parentAccessSectionIndex.setWithUpdate(currentIndex, sectionMap, parentInfo)
        //share comment
        createShareCommentSection(parentInfo.shareComments, currentIndex)
        createShareAttachmentsSection(parentInfo.shareAttachments, currentIndex)
    }


    /**
     * The court-order row is always placed. Its shared comments, own attachment row and shared
     * attachments follow only while its status is true, so toggling the status changes the row
     * count.
     */
    private fun buildCourtInfoSection(
        currentIndex: SectionIndex,
        courtInfo: MyWelfareInfoModel.CourtOrdersInfo,
        courtInfoIndex: SectionIndex
    ) {
        courtInfoIndex.setWithUpdate(currentIndex, sectionMap, courtInfo)
        if (courtInfo.status.value == true) {

            createShareCommentSection(courtInfo.shareComments, currentIndex)
            // Wraps the single comment model in a list, so the empty guard in
            // createAttachmentsSection does not fire from here.
            createAttachmentsSection(listOf(courtInfo.comment.value), currentIndex)
            createShareAttachmentsSection(courtInfo.shareAttachments, currentIndex)
        }
    }


    /**
     * Returns without moving the cursor when the list is empty, so no attachment section is
     * placed.
     */
    private fun createAttachmentsSection(
        attachments: List<AttachmentCommentModel>,
        currentIndex: SectionIndex,
    ) {

        if (attachments.isEmpty()) {
            return
        }

        val index = SectionIndex(0, itemType = TYPE_ATTACHMENT)

        updateIndexes(currentIndex, index, attachments)
    }

    /**
     * Called after a change that can add or remove custody rows. The whole list is refreshed,
     * because every position after the custody title may shift.
     */
    fun redrawFromCustody() {
        updateItemsSizeFromCustodySection()
        notifyDataSetChanged()

    }


    /**
     * The info argument is what gets validated, while the row positions come from this adapter's
     * last layout pass.
     */
    fun validate(info: MyWelfareInfoModel, context: Context): ValidationInfo {
        val result = ValidationInfo()
        validateRequiredFields(result, info, context)
        return result
    }

    private fun validateRequiredFields(result: ValidationInfo, info: MyWelfareInfoModel, context: Context) {

        // Passes the current start position of each validated section along with the model.
        DataModelValidator.validateMyWelfare(
            info,
            validationResult = result,
            familyIndex.value(),
            courtOrdersIndex.value(),
            parent1AccessIndex.value(),
            parent2AccessIndex.value(),
            legalCustodyIndex.value(),
            otherCourtOrdersIndex.value(),
            context
        )

        // Rebinds all rows only when a message was produced, so holders can show invalid states
        // such as familyStatus.isInvalid.
        if (result.message.isNotEmpty()) {
            notifyDataSetChanged()
        }

    }

    /**
     * Edits one court-order row. The CourtOrdersInfo it edits is looked up again from sectionMap
     * at the holder's current position on every event.
     */
    inner class StatusWithCommentHolder(view: View) : EditStatusWithComment(view) {
        init {
            setHint(R.string.profile_note_hint)
        }
        /**
         * The status is written before the rebuild, because the custody layout reads it to decide
         * which rows exist.
         */
        override fun onStatusChange(checked: Boolean) {
            val item = getItem(bindingAdapterPosition) ?: return
            item.status.value = checked
            redrawFromCustody()
        }

        /**
         * Text edits only update the model and trigger no new layout, since no row count depends
         * on the comment text.
         */
        override fun onTextChanged(newText: String) {
            val item = getItem(bindingAdapterPosition) ?: return
            item.comment.value.text.value = newText
        }

        /**
         * Yields null when the position has no section or its item is not a CourtOrdersInfo;
         * callers then do nothing.
         */
        fun getItem(position: Int): MyWelfareInfoModel.CourtOrdersInfo? {
            return sectionMap[position]?.getItem(position) as? MyWelfareInfoModel.CourtOrdersInfo
        }

        /**
         * The label comes from the section's title resource, which is what tells the two
         * court-order rows apart.
         */
        override fun update(position: Int) {
            val section = sectionMap[position] ?: return
            val item = getItem(position) ?: return
            section.titleResId?.let { setLabel(it) }

            update(
                item.status,
                item.comment.value.text
            )

        }
    }

    /**
     * Binds the comment field and spinner directly to the adapter's info rather than to a
     * per-position item.
     */
    inner class FamilyLifeViewHolder(view: View) : BaseViewHolder(view) {

        val edit_status: EditText = view.findViewById(R.id.edit_status)

        val spinFamilyStatus: SpinnerFamilyStatus = view.findViewById(R.id.Family_Status)

        // Writes the typed family status comment back into the model
        private val textChangeWatcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            // Copies the whole field text after every change, so the model holds what is shown.
            override fun afterTextChanged(s: Editable?) {
                info.familyStatusComment = edit_status.text.toString()
            }
        }

        init {

            // Added once at creation, so the watcher is not stacked again on each rebind.
            edit_status.addTextChangedListener(textChangeWatcher)
        }

        override fun update(position: Int) {
            edit_status.updateText(info.familyStatusComment)
            // Translates the stored value to its spinner key; a missing mapping or a null value
            // becomes an empty string.
            val familyStatus = WelfareFamilyMethod.valuesMap[info.familyStatus.value]?.key
            spinFamilyStatus.setValueAndUpdateState(
                familyStatus ?: "",
                info.familyStatus.isInvalid
            )
            // familyStatusListener is initialized after this class's init block, so update must
            // only run once construction has finished.
            spinFamilyStatus.setListener(familyStatusListener)
        }

        /**
         * A selection stores the chosen key in the model's familyStatus.
         */
        private val familyStatusListener = object : BaseKeyValueMapSpinner.SelectorListener {
            override fun onSelect(key: String) {
                info.familyStatus.value = key
            }
        }
    }

    /**
     * Returns null when the row has no section or its item is not a ParentInfo.
     */
    inner class ParentAccessHolder(view: View) : ParentAccessEditHolder(view) {
        override fun getParentInfo(position: Int): MyWelfareInfoModel.ParentInfo? {
            val section = sectionMap[position] ?: return null
            return section.getItem(position) as? MyWelfareInfoModel.ParentInfo
        }
    }

    /**
     * Labels are set once from the adapter's info when the holder is created.
     */
    inner class LegalCustodyHolder(view: View) : LegalCustodyEditHolder(view) {
        init {
            initLabels(info)
        }

        /**
         * Every legal-custody row edits the whole model, whatever its position.
         */
        override fun getParentInfo(position: Int): MyWelfareInfoModel = info
    }

    /**
     * Edit and show actions go through the weakly held attachment listener; once that listener is
     * gone, clicks are ignored.
     */
    inner class FileAttachmentHolder(view: View) : EditFileViewHolder(view) {

        /**
         * Opens attachment editing with the picker limited to image or PDF files.
         */
        override fun onEditClicked(position: Int, item: AttachmentCommentModel) {
            weakAttachmentListener.get()?.onAttachmentClicked(
                item,
                position,
                ProfileAttachmentEditListener.AttachmentOptions.IMAGE_OR_PDF
            )
        }

        override fun onShowClicked(position: Int, item: AttachmentCommentModel) {
            weakAttachmentListener.get()?.showFile(item)
        }

        /**
         * Null when the position does not hold an AttachmentCommentModel, which makes update skip
         * binding.
         */
        override fun getInfo(position: Int) =
            sectionMap[position]?.getItem(position) as? AttachmentCommentModel

        override fun update(position: Int) {
            val item = getInfo(position) ?: return
            update(item)
        }
    }
}
