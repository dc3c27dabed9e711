/*
 * Gson-parsed merge record linking a main hh child id to another; all fields nullable.
 */
package com.quatavia.network.dto

import com.google.gson.annotations.SerializedName

data class DtoMergingHistory(
    @SerializedName("id") val id: Long?,
    @SerializedName("main_hh_child_id") val mainHhChildId: Long?,
    @SerializedName("other_hh_child_id") val otherHhChildId: Long?
)
