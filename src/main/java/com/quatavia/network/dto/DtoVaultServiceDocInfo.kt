/*
 * Gson maps a vault document JSON object with the same keys and types as DtoVaultItem, but as its
 * own type.
 */
package com.quatavia.network.dto

import com.google.gson.annotations.SerializedName

/**
 * Every field may be null when its key is missing, and timestamps stay unparsed strings.
 */
data class DtoVaultServiceDocInfo(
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
