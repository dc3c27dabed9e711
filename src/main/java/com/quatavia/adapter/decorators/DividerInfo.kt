/*
 * Divider options. By default only the bottom is drawn and countPadding is true.
 */
package com.quatavia.adapter.decorators

data class DividerInfo(
    val left: Int,
    val right: Int,
    val isBottom: Boolean = true,
    val isTop: Boolean = false,
    val countPadding: Boolean = true
)
