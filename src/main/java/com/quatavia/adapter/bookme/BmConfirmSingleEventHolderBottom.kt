/*
 * Renders the fee footer for a single-event confirmation by formatting the event's fee into its
 * string template. Nothing is rebound when the subclass lookup returns null.
 */
package com.quatavia.adapter.bookme

import android.view.View
import android.widget.TextView
import com.quatavia.R
import com.quatavia.base.BaseViewHolder
import com.quatavia.models.BookMeEvent

abstract class BmConfirmSingleEventHolderBottom(view: View) : BaseViewHolder(view) {
    private val txtFee: TextView = view.findViewById(R.id.txt_fee)

    abstract fun getItem(position: Int): BookMeEvent?

    override fun update(position: Int) {
        getItem(position)?.let { update(it) }
    }

    fun update(info: BookMeEvent) {
        txtFee.text = txtFee.context.getString(R.string.bm_single_event_fee_template, info.fee)
    }
}
