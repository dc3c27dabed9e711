/*
 * Describes one video file entry of a Vimeo reply; DtoVimeoResponse carries a list of these.
 */
package com.quatavia.network.dto

import com.google.gson.annotations.SerializedName

/**
 * Gson sets each nullable property from its snake_case key, leaving null for keys absent in the
 * JSON.
 */
data class DtoVimeoFileInfo(
    @SerializedName("created_time")
    val createdTime: String?,
    @SerializedName("fps")
    val fps: Int?,
    @SerializedName("height")
    val height: Int?,
    @SerializedName("link")
    val link: String?,
    @SerializedName("md5")
    val md5: String?,
    @SerializedName("quality")
    val quality: String?,
    @SerializedName("size")
    val size: Int?,
    @SerializedName("type")
    val type: String?,
    @SerializedName("width")
    val width: Int?
)
