/*
 * Binds one sleep report row from a SleepReportItem given directly as the payload. It shows the
 * event time, with the end time added when present, along with the type label, icon and duration.
 */
package com.quatavia.adapter.activities

import android.view.View
import com.quatavia.activities.SleepReportItem
import com.quatavia.adapter.BaseHolder
import com.quatavia.databinding.ListItemActivitiesSleepReportBinding
import com.quatavia.helpers.DateHelper
import com.quatavia.helpers.format
import java.lang.ref.WeakReference

class SleepReportHolder(val binding: ListItemActivitiesSleepReportBinding) :
    BaseHolder(binding.root) {

    init {
        binding.background.setOnClickListener {

        }
    }

    data class Data(
        val item: SleepReportItem,
        val listener: WeakReference<AdapterMain.Listener>
    )

    override fun update(position: Int, data: Any?) {
        val item = data as? SleepReportItem ?: return
        binding.txtDate.text = DateHelper.eventTimeWithToday(item.date, item.start).let {
            val endDate = item.end?.format("hh:mma")
            // If the item has an end time, it is appended after a dash as the range end; otherwise
            // only the start text is shown.
            if (endDate != null) "$it - $endDate" else it
        }
        binding.label.setText(item.type)
        binding.imgIcon.setImageResource(item.getIcon())
        binding.txtDuration.text = item.duration
        /**
         * The period indicator shows only with a non-blank duration. GONE also removes its space
         * from the layout.
         */
        binding.imgPeriodIndicator.visibility = if (!item.duration.isNullOrBlank()) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }
}
