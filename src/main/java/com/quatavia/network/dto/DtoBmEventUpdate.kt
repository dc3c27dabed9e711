/*
 * Carries an event update's id and amount; either is null when absent.
 */
package com.quatavia.network.dto

import com.google.gson.annotations.SerializedName

data class DtoBmEventUpdate(
    @SerializedName("amount") val amount: Double?,
    @SerializedName("id") val id: String?,
)
