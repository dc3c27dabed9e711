/*
 * Groups the picture data of a Vimeo reply, nesting DtoVimeoPictureSizeInfo entries under sizes.
 */
package com.quatavia.network.dto

import com.google.gson.annotations.SerializedName

/**
 * A null sizes means the key was absent; an empty list means it held no entries.
 */
data class DtoVimeoPictures(
    @SerializedName("active")
    val active: Boolean?,
    @SerializedName("resource_key")
    val resourceKey: String?,
    @SerializedName("sizes")
    val sizes: List<DtoVimeoPictureSizeInfo>?,
    @SerializedName("type")
    val type: String?,
    @SerializedName("uri")
    val uri: String?
)
