/*
 * Gson-mapped payload shaped like the child upload but keyed by hh_parent_id, while its JSON
 * object still uses the key child.
 */
package com.quatavia.network.dto

import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable and has no default value.
 */
data class ProfileEditBaseParentUpload(
    @SerializedName("child")
    val child: JsonObject?,

    @SerializedName("hh_parent_id")
    val hhParentId: Long?,

    @SerializedName("section")
    val section: Int?,

    @SerializedName("service_id")
    val serviceId: Long?,

    @SerializedName("scheme_id")
    val schemeId: Long?,
)
