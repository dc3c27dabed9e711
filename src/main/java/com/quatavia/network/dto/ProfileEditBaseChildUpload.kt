/*
 * Gson-mapped payload pairing a free-form JSON child object with its hh_child_id, section, service
 * and scheme keys.
 */
package com.quatavia.network.dto

import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName

/**
 * All five fields are nullable with no defaults, so callers must pass each one explicitly.
 */
data class ProfileEditBaseChildUpload(
    @SerializedName("child")
    val child: JsonObject?,

    @SerializedName("hh_child_id")
    val hhChildId: Long?,

    @SerializedName("section")
    val section: Int?,

    @SerializedName("service_id")
    val serviceId : Long?,

    @SerializedName("scheme_id")
    val schemeId: Long?,
)
