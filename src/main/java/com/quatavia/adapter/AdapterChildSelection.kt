/*
 * Shows family members as a plain list of full names, each with a forward indicator. Tapping a row
 * passes that member to a listener held through a WeakReference. There is no selection state.
 * update swaps in the new list and redraws all rows.
 */
package com.quatavia.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.quatavia.R
import com.quatavia.base.BaseAdapterWithEmptyMessage
import com.quatavia.base.BaseViewHolder
import com.quatavia.models.FamilyMemberModel

import java.lang.ref.WeakReference

class AdapterChildSelection(listener: SelectionListener) :
        BaseAdapterWithEmptyMessage(R.string.educate_child_selection_no_data) {
    var dataList: List<FamilyMemberModel> = emptyList()
    override fun getDataListSize() = dataList.size
    /**
     * Only a weak link to the listener is kept; once it has been collected, get() returns null and
     * taps do nothing.
     */
    var weakListener: WeakReference<SelectionListener> = WeakReference(listener)

    override fun createItemViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.list_item_single_text, parent, false)
        return SingleTitleViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is SingleTitleViewHolder) holder.update(position)
    }

    interface SelectionListener {
        fun onSelect(item: FamilyMemberModel)
    }

    fun update(allList: List<FamilyMemberModel>) {
        // The given list reference is stored without copying, so later binds read whatever that
        // list holds at that time.
        dataList = allList
        notifyDataSetChanged()
    }

    inner class SingleTitleViewHolder(titleView: View) : BaseViewHolder(titleView) {
        private val txtTitle = titleView.findViewById<TextView>(R.id.txt_title)
        private val imgForwardChild = titleView.findViewById<View>(R.id.img_forward_child)
        private val viewBackground = titleView.findViewById<View>(R.id.view_background)

        init {
            viewBackground.setOnClickListener {
                // A tap during a data change can see NO_POSITION (-1); getOrNull returns null for
                // it and the tap is dropped.
                val member = dataList.getOrNull(bindingAdapterPosition) ?: return@setOnClickListener
                weakListener.get()?.onSelect(member)
            }
        }

        override fun update(position: Int) {
            val member = dataList.getOrNull(position) ?: return
            txtTitle.text = member.fullName
            // The indicator is made visible on every bind, so a recycled view never keeps a hidden
            // state.
            imgForwardChild.visibility = View.VISIBLE
        }
    }
}
