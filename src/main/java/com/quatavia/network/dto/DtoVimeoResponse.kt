/*
 * Top-level shape Gson reads a Vimeo video reply into, tying files and pictures together.
 */
package com.quatavia.network.dto

import com.google.gson.annotations.SerializedName

/**
 * Any missing key leaves its property null.
 */
data class DtoVimeoResponse(
    @SerializedName("files")
    val files: List<DtoVimeoFileInfo>?,
    @SerializedName("pictures")
    val pictures: DtoVimeoPictures?,
    @SerializedName("duration")
    val duration: Int?,
    @SerializedName("name")
    val name: String?
)
