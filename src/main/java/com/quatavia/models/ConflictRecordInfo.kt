/*
 * One candidate value with an id, and toString returns only display.
 */
package com.quatavia.models

import java.io.Serializable

open class ConflictRecordInfo(val display: String, val value: String, val id: Long): Serializable {
    override fun toString(): String = display
}
