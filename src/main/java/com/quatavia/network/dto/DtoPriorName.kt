/*
 * Gson target for one prior name; each field stays a raw JsonElement, so any JSON type is accepted
 * and missing keys stay null.
 */
package com.quatavia.network.dto

import com.google.gson.JsonElement
import com.google.gson.annotations.SerializedName

data class DtoPriorName(
    @SerializedName("first_name") val firstName: JsonElement? = null,
    @SerializedName("last_name") val lastName: JsonElement? = null,
    @SerializedName("middle_names") val middleNames: JsonElement? = null,
    @SerializedName("type") val type: JsonElement? = null
)
