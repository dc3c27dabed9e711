/*
 * Binds one event row, looked up by position through getInfo. The row shows the name, the dollar
 * price and, where present, a time string, and reports taps on the background through onSelect.
 */
package com.quatavia.adapter.bookme

import android.view.View
import android.widget.TextView

import com.quatavia.R
import com.quatavia.base.BaseViewHolder
import com.quatavia.utils.ViewsUtils
import com.quatavia.utils.toMoneyStringWithDollar

abstract class BmConfirmEventHolder(view: View) : BaseViewHolder(view) {
    private val background: View = view.findViewById(R.id.item_background)
    private val txtPrice: TextView = view.findViewById(R.id.txt_price)
    private val txtEventName: TextView = view.findViewById(R.id.txt_event_name)
    /**
     * This is nullable because findViewById returns null for layouts without txt_time_info; such
     * rows just skip the time text.
     */
    private val txtTimeInfo: TextView? = view.findViewById(R.id.txt_time_info)

    abstract fun getInfo(position: Int): BmHolderDateEvent?
    abstract fun onSelect(adapterPosition: Int)

    override fun update(position: Int) {
        // A null info leaves the row's previous contents in place.
        val info = getInfo(position) ?: return
        update(info)
    }

    fun update(info: BmHolderDateEvent) {
        txtEventName.text = info.eventName
        txtPrice.text = info.price.toMoneyStringWithDollar()

        if (txtTimeInfo != null) {
            ViewsUtils.setTextOrHide(txtTimeInfo, info.timeString)
        }
    }

    /**
     * Reads bindingAdapterPosition at tap time, not at bind time, so it follows later moves of the
     * row.
     */
    private val onClickListener = View.OnClickListener { onSelect(bindingAdapterPosition) }

    init {
        background.setOnClickListener(onClickListener)
    }
}
