/*
 * Gson shape that pairs subsidy entries with a balance kept as a raw JsonElement.
 */
package com.quatavia.network.dto

import com.google.gson.JsonElement
import com.google.gson.annotations.SerializedName

data class DtoSubsidyWithBalanceResponse(
    @SerializedName("balance")
    val balance: JsonElement?,
    @SerializedName("subsidies")
    val subsidies: List<DtoBmSubsidyResponse>?
)
