/*
 * Gives one picture size, listed under the sizes key of DtoVimeoPictures.
 */
package com.quatavia.network.dto

import com.google.gson.annotations.SerializedName

/**
 * Both links stay plain strings; missing keys leave null.
 */
data class DtoVimeoPictureSizeInfo(
    @SerializedName("height")
    val height: Int?,
    @SerializedName("link")
    val link: String?,
    @SerializedName("link_with_play_button")
    val linkWithPlayButton: String?,
    @SerializedName("width")
    val width: Int?
)
