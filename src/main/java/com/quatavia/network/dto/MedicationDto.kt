/*
 * Gson maps the JSON keys dosage and name onto raw JsonElement values, so either key can hold any
 * JSON shape.
 */
package com.quatavia.network.dto

import com.google.gson.JsonElement
import com.google.gson.annotations.SerializedName

data class MedicationDto(
    @SerializedName("dosage") val dosage: JsonElement?,
    @SerializedName("name") val name: JsonElement?,
)
