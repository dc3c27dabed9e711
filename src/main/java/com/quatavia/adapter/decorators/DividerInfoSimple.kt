/*
 * Settings for one divider. Vertical padding counting is on by default, horizontal is off, and the
 * ColorInt colour is optional.
 */
package com.quatavia.adapter.decorators

import androidx.annotation.ColorInt

data class DividerInfoSimple(
    val left: Int,
    val right: Int,
    val countPaddingInfoVertical: Boolean = true,
    val countPaddingInfoHorizontal: Boolean = false,
    @ColorInt val color: Int? = null
)
