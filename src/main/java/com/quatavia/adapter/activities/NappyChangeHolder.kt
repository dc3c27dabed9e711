/*
 * Binds one nappy change row, showing its type label and event time. The most recent payload is
 * stored so that the single click handler set up at construction opens that entry through the
 * weakly held listener. A tap is ignored if nothing has been bound yet or the listener is gone.
 */
package com.quatavia.adapter.activities

import com.quatavia.activities.NappyChangeItem
import com.quatavia.adapter.BaseHolder
import com.quatavia.databinding.ListItemActivitiesNappyChangeBinding
import com.quatavia.helpers.DateHelper
import java.lang.ref.WeakReference

class NappyChangeHolder(val binding: ListItemActivitiesNappyChangeBinding) :
    BaseHolder(binding.root) {

    init {
        binding.background.setOnClickListener {
            val data = currentData ?: return@setOnClickListener
            data.listener.get()?.openNappyChange(data.info)
        }
    }

    private var currentData: HolderData? = null

    data class HolderData(
        val info: NappyChangeItem,
        val listener: WeakReference<AdapterMain.Listener>
    )

    override fun update(position: Int, data: Any?) {
        val holderData = data as? HolderData ?: return
        currentData = holderData
        /**
         * The label text comes from the item's type.
         */
        binding.label.setText(holderData.info.type)
        binding.txtDate.text = DateHelper.eventTimeWithToday(holderData.info.date, holderData.info.start)
    }
}
