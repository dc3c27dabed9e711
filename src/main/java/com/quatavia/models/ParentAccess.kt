/*
 * Converts parent access strings to levels, with NONE as the fallback.
 */
package com.quatavia.models

enum class ParentAccess(var value: String) {
    FULL("full"),
    LIMITED("limited"),
    NONE("");

    companion object {
        private val valuesMap = values().associateBy(ParentAccess::value)
        /**
         * Null and unrecognised values both resolve to NONE, so this never returns null.
         */
        fun getByValue(value: String?) = if (value == null) NONE else valuesMap[value] ?: NONE
    }
}
