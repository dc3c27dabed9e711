/*
 * Gson shape of a list of nested comments, giving the items and the total_entries count.
 */
package com.quatavia.network.dto

import com.google.gson.annotations.SerializedName

data class DtoSubCommentList(
    @SerializedName("items")
    val items: List<DtoComment>?,
    @SerializedName("total_entries")
    val totalEntries: Int?
)
