/*
 * Gson maps a JSON file record onto DtoHhFile, and logoPreview then picks one URL to show as a
 * preview.
 */
package com.quatavia.network.dto

import com.google.gson.annotations.SerializedName

data class DtoHhFile(

    @SerializedName("created_at")
    val createdAt: String?,

    @SerializedName("file_name")
    val fileName: String?,

    @SerializedName("file_type")
    val fileType: String?,

    @SerializedName("format_updated_at")
    val formatUpdatedAt: String?,

    @SerializedName("id")
    val id: Long,

    @SerializedName("is_image?")
    val isImage: Boolean?,

    @SerializedName("is_video?")
    val isVideo: Boolean?,

    @SerializedName("large_url")
    val largeUrl: String?,

    @SerializedName("thumbnail_url")
    val thumbnailUrl: String?,

    @SerializedName("uploadable_id")
    val uploadableId: Long,

    @SerializedName("uploadable_type")
    val uploadableType: String?,

    @SerializedName("url")
    val url: String?
) {
    /**
     * Checks run in order: a non-blank thumbnailUrl wins, then an image's non-blank url, then an
     * image's largeUrl, which may itself be null or blank. A null isImage counts as false, so
     * non-images without a thumbnail give null.
     */
    val logoPreview: String?
        get() = when {
            !thumbnailUrl.isNullOrBlank() -> thumbnailUrl
            isImage == true && !url.isNullOrBlank() -> url
            isImage == true -> largeUrl
            else -> null
        }
}
