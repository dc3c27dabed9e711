/*
 * Keeps the legal consent fields as raw JsonElement values, so any JSON shape is accepted, and
 * each is null when omitted.
 */
package com.quatavia.network.dto

import com.google.gson.JsonElement
import com.google.gson.annotations.SerializedName

data class DtoLegalInfo(
    @SerializedName("agreed_date")
    val agreedDate: JsonElement? = null,
    @SerializedName("program")
    val program: JsonElement? = null,
    @SerializedName("updated_date")
    val updatedDate: JsonElement? = null,
)
