/*
 * Gson model of a legal agreement document, whose property names match their snake_case JSON keys.
 */
package com.quatavia.network.dto

import com.google.gson.annotations.SerializedName
import java.util.Date

data class DtoLegalAgreement(
    @SerializedName("acceptence_required")
    val acceptence_required: Boolean,
    @SerializedName("content")
    val content: String,
    @SerializedName("document_title")
    val document_title: String,
    @SerializedName("enabled")
    val enabled: Boolean,
    @SerializedName("legal_type")
    val legal_type: String,
    @SerializedName("program")
    val program: String,
    @SerializedName("program_id")
    val program_id: Long?,
    @SerializedName("updated_date")
    val updated_date: Date?,
    @SerializedName("version")
    val version: String,
)
