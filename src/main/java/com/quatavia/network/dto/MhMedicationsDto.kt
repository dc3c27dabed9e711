/*
 * Holds the medications section of a health record as raw Gson JSON trees, one nullable field per
 * JSON key, so callers can check each value's shape before reading it.
 */
package com.quatavia.network.dto

import com.google.gson.JsonElement
import com.google.gson.annotations.SerializedName

/**
 * Every field defaults to null, so the no-argument instance used as a parse fallback is empty.
 * Property names differ from keys: "medications" fills status and "medications_details" fills
 * items.
 */
data class MhMedicationsDto(
    @SerializedName("medications")
    val status: JsonElement? = null,

    @SerializedName("medications_details")
    val items: JsonElement? = null,

    @SerializedName("medication_comments")
    val comments: JsonElement? = null,

    @SerializedName("medication_comments_from_hw")
    val shareComments: JsonElement? = null,

    // status
    @SerializedName("irregular_medication")
    val irregularMedicationStatus: JsonElement? = null,
    @SerializedName("regular_medication")
    val regularMedicationStatus: JsonElement? = null,

    // irregular
    @SerializedName("medication_recipiences")
    val irregularMedicationsList: JsonElement? = null,
    // regular
    @SerializedName("regular_medications")
    val regularMedicationsList: JsonElement? = null
)
