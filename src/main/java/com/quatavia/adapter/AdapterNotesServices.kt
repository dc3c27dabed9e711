/*
 * Shows a checkable list of services in which row 0 acts as select-all. Rows are bound from
 * dataList, which update() replaces. Each checkbox tap flips isChecked on the shared model objects
 * in place, reports the changed service ids to a weakly held listener and then redraws every row,
 * so the models, not the CheckBox views, hold the checked state.
 */
package com.quatavia.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.quatavia.R
import com.quatavia.base.BaseAdapterWithEmptyMessage
import com.quatavia.base.BaseViewHolder
import com.quatavia.models.ServiceInfoNotesModel

import java.lang.ref.WeakReference

class AdapterNotesServices(
    listener: AdapterNotesServices.SelectionListener
) : BaseAdapterWithEmptyMessage() {

    var context: Context? = null
    var dataList: List<ServiceInfoNotesModel> = emptyList()
    var weakListener: WeakReference<SelectionListener> =
        WeakReference(listener)

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ListViewHolder)
            holder.update(position)
    }

    override fun createItemViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        context = parent.context

        val listView = LayoutInflater
            .from(parent.context)
            .inflate(R.layout.service_list_item, parent, false)

        return ListViewHolder(listView)
    }

    override fun getDataListSize(): Int {
        return dataList.size
    }

    inner class ListViewHolder(view: View) : BaseViewHolder(view) {

        private val label_services_item_text: TextView = view.findViewById(R.id.label_services_item_text)
        private val imgCheckBox: CheckBox = view.findViewById(R.id.imgCheckBox)

        init {
            imgCheckBox.setOnClickListener {
                // getOrNull drops taps whose position is out of range, such as -1 while the row is
                // being moved or removed.
                val model = (dataList.getOrNull(bindingAdapterPosition)) ?: return@setOnClickListener

                // Checking the first row checks every row
                if (bindingAdapterPosition == 0) {
                    // Tapping a checked row 0 clears only row 0; the other rows keep their state
                    // and the listener hears nothing.
                    if (model.isChecked) {
                        dataList[bindingAdapterPosition].isChecked = false
                    } else {
                        for (i in 0 until  dataList.size ) {
                            dataList[i].isChecked = true
                            // Row 0 itself is never reported, and rows that were already checked
                            // are reported as selected again.
                            if (i != 0) dataList[i].serviceId.serviceId?.let { weakListener.get()?.onSelect(it, true) }
                        }
                    }

                } else {
                    if (model.isChecked) {
                        model.isChecked = false
                        // Unchecking any other row also clears row 0; checking rows never sets row
                        // 0, even when every other row ends up checked.
                        dataList[0].isChecked = false
                        model.serviceId.serviceId?.let { weakListener.get()?.onSelect(it, false) }
                    } else {
                        model.isChecked = true
                        model.serviceId.serviceId?.let { weakListener.get()?.onSelect(it, true) }
                    }
                }
                // A full redraw is needed because one tap can change rows other than the tapped
                // one, and it resets each CheckBox from its model.
                notifyDataSetChanged()
            }
        }

        override fun update(position: Int) {
            val item = (dataList.getOrNull(position)) ?: return
            label_services_item_text.text = item.name
            imgCheckBox.isChecked = item.isChecked
        }
    }

    interface SelectionListener {
        fun onSelect(item: Long, select: Boolean)
    }

    fun update(items: List<ServiceInfoNotesModel>) {
        dataList = items
        notifyDataSetChanged()
    }
}
