/*
 * Gson fills this relationship record from the JSON keys named in each @SerializedName. Only id
 * gets a concrete type. Every other field keeps the raw JsonElement.
 */
package com.quatavia.network.dto

import com.google.gson.JsonElement
import com.google.gson.annotations.SerializedName

data class DtoRelationshipToFamily(
    @SerializedName("id") val id: Long,
    @SerializedName("be_notified") val beNotified: JsonElement?,
    @SerializedName("collect") val collect: JsonElement?,
    @SerializedName("concent") val concent: JsonElement?,
    @SerializedName("exercusions") val exercusions: JsonElement?,
    @SerializedName("is_emergency_contact") val isEmergencyContact: JsonElement?,
    @SerializedName("permit_transportation") val permitTransportation: JsonElement?,
    @SerializedName("relationship") val relationship: JsonElement?,
    @SerializedName("relationship_other_value") val relationshipOtherValue: JsonElement?,
    @SerializedName("request_meds") val requestMeds: JsonElement?,
    @SerializedName("type") val type: JsonElement?
)
