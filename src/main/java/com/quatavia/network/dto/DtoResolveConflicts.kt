/*
 * Decodes conflicting record strings plus three ids; every field is nullable.
 */
package com.quatavia.network.dto

import com.google.gson.annotations.SerializedName

data class DtoResolveConflicts(
    @SerializedName("conflicting_records") val conflictingRecords: List<String>?,
    @SerializedName("hh_child_id") val hhChildId: Long?,
    @SerializedName("hh_parent_id") val hhParentId: Long?,
    @SerializedName("parent_id") val parentId: Long?,
    @SerializedName("_") val timeStamp: Long?
)
