/*
 * Gson-serialized upload body pairing two hh child ids with a parent id; the timestamp goes under
 * key "_".
 */
package com.quatavia.network.dto

import com.google.gson.annotations.SerializedName

data class DtoMergeChildrenUpload(
    @SerializedName("hh_child_id") val hhChildId: Long,
    @SerializedName("other_hh_child_id") val otherHhChildId: Long,
    @SerializedName("parent_id") val parentId: Long,
    @SerializedName("_") val timestamp: Long
)
