/*
 * Returns nullable decoration info for an adapter position.
 */
package com.quatavia.adapter.decorators

interface DecorationProvider {

    fun decorationInfo(position: Int): Models.DecorationInfo?

}
