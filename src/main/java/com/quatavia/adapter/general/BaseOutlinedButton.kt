/*
 * Base holder for a row with one outlined action button, whose taps report the holder's current
 * adapter position to onAction.
 */
package com.quatavia.adapter.general

import android.view.View
import android.widget.TextView

import com.quatavia.R
import com.quatavia.base.BaseViewHolder

abstract class BaseOutlinedButton(view: View) : BaseViewHolder(view) {

    /**
     * Declared before btnAction, whose initializer registers it, because property initializers run
     * in declaration order.
     */
    private val actionListener = View.OnClickListener {
        onAction(bindingAdapterPosition)
    }

    protected val btnAction = view.findViewById<TextView>(R.id.btn_action).apply {
        setOnClickListener(actionListener)
    }

    abstract fun onAction(adapterPosition:Int)

}
