/*
 * Holds one balance entry parsed by Gson, kept as a raw JsonElement.
 */
package com.quatavia.network.dto

import com.google.gson.JsonElement
import com.google.gson.annotations.SerializedName

data class DtoBmBalanceItem(
    @SerializedName("balance") val balance: JsonElement?,
)
