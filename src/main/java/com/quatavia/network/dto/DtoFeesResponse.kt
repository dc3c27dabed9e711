/*
 * Top-level fees response: family_ids and items stay raw JsonElements, while total_balance maps to
 * DtoFeesTotalBalance.
 */
package com.quatavia.network.dto

import com.google.gson.JsonElement
import com.google.gson.annotations.SerializedName

data class DtoFeesResponse(
    @SerializedName("family_ids")
    val familyIds: JsonElement?,
    @SerializedName("items")
    val items: JsonElement?,
    @SerializedName("total_balance")
    val totalBalance: DtoFeesTotalBalance?
)
