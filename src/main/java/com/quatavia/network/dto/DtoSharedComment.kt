/*
 * Carries a shared comment's service_name and value as raw JsonElement trees, so either field can
 * hold any JSON type.
 */
package com.quatavia.network.dto

import com.google.gson.JsonElement
import com.google.gson.annotations.SerializedName

data class DtoSharedComment(
    @SerializedName("service_name")
    val serviceName: JsonElement?,
    @SerializedName("value")
    val value: JsonElement?
)
