/*
 * Binds one booked event row in the confirmation list, showing its name, formatted time and fee,
 * with a delete button in a swipe-reveal layout. Subclasses supply the item for a position and the
 * removal action. Both binding and the delete click go through getItem, so a null result makes
 * either one do nothing.
 */
package com.quatavia.adapter.bookme

import android.view.View
import android.widget.ImageButton
import android.widget.TextView
import com.quatavia.R
import com.quatavia.base.BaseViewHolder
import com.quatavia.models.BookMeEvent
import com.quatavia.utils.BookingUtil
import com.quatavia.views.SwipeRevealLayout

abstract class BmConfirmEventItemHolder(view: View) : BaseViewHolder(view) {
    private val txtEventName: TextView = view.findViewById(R.id.txt_event_name)
    private val txtEventTime: TextView = view.findViewById(R.id.txt_event_time)
    private val txtFee: TextView = view.findViewById(R.id.txt_fee)
    private val swipeLayout: SwipeRevealLayout = view.findViewById(R.id.swipe_reveal_layout)
    private val btnDelete: ImageButton = view.findViewById(R.id.btn_delete)

    init {
        btnDelete.setOnClickListener {
            // The position is read when the click happens rather than captured at bind time, so
            // the lookup follows the row's current adapter position.
            getItem(bindingAdapterPosition)?.let {
                removeEvent(it)
                swipeLayout.close(false)
            }
        }
    }

    override fun update(position: Int) {
        getItem(position)?.let { update(it) }
    }

    fun update(info: BookMeEvent) {
        txtEventName.text = info.eventName
        txtEventTime.text = BookingUtil.eventTimeDisplayString(info)
        txtFee.text = txtFee.context.getString(R.string.bm_fee_template, info.fee)
    }

    abstract fun getItem(position: Int): BookMeEvent?
    abstract fun removeEvent(item: BookMeEvent)
}
