/*
 * Subclasses give the data size and the item holders. The base decides, from the size alone,
 * whether the list shows items or the single message row, and it binds item holders by passing the
 * position to BaseViewHolder.update.
 */
package com.quatavia.base

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.annotation.StringRes
import androidx.recyclerview.widget.RecyclerView

import com.quatavia.R

/**
 * List adapter that shows a single message row instead of the items while the data list is empty.
 */
abstract class BaseAdapterWithEmptyMessage(@StringRes private val emptyMessageResId: Int = R.string.default_no_data_message) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    companion object {
        private const val TYPE_ITEM = 0
        private const val TYPE_NO_DATA = 1
    }

    abstract fun getDataListSize(): Int

    abstract fun createItemViewHolder(parent: ViewGroup): RecyclerView.ViewHolder

    /**
     * An empty list still has one row, for the message: size 0 gives 1, size 3 gives 3.
     */
    override fun getItemCount(): Int = getDataListSize().let { if (it == 0) 1 else it }

    /**
     * Every position gets the same type, so items and the message never mix in one list.
     */
    override fun getItemViewType(position: Int): Int = if (getDataListSize() == 0) TYPE_NO_DATA else TYPE_ITEM

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == TYPE_NO_DATA) {
            NoDataViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.list_item_message, parent, false))
        } else {
            createItemViewHolder(parent)
        }
    }

    /**
     * The message holder is not a BaseViewHolder, so binding skips it and its text stays as set at
     * creation.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as? BaseViewHolder)?.update(position)
    }

    /**
     * Positions outside the data list (including the message row) are ignored.
     */
    fun updateItem(position: Int) {
        if (position in 0 until getDataListSize()) notifyItemChanged(position)
    }

    private inner class NoDataViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val txtMessage = itemView.findViewById<TextView>(R.id.txt_message)

        init {
            txtMessage.setText(emptyMessageResId)
        }
    }
}
