/*
 * Holds DecorationInfo: an item's optional offsets, padding, background drawer and foreground
 * drawer.
 */
package com.quatavia.adapter.decorators

class Models {
    data class DecorationInfo(val offsets: OffsetsInfo? = null, val padding: OffsetsInfo? = null,
        val background: DrawDecorator? = null,
        val foreground: DrawDecorator? = null)
}
