package com.quatavia.feed_australia.models

/**
 * The week's share of each food group among the menu's meals, in percent, and the first and last
 * day of that week as the server sent them (yyyy-MM-dd).
 */
data class FaAnalytics(
    val vegetables: Int,
    val meats: Int,
    val fruits: Int,
    val cereals: Int,
    val dairies: Int,
    val startDate: String,
    val endDate: String
) {
    /**
     * The pie slices, in the order of the constructor.
     */
    val data: List<Int>
        get() = listOf(vegetables, meats, fruits, cereals, dairies)

    fun isEmpty(): Boolean = data.all { it == 0 }

    companion object {
        @JvmStatic
        fun empty() = FaAnalytics(0, 0, 0, 0, 0, "", "")
    }
}
