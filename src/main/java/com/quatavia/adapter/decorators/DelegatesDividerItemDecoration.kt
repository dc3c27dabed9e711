/*
 * Adds each side of another Rect onto this one, changing the receiver in place.
 */
package com.quatavia.adapter.decorators

import android.graphics.Rect

fun Rect.addValues(rect: Rect) {
    left += rect.left
    top += rect.top
    right += rect.right
    bottom += rect.bottom
}
