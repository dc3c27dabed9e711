/*
 * Tracks paging progress and decides whether another page should be fetched.
 */
package com.quatavia.models

data class PaginationInfo(val total: Int, val currentPage: Int, val pageLimit: Int) {
    companion object {
        /**
         * A total of -1 marks pagination not yet filled in, which notBeenUpdated detects.
         */
        fun empty() = PaginationInfo(-1, 0, 0)
    }

    /**
     * Example: total 45, page 2, limit 20 gives 45 > 40, so more remain.
     */
    fun hasMoreItemsToLoad() = total > (currentPage * pageLimit)

    fun nextPage() = currentPage + 1

    fun notBeenUpdated() = total == -1
}
