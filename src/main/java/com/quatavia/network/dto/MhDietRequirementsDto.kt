/*
 * Maps dietary requirement JSON through Gson as one string status plus two comment fields kept as
 * raw JsonElement.
 */
package com.quatavia.network.dto

import com.google.gson.JsonElement
import com.google.gson.annotations.SerializedName

data class MhDietRequirementsDto(
    @SerializedName("dietary_require")
    val status: String? = null,
    @SerializedName("dietary_require_comments")
    val comments: JsonElement? = null,
    @SerializedName("dietary_require_comments_from_hw")
    val shareComments: JsonElement? = null,
)
