/*
 * Holds a Gson-decoded list of planning items and a nullable total entries count.
 */
package com.quatavia.network.dto

import com.google.gson.annotations.SerializedName

data class DtoProgramPlanningResponse(
    @SerializedName("items") val items: List<DtoPlanningItem>?,
    @SerializedName("total_entries") val totalEntries: Int?
)
