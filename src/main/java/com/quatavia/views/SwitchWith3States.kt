/*
 * Shows a yes, no or unset value on a switch: setStatus sets the checked state, with null shown as
 * unchecked, and picks either an active or a grey style. isActive remembers the style last
 * applied, so tints are rebuilt only when the style changes. Every color array pairs by index with
 * states, first the checked color, then the unchecked one.
 */
package com.quatavia.views

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.appcompat.widget.SwitchCompat
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import com.quatavia.R

class SwitchWith3States : SwitchCompat {
    /**
     * ColorStateList takes the first row that matches the drawable's state.
     */
    var states =
        arrayOf(
            intArrayOf(android.R.attr.state_checked),
            intArrayOf(-android.R.attr.state_checked),
        )
    private var thumbColorsDisabled =
        intArrayOf(
            Color.WHITE,
            Color.WHITE,
        )
    private var trackColorsDisabled =
        intArrayOf(
            Color.LTGRAY,
            Color.LTGRAY,
        )
    private var thumbColorsEnabled =
        intArrayOf(
            ContextCompat.getColor(context, R.color.swich_color_on),
            ContextCompat.getColor(context, R.color.swich_color_off),
        )
    private var trackColorsEnabled =
        intArrayOf(
            ContextCompat.getColor(context, R.color.swich_color_track_on),
            ContextCompat.getColor(context, R.color.swich_color_track_off),
        )

    /**
     * Null until the first style is applied, so either first call tints.
     */
    private var isActive: Boolean? = null

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr,
    )

    // Move events are consumed so the thumb cannot be dragged.
    override fun onTouchEvent(ev: MotionEvent?): Boolean {
        val value = ev?.actionMasked ?: return super.onTouchEvent(ev)
        // Down and up events still reach the switch, so a tap toggles the checked state without
        // calling setStatus, and the style stays as last set.
        return if (value == MotionEvent.ACTION_MOVE) {
            true
        } else {
            super.onTouchEvent(ev)
        }
    }

    fun setStatus(state: Boolean?) {
        // setStatus(null) shows an unchecked grey switch; setStatus(true) shows a checked one in
        // the active colors.
        isChecked = state ?: false
        if (state == null) {
            uncheckedStyle()
        } else {
            activeStyle()
        }
    }

    private fun uncheckedStyle() {
        if (isActive == false) return
        isActive = false

        DrawableCompat.setTintList(
            DrawableCompat.wrap(thumbDrawable),
            ColorStateList(states, thumbColorsDisabled),
        )
        DrawableCompat.setTintList(
            DrawableCompat.wrap(trackDrawable),
            ColorStateList(states, trackColorsDisabled),
        )
    }

    /**
     * Called directly, it changes the colors but leaves the checked state as it is.
     */
    fun activeStyle() {
        if (isActive == true) return
        isActive = true

        DrawableCompat.setTintList(
            DrawableCompat.wrap(thumbDrawable),
            ColorStateList(states, thumbColorsEnabled),
        )
        DrawableCompat.setTintList(
            DrawableCompat.wrap(trackDrawable),
            ColorStateList(states, trackColorsEnabled),
        )
    }
}
