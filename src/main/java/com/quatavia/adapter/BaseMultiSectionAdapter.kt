/*
 * Maps adapter positions to SectionIndex objects, so each row's item lookup, view type and binding
 * are handed to the section that owns that position. Subclasses fill sectionMap through
 * updateIndexes or the updateMap variants, and they must keep itemsSize in step because
 * getItemCount returns it directly. Binding unwraps BaseRecyclerModel rows to their data before
 * passing them to BaseViewHolder.update. The status holder lets subclasses veto a toggle through
 * canProcessStatusChangeLocally.
 */
package com.quatavia.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.quatavia.adapter.general.BaseRecyclerModel
import com.quatavia.adapter.general.BaseSectionTitleJustTextView
import com.quatavia.adapter.general.HolderStatusValue
import com.quatavia.base.BaseViewHolder
import com.quatavia.models.StatusInfo

abstract class BaseMultiSectionAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var itemsSize = 0
    val sectionMap = HashMap<Int, SectionIndex>()

    /**
     * Registers the section only under the single position it reports as its value.
     */
    fun updateMap(section: SectionIndex) {
        sectionMap[section.value()] = section
    }

    fun getItemFromSection(position: Int): Any? {
        return sectionMap[position]?.getItem(position)
    }

    fun getItemFromSectionUnwrapRecyclerModel(position: Int): Any? {
        return sectionMap[position]?.getItem(position)?.let {
            if (it is BaseRecyclerModel<*>)it.data else it
        }
    }

    /**
     * When allowEmpty is false, a null status or an empty list clears the section and maps
     * nothing; allowEmpty true skips that check. Otherwise the positions from currentIndex's value
     * before setWithItems up to, but excluding, its value after are mapped to the section. So if
     * currentIndex reads 4 before and 7 after, positions 4, 5 and 6 go to this section.
     */
    fun updateIndexes(
        currentIndex: SectionIndex,
        sectionIndex: SectionIndex,
        itemsList: List<Any>,
        allowEmpty: Boolean = false,
        status: Boolean? = true,
        titleItem: Any? = null
    ) {

        if (!allowEmpty && (status == null || itemsList.isEmpty()))
            sectionIndex.clear()
        else {
            val startIndex = currentIndex.value()
            sectionIndex.setWithItems(currentIndex, itemsList, status, titleItem)
            val endIndex = currentIndex.value()

            updateMap(startIndex, endIndex, sectionIndex)
        }
    }

    fun updateMap(startIndex: Int, endIndex: Int, section: SectionIndex) {
        for (i in startIndex until endIndex)
            sectionMap[i] = section
    }

    /**
     * Unlike updateMap, both ends are inclusive here, so start 3 and last item 5 map positions 3,
     * 4 and 5.
     */
    fun updateMapWithItems(section: SectionIndex) {
        val start = section.value()
        val end = section.getLastItemPosition()

        for (i in start..end)
            sectionMap[i] = section
    }

    override fun getItemCount(): Int {
        return itemsSize
    }

    /**
     * Falls back to getDefaultItemType when no section owns the position or the section gives no
     * type for it.
     */
    override fun getItemViewType(position: Int): Int {
        sectionMap[position]?.getTypeForPosition(position)?.let {
            return it
        }
        return getDefaultItemType(position)
    }

    abstract fun getDefaultItemType(position: Int): Int

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is BaseViewHolder)
            holder.update(position, getItemFromSectionUnwrapRecyclerModel(position))
    }


    open fun canProcessStatusChangeLocally(position: Int, newValue: Boolean, info: StatusInfo): Boolean {
        return true
    }


    // Custom types
    inner class BottomPaddingHolder(view: View) :
        RecyclerView.ViewHolder(view)

    inner class DefaultPaddingHolder(view: View) :
        RecyclerView.ViewHolder(view)

    inner class DefaultDividerHolder(view: View) :
        RecyclerView.ViewHolder(view)

    inner class DividerHolder(view: View) :
        RecyclerView.ViewHolder(view)


    //////////////////////
    ///// Clearing
    fun clear() {
        // Clear all items from adapter
        itemsSize = 0
        this.notifyDataSetChanged()
    }

    fun updateItem(itemPosition: Int) {
        if (itemPosition < itemsSize)
            notifyItemChanged(itemPosition)
    }


    inner class SectionTitleHolder(holderView: View) :
        BaseSectionTitleJustTextView(holderView) {

        override fun getSectionMap(): HashMap<Int, SectionIndex> {
            return this@BaseMultiSectionAdapter.sectionMap
        }
    }

    inner class StatusValueHolder(holderView: View) : HolderStatusValue(holderView) {
        /**
         * The item is looked up by bindingAdapterPosition, while the position argument goes only
         * to the veto check. On approval, the status is changed in place on the shared StatusInfo
         * and the holder rebinds.
         */
        override fun onStatusClicked(position: Int, newValue: Boolean) {
            this.getInfo(this.bindingAdapterPosition)?.let { data ->

                if (canProcessStatusChangeLocally(position, newValue, data)) {
                    data.status.value = newValue;
                    update(data)
                }
            }
        }


        override fun getInfo(adapterPosition: Int): StatusInfo? {
            return getItemFromSectionUnwrapRecyclerModel(adapterPosition).let {
                if (it is StatusInfo)it else null
            }
        }
    }


}
