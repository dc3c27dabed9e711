/*
 * Describes one relationship record exchanged as JSON, with every field, flags included, kept as a
 * nullable string.
 */
package com.quatavia.network.dto

import com.google.gson.annotations.SerializedName

/**
 * All properties are mutable and default to null, so the class gets a no-argument constructor and
 * an instance can start empty and be filled in one field at a time.
 */
data class DtoSharedRelationship(
    @SerializedName("be_notified")
    var beNotified: String? = null,
    @SerializedName("collect")
    var collect: String? = null,
    @SerializedName("concent")
    var concent: String? = null,
    @SerializedName("exercusions")
    var exercusions: String? = null,
    @SerializedName("id")
    var id: String? = null,
    @SerializedName("is_emergency_contact")
    var isEmergencyContact: String? = null,
    @SerializedName("permit_transportation")
    var permitTransportation: String? = null,
    @SerializedName("relationship")
    var relationship: String? = null,
    @SerializedName("relationship_other_value")
    var relationshipOtherValue: String? = null,
    @SerializedName("request_meds")
    var requestMeds: String? = null,
    @SerializedName("type")
    var type: String? = null
)
