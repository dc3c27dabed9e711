/*
 * Contract for decorators that report an optional draw shift and draw one item view onto a canvas.
 */
package com.quatavia.adapter.decorators

import android.content.res.Resources
import android.graphics.Canvas
import android.view.View

interface DrawDecorator {

    fun getDrawShift(): OffsetsInfo?

    fun draw(c: Canvas, resources: Resources, view: View, decorationInfo: Models.DecorationInfo)

}
