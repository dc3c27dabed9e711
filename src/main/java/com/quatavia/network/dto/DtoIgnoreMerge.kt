/*
 * Gson target for a JSON object of parent and child ids.
 */
package com.quatavia.network.dto

import com.google.gson.JsonElement
import com.google.gson.annotations.SerializedName

/**
 * Both child ids stay raw JsonElement, so their JSON type is checked by the caller; the key "_"
 * fills timestamp.
 */
data class DtoIgnoreMerge(
    @SerializedName("hh_child_id") val hhChildId: JsonElement?,
    @SerializedName("hh_parent_id") val hhParentId: Long?,
    @SerializedName("other_hh_child_id") val otherHhChildId: JsonElement?,
    @SerializedName("parent_id") val parentId: Long?,
    @SerializedName("_") val timestamp: Long?
)
