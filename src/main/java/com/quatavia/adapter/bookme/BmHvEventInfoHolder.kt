/*
 * Binds a book-me event to a list row. The seven child views are looked up once, at construction.
 * Every event sets the colour strip, name, start and end times, and the fee formatted through a
 * string template. The labelled 24-hour row appears only for BookMeHwAttendance. That row starts
 * hidden and is hidden again for other event types, so a recycled holder never shows a previous
 * attendance row. Everything goes through update.
 */
package com.quatavia.adapter.bookme

import android.view.View
import android.widget.TextView
import com.quatavia.R
import com.quatavia.base.BaseViewHolder
import com.quatavia.models.BaseBookMeEvent
import com.quatavia.models.BookMeHwAttendance
import com.quatavia.utils.ViewsUtils
import com.quatavia.utils.bodybuilders.toStatus

abstract class BmHvEventInfoHolder(view: View) : BaseViewHolder(view) {

    private val viewColorIndicator: View = view.findViewById(R.id.view_color_indicator)
    private val txtEventName: TextView = view.findViewById(R.id.txt_event_name)
    private val txtStartTime: TextView = view.findViewById(R.id.txt_start_time)
    private val txtEndTime: TextView = view.findViewById(R.id.txt_end_time)
    private val txtFee: TextView = view.findViewById(R.id.txt_fee)
    private val labelInfo: TextView = view.findViewById(R.id.label_info)
    private val txtInfo: TextView = view.findViewById(R.id.txt_info)

    init {
        ViewsUtils.hideViews(txtInfo, labelInfo)
    }

    private fun updateBaseInfo(info: BaseBookMeEvent) {
        viewColorIndicator.setBackgroundColor(info.color)
        txtEventName.text = info.eventName
        txtStartTime.text = info.startTime
        txtEndTime.text = info.endTime
        // The fee is inserted into the bm_fee_template string resource, so its display format
        // comes from resources.
        txtFee.text = txtFee.context.getString(R.string.bm_fee_template, info.fee)
    }

    private fun updateAttendance(info: BookMeHwAttendance) {
        labelInfo.setText(R.string.bm_hm_event_titles_24_hr)
        // A null care24 counts as false before it is turned into status text.
        txtInfo.text = (info.care24 ?: false).toStatus().capitalize()
        // The row is shown only after both texts are set.
        ViewsUtils.showViews(txtInfo, labelInfo)
    }

    /**
     * The shared event fields are always bound; the attendance row is shown only for attendance items.
     */
    fun update(info: BaseBookMeEvent) {
        updateBaseInfo(info)
        if (info is BookMeHwAttendance) updateAttendance(info) else ViewsUtils.hideViews(txtInfo, labelInfo)
    }

}
