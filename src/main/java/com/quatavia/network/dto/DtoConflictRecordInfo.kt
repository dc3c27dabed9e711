/*
 * Gson model for one conflicting record of a field: a Long id plus its display text and value,
 * both kept as raw JSON.
 */
package com.quatavia.network.dto

import com.google.gson.JsonElement
import com.google.gson.annotations.SerializedName

data class DtoConflictRecordInfo(
    @SerializedName("display")
    val display : JsonElement?,
    @SerializedName("id")
    val id : Long,
    @SerializedName("value")
    val value: JsonElement?
)
