/*
 * Wraps a list of cycle items with the server-reported totalEntries; both may be null.
 */
package com.quatavia.network.dto

import com.google.gson.annotations.SerializedName

data class DtoCycleOfPlanningResponse(
    @SerializedName("items")         val items: List<DtoCycleItem>?,
    @SerializedName("total_entries") val totalEntries: Int?
)
