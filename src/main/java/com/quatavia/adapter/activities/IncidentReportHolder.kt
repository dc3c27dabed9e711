/*
 * Binds one incident report row and sends taps to the screen's listener. Each bind keeps its
 * payload in currentData. A single click handler, set up at construction, reads that field, so a
 * tap always opens the item bound most recently. The listener is held weakly, so once it is gone a
 * tap does nothing.
 */
package com.quatavia.adapter.activities

import androidx.core.content.ContextCompat
import com.quatavia.R
import com.quatavia.activities.IncidentReportItem
import com.quatavia.adapter.BaseHolder
import com.quatavia.databinding.ListItemActivitiesIncidentReportBinding
import com.quatavia.helpers.DateHelper
import java.lang.ref.WeakReference

class IncidentReportHolder(val binding: ListItemActivitiesIncidentReportBinding) :
    BaseHolder(binding.root) {

    init {
        // The lambda reads currentData only when the view is clicked, after construction has
        // finished. A tap before the first bind is ignored.
        binding.background.setOnClickListener {
            val data = currentData ?: return@setOnClickListener
            data.listener.get()?.openIncident(data.item)
        }
    }

    private var currentData: Data? = null

    data class Data(
        val item: IncidentReportItem,
        val listener: WeakReference<AdapterMain.Listener>
    )

    override fun update(position: Int, data: Any?) {
        val holderData = data as? Data ?: return
        currentData = holderData
        val item = holderData.item

        /**
         * Cleared first so that a recycled view shows no old status when this item has none.
         */
        binding.txtStatus.text = ""
        item.status?.let {
            binding.txtStatus.setText(it.labelId)
            binding.txtStatus.setTextColor(ContextCompat.getColor(binding.imgIcon.context, it.color))
        }
        /**
         * The reporter's name is put into a formatted string resource.
         */
        binding.txtReportedBy.text = binding.txtDate.context.getString(
            R.string.activities_incident_reported_by,
            item.reportedBy
        )
        binding.txtDate.text = DateHelper.eventTimeWithToday(item.date, item.start)
    }

}
