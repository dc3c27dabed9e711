/*
 * Builds an approval list of profile changes as one flat RecyclerView sequence: a service header,
 * then for each child a sticky header, optional sub-headers with change rows split by dividers and
 * padding, and a final bottom padding. rebuildSectionIndexes moves a running SectionIndex cursor
 * to register every row in sectionMap and to record child header positions, which isHeader and
 * getHeaderPosition read for HeaderItemDecoration. The holders find their item through sectionMap
 * by position, write each switch state back into the model's approved flag, and pass attachment
 * taps to the weakly held listener.
 */
package com.quatavia.adapter.login

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.quatavia.R
import com.quatavia.adapter.ProfileAttachmentEditListener
import com.quatavia.adapter.SectionIndex
import com.quatavia.adapter.general.BaseMultiSectionAdapterWithoutParams
import com.quatavia.base.BaseViewHolder
import com.quatavia.models.ApproveProfileChangesInfo
import com.quatavia.models.ApproveProfileInfo
import com.quatavia.models.ApproveProfileInfoAttachment
import com.quatavia.models.ChildApproveProfileChangesInfo
import com.quatavia.views.HeaderItemDecoration
import com.quatavia.views.ViewFileAttachmentDetails
import com.quatavia.views.ViewProfileItemStatus

import java.lang.ref.WeakReference

class AdapterApproveProfileInfo(info: ApproveProfileChangesInfo, attachmentListener: ProfileAttachmentEditListener) : BaseMultiSectionAdapterWithoutParams(),
        HeaderItemDecoration.HeaderItemDecorationInterface {
    /**
     * View type ids; the mandatory variants 33 and 44 reuse the layouts of 3 and 4 but hide the
     * approval switch, so a recycled holder never changes between the two kinds.
     */
    companion object {
        const val TYPE_SERVICE_HEADER = 1

        const val TYPE_CHILD_HEADER = 2
        const val TYPE_CHILD_SUB_HEADER_CHANGES_NOT_MANDATORY= 8
        const val TYPE_CHILD_SUB_HEADER_CHANGES_MANDATORY = 9
        const val TYPE_SIMPLE_ITEM = 3

        //attachment item
        const val TYPE_ATTACHMENT_ITEM = 4

        const val TYPE_DIVIDER = 5

        const val TYPE_PADDING = 6
        const val TYPE_BOTTOM_PADDING = 7

        //simple
        const val TYPE_SIMPLE_ITEM_NOT_CHANGEABLE = 33

        //attachment
        const val TYPE_ATTACHMENT_ITEM_NOT_CHANGEABLE = 44
    }

    /**
     * Held weakly so the adapter does not keep the listener alive; once it is collected,
     * attachment taps do nothing.
     */
    val weakFileClickListener = WeakReference(attachmentListener)
    var info = info

    /**
     * All positions can shift after a rebuild, so the whole list is refreshed instead of single
     * ranges.
     */
    fun updateData(newData: ApproveProfileChangesInfo) {
        info = newData
        rebuildSectionIndexes()
        notifyDataSetChanged()
    }

    /**
     * True only for the first row of a child header section; service headers and sub-headers are
     * never sticky.
     */
    override fun isHeader(itemPosition: Int): Boolean = if (sectionMap[itemPosition] == null) false else sectionMap[itemPosition]!!.let { index ->
        index.titleItemType == TYPE_CHILD_HEADER && index.isTitleItem(itemPosition)
    }

    // Position of the nearest child header at or above the given item, or -1
    override fun getHeaderPosition(itemPosition: Int): Int {
        // Scans from the last child header backwards; with headers at 1, 6 and 11 and itemPosition
        // 8, it skips 11 and returns 6, and any position above the first header gets -1.
        var i = childSectionsList.size - 1
        while (i >= 0) {
            childSectionsList.getOrNull(i)?.let {
                if (it.value() <= itemPosition)
                    return it.value()
            }
            i--
        }
        return -1
    }


    /**
     * Declared before the init block because rebuildSectionIndexes fills it; moving the init above
     * this line would run the rebuild before the list exists.
     */
    private val childSectionsList = ArrayList<SectionIndex>()
    init {
        rebuildSectionIndexes()
    }

    private fun rebuildSectionIndexes() {
        // The SectionIndex(0) receiver serves as the cursor: each setWithUpdate registers the next
        // section at its current value, so the call order here is the row order on screen.
        SectionIndex(0).apply {
            SectionIndex(value(), TYPE_SERVICE_HEADER).setWithUpdate(this, sectionMap)
            // Cleared on every rebuild so that updateData does not leave stale header positions
            // for getHeaderPosition.
            childSectionsList.clear()
            this@AdapterApproveProfileInfo.info.childChanges.forEach {
                this@apply.buildChildSection(it)
            }
            SectionIndex(titleItemType = TYPE_BOTTOM_PADDING).setWithUpdate(this, sectionMap)
            // After the bottom padding the cursor value is the total row count that getItemCount
            // reports.
            itemsSize = value()

        }
    }

    /**
     * A child with two optional changes and one mandatory change yields header, sub-header, item,
     * divider, item, sub-header, item, padding: eight rows.
     */
    private fun SectionIndex.buildChildSection(childInfo: ChildApproveProfileChangesInfo) {
        val childHeader = SectionIndex(titleItemType = TYPE_CHILD_HEADER, titleString = childInfo.childName)
        childHeader.setWithUpdate(this, sectionMap)
        // The header is added after setWithUpdate, so its value() is the position it was placed
        // at.
        childSectionsList.add(childHeader)
        // An empty list produces no sub-header, so a child without changes shows only its header
        // and padding.
        if (childInfo.changesList.isNotEmpty()) {
            SectionIndex(titleItemType = TYPE_CHILD_SUB_HEADER_CHANGES_NOT_MANDATORY, titleString = childInfo.childName).setWithUpdate(this, sectionMap)
            buildChildSubsection(childInfo.changesList, false)
        }
        if(childInfo.mandatoryChangesList.isNotEmpty()) {
            SectionIndex(titleItemType = TYPE_CHILD_SUB_HEADER_CHANGES_MANDATORY, titleString = childInfo.childName).setWithUpdate(this, sectionMap)
            buildChildSubsection(childInfo.mandatoryChangesList, true)
        }
        SectionIndex(titleItemType = TYPE_PADDING).setWithUpdate(this, sectionMap)
    }

    /**
     * Dividers go only between items, so n items take 2n - 1 rows; one item gets no divider.
     */
    private fun SectionIndex.buildChildSubsection(itemsList: List<ApproveProfileInfo>, isMandatory: Boolean) {
        itemsList.withIndex().forEach { (index, item) ->
            item.buildItemSection(isMandatory).setWithUpdate(this, sectionMap)
            if (index < itemsList.size - 1)
                SectionIndex(titleItemType = TYPE_DIVIDER).setWithUpdate(
                    this,
                    sectionMap
                )
        }
    }


    /**
     * The attachment subtype is checked first because it is also an ApproveProfileInfo and would
     * otherwise get a simple item type.
     */
    private fun ApproveProfileInfo.buildItemSection(isMandatory: Boolean): SectionIndex =
            if (this is ApproveProfileInfoAttachment) {
                SectionIndex(titleItemType = getAttachmentItemType(isMandatory), titleItem = this)
            } else {
                SectionIndex(titleItemType = getSimpleItemType(isMandatory), titleItem = this)
            }

    override fun getItemCount(): Int = itemsSize

    override fun getDefaultItemType(position: Int): Int = super.getDefaultItemType(position)

    /**
     * Unknown view types fall back to the base adapter's holders.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = when (viewType) {
        TYPE_SIMPLE_ITEM -> SimpleItemHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.list_item_approve_profile_info,
                parent,
                false
            )
        )
        TYPE_SIMPLE_ITEM_NOT_CHANGEABLE -> SimpleItemHolderMandatory(
                LayoutInflater.from(parent.context).inflate(
                        R.layout.list_item_approve_profile_info,
                        parent,
                        false
                )
        )
        TYPE_ATTACHMENT_ITEM_NOT_CHANGEABLE -> AttachmentItemHolderMandatory(
                LayoutInflater.from(parent.context).inflate(
                        R.layout.list_item_approve_profile_info_attachment,
                        parent,
                        false
                )
        )
        TYPE_SERVICE_HEADER -> HeaderHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.list_item_approve_service_info_header_cwa,
                parent,
                false
            )
        )
        TYPE_CHILD_HEADER -> ChildHeaderHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.list_item_approve_profile_child_header,
                parent,
                false
            )
        )
        // Both sub-header types use the same holder and differ only in their layout.
        TYPE_CHILD_SUB_HEADER_CHANGES_MANDATORY -> SubHeaderHolder(
                LayoutInflater.from(parent.context).inflate(
                        R.layout.list_item_approve_profile_header_not_overwrite,
                        parent,
                        false
                )
        )

        TYPE_CHILD_SUB_HEADER_CHANGES_NOT_MANDATORY -> SubHeaderHolder(
                LayoutInflater.from(parent.context).inflate(
                        R.layout.list_item_approve_profile_header_will_overwrite,
                        parent,
                        false
                )
        )

        TYPE_ATTACHMENT_ITEM -> AttachmentItemHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.list_item_approve_profile_info_attachment,
                parent,
                false
            )
        )
        TYPE_DIVIDER -> DefaultDividerHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.list_item_divider_start_marging,
                parent,
                false
            )
        )
        TYPE_PADDING -> DefaultPaddingHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.list_item_default_details_padding_half,
                parent,
                false
            )
        )
        TYPE_BOTTOM_PADDING -> DefaultPaddingHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.list_item_default_padding_bottom,
                parent,
                false
            )
        )
        else -> super.onCreateViewHolder(parent, viewType)
    }

    private fun getAttachmentItemType(isMandatory: Boolean) = if(isMandatory) TYPE_ATTACHMENT_ITEM_NOT_CHANGEABLE else TYPE_ATTACHMENT_ITEM

    private fun getSimpleItemType(isMandatory: Boolean) = if(isMandatory) TYPE_SIMPLE_ITEM_NOT_CHANGEABLE else TYPE_SIMPLE_ITEM

    inner class HeaderHolder(view: View) : ServiceHeaderHolderExtended(view) {
        init {
            // Set up once per holder; update only refreshes the values.
            setupProfileInfo()
        }

        override fun update(position: Int) {
            // Reads the adapter's current info, so after updateData the header shows the new
            // service set.
            updateProfileInfo(info.servicesSet)
        }
    }

    inner class ChildHeaderHolder(view: View) : BaseChildHeaderHolder(view) {

        override fun update(position: Int) {
            // A missing section gives an empty name, which hides the title view.
            update(sectionMap[position]?.titleString ?: "")
        }
    }

    inner class SubHeaderHolder(view: View) : RecyclerView.ViewHolder(view) {

    }

    inner class SimpleItemHolderMandatory(view: View) : SimpleItemHolder(view) {
        init {
            // Runs once at creation; the separate view type keeps this holder for mandatory rows
            // only.
            statusView.hideSwitch()
        }
    }

    inner class AttachmentItemHolderMandatory(view: View) : AttachmentItemHolder(view) {
        init {
            statusView.hideSwitch()
        }
    }

    open inner class SimpleItemHolder(view: View) : BaseViewHolder(view) {
        protected val statusView: ViewProfileItemStatus = view.findViewById(R.id.status_view)
        private val txtValue: TextView = view.findViewById(R.id.txt_value)

        /**
         * Looks up the item at tap time by bindingAdapterPosition and stores the switch state on
         * the model, so it survives recycling; if the row no longer holds an ApproveProfileInfo
         * nothing changes.
         */
        private val switchClickListener = View.OnClickListener { _ ->
            (sectionMap[bindingAdapterPosition]?.getItem(bindingAdapterPosition) as? ApproveProfileInfo)?.run {
                approved = statusView.isChecked
            } ?: return@OnClickListener
        }

        init {
            statusView.setSwitchClickListener(switchClickListener)
        }

        /**
         * Restores the switch from approved on every bind, since the holder may last have shown
         * another row.
         */
        override fun update(position: Int) {
            (sectionMap[position]?.getItem(position) as? ApproveProfileInfo)?.run {
                statusView.setJustLabel(displayKey, )
                txtValue.text = displayName
                statusView.setStatus(approved)
            } ?: return
        }
    }

    open inner class AttachmentItemHolder(view: View) : BaseViewHolder(view) {
        protected val statusView: ViewProfileItemStatus = view.findViewById(R.id.status_view)
        private val viewAttachment: ViewFileAttachmentDetails = view.findViewById(R.id.view_attachment)

        /**
         * Same write-back as in SimpleItemHolder: the switch state goes into the model's approved
         * flag.
         */
        private val switchClickListener = View.OnClickListener { it ->
            (sectionMap[bindingAdapterPosition]?.getItem(bindingAdapterPosition) as? ApproveProfileInfo)?.run {
                approved = statusView.isChecked
            } ?: return@OnClickListener
        }

        /**
         * Passes the tapped row's attachment to the weakly held listener; rows that are not
         * ApproveProfileInfoAttachment are ignored.
         */
        val attachmentListener = object: ViewFileAttachmentDetails.PreviewClickListener {
                override fun onImageClicked() {
                    (sectionMap[bindingAdapterPosition]?.getItem(bindingAdapterPosition)  as? ApproveProfileInfoAttachment)?.run {
                        weakFileClickListener.get()?.showFile(attachment)
                    }  ?: return
                }
            }

        init {
            viewAttachment.setListener(attachmentListener)
            statusView.setSwitchClickListener(switchClickListener)
        }

        override fun update(position: Int) {
            (sectionMap[position]?.getItem(position)  as? ApproveProfileInfoAttachment)?.run {
                statusView.setJustLabel(displayKey, )
                viewAttachment.showComment(attachment)
                statusView.setStatus(approved)
            } ?: return
        }
    }
}
