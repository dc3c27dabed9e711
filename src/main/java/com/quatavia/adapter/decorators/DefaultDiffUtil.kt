/*
 * Tells DiffUtil how two RecyclerItemData lists differ. Items match when both listItemType and
 * stableId are equal. Matched items count as unchanged when their data are equal. The constructor
 * takes the new list before the old one.
 */
package com.quatavia.adapter.decorators

import androidx.recyclerview.widget.DiffUtil
import com.quatavia.adapter.RecyclerItemData

class DefaultDiffUtil(
    private val newItems: List<RecyclerItemData>,
    private val oldItems: List<RecyclerItemData>
) : DiffUtil.Callback() {

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val oldItem = oldItems[oldItemPosition]
        val newItem = newItems[newItemPosition]
        // Equal stableIds with different types count as separate items.
        return oldItem.listItemType == newItem.listItemType &&
                oldItem.stableId == newItem.stableId
    }

    override fun getOldListSize(): Int = oldItems.size

    override fun getNewListSize(): Int = newItems.size

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return compareContent(oldItems[oldItemPosition], newItems[newItemPosition])
    }

    /**
     * Relies on the equals of data; it is public, so callers can reuse the same check.
     */
    fun compareContent(oldItem: RecyclerItemData, newItem: RecyclerItemData): Boolean {
        return oldItem.data == newItem.data
    }

}
