/*
 * Maps one similar-child JSON entry to a Long id, which Gson leaves at 0 if the key is absent, and
 * raw JsonElement name, service, status and type.
 */
package com.quatavia.network.dto

import com.google.gson.JsonElement
import com.google.gson.annotations.SerializedName

data class DtoSimilarChildren (
    @SerializedName("id")
    val id: Long,
    @SerializedName("name")
    val name: JsonElement?,
    @SerializedName("service")
    val service: JsonElement?,
    @SerializedName("status")
    val status: JsonElement?,
    @SerializedName("type")
    val type: JsonElement?
)
