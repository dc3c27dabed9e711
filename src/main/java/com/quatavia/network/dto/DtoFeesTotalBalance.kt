/*
 * Total-balance block of the fees response; both fields stay raw JsonElement, accepting any JSON
 * shape.
 */
package com.quatavia.network.dto

import com.google.gson.JsonElement
import com.google.gson.annotations.SerializedName

data class DtoFeesTotalBalance(
    @SerializedName("balance")
    val balance: JsonElement?,
    @SerializedName("educator_balances")
    val educatorBalances: JsonElement?
)
