/*
 * Computes where one section sits among a RecyclerView adapter's flat positions and maps adapter
 * positions back to the section's rows, items and view types. A separate SectionIndex acts as a
 * running cursor. Each set method copies the cursor's index into this section as its first row,
 * then moves the cursor past the rows the section takes. Sections must therefore be laid out in
 * display order. Lookups branch on whether any title source is set. A titled section puts its
 * title at index and its items one row later.
 */
package com.quatavia.adapter

import android.widget.TextView

import com.quatavia.adapter.general.BaseRecyclerModel
import com.quatavia.adapter.general.ListItemInfo
import com.quatavia.models.BaseComment

/**
 * The index field holds the adapter position of the section's first row, and -1 means it is not
 * placed. Positions after it depend on items, the title fields and hasAdditionalLastItem.
 */
open class SectionIndex(
        protected var index: Int = -1,
        val titleItemType: Int = 0,
        val titleResId: Int? = null,
        val titleString: String? = null,
        var items: List<Any> = emptyList(),
        var status: Boolean? = true,
        var comment: BaseComment? = null,
        var itemType: Int? = null,
        var lastItemType: Int? = null,
        val hasAdditionalLastItem: Boolean = false,
        var titleItem: Any? = null
) {
    fun increase() {
        ++index
    }

    fun increaseBy(value: Int) {
        index += value
    }

    fun set(value: SectionIndex) {
        index = value.index
    }

    /**
     * Reserves exactly one row no matter what the items are, so the cursor moves by one.
     */
    fun set(value: SectionIndex, status: Boolean?) {
        val newIndex = value.index
        index = newIndex
        this.status = status
        value.increase()
    }

    open fun setWithItems(value: SectionIndex, items: List<Any>, status: Boolean?, titleItem: Any? = null) {
        // titleItem is assigned first because hasNoTitle, checked below, reads it.
        this.titleItem = titleItem
        val newIndex = value.index
        index = newIndex
        this.items = items
        this.status = status
        // Example: the cursor is at 5, the section has a title, 3 items and an additional last
        // item. This gets index 5, and the cursor moves to 9 and then 10. The rows are title 5,
        // items 6 to 8 and the extra row 9.
        if (hasNoTitle()) {
            value.increaseBy(items.size)
        } else {
            value.increaseBy(items.size + 1)
        }
        if (hasAdditionalLastItem) {
            value.increase()
        }
    }

    /**
     * Clears items but still takes one row, which isTitleItem reports as the title row.
     */
    fun setWithoutItems(value: SectionIndex, status: Boolean?) {
        val newIndex = value.index
        index = newIndex
        this.items = emptyList()
        this.status = status
        value.increase()
    }

    fun clear() {
        index = -1
    }

    fun value() = index

    fun firstItemIndex(): Int {
        return if (hasNoTitle()) index else index + 1
    }

    private fun hasNoTitle() = titleString == null && titleResId == null && titleItem == null

    /**
     * Without a title, items cover index to index+size-1. With a title they cover index+1 to
     * index+size.
     */
    fun isInItemsRange(position: Int): Boolean {
        return if (hasNoTitle()) {
            position >= index && position < index + items.size
        } else {
            position > index && position <= index + items.size
        }
    }

    /** Gets position of item in original collection list
     * @param position in adapter
     * @return original position
     */
    fun itemPositionInOriginList(position: Int): Int {
        return if ( hasNoTitle() ) {
            position - index
        } else {
            position - index - 1
        }
    }

    fun isLastItem(position: Int): Boolean {
        return position == getLastItemPosition()
    }

    fun getLastItemPosition(): Int {
        return (if (hasNoTitle()) {
            index + items.size - 1
        } else (index + items.size)) + (if (hasAdditionalLastItem) 1 else 0)
    }

    fun isTitleItem(position: Int): Boolean {
        // An untitled section with no items still treats its own index as the title row.
        return position == index &&  (hasNoItems() || !hasNoTitle())
    }

    fun hasNoItems() = items.isEmpty()

    open fun getItem(position:Int): Any? {
        if ( isTitleItem(position) ) return titleItem
        // getOrNull returns null for offsets outside the list, including negative ones.
        return items.getOrNull(itemPositionInOriginList(position))
    }

    open fun getTypeForPosition(position: Int): Int? {
        // An item implementing ListItemInfo decides its own type first, before the title, last-row
        // or range checks.
        val item = getItem(position)
        if ( item == null || item !is ListItemInfo ) {
            if ( isTitleItem(position) ) {
                return titleItemType
            }
            val lastType = lastItemType
            if ( lastType != null && isLastItem(position) ) {
                return lastType
            }
            return if (isInItemsRange(position)) {
                itemType
            } else {
                null
            }
        } else {
            return (item as ListItemInfo).listItemType
        }
    }

    open fun isRequired(position: Int): Boolean {
        return false
    }

    /**
     * Maps only the first row to this section and advances the cursor by one.
     */
    fun setWithUpdate(currentIndex: SectionIndex, sectionMap: HashMap<Int, SectionIndex>) {
        index = currentIndex.value()
        currentIndex.increase()
        sectionMap[index] = this
    }

    fun setWithUpdateFull(currentIndex: SectionIndex, sectionMap: HashMap<Int, SectionIndex>) {
        index = currentIndex.value()
        // Places the cursor just past the last row. For an untitled, empty section without an
        // extra row, the last position is index-1, so the cursor does not move and no key is
        // mapped.
        currentIndex.index = getLastItemPosition() + 1
        updateMapWithItems(sectionMap)
    }

    private fun updateMapWithItems(sectionMap: HashMap<Int, SectionIndex>) {

        for ( position in value()..getLastItemPosition() ) {
            sectionMap[position] = this
        }
    }

    fun setWithUpdateAndStatus(currentIndex: SectionIndex, sectionMap: HashMap<Int, SectionIndex>, status: Boolean?) {
        index = currentIndex.value()
        currentIndex.increase()
        sectionMap[index] = this
        this.status = status
    }

    fun setWithUpdate(currentIndex: SectionIndex, sectionMap: HashMap<Int, SectionIndex>, headerItem: Any?) {
        setWithUpdate(currentIndex, sectionMap)
        // titleItem is set after the cursor has moved. It does not change the single row that was
        // reserved.
        this.titleItem = headerItem
    }

    fun setWithUpdateOnlyData(currentIndex: SectionIndex, sectionMap: HashMap<Int, SectionIndex>, hasData: Boolean) {
        // When there is no data, the index, the cursor and the map are all left unchanged.
        if ( !hasData ) return
        setWithUpdate(currentIndex, sectionMap)
    }

    /**
     * This is the inverse of itemPositionInOriginList. For example, a titled section at 5 puts
     * list item 2 at position 8.
     */
    fun originItemPosition(originIndex: Int): Int {
        return if (hasNoTitle()) {
            originIndex + index
        } else {
            originIndex + index + 1
        }
    }

    fun setTitleIntoView(txtTitle: TextView) {
        // The order of precedence is the resource id, then a non-empty titleString, then text
        // taken from titleItem.
        if (titleResId != null) {
            titleResId?.let {
                txtTitle.setText(it)
            }
        } else if (titleString != null && titleString.isNotEmpty()) {
            txtTitle.text = titleString
        } else {
            txtTitle.text = getTextFromItem(titleItem)
        }
    }

    private fun getTextFromItem(nullableItem: Any?): String {
        if ( nullableItem == null ) return ""
        // Only a String, or a BaseRecyclerModel whose data is a String, gives text. Anything else
        // gives no text.
        if ( nullableItem is String) {
            return nullableItem
        } else if ( nullableItem is BaseRecyclerModel<*> ) {
            return if ( nullableItem.data is String ) nullableItem.data else ""
        }
        return ""
    }

}
