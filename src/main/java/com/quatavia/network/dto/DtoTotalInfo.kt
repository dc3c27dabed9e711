/*
 * Paging totals from a list reply; a missing key leaves its field null.
 */
package com.quatavia.network.dto

import com.google.gson.annotations.SerializedName

data class DtoTotalInfo(
    @SerializedName("is_last_page")
    val isLastPage: Boolean?,

    @SerializedName("total_entries")
    val totalEntries: Int?
)
