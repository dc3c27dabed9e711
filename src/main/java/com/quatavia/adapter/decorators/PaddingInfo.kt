package com.quatavia.adapter.decorators

import android.graphics.Rect

/**
 * Pixel offsets of an item's four sides, used as margins or as padding by the decorations.
 */
data class PaddingInfo(val left: Int = 0, val top: Int = 0, val right: Int = 0, val bottom: Int = 0) {
    fun toRect(): Rect = Rect(left, top, right, bottom)
}
