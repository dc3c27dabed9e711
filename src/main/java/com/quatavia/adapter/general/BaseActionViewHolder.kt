/*
 * Base row holder whose btn_action view passes taps to onAction with the row's position.
 */
package com.quatavia.adapter.general

import android.view.View
import android.widget.TextView

import com.quatavia.R
import com.quatavia.base.BaseViewHolder

abstract class BaseActionViewHolder(view: View) : BaseViewHolder(view) {

    val txtAction: TextView = view.findViewById(R.id.btn_action)
    private val actionListener = View.OnClickListener { onAction(bindingAdapterPosition) }

    private fun init() {
        txtAction.setOnClickListener(actionListener)
    }

    /**
     * The listener is attached here, after txtAction and actionListener above are initialised,
     * because Kotlin runs these in declaration order.
     */
    init {
        init()
    }

    abstract fun onAction(adapterPosition: Int)
}
