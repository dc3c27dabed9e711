/*
 * Builds the rows for one tab of an incident report's details screen from an IncidentDetailsState.
 * buildItemsList picks the builder for the current tab, and each builder fills a LinkedList with
 * copies of the template fields below, adding the row data to each copy. Nothing is shown until
 * the state holds both a child and an item. Calling updateTab changes the tab and rebuilds the
 * list, and getHolderForType creates holders only for nature rows.
 */
package com.quatavia.adapter.activities

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.annotation.StringRes
import androidx.recyclerview.widget.RecyclerView

import com.quatavia.R
import com.quatavia.activities.IncidentReportItem
import com.quatavia.activities.state.IncidentDetailsState
import com.quatavia.activities.state.IncidentTab
import com.quatavia.adapter.BaseStateAdapter
import com.quatavia.adapter.Holder2DetailsColumnBase
import com.quatavia.adapter.RecyclerItemData
import com.quatavia.adapter.decorators.Models
import com.quatavia.adapter.decorators.OffsetConstants
import com.quatavia.adapter.decorators.OffsetsInfo
import com.quatavia.adapter.decorators.TopDivider
import com.quatavia.adapter.updateDecoration
import com.quatavia.databinding.ListItemActivitiesNatureItemBinding
import com.quatavia.helpers.DateHelper
import com.quatavia.models.FamilyMemberModel
import com.quatavia.models.LabelInfo

import java.util.LinkedList

/**
 * tab is mutable, and changing it through updateTab is what triggers a redraw.
 */
class AdapterIncidentDetails(state: IncidentDetailsState, var tab: IncidentTab) :
    BaseStateAdapter<IncidentDetailsState>(state) {

    // Types 10002, 10004 and 10006 are view types handled by the base adapter
    private val imageItem = RecyclerItemData(
        decoration = Models.DecorationInfo(OffsetConstants.defaultHorizontal),
        listItemType = 10006
    )
    /**
     * Fixed heading, added unchanged above the nature rows.
     */
    private val natureTitle = RecyclerItemData(
        data = LabelInfo.Resource(R.string.activities_incident_nature_of_incident, R.style.TextNormalHeavy),
        decoration = Models.DecorationInfo(OffsetConstants.defaultHorizontal),
        listItemType = 10002
    )

    /**
     * Template without data; each nature row copies it with a HolderNatureItem.Data.
     */
    private val natureItem = RecyclerItemData(
        decoration = Models.DecorationInfo(OffsetConstants.defaultHorizontal),
        listItemType = TYPE_NATURE_ITEM
    )

    /**
     * Template for the label/value rows at the top of the General tab.
     */
    private val itemGeneralHeader = RecyclerItemData(
        decoration = Models.DecorationInfo(
            OffsetConstants.defaultHalfTop,
            OffsetConstants.defaultHorizontal
        ),
        listItemType = 10004
    )

    /**
     * Template for section headings, with a top divider. addSectionItem drops the divider for the
     * first section and enlarges the bottom padding when a section has no text.
     */
    private val itemSectionTitle = RecyclerItemData(
        decoration = Models.DecorationInfo(
            padding = OffsetConstants.defaultHorizontal.copy(
                top = R.dimen.default_details_margin
            ),
            foreground = TopDivider()
        ),
        listItemType = 10002
    )

    /**
     * Template for the body text placed under a section heading.
     */
    private val itemSectionText = RecyclerItemData(
        decoration = Models.DecorationInfo(
            OffsetsInfo(
                top = R.dimen.default_details_margin_half,
                bottom = R.dimen.default_details_margin
            ),
            OffsetConstants.defaultHorizontal
        ),
        listItemType = 10002
    )

    /**
     * If either child or item is null, the result is an empty list whatever the tab.
     */
    override fun buildItemsList(): List<RecyclerItemData> {
        val child = state.child ?: return emptyList()
        val item = state.item ?: return emptyList()
        return when (tab) {
            IncidentTab.General -> buildGeneralItems(child, item)
            IncidentTab.Nature -> buildNatureItems(item)
            IncidentTab.Action -> buildActionItems(item)
        }
    }

    /**
     * The image row, when present, always comes first.
     */
    private fun buildNatureItems(item: IncidentReportItem): List<RecyclerItemData> {
        val result = LinkedList<RecyclerItemData>()
        item.image?.let {
            result.add(imageItem.copy(data = it))
        }
        // With no nature entries, the result is only the optional image and carries no heading.
        if (item.natureItems.isEmpty()) return result
        result.add(natureTitle)

        // The index 1, 3, 5... items get dark = true, so for three items the flags are false,
        // true, false.
        val natureResult = item.natureItems.mapIndexed { index, incidentNatureItem ->
            natureItem.copy(
                data = HolderNatureItem.Data(
                    item = incidentNatureItem,
                    dark = (index % 2) == 1
                )
            )
        }

        result.addAll(natureResult)
        return result
    }

    /**
     * Selecting the tab already shown does nothing, so the list is not rebuilt needlessly.
     */
    fun updateTab(newTab: IncidentTab, layoutManager: RecyclerView.LayoutManager?) {
        if (tab != newTab) {
            tab = newTab
            redraw(layoutManager)
        }
    }

    /**
     * A null text still yields a row, with an empty description.
     */
    private fun generalHeaderItem(
        @StringRes titleId: Int,
        text: String?
    ): RecyclerItemData {
        return itemGeneralHeader.copy(
            data = Holder2DetailsColumnBase.Data(
                label = LabelInfo.Resource(titleId),
                description = LabelInfo.Text(text ?: "")
            )
        )
    }

    /**
     * Rows appear in a fixed order: date, location, witness. The date is formatted from both
     * item.date and item.start.
     */
    private fun addGeneralHeaderFields(
        result: LinkedList<RecyclerItemData>,
        item: IncidentReportItem
    ) {
        result.add(
            generalHeaderItem(
                R.string.activities_incident_general_date,
                DateHelper.eventTimeWithToday(
                    item.date,
                    item.start
                )
            )
        )
        result.add(
            generalHeaderItem(
                R.string.activities_incident_general_location,
                item.location
            )
        )
        result.add(
            generalHeaderItem(
                R.string.activities_incident_general_witness,
                item.witness
            )
        )
    }

    private fun buildGeneralItems(
        child: FamilyMemberModel,
        item: IncidentReportItem
    ): List<RecyclerItemData> {
        val result = LinkedList<RecyclerItemData>()

        addGeneralHeaderFields(result, item)

        // Sections follow the enum's declaration order, and only index 0 gets no divider. With
        // three constants the flags are false, true, true.
        GeneralFields.values().forEachIndexed { index, fields ->
            addSectionItem(result, fields.titleId, fields.getField(item.generalInfo), index != 0)
        }
        return result
    }

    private fun buildActionItems(item: IncidentReportItem): LinkedList<RecyclerItemData> {
        val result = LinkedList<RecyclerItemData>()

        ActionFields.values().forEachIndexed { index, fields ->
            addSectionItem(result, fields.titleId, fields.getField(item.actionInfo), index != 0)
        }

        return result
    }

    /**
     * Adds a heading row and, only when text is non-null, a text row after it. For example,
     * needDivider false with text null gives one heading row with no divider and
     * default_details_margin bottom padding.
     */
    private fun addSectionItem(
        result: LinkedList<RecyclerItemData>,
        @StringRes titleId: Int,
        text: String?,
        needDivider: Boolean
    ) {
        // This local shadows the template field, so the template itself is never altered.
        val itemSectionTitle =
            if (needDivider) itemSectionTitle else itemSectionTitle.updateDecoration { decoration ->
                decoration?.copy(foreground = null)
            }

        // Without a text row, the heading gets default_details_margin bottom padding so the space
        // below the section remains. If decoration or padding is null, it stays null.
        result.add(
            (if (text != null) itemSectionTitle
            else itemSectionTitle.updateDecoration { decoration ->
                decoration?.copy(
                    padding = decoration.padding?.copy(
                        bottom = R.dimen.default_details_margin
                    )
                )
            }).copy(
                data = LabelInfo.Resource(
                    titleId,
                    R.style.TextNormalHeavyWithoutPadding
                )
            )
        )
        // A null text ends the section after its heading.
        val data = text ?: return

        result.add(
            itemSectionText.copy(
                data = LabelInfo.Text(
                    title = data,
                    styleId = R.style.TextNormalWithoutPadding
                )
            )
        )
    }

    /**
     * Only nature rows get a holder here, and every other view type returns null.
     */
    override fun getHolderForType(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder? {
        return when (viewType) {
            TYPE_NATURE_ITEM -> {
                HolderNatureItem(
                    ListItemActivitiesNatureItemBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                )
            }
            else -> null
        }
    }

    companion object {
        /**
         * This value is distinct from the 1000x view types used by the other templates.
         */
        const val TYPE_NATURE_ITEM = 1
    }
}
