/*
 * Holds one suggested contact as Gson reads it from JSON. Each property is bound to a snake_case
 * key through @SerializedName, so the Kotlin property names can differ from the key names in the
 * JSON.
 */
package com.quatavia.network.dto

import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable, so a key missing from the JSON leaves that property null. Properties
 * typed Any?, and the List<Any?> of middle names, hold whatever Gson builds for that JSON value,
 * such as a String, Double, list or map, so callers must check the type before using it. Address
 * and mobile phones are parsed into their own nested DTO types.
 */
data class DtoSuggestion(
    @SerializedName("address")
    val address: DtoBaseProfileContactAddress?,
    @SerializedName("avatar")
    val avatar: Any?,
    @SerializedName("care_giver")
    val careGiver: Any?,
    @SerializedName("emergency_be_notified")
    val emergencyBeNotified: String?,
    @SerializedName("emergency_collect")
    val emergencyCollect: String?,
    @SerializedName("emergency_concent")
    val emergencyConcent: String?,
    @SerializedName("emergency_exercusions")
    val emergencyExercusions: String?,
    @SerializedName("emergency_index")
    val emergencyIndex: Any?,
    @SerializedName("emergency_permit_transportation")
    val emergencyPermitTransportation: String?,
    @SerializedName("emergency_request_meds")
    val emergencyRequestMeds: String?,
    @SerializedName("first_name")
    val firstName: String?,
    @SerializedName("id")
    val id: Int?,
    @SerializedName("is_emergency_contact")
    val isEmergencyContact: Any?,
    @SerializedName("is_suggestion")
    val isSuggestion: Boolean?,
    @SerializedName("last_name")
    val lastName: String?,
    @SerializedName("middle_names")
    val middleNames: List<Any?>?,
    @SerializedName("mobile_phones")
    val mobilePhones: List<DtoProfilePhone>?,
    @SerializedName("other_relationship")
    val otherRelationship: String?,
    @SerializedName("relationship")
    val relationship: String?,
    @SerializedName("relationship_other_value")
    val relationshipOtherValue: String?,
    @SerializedName("suggestion_relationship")
    val suggestionRelationship: String?
)
