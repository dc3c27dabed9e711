/*
 * Gson target for injury details, keeping every field as an untyped JsonElement that the caller
 * must inspect.
 */
package com.quatavia.network.dto

import com.google.gson.JsonElement
import com.google.gson.annotations.SerializedName

data class DtoInjuryDetail(
    @SerializedName("id") val id: JsonElement?,
    @SerializedName("name") val name: JsonElement?,
    @SerializedName("other_details") val otherDetails: JsonElement?
)
