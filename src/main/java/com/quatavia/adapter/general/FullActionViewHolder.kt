/*
 * Base holder for a tappable action row. Taps on the background or on the icon both call onAction
 * with the holder's binding position. Subclasses set the label and the optional error indicator.
 */
package com.quatavia.adapter.general

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.annotation.StringRes

import com.quatavia.R
import com.quatavia.base.BaseViewHolder
import com.quatavia.helpers.CommonHelper

abstract class FullActionViewHolder(view: View) : BaseViewHolder(view) {
    val background: View = view.findViewById(R.id.selectable_background)
    protected val txtAction: TextView = view.findViewById(R.id.btn_action)
    private val iconAction: ImageView = view.findViewById(R.id.btn_icon)
    val viewDivider: View? = view.findViewById(R.id.action_divider)
    /**
     * Null when the layout has no such view; updateErrorIndicator then does nothing.
     */
    private val imgErrorIndicator: ImageView? = view.findViewById(R.id.img_error_indicator)

    private val actionListener = View.OnClickListener {
        onAction(bindingAdapterPosition)
    }

    init {
        background.setOnClickListener(actionListener)
        iconAction.setOnClickListener(actionListener)
    }

    /**
     * A null resource clears the label rather than leaving text from a recycled row.
     */
    fun setLabel(@StringRes resId: Int?) {
        resId?.apply {
            txtAction.setText(this)
        } ?: run {
            txtAction.text = ""
        }
    }

    abstract fun onAction(adapterPosition: Int)

    fun updateErrorIndicator(shouldShow: Boolean) {
        imgErrorIndicator?.apply {
            CommonHelper.updateViewVisibility(this, shouldShow)
        }
    }
}
