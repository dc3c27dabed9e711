/*
 * Holds one participant record read from JSON by Gson, with each property bound to a snake_case
 * key through SerializedName. Only id, age, emergencyIndex, isSuggestion and address have fixed
 * types. Most other properties are kept as raw JsonElement trees, so any JSON shape for those keys
 * parses here, and reading code must check whether each value is a primitive, object, array or
 * JSON null before using it.
 */
package com.quatavia.network.dto

import com.google.gson.JsonElement
import com.google.gson.annotations.SerializedName

/**
 * A value of the wrong type under a typed key, such as "age": "ten", can make Gson throw while
 * parsing. The same value under a JsonElement key is stored as it is. relationshipOtherValue is
 * Any?, so Gson maps it to its own default types: a JSON number like 3 becomes a Double 3.0, an
 * object becomes a map and an array becomes a list. Reading code should expect those types rather
 * than Int or a domain class.
 */
data class DtoMyWorldParticipant(

    @SerializedName("id")
    val id: Long,
    @SerializedName("age")
    val age: Int? = null,
    @SerializedName("address")
    val address: DtoBaseProfileContactAddress?,
    @SerializedName("avatar")
    val avatar: JsonElement?,
    @SerializedName("care_giver")
    val careGiver: JsonElement?,
    @SerializedName("primary_care_giver")
    val primaryCareGiver: JsonElement?,
    @SerializedName("title")
    val title: JsonElement?,
    @SerializedName("first_name")
    val firstName: JsonElement?,
    @SerializedName("last_name")
    val lastName: JsonElement?,
    @SerializedName("middle_names")
    val middleNames: JsonElement?,
    @SerializedName("gender")
    val gender: JsonElement?,
    @SerializedName("preferred_names")
    val preferredNames: JsonElement? = null,
    @SerializedName("birthday")
    val birthday: JsonElement? = null,
    @SerializedName("occupation")
    val occupation: JsonElement?,
    @SerializedName("place_of_work")
    val placeOfWork: JsonElement?,
    @SerializedName("place_of_birth")
    val placeOfBirth: JsonElement?,
    @SerializedName("mobile_phones")
    val mobilePhones: JsonElement?,
    @SerializedName("home_phones")
    val homePhones: JsonElement?,
    @SerializedName("work_phones")
    val workPhones: JsonElement?,
    @SerializedName("emails")
    val emails: JsonElement?,
    @SerializedName("preferred_contact_method")
    val preferredContact: JsonElement?,
    @SerializedName("emergency_index")
    val emergencyIndex: Int?,
    @SerializedName("emergency_be_notified")
    val emergencyBeNotified: JsonElement?,
    @SerializedName("emergency_collect")
    val emergencyCollect: JsonElement?,
    @SerializedName("emergency_concent")
    val emergencyConcent: JsonElement?,
    @SerializedName("emergency_exercusions")
    val emergencyExercusions: JsonElement?,
    @SerializedName("emergency_permit_transportation")
    val emergencyPermitTransportation: JsonElement?,
    @SerializedName("emergency_request_meds")
    val emergencyRequestMeds: JsonElement?,
    @SerializedName("has_shared_relationships")
    val hasSharedRelationships: JsonElement?,
    @SerializedName("is_emergency_contact")
    val isEmergencyContact: JsonElement?,
    @SerializedName("is_suggestion")
    val isSuggestion: Boolean?,
    @SerializedName("relationship")
    val relationship: JsonElement?,
    @SerializedName("relationship_other_value")
    val relationshipOtherValue: Any?,
    @SerializedName("suggestion_relationship")
    val suggestionRelationship: JsonElement?,
    @SerializedName("aboriginal")
    val aboriginal: JsonElement?,
    @SerializedName("billing_master")
    val billingMaster: JsonElement?,
    @SerializedName("disability")
    val disability: JsonElement?,
    @SerializedName("hold_health_care_cards")
    val holdHealthCareCards: JsonElement?,
    @SerializedName("health_care_cards")
    val healthCareCards: JsonElement?,
    @SerializedName("languages")
    val languages: JsonElement?

)
