/*
 * Holds a flat list of RecyclerItemData rows, each carrying a payload, a view type and an optional
 * decoration, and subclasses rebuild that list through buildItemsList every time redraw runs.
 * redraw replaces the list contents and reports the change either through DiffUtil or a full
 * refresh, keeping the layout manager's saved state across the update. View holders come first
 * from the subclass's getHolderForType and then from the built-in types. The decoration added in
 * onAttachedToRecyclerView reads each row's decoration through the provider.
 */
package com.quatavia.adapter

import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.quatavia.R
import com.quatavia.adapter.decorators.DecorationProvider
import com.quatavia.adapter.decorators.DefaultDiffUtil
import com.quatavia.adapter.decorators.HhDecoration2
import com.quatavia.adapter.decorators.Models
import com.quatavia.databinding.ListItemDetails2ColumnsBinding
import com.quatavia.databinding.ListItemDetails2ColumnsHeavyTitleBinding
import com.quatavia.databinding.ListItemImageWithFixedRatioBinding
import com.quatavia.databinding.ListItemNoDataWithIconBinding
import com.quatavia.databinding.ListItemText1LineNormalBinding

abstract class BaseMultiTypeAdapter2 :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        const val TYPE_BOTTOM_PADDING = 10001
        const val TYPE_TEXT = 10002
        const val TYPE_DETAILS_COLUMNS = 10003
        const val TYPE_DETAILS_COLUMNS_REVERSED = 10004
        const val TYPE_NO_DATA_WITH_ICON = 10005
        const val TYPE_FIXED_RATIO_IMAGE = 10006
    }

    // ============ >>>>>   Decoration
    private val decorationProvider = object : DecorationProvider {
        override fun decorationInfo(position: Int): Models.DecorationInfo? {
            return wrappedDataItems.getOrNull(position)?.decoration
        }
    }
    private val itemDecoration = HhDecoration2(decorationProvider)

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        recyclerView.addItemDecoration(itemDecoration)
    }

    /**
     * Removes the same instance that was added on attach, so repeated attach and detach cycles do
     * not stack decorations.
     */
    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        recyclerView.removeItemDecoration(itemDecoration)
        super.onDetachedFromRecyclerView(recyclerView)
    }
    // <<<<<  ================

    // ============ >>>>>   Diff Util
    open fun diffUtilCallback(
        newItems: List<RecyclerItemData>,
        oldItems: List<RecyclerItemData>
    ): DiffUtil.Callback? {
        return DefaultDiffUtil(newItems, oldItems)
    }
    // <<<<<  ================


    protected var wrappedDataItems: MutableList<RecyclerItemData> = mutableListOf()

    fun redraw(layoutManager: RecyclerView.LayoutManager? = null) {
        // State is captured before the list changes and restored after notification, so the scroll
        // position survives; when no layout manager is passed, nothing is saved or restored.
        val savedState = layoutManager?.onSaveInstanceState()

        // The old rows are copied before wrappedDataItems is cleared in place, because the diff
        // needs the previous contents.
        val oldList = mutableListOf<RecyclerItemData>();
        oldList.addAll(wrappedDataItems)

        val filteredList = buildItemsList()
        wrappedDataItems.clear()
        wrappedDataItems.addAll(filteredList)


        if (hasStableIds()) {
            notifyDataSetChanged() // No diff util needed with stable ids
        } else {
            val diffUtilImpl = diffUtilCallback(filteredList, oldList)
            if (diffUtilImpl != null) {
                DiffUtil.calculateDiff(diffUtilImpl).dispatchUpdatesTo(this)

            } else {
                notifyDataSetChanged() // Fallback
            }
        }

        restoreState(savedState, layoutManager)
    }

    private fun restoreState(savedState: Parcelable?, layoutManager: RecyclerView.LayoutManager?) {
        if (savedState != null)
            layoutManager?.onRestoreInstanceState(savedState)
    }

    abstract fun buildItemsList(): List<RecyclerItemData>

    protected fun getUnwrapRecyclerModel(position: Int): Any? {
        return wrappedDataItems.getOrNull(position)?.let { it.data }
    }


    abstract fun getHolderForType(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder?

    override fun onCreateViewHolder(
        parent: ViewGroup, viewType: Int
    ): RecyclerView.ViewHolder {

        // A non-null holder from the subclass wins, so a subclass type that reuses one of the
        // constants above overrides the built-in holder.
        val additionalHolder = getHolderForType(parent, viewType)
        if (additionalHolder != null) return additionalHolder

        return when (viewType) {
            TYPE_BOTTOM_PADDING -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.list_item_default_padding_bottom, parent, false)
                return EmptyHolder(view)
            }

            TYPE_TEXT -> {
                val holder = Holder2Text(
                    ListItemText1LineNormalBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                )
                return holder
            }

            TYPE_DETAILS_COLUMNS -> {
                val holder = Holder2DetailsColumn(
                    ListItemDetails2ColumnsBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                )
                return holder
            }

            TYPE_DETAILS_COLUMNS_REVERSED -> {
                val holder = Holder2DetailsColumnReversed(
                    ListItemDetails2ColumnsHeavyTitleBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                )
                return holder
            }

            TYPE_NO_DATA_WITH_ICON -> {
                val holder = HolderNoDataWithIcon(
                    ListItemNoDataWithIconBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                )
                return holder
            }

            TYPE_FIXED_RATIO_IMAGE -> {
                val holder = HolderFixedImage(
                    ListItemImageWithFixedRatioBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                )
                return holder
            }



            else -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.list_item_default_padding_bottom, parent, false)
                return EmptyHolder(view)
            }
        }
    }


    /**
     * Only BaseHolder instances are bound, and they receive the row's data field rather than the
     * RecyclerItemData wrapper.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is BaseHolder)
            holder.update(position, getUnwrapRecyclerModel(position))

    }


    class EmptyHolder(view: View) : RecyclerView.ViewHolder(view)

    /**
     * Indexes the list directly, so position must lie within wrappedDataItems.
     */
    override fun getItemViewType(position: Int): Int {
        return wrappedDataItems[position].listItemType
    }

    override fun getItemCount(): Int = wrappedDataItems.size

    /**
     * A ready-made row with no data and the bottom padding type, which buildItemsList
     * implementations can append.
     */
    val defaultBottomPadding = RecyclerItemData(data = null, listItemType = TYPE_BOTTOM_PADDING)

}

/**
 * Returns a copy with the decoration replaced by upd's result and leaves the receiver unchanged;
 * an upd that returns null yields a row with no decoration.
 */
fun RecyclerItemData.updateDecoration(upd: (Models.DecorationInfo?) -> Models.DecorationInfo?): RecyclerItemData {
    return this.copy(decoration = upd(this.decoration))
}
