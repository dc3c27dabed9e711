/*
 * Gson-parsed child info; every field is nullable, and name, service and status stay raw
 * JsonElement for callers to interpret.
 */
package com.quatavia.network.dto

import com.google.gson.JsonElement
import com.google.gson.annotations.SerializedName

data class DtoMergingChildrenInfo(
    @SerializedName("id") val id: Long?,
    @SerializedName("name") val name: JsonElement?,
    @SerializedName("service") val service: JsonElement?,
    @SerializedName("status") val status: JsonElement?
)
