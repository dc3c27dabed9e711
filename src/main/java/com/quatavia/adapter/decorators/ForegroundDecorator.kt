/*
 * Contract for drawing over an item view on a canvas, given offsets.
 */
package com.quatavia.adapter.decorators

import android.content.res.Resources
import android.graphics.Canvas
import android.view.View

interface ForegroundDecorator {

    fun draw(c: Canvas, resources: Resources, view: View, offsets: OffsetsInfo)

}
