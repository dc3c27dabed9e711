/*
 * Gson maps one vault document's JSON object: attachment type, name, URL and update time, creation
 * time, display name, owning user id and kind code.
 */
package com.quatavia.network.dto

import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable, so a key absent from the JSON leaves null; timestamps stay unparsed
 * strings.
 */
data class DtoVaultItem(
    @SerializedName("attachment_content_type") val attachmentContentType: String?,
    @SerializedName("attachment_file_name") val attachmentFileName: String?,
    @SerializedName("attachment_updated_at") val attachmentUpdatedAt: String?,
    @SerializedName("attachment_url") val attachmentUrl: String?,
    @SerializedName("created_at") val createdAt: String?,
    @SerializedName("display_file_name") val displayFileName: String?,
    @SerializedName("hh_user_id") val hhUserId: Int?,
    @SerializedName("id") val id: Int?,
    @SerializedName("uploadable_kind") val uploadableKind: Int?,
)
