/*
 * Gson maps a child's short snapshot keyed by hh_child_id. Every value stays a nullable raw
 * JsonElement, so parsing each one is left to later code.
 */
package com.quatavia.network.dto

import com.google.gson.JsonElement
import com.google.gson.annotations.SerializedName

data class DtoChildSnapshotShort(
    @SerializedName("absences") val absences: JsonElement?,
    @SerializedName("ccb_percentage") val ccbPercentage: JsonElement?,
    @SerializedName("ccb_percentage_estimated") val ccbPercentageEstimated: JsonElement?,
    @SerializedName("eligible_hours") val eligibleHours: JsonElement?,
    @SerializedName("hh_child_id") val hhChildId: JsonElement?,
)
