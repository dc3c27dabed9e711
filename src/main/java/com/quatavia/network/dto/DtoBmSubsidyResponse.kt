/*
 * Maps a subsidy response, keeping every field as an untyped JsonElement that callers must inspect
 * before reading a number, string or flag.
 */
package com.quatavia.network.dto

import com.google.gson.JsonElement
import com.google.gson.annotations.SerializedName

/**
 * JSON keys differ from property names only for gap_fee, is_ccs_service, transaction_fee,
 * service_id and week_ending.
 */
data class DtoBmSubsidyResponse(
    @SerializedName("accs") val accs: JsonElement?,
    @SerializedName("ccb") val ccb: JsonElement?,
    @SerializedName("ccr") val ccr: JsonElement?,
    @SerializedName("ccs") val ccs: JsonElement?,
    @SerializedName("fee") val fee: JsonElement?,
    @SerializedName("gap_fee") val gapFee: JsonElement?,
    @SerializedName("is_ccs_service") val isCcsService: JsonElement?,
    @SerializedName("jet") val jet: JsonElement?,
    @SerializedName("transaction_fee") val transactionFee: JsonElement?,
    @SerializedName("service_id") val serviceId: JsonElement?,
    @SerializedName("week_ending") val weekEnding: JsonElement?,
)
