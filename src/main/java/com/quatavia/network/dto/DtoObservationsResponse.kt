/*
 * Describes how Gson reads an observations listing: a top-level object with an items array and a
 * total_entries count, where each array element becomes one ObservationItem. Every JSON key is
 * bound through an explicit SerializedName, so Kotlin property names can change without affecting
 * parsing, but the annotation strings must match the server keys exactly. Nearly every property is
 * nullable, so callers must handle null wherever a key may be absent.
 */
package com.quatavia.network.dto

import com.google.gson.JsonElement
import com.google.gson.annotations.SerializedName

/**
 * API DTO for the observations JSON response.
 * No renamed keys, no field transformations, no type coercion.
 */
data class DtoObservationsResponse(
    @SerializedName("items")
    val items: List<ObservationItem>?,

    @SerializedName("total_entries")
    val totalEntries: Int?
) {
    /**
     * One element of the items array. Only id is declared non-null. The peda_setting flags are
     * nullable Booleans, so callers see three distinct states: true, false and null. hh_files is
     * held as a JsonElement, so any shape the server sends parses without a matching typed class,
     * and callers must interpret its structure themselves.
     */
    data class ObservationItem(
        @SerializedName("commentable_type")
        val commentableType: String?,

        @SerializedName("created_at")
        val createdAt: String?,

        @SerializedName("hh_children")
        val hhChildren: List<HhChildren>?,

        @SerializedName("human_started_at")
        val humanStartedAt: String?,

        @SerializedName("id")
        val id: Long,

        @SerializedName("obs_type")
        val obsType: String?,

        @SerializedName("observation")
        val observation: String?,

        @SerializedName("peda_setting_centre_philosophy")
        val pedaSettingCentrePhilosophy: Boolean?,

        @SerializedName("peda_setting_code_of_ethics")
        val pedaSettingCodeOfEthics: Boolean?,

        @SerializedName("peda_setting_eylf_outcomes")
        val pedaSettingEylfOutcomes: Boolean?,

        @SerializedName("peda_setting_eylf_practices_priciples")
        val pedaSettingEylfPracticesPriciples: Boolean?,

        @SerializedName("peda_setting_mtop_outcomes")
        val pedaSettingMtopOutcomes: Boolean?,

        @SerializedName("peda_setting_mtop_practices_priciples")
        val pedaSettingMtopPracticesPriciples: Boolean?,

        @SerializedName("peda_setting_nqf_standards")
        val pedaSettingNqfStandards: Boolean?,

        @SerializedName("peda_setting_rights_of_the_child")
        val pedaSettingRightsOfTheChild: Boolean?,

        @SerializedName("peda_setting_theorists")
        val pedaSettingTheorists: Boolean?,

        @SerializedName("started_at")
        val startedAt: String?,

        @SerializedName("status")
        val status: Int?,

        @SerializedName("title")
        val title: String?,

        @SerializedName("updated_at")
        val updatedAt: String?,

        @SerializedName("user_name")
        val userName: String?,

        @SerializedName("hh_files")
        val hhFiles: JsonElement?  // Kept as raw JSON
    )
}
