/*
 * Holds one service record parsed by Gson, with each snake_case JSON key mapped to a property.
 * Every property is nullable, so an absent key yields null.
 */
package com.quatavia.network.dto

import com.google.gson.JsonElement
import com.google.gson.annotations.SerializedName

/**
 * emails and phones stay as raw JsonElement values, so their JSON shape is not fixed here and
 * callers must inspect it. active and sync_to_all_profiles arrive as strings, not booleans.
 */
data class DtoCiService(
    @SerializedName("active")
    val active: String?,
    @SerializedName("addresses")
    val addresses: List<DtoProfileGeneralAddress>?,
    @SerializedName("emails")
    val emails: JsonElement?,
    @SerializedName("first_name")
    val firstName: String?,
    @SerializedName("last_name")
    val lastName: String?,
    @SerializedName("phones")
    val phones: JsonElement?,
    @SerializedName("service_name")
    val serviceName: String?,
    @SerializedName("sync_to_all_profiles")
    val syncToAllProfiles: String?,
    @SerializedName("title")
    val title: String?,
    @SerializedName("type")
    val type: String?
)
