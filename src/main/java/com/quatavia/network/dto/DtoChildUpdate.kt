/*
 * Gson maps a child id from hh_child_id, with optional scheme and service ids.
 */
package com.quatavia.network.dto

import com.google.gson.annotations.SerializedName

data class DtoChildUpdate(
    @SerializedName("hh_child_id") val child: Long?,
    val scheme_id: Long?,
    val service_id: Long?
)
