package com.quatavia.network

/**
 * The value is the exact string sent as sort_direction.
 */
enum class SortDirection(val value: String) {
    DESC("desc")
}
