/*
 * Holds one gallery entry decoded by Gson, with every field nullable so a missing JSON key leaves
 * null.
 */
package com.quatavia.network.dto

import com.google.gson.annotations.SerializedName

/**
 * taggable and deletable lack SerializedName, so Gson matches them by their Kotlin names.
 */
data class DtoGalleryItem(
    @field:SerializedName("id") val galleryId: Long?,
    @field:SerializedName("caption") val caption: String?,
    @field:SerializedName("large_url") val largeUrl: String?,
    @field:SerializedName("thumbnail_url") val thumbnailUrl: String?,
    @field:SerializedName("tag_all_children") val tagAllChildren: Boolean?,
    @field:SerializedName("is_read") val isRead: Boolean?,
    val taggable: Boolean?,
    val deletable: Boolean?,
    @field:SerializedName("taken_date") val takenDate: String?
)
