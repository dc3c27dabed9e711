/*
 * Gives optional margins, padding and divider settings in two divider forms, per adapter position.
 */
package com.quatavia.adapter.decorators

interface DecoratorProvider {

    fun getMargins(position: Int): PaddingInfo?

    fun getPadding(position: Int): PaddingInfo?

    fun getDividerNew(position: Int): DividerInfoSeparated?

    fun getDivider(position: Int): DividerInfo?

}
