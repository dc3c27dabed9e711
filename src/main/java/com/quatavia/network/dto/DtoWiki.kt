/*
 * Pairs a query string with a nullable matched_items list.
 */
package com.quatavia.network.dto

import com.google.gson.annotations.SerializedName

data class DtoWiki(
    @SerializedName("matched_items") val matchedItems: List<DtoMatchedItem>?,
    @SerializedName("query") val query: String?
)
