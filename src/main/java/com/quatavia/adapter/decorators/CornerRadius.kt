/*
 * Resolves optional x and y dimension resources into a pixel-size PointF.
 */
package com.quatavia.adapter.decorators

import android.content.res.Resources
import android.graphics.PointF
import androidx.annotation.DimenRes

data class CornerRadius(@DimenRes val x: Int? = null, @DimenRes val y: Int? = null) {
    /**
     * A missing axis gives 0f, so CornerRadius(x = r) yields (size of r, 0f).
     */
    fun getCornersPoint(resources: Resources): PointF =
        PointF(
            x?.run { resources.getDimensionPixelSize(this).toFloat() } ?: 0f,
            y?.run { resources.getDimensionPixelSize(this).toFloat() } ?: 0f
        )
}
