/*
 * Holds the JSON reply to a vault upload; Gson matches each snake_case key in @SerializedName to
 * its Kotlin property.
 */
package com.quatavia.network.dto

import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable, so a key missing from the reply leaves null instead of failing, and
 * timestamps stay raw strings.
 */
data class DtoVaultUploadResponse(
    @SerializedName("attachment_content_type")
    val attachmentContentType: String?,
    @SerializedName("attachment_file_name")
    val attachmentFileName: String?,
    @SerializedName("attachment_file_size")
    val attachmentFileSize: Int?,
    @SerializedName("attachment_updated_at")
    val attachmentUpdatedAt: String?,
    @SerializedName("created_at")
    val createdAt: String?,
    @SerializedName("display_file_name")
    val displayFileName: String?,
    @SerializedName("hh_user_id")
    val hhUserId: Int?,
    @SerializedName("id")
    val id: Int?,
    @SerializedName("updated_at")
    val updatedAt: String?
)
