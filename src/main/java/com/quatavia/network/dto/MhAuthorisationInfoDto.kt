/*
 * Maps authorisation JSON to Kotlin through Gson, and the two child health record fields stay raw
 * JsonElement so they can hold any JSON shape.
 */
package com.quatavia.network.dto

import com.google.gson.JsonElement
import com.google.gson.annotations.SerializedName

/**
 * Null defaults mean a key missing from the JSON leaves its property null.
 */
data class MhAuthorisationInfoDto(
    @SerializedName("ambulance_subcription")
    val ambulanceSubscription: String? = null,
    @SerializedName("child_health_record")
    val childHealthRecord: JsonElement? = null,
    @SerializedName("child_health_records_services")
    val childHealthRecordsServices: JsonElement? = null,
    @SerializedName("self_admin_med")
    val selfAdmin: String? = null,
    @SerializedName("service_seek_medical_treatment")
    val medicalTreatment: String? = null,
    @SerializedName("service_seek_transportation")
    val transportation: String? = null
)
