/*
 * Base holder for a back-to-top row. Taps on selectable_background call onAction with the row's
 * position, which is read at tap time.
 */
package com.quatavia.adapter.general

import android.view.View

import com.quatavia.R
import com.quatavia.base.BaseViewHolder

abstract class BaseBackToTopButton(view: View) : BaseViewHolder(view) {

    private val btnBackground: View = view.findViewById(R.id.selectable_background)
    private val actionListener = View.OnClickListener { onAction(bindingAdapterPosition) }

    private fun init() {
        btnBackground.setOnClickListener(actionListener)
    }

    init {
        init()
    }

    abstract fun onAction(adapterPosition: Int)

    /**
     * Does nothing here, so the row has no position-dependent content unless a subclass overrides
     * it.
     */
    override fun update(position: Int) {
    }
}
