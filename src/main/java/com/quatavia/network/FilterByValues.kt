/*
 * Lists the filter_by values, with each wire string kept in value.
 */
package com.quatavia.network

enum class FilterByValues(val value: String) {
    ALL("all"),
    TAGGED("tagged"),
    STAGED("stagged"),
    PUBLIC("public"),
    PRIVATE("private"),
    WEEK("this_week"),
    MONTH("this_month")
}
