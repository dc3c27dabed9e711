/*
 * Builds the row layout of the vault list from a VaultState: a collapsible group of the user's own
 * documents, then for each service a name label followed by collapsible groups per upload type, or
 * a lone full-screen message when nothing was added. rebuildSectionIndexes chooses search or
 * default data, and buildIndexes fills sectionMap while currentIndex advances, returning the row
 * count kept in itemsSize. getMargins and getDivider look rows up by position to choose their
 * spacing. Group taps and edit taps go to a weakly held selection listener, and update swaps in a
 * new state before calling redraw.
 */
package com.quatavia.adapter.locker

import android.app.Activity
import android.content.Context
import android.view.ViewGroup
import androidx.core.util.Pair
import androidx.recyclerview.widget.RecyclerView
import com.quatavia.R
import com.quatavia.adapter.ProfileAttachmentEditListener
import com.quatavia.adapter.SectionIndex
import com.quatavia.adapter.decorators.DividerInfo
import com.quatavia.adapter.decorators.PaddingInfo
import com.quatavia.adapter.general.AttachmentRecyclerModel
import com.quatavia.adapter.general.DecorationInfo
import com.quatavia.adapter.general.MultiSectionAdapterWithDefinedHolders
import com.quatavia.locker.vm.VaultState
import com.quatavia.models.GroupLabelInfo
import com.quatavia.models.ItemsPageInfo
import com.quatavia.models.SingleLineLabel
import com.quatavia.models.VaultDocUploadableType
import com.quatavia.models.VaultItemModel
import com.quatavia.models.VaultServiceDocsInfo
import java.lang.ref.WeakReference

class AdapterVaultMainList(context: Context, var state: VaultState, listener: ProfileAttachmentEditListener, selectionListener: SelectionListener, recycler: RecyclerView, activity: Activity) :
    MultiSectionAdapterWithDefinedHolders(
        listener,
        recycler,
        activity
    ) {
    private var sectionsPadding = context.resources.getDimensionPixelSize(R.dimen.default_details_margin_half)

    private var docDividerPadding = context.resources.getDimensionPixelSize(R.dimen.locker_docs_divider_padding)

    /**
     * Tracks the rows of the user's own documents. It is cleared on every rebuild and refilled
     * only while that group is opened, so it has no items whenever the group is collapsed.
     */
    private var userDocsSectionIndex = SectionIndex(itemType = TYPE_DOC_EDIT)

    /**
     * Held weakly so the adapter does not keep the listener alive. Once it is collected, taps are
     * silently dropped.
     */
    private val weakSelectionListener = WeakReference(selectionListener)

    private val docDivider: DividerInfo

    private val docPadding: PaddingInfo

    init {
        docDivider = DividerInfo(docDividerPadding, 0)
        docPadding = PaddingInfo(0, 0, 0, sectionsPadding)
        // Runs after docDivider is assigned because the rebuild attaches docDivider to the user
        // document rows.
        itemsSize = rebuildSectionIndexes()
    }

    override fun onVaultItemEditClicked(position: Int, item: VaultItemModel) {
        weakSelectionListener.get()?.onItemIEditClicked(position, item)
    }

    override fun getMargins(position: Int): PaddingInfo? {
        // Plain labels get top spacing, group headers get top and bottom, vault items get bottom,
        // and decoration rows carry their own margins.
        return when (val item = sectionMap[position]?.getItem(position)) {
            is DecorationInfo -> item.margins
            is SingleLineLabel -> PaddingInfo(0, sectionsPadding, 0, 0)
            is GroupLabelInfo -> PaddingInfo(0, sectionsPadding, 0, sectionsPadding)
            is VaultItemModel -> PaddingInfo(0, 0, 0, sectionsPadding)
            else -> null
        }
    }

    override fun getDivider(position: Int): DividerInfo? {
        val item = getItemFromSection(position) ?: return null

        if (item is DecorationInfo) {
            return item.dividerInfo
        }
        // The last row has no next item and gets a zero-sized divider rather than none.
        val nextItem = getItemFromSection(position + 1) ?: return DividerInfo(0, 0)

        if (nextItem is SingleLineLabel) {
            return null
        }
        // A divider appears only between two adjacent group headers or below a vault item, and
        // never directly above a service name label.
        if (nextItem is GroupLabelInfo && item is GroupLabelInfo) {
            return docDivider
        } else if (item is VaultItemModel) {
            return docDivider
        }
        return null
    }

    /**
     * Whether the given position is at or past the last item of the user documents section.
     */
    fun lowerThanUserItems(lastVisiblePosition: Int): Boolean {
        // With no user rows indexed, because the group is collapsed or holds no documents, no
        // position counts as past them.
        if (userDocsSectionIndex.hasNoItems()) {
            return false
        }
        return lastVisiblePosition >= userDocsSectionIndex.getLastItemPosition()
    }

    override fun getHolderForType(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder? {
        return null
    }

    override fun rebuildSectionIndexes(): Int {
        // Cleared first because buildIndexes adds to it only when the user group is opened.
        userDocsSectionIndex.clear()
        return if (state.searching) {
            buildIndexes(state, state.searchData, state.servicesDocFilteredBySearch)
        } else buildIndexes(state, state.defaultData, state.servicesDocs)

    }

    private fun processServiceDocGroup(
        serviceInfo: VaultServiceDocsInfo,
        groupData: Pair<VaultDocUploadableType, List<VaultItemModel>>,
        currentIndex: SectionIndex
    ) {
        // A group with no items gets no header at all.
        if (groupData.second.isNullOrEmpty()) return
        val uploadType = groupData.first ?: return
        val groupId = serviceInfo.getUniqueId(uploadType)
        // A group is expanded only when its id is present in sectionsExpandList.
        val opened = state.sectionsExpandList.contains(groupId)
        buildFolderGroupSection(
            GroupLabelInfo(
                opened,
                SingleLineLabel(uploadType.titleRes, ""),
                groupId
            )
        ).setWithUpdate(currentIndex, sectionMap)
        if (opened) {
            // Rows of an opened service group go into a fresh SectionIndex that is not kept
            // afterwards.
            updateIndexes(currentIndex, SectionIndex(itemType = TYPE_DOC_DETAILS), groupData.second ?: emptyList())
        }
    }

    private fun buildIndexes(
        state: VaultState,
        defaultData: ItemsPageInfo<VaultItemModel>,
        serviceDocs: List<VaultServiceDocsInfo>?
    ): Int {
        // Cleared so each rebuild places rows from position 0.
        sectionMap.clear()
        val currentIndex = SectionIndex(0)
        if (defaultData.items.isNotEmpty()) {
            val opened = state.sectionsExpandList.contains(userDataGroupId)
            buildFolderGroupSection(
                GroupLabelInfo(
                    opened,
                    SingleLineLabel(R.string.locker_doc_group_mine, ""),
                    userDataGroupId
                )
            ).setWithUpdate(currentIndex, sectionMap)
            if (opened) {
                // Every item except the last gets docDivider. For example, with 3 items, rows 0
                // and 1 get it and row 2 gets none.
                updateIndexes(currentIndex, userDocsSectionIndex, defaultData.items.mapIndexed { index, item ->
                    AttachmentRecyclerModel.Vault(
                        item,
                        if (index < (defaultData.items.size - 1)) docDivider else null,
                        null
                    )
                })
                // The loading row appears only under an opened user group while the next page is
                // loading.
                if (state.loadingNextPage) {
                    buildLoadingNextPageSection().setWithUpdate(currentIndex, sectionMap)
                }
            }
        }
        if (serviceDocs != null) {
            for (serviceInfo in serviceDocs) {
                // A service without data is skipped entirely, including its name label.
                if (serviceInfo.hasAnyData()) {
                    buildSingleLineLabelSection(SingleLineLabel(null, serviceInfo.serviceName), TYPE_INFO_SECTION).setWithUpdate(currentIndex, sectionMap)
                    for (serviceGroupData in serviceInfo.groupList) {
                        processServiceDocGroup(serviceInfo, serviceGroupData, currentIndex)
                    }
                }
            }
        }
        // When neither part added a row, the no-vault message becomes the only row, so the
        // returned count is 1.
        if (currentIndex.value() == 0) {
            buildSingleLineLabelSection(SingleLineLabel(R.string.locker_no_vault, ""), TYPE_FULL_SCREEN_SINGLE_LINE_MESSAGE).setWithUpdate(currentIndex, sectionMap)
        }
        // The total row count, stored in itemsSize.
        return currentIndex.value()
    }

    override fun groupSectionSelected(position: Int) {
        // Taps on rows that are not group headers are ignored.
        val group = sectionMap[position]?.getItem(position) as? GroupLabelInfo
        if (group == null) return
        weakSelectionListener.get()?.onGroupClicked(group)
    }

    fun update(newState: VaultState) {
        // The state is replaced before redraw, so the redraw works from the new data.
        state = newState
        redraw()
    }

    interface SelectionListener {
        fun onGroupClicked(group: GroupLabelInfo)
        fun onItemIEditClicked(position: Int, item: VaultItemModel)
    }

    companion object {
        const val userDataGroupId = "userData"
    }

}
