/*
 * Holds one program planning record decoded by Gson from a JSON object, with each property bound
 * to its key through @SerializedName. The text sections, the two dates and the three attachment
 * lists are nullable. The id, the commentable type and ten boolean flags are declared non-null.
 */
package com.quatavia.network.dto

import com.google.gson.annotations.SerializedName

data class DtoProgramPlanningDetailed(
    @SerializedName("id") val id: Long,
    @SerializedName("commentable_type") val commentableType: String,
    @SerializedName("start_date") val startDate: String?,
    @SerializedName("end_date") val endDate: String?,
    @SerializedName("name") val name: String?,
    @SerializedName("link_peda_doc") val linkPedaDoc: Boolean,
    @SerializedName("description") val description: String?,
    @SerializedName("children_current_interests") val childrenCurrentInterests: String?,
    @SerializedName("emerging_interests") val emergingInterests: String?,
    @SerializedName("planned_experiences") val plannedExperiences: String?,
    @SerializedName("planned_goals") val plannedGoals: String?,
    @SerializedName("planned_practices_principles") val plannedPracticesPrinciples: String?,
    @SerializedName("reflection") val reflection: String?,
    @SerializedName("hh_files") val hhFiles: List<DtoHhFile>?,
    @SerializedName("hh_pedagogical_docs") val hhPedagogicalDocs: List<DtoHhPedagogicalDoc>?,
    @SerializedName("documents") val Docs: List<DtoDocuments>?,
    @SerializedName("peda_setting_centre_philosophy") val peda_setting_centre_philosophy: Boolean,
    @SerializedName("peda_setting_eylf_outcomes") val peda_setting_eylf_outcomes: Boolean,
    @SerializedName("peda_setting_mtop_outcomes") val peda_setting_mtop_outcomes: Boolean,
    @SerializedName("peda_setting_theorists") val peda_setting_theorists: Boolean,
    @SerializedName("peda_setting_nqf_standards") val peda_setting_nqf_standards: Boolean,
    @SerializedName("peda_setting_rights_of_the_child") val peda_setting_rights_of_the_child: Boolean,
    @SerializedName("peda_setting_code_of_ethics") val peda_setting_code_of_ethics: Boolean,
    @SerializedName("peda_setting_eylf_practices_priciples") val peda_setting_eylf_practices_priciples: Boolean,
    @SerializedName("peda_setting_mtop_practices_priciples") val peda_setting_mtop_practices_priciples: Boolean
)
