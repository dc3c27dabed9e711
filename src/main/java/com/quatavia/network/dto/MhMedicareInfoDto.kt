/*
 * Maps the Medicare number and its comments, both kept as raw, nullable JsonElement values.
 */
package com.quatavia.network.dto

import com.google.gson.JsonElement
import com.google.gson.annotations.SerializedName

data class MhMedicareInfoDto(
    @SerializedName("medicare_number")
    val number: JsonElement? = null,

    @SerializedName("medicare_comments")
    val comments: JsonElement? = null
)
