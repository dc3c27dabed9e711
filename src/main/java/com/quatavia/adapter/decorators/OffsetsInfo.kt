/*
 * Turns up to four optional dimension resource IDs into a pixel Rect, resolving them only when a
 * Resources instance is supplied.
 */
package com.quatavia.adapter.decorators

import android.content.res.Resources
import android.graphics.Rect

data class OffsetsInfo(val left: Int? = null,
                       val top: Int? = null,
                       val right: Int? = null,
                       val bottom: Int? = null) {
    fun getPixelShiftsRect(resources: Resources): Rect {
        return Rect(
                getPixelValue(left, resources),
                getPixelValue(top, resources),
                getPixelValue(right, resources),
                getPixelValue(bottom, resources)
        )
    }

    private fun getPixelValue(offsetRes: Int?, resources: Resources): Int {
        // A null side yields 0 pixels and skips the resource lookup.
        return if (offsetRes == null) 0 else resources.getDimensionPixelSize(offsetRes)
    }
}
