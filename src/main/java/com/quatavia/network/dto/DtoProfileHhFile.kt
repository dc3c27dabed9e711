/*
 * Holds one uploaded-file record as Gson reads it from JSON: each property is tied to its JSON key
 * by @SerializedName, and any key missing from the JSON is left null.
 */
package com.quatavia.network.dto

import com.google.gson.annotations.SerializedName

/**
 * The three type flags read keys that end in "?", and uploadableId and uploadableType are Any?, so
 * Gson accepts any JSON value there.
 */
data class DtoProfileHhFile(
    @SerializedName("file_name")
    val fileName: String?,
    @SerializedName("human_attachment_updated_at")
    val humanAttachmentUpdatedAt: String?,
    @SerializedName("id")
    val id: Int?,
    @SerializedName("is_image?")
    val isImage: Boolean?,
    @SerializedName("is_pdf?")
    val isPdf: Boolean?,
    @SerializedName("is_video?")
    val isVideo: Boolean?,
    @SerializedName("large_url")
    val largeUrl: String?,
    @SerializedName("thumbnail_url")
    val thumbnailUrl: String?,
    @SerializedName("uploadable_id")
    val uploadableId: Any?,
    @SerializedName("uploadable_type")
    val uploadableType: Any?,
    @SerializedName("url")
    val url: String?
)
