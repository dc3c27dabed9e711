/*
 * Pairs a top and a bottom divider; either can be null on its own.
 */
package com.quatavia.adapter.decorators

data class DividerInfoSeparated(val top: DividerInfoSimple?, val bottom: DividerInfoSimple?)
