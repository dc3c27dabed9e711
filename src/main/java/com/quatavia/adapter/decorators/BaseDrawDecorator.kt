/*
 * Builds one Paint in the given colour resource on first use and caches it in paint, so later
 * draws reuse it.
 */
package com.quatavia.adapter.decorators

import android.content.res.Resources
import android.graphics.Paint
import androidx.annotation.ColorRes
import androidx.core.content.res.ResourcesCompat

abstract class BaseDrawDecorator(@ColorRes private val colorRes: Int) : DrawDecorator {

    /**
     * Public and writable; setting it to null makes the next getPaint build a new one.
     */
    var paint: Paint? = null

    protected fun getPaint(resources: Resources): Paint =
        paint ?: Paint().apply {
            ResourcesCompat.getColor(resources, colorRes, null).let {
                color = it
                paint = this
            }
        }

}
