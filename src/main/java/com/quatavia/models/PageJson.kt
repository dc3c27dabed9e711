/*
 * Wraps one page of results with its total count; either may be null.
 */
package com.quatavia.models

data class PageJson<T>(
    val total: Int?,
    val dataDtoList: List<T>?
)
