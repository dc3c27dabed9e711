/*
 * Holds one planning record as Gson reads it from JSON, with each snake_case key bound to a
 * camelCase property by @SerializedName. Dates and timestamps stay as raw strings and the status
 * stays a bare Int, so any parsing or interpretation is left to whoever reads the object.
 */
package com.quatavia.network.dto

import com.google.gson.JsonElement
import com.google.gson.annotations.SerializedName

/**
 * Only id is non-nullable; every other property accepts null for a missing or null key. Properties
 * typed Any? receive Gson's generic values (maps, lists, strings, or Double for numbers), while
 * hhFiles keeps the raw JsonElement tree so its shape must be checked by the reader.
 */
data class DtoPlanningItem(
    @SerializedName("carer_id")
    val carerId: Any?,
    @SerializedName("children_current_interests")
    val childrenCurrentInterests: String?,
    @SerializedName("commentable_type")
    val commentableType: String?,
    @SerializedName("created_at")
    val createdAt: String?,
    @SerializedName("description")
    val description: String?,
    @SerializedName("documents")
    val documents: List<Any?>?,
    @SerializedName("emerging_interests")
    val emergingInterests: String?,
    @SerializedName("end_date")
    val endDate: String?,
    @SerializedName("hh_files")
    val hhFiles: JsonElement?,
    @SerializedName("hh_pedagogical_docs")
    val hhPedagogicalDocs: List<DtoHhPedagogicalDoc?>?,
    @SerializedName("hh_user_id")
    val hhUserId: Int?,
    @SerializedName("id")
    val id: Long,
    @SerializedName("link_peda_doc")
    val linkPedaDoc: Boolean?,
    @SerializedName("name")
    val name: String?,
    @SerializedName("participant_type")
    val participantType: String?,
    @SerializedName("planned_experiences")
    val plannedExperiences: String?,
    @SerializedName("planned_goals")
    val plannedGoals: String?,
    @SerializedName("planned_practices_principles")
    val plannedPracticesPrinciples: Any?,
    @SerializedName("published_at")
    val publishedAt: String?,
    @SerializedName("published_hh_user_id")
    val publishedHhUserId: Int?,
    @SerializedName("reflection")
    val reflection: String?,
    @SerializedName("start_date")
    val startDate: String?,
    @SerializedName("status")
    val status: Int?,
    @SerializedName("updated_at")
    val updatedAt: String?,
    @SerializedName("updated_hh_user_id")
    val updatedHhUserId: Int?
)
