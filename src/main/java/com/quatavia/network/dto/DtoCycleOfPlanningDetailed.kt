/*
 * Holds the JSON shape of one detailed planning-cycle record for Gson to fill. Each property is
 * bound to its JSON key by @field:SerializedName, which puts the annotation on the backing field
 * that Gson reads, so the Kotlin property name can differ from the key. Nested arrays and objects
 * are parsed into HhObservationInfo and the DtoHhEvidence, DtoHhPedagogicalDoc and DtoDocuments
 * types. The file holds no logic of its own.
 */
package com.quatavia.network.dto

import com.google.gson.annotations.SerializedName

/**
 * Nullable types mark the values that callers must check before use. The "documents" key fills
 * Docs. The nine peda_setting_* flags are read one for one from keys spelled exactly like their
 * property names, so a renamed key leaves that property unbound.
 */
data class DtoCycleOfPlanningDetailed(
    @field:SerializedName("id") val id: Long,
    @field:SerializedName("title") val title: String?,
    @field:SerializedName("assessment") val assessment: String?,
    @field:SerializedName("published_at") val publishedAt: String?,
    @field:SerializedName("commentable_type") val commentableType: String,
    @field:SerializedName("link_peda_doc") val linkPedaDoc: Boolean,
    @field:SerializedName("hh_evidence") val hhEvidence: DtoHhEvidence?,
    @field:SerializedName("hh_observations") val hhObservations: List<HhObservationInfo>?,
    @field:SerializedName("intentional_teaching") val intentionalTeaching: String?,
    @field:SerializedName("published_hh_user_id") val publishedHhUserId: Int?,
    @field:SerializedName("request_parent_feedback") val requestParentFeedback: Boolean?,
    @field:SerializedName("started_at") val startedAt: String?,
    @field:SerializedName("status") val status: Int?,
    @field:SerializedName("user_avatar") val userAvatar: String?,
    @field:SerializedName("user_name") val userName: String?,
    @field:SerializedName("hh_pedagogical_docs") val hhPedagogicalDocs: List<DtoHhPedagogicalDoc>?,
    @field:SerializedName("documents") val Docs: List<DtoDocuments>?,
    @field:SerializedName("peda_setting_centre_philosophy") val peda_setting_centre_philosophy: Boolean,
    @field:SerializedName("peda_setting_eylf_outcomes") val peda_setting_eylf_outcomes: Boolean,
    @field:SerializedName("peda_setting_mtop_outcomes") val peda_setting_mtop_outcomes: Boolean,
    @field:SerializedName("peda_setting_theorists") val peda_setting_theorists: Boolean,
    @field:SerializedName("peda_setting_nqf_standards") val peda_setting_nqf_standards: Boolean,
    @field:SerializedName("peda_setting_rights_of_the_child") val peda_setting_rights_of_the_child: Boolean,
    @field:SerializedName("peda_setting_code_of_ethics") val peda_setting_code_of_ethics: Boolean,
    @field:SerializedName("peda_setting_eylf_practices_priciples") val peda_setting_eylf_practices_priciples: Boolean,
    @field:SerializedName("peda_setting_mtop_practices_priciples") val peda_setting_mtop_practices_priciples: Boolean
) {
    // One entry of the hh_observations array. id is its only non-nullable value, and its attached
    // files come from hh_files as DtoHhFile items.
    data class HhObservationInfo(
        @field:SerializedName("created_at") val createdAt: String?,
        @field:SerializedName("hh_files") val hhFiles: List<DtoHhFile>?,
        @field:SerializedName("id") val id: Long,
        @field:SerializedName("obs_type") val obsType: String?,
        @field:SerializedName("observation") val observation: String?,
        @field:SerializedName("status") val status: Int?,
        @field:SerializedName("title") val title: String?
    )
}
