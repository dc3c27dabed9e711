/*
 * Holds one participant's settings as Gson reads them from JSON, with each snake_case key mapped
 * to its property by SerializedName.
 */
package com.quatavia.network.dto

import com.google.gson.annotations.SerializedName

/**
 * Only id and type have fixed types; every other field is Any?, so Gson picks the runtime type
 * from the JSON value, e.g. numbers arrive as Double.
 */
data class DtoEditParticipant(
    @SerializedName("be_notified")
    val beNotified: Any?,
    @SerializedName("collect")
    val collect: Any?,
    @SerializedName("concent")
    val concent: Any?,
    @SerializedName("exercusions")
    val exercusions: Any?,
    @SerializedName("id")
    val id: Int?,
    @SerializedName("is_emergency_contact")
    val isEmergencyContact: Any?,
    @SerializedName("permit_transportation")
    val permitTransportation: Any?,
    @SerializedName("relationship")
    val relationship: Any?,
    @SerializedName("relationship_other_value")
    val relationshipOtherValue: Any?,
    @SerializedName("request_meds")
    val requestMeds: Any?,
    @SerializedName("type")
    val type: String?

)
