/*
 * Builds the detail screen for one nappy change as an ordered list of row descriptors. It reads
 * the child and nappy record from the shared state and returns nothing until both are present.
 * Each detail row is a copy of a shared two-column template, filled with a string resource label
 * and a text value. A notes title, the notes text and a bottom padding item close the list.
 */
package com.quatavia.adapter.activities

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.quatavia.R
import com.quatavia.adapter.BaseStateAdapter
import com.quatavia.adapter.Holder2DetailsColumnBase
import com.quatavia.adapter.RecyclerItemData
import com.quatavia.adapter.decorators.Models
import com.quatavia.adapter.decorators.OffsetConstants
import com.quatavia.helpers.format
import com.quatavia.activities.state.NappyChangeState
import com.quatavia.models.LabelInfo
import java.util.LinkedList

class AdapterNappyChange(state: NappyChangeState) :
    BaseStateAdapter<NappyChangeState>(state) {
    /**
     * Returns no holder for any view type.
     */
    override fun getHolderForType(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder? =
        null

    /**
     * With both records present the list always holds nine items in this order: six label/value
     * rows, notes title, notes text and bottom padding. Any missing field shows as an empty value,
     * so the rows never change position.
     */
    override fun buildItemsList(): List<RecyclerItemData> {
        val child = state.child ?: return emptyList()
        val nappy = state.nappy ?: return emptyList()
        // Each row below is a fresh copy, so the shared templates are never changed.
        val list = LinkedList<RecyclerItemData>()
        list.add(columnItem(R.string.activities_nappy_change_child, child.compactName))
        list.add(
            columnItem(
                R.string.activities_nappy_change_date,
                nappy.date?.format("MMM dd, yyyy") ?: ""
            )
        )
        list.add(
            columnItem(
                R.string.activities_nappy_change_time,
                nappy.start?.format("hh:mma") ?: ""
            )
        )
        list.add(columnItem(R.string.activities_nappy_change_type, nappy.type ?: ""))
        list.add(
            columnItem(
                R.string.activities_nappy_change_additional_info,
                nappy.additionalInfo ?: ""
            )
        )
        list.add(columnItem(R.string.activities_nappy_change_educator, nappy.educator ?: ""))
        // The title and text share view type 10002 but use different top offsets. The text copy
        // swaps in the notes with a heavier style.
        list.add(notesTitleItem)
        list.add(
            notesTextItem.copy(
                data = LabelInfo.Text(
                    nappy.notes ?: "",
                    styleId = R.style.TextNormalHeavyWithoutPadding
                )
            )
        )
        list.add(defaultBottomPadding)
        return list
    }

    /**
     * Template for every label/value row. It gets its data only through the columnItem function.
     */
    private val columnItem = RecyclerItemData(
        listItemType = 10003,
        decoration = Models.DecorationInfo(
            padding = OffsetConstants.defaultHorizontal,
            offsets = OffsetConstants.defaultHalfTop
        )
    )

    /**
     * Copies the template and sets a label from a string resource and a plain-text description.
     */
    private fun columnItem(title: Int, value: String): RecyclerItemData = columnItem.copy(
        Holder2DetailsColumnBase.Data(
            label = LabelInfo.Resource(title),
            description = LabelInfo.Text(value)
        )
    )

    private val notesTitleItem = RecyclerItemData(
        data = LabelInfo.Resource(R.string.activities_nappy_change_notes, styleId = R.style.TextNormalWithoutPadding),
        listItemType = 10002,
        decoration = Models.DecorationInfo(
            padding = OffsetConstants.defaultHorizontal,
            offsets = OffsetConstants.defaultTop
        )
    )

    private val notesTextItem = RecyclerItemData(
        listItemType = 10002,
        decoration = Models.DecorationInfo(
            padding = OffsetConstants.defaultHorizontal,
            offsets = OffsetConstants.defaultHalfTop
        )
    )

}
