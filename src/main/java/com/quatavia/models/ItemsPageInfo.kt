/*
 * Bundles one page of items with pagination data; empty() gives no items.
 */
package com.quatavia.models

data class ItemsPageInfo<T>(
    val pageInfo: PaginationInfo,
    val items: List<T>
) {
    companion object {
        fun <T> empty() = ItemsPageInfo<T>(PaginationInfo.empty(), listOf())
    }
}
