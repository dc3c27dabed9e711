/*
 * Maps a field type string to its enum constant, falling back to FORM when the string is null or
 * unmatched.
 */
package com.quatavia.models

import java.io.Serializable

enum class FieldType(val value: String) : Serializable {
    FORM("Form"),
    RECORD("Record"),
    HASH("Hash");

    val isHash get() = this == HASH

    companion object {
        private val valuesMap: Map<String, FieldType> = values().associateBy(FieldType::value)
        fun getByValue(type: String?): FieldType {
            // Matching is exact and case-sensitive, so "hash" yields FORM.
            return valuesMap[type.orEmpty()] ?: FORM
        }
    }
}
