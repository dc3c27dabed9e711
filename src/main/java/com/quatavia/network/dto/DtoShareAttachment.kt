/*
 * Holds one shared attachment entry as Gson reads it from JSON, with each property bound to its
 * snake_case key.
 */
package com.quatavia.network.dto

import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable, so a key missing from the JSON leaves that property null.
 */
data class DtoShareAttachment(
    @SerializedName("attachment_name")
    val attachmentName: String?,
    @SerializedName("attachment_url")
    val attachmentUrl: String?,
    @SerializedName("is_attachment")
    val isAttachment: Boolean?,
    @SerializedName("pdf_attachment")
    val pdfAttachment: Boolean?,
    @SerializedName("service_name")
    val serviceName: String?,
    @SerializedName("value")
    val value: String?
)
