/*
 * Holds one comment tied to an attachment, parsed from JSON by Gson with snake_case keys mapped
 * through SerializedName.
 */
package com.quatavia.network.dto

import com.google.gson.annotations.SerializedName

/**
 * Absent keys give null, so pdfAttachment has three states instead of defaulting to false.
 */
data class DtoBaseProfileAttachmentComment(
    @SerializedName("attachment_id")
    val attachmentId: String?,
    @SerializedName("text")
    val text: String?,
    @SerializedName("attachment_name")
    val attachmentName: String?,
    @SerializedName("attachment_thumb")
    val attachmentThumb: String?,
    @SerializedName("attachment_url")
    val attachmentUrl: String?,
    @SerializedName("service_name")
    val serviceName: String?,
    @SerializedName("human_attachment_updated_at")
    val humanAttachmentUpdatedAt: String?,
    @SerializedName("pdf_attachment")
    val pdfAttachment: Boolean?

)
