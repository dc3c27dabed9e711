/*
 * Gson maps a JSON evidence record onto DtoHhEvidence, holding its text content, planning cycle id
 * and attached files.
 */
package com.quatavia.network.dto

import com.google.gson.annotations.SerializedName

data class DtoHhEvidence(

    @SerializedName("content")
    val content: String?,

    @SerializedName("hh_cycle_of_planning_id")
    val hhCycleOfPlanningId: Int?,

    @SerializedName("hh_files")
    val hhFiles: List<DtoHhFile>?,

    @SerializedName("id")
    val id: Long?
)
