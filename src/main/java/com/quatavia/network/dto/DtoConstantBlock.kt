/*
 * Gson model that pairs a string name with its values, which stay raw JSON so any shape decodes.
 */
package com.quatavia.network.dto

import com.google.gson.JsonElement
import com.google.gson.annotations.SerializedName

data class DtoConstantBlock(
    @SerializedName("name")
    val name: String?,
    @SerializedName("values")
    val value: JsonElement?
)
