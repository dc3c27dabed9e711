/*
 * Gson maps a JSON pedagogical document onto DtoHhPedagogicalDoc, with observation and program
 * planning ids, status and its pedagogical elements.
 */
package com.quatavia.network.dto

import com.google.gson.JsonElement
import com.google.gson.annotations.SerializedName

/**
 * content and vaults stay raw JsonElement trees, so any JSON shape is accepted there.
 * humanPedaDocType is the only var.
 */
data class DtoHhPedagogicalDoc(
    @SerializedName("content") val content: JsonElement?,
    @SerializedName("hh_observation_id") val hhObservationId: Long?,
    @SerializedName("hh_pedagogical_elements") val hhPedagogicalElements: List<DtoHhPedagogicalElement>?,
    @SerializedName("hh_program_planning_id") val hhProgramPlanningId: Long?,
    @SerializedName("human_peda_doc_type") var humanPedaDocType: String?,
    @SerializedName("id") val id: Long?,
    @SerializedName("peda_doc_type") val pedaDocType: String?,
    @SerializedName("status") val status: Int?,
    @SerializedName("vaults")val vaultAttachments: JsonElement?,
)
