/*
 * Holds the parsed comment items plus the total_entries count; either may be null.
 */
package com.quatavia.network.dto

import com.google.gson.annotations.SerializedName

data class DtoCommentResponse(
    @SerializedName("items")
    val items: List<DtoComment>?,
    @SerializedName("total_entries")
    val totalEntries: Int?
)
