/*
 * Draws a filled strip along the top edge of a view. Its height comes from a dimension resource,
 * and optional left and right dimension resources pull its ends inward. Pixel sizes are resolved
 * on first draw and cached in fields, and the paint comes from the base decorator's getPaint.
 */
package com.quatavia.adapter.decorators

import android.content.res.Resources
import android.graphics.Canvas
import android.graphics.Rect
import android.view.View

import androidx.annotation.ColorRes

import com.quatavia.R

class TopDivider(@ColorRes colorRes: Int = R.color.hh_grey2,
                 val thickness: Int = R.dimen.default_style_border_width,
                 val leftShift: Int? = null,
                 val rightShift: Int? = null,
                 private val drawShift: OffsetsInfo? = null) : BaseDrawDecorator(colorRes) {

    /**
     * These caches are filled on first use, and later calls ignore the Resources argument, so the
     * first resolution holds for the decorator's lifetime.
     */
    private var thicknessInPixels: Int? = null
    private var leftShiftInPixels: Int? = null
    private var rightShiftInPixels: Int? = null

    override fun getDrawShift(): OffsetsInfo? {
        return drawShift
    }

    private fun thicknessInPixels(resources: Resources): Int {
        return thicknessInPixels ?: getPixelValue(thickness, resources).apply {
            thicknessInPixels = this
        }
    }

    private fun leftShiftInPixels(resources: Resources): Int {
        return leftShiftInPixels ?: getPixelValue(leftShift, resources).apply {
            leftShiftInPixels = this
        }
    }

    private fun rightShiftInPixels(resources: Resources): Int {
        return rightShiftInPixels ?: getPixelValue(rightShift, resources).apply {
            rightShiftInPixels = this
        }
    }

    private fun getPixelValue(offsetRes: Int?, resources: Resources): Int {
        return if (offsetRes == null) 0 else resources.getDimensionPixelSize(offsetRes)
    }

    /**
     * Example: a view spanning left 0 to right 100 at top 50, with 16px and 8px shifts and a 2px
     * thickness, gives Rect(16, 50, 92, 52).
     */
    private fun getDrawRect(resources: Resources, view: View): Rect {
        return Rect(
                view.left + leftShiftInPixels(resources),
                view.top,
                view.right - rightShiftInPixels(resources),
                view.top + thicknessInPixels(resources))
    }

    override fun draw(c: Canvas, resources: Resources, view: View, decorationInfo: Models.DecorationInfo) {
        c.drawRect(getDrawRect(resources, view), getPaint(resources))
    }
}
