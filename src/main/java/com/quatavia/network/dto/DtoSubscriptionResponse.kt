/*
 * Gson shape of a subscription's state, price and remaining days; every field is nullable. The
 * JSON key "trialing?" includes its question mark and maps to trialing.
 */
package com.quatavia.network.dto

import com.google.gson.annotations.SerializedName

data class DtoSubscriptionResponse(
    @SerializedName("expired")
    val expired: Boolean?,
    @SerializedName("frequency")
    val frequency: String?,
    @SerializedName("id")
    val id: Int?,
    @SerializedName("n_days_left")
    val nDaysLeft: Int?,
    @SerializedName("price")
    val price: Int?,
    @SerializedName("status")
    val status: String?,
    @SerializedName("trialing?")
    val trialing: Boolean?
)
