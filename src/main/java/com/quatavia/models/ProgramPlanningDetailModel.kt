/*
 * Carries one read-only program-planning record: optional start and end dates, teaching info,
 * optional evidence, linked pedagogical documents and attached documents.
 */
package com.quatavia.models

import java.util.Date

data class ProgramPlanningDetailModel(
    val id: Long,
    val commentableType: String,
    val name: String,
    val startDate: Date?,
    val endDate: Date?,
    val description: String,
    val currentInterest: String,
    val teachingInfo: PPTeachingInfo,
    val emergingInterests: String,
    val reflection: String,
    val evidence: CycleOfPlanningDetailModel.EvidenceModel?,
    val pedagogicalDocsList: List<PedagogicalTypeDocInfo>,
    val linkPedaDoc : Boolean,
    val docList: List<DocumentModel>
)
