/*
 * Shows a list of data items, or a single message row when there is no data, with an optional
 * loading row after the data. State lives in dataList and isLoadingAdded, and every public change
 * sets that state and then calls redraw, which rebuilds the section layout before notifying the
 * view. initAfterCreate must run once after construction to turn on stable ids and draw the first
 * layout. Data rows take their ids from the subclass or fall back to their position, while the
 * message and loading rows use fixed ids.
 */
package com.quatavia.base

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.annotation.StringRes
import androidx.recyclerview.widget.RecyclerView

import com.quatavia.R
import com.quatavia.adapter.SectionIndex
import com.quatavia.adapter.general.BaseMultiSectionAdapterWithoutParams

abstract class BaseAdapterWithLoadingNew(@StringRes var emptyMessageResId: Int = R.string.default_no_data_message) : BaseMultiSectionAdapterWithoutParams() {
	companion object {
		/**
		 * These ids are negative, so they differ from the position-based fallback ids, which are
		 * never negative.
		 */
		const val LOADING_ITEM_ID = -3L
		const val NO_DATA_ITEM_ID = -2L

		const val TYPE_ITEM = 0
		const val TYPE_NO_DATA = 1
		const val TYPE_LOADING = 3
	}

	var dataList = listOf<Any>()

	/**
	 * Set by addLoadingFooter and cleared by both removeLoadingFooter and update, so new data
	 * always arrives without the footer.
	 */
	private var isLoadingAdded: Boolean = false

	var dataSection = SectionIndex(itemType = TYPE_ITEM)

	var noDataSection = SectionIndex(titleItemType = TYPE_NO_DATA)
	var loadingSection = SectionIndex(titleItemType = TYPE_LOADING)


	fun initAfterCreate() {
		setHasStableIds(true)
		redraw()
	}

	private fun recalculateIndexes(list: List<Any>) {
		val index = SectionIndex(0)
		var haveData = list.isNotEmpty()

		sectionMap.clear()
		// The message row appears only when the list is empty and no footer is shown. An empty
		// list with the footer on yields just the data section and the loading row, so the message
		// and the spinner never show together.
		if (!haveData && !isLoadingAdded) {
			noDataSection.setWithUpdate(index, sectionMap)
		} else {
			updateIndexes(index, dataSection, list)
			if (isLoadingAdded) {
				loadingSection.setWithUpdate(index, sectionMap)
			}
		}
		// The total row count is read from the running index after every section has been placed.
		itemsSize = index.value()
	}

	/**
	 * Returning null makes getItemId fall back to the adapter position.
	 */
	abstract fun getItemStableId(section: SectionIndex, position: Int): Long?

	override fun getItemId(position: Int): Long {
		// Positions with no section in sectionMap report RecyclerView.NO_ID.
		val index = sectionMap[position] ?: return RecyclerView.NO_ID
		return when (index) {
			dataSection -> getItemStableId(index, position) ?: position.toLong()
			noDataSection -> NO_DATA_ITEM_ID
			loadingSection -> LOADING_ITEM_ID
			else -> super.getItemId(position)
		}
	}

	fun update(newDataList: List<Any>) {
		// New data always drops the loading footer; call addLoadingFooter again after update if
		// more pages are expected.
		isLoadingAdded = false
		dataList = newDataList
		redraw()
	}

	fun redraw() {
		recalculateIndexes(dataList)
		// Every change rebinds the whole list; the stable ids let RecyclerView match old and new
		// rows.
		notifyDataSetChanged()
	}

	fun addLoadingFooter() {
		isLoadingAdded = true
		redraw()
	}

	fun removeLoadingFooter() {
		isLoadingAdded = false
		redraw()
	}

	override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
		return when (viewType) {
			TYPE_ITEM -> createItemViewHolder(parent)
			TYPE_LOADING -> {
				val view = LayoutInflater.from(parent.context).inflate(R.layout.item_progress, parent, false)
				LoadingViewHolder(view)
			}
			TYPE_NO_DATA -> {
				val view = LayoutInflater.from(parent.context).inflate(R.layout.list_item_message, parent, false)
				NoDataViewHolder(view)
			}
			else -> super.onCreateViewHolder(parent, viewType)
		}
	}

	abstract fun createItemViewHolder(parent: ViewGroup): RecyclerView.ViewHolder


	inner class LoadingViewHolder(view: View) : RecyclerView.ViewHolder(view) {

	}

	inner class NoDataViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

		private val txtMessage = itemView.findViewById<TextView>(R.id.txt_message)

		init {
			// The text is set once, when the holder is created, so a later change to
			// emptyMessageResId reaches only holders created afterwards.
			txtMessage?.setText(emptyMessageResId)
		}
	}
}
