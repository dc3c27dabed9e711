/*
 * Gson decodes one event record into this class. Only fee is a non-nullable primitive; most other
 * fields stay as raw JsonElement, so callers must check each value's JSON type (string, number,
 * null or object) themselves.
 */
package com.quatavia.network.dto

import com.google.gson.annotations.SerializedName

data class DtoBookMeHwEvent(
    @SerializedName("fee") val fee: Double,
    @SerializedName("child_id") val childId: Int?,
    @SerializedName("date") val date: com.google.gson.JsonElement?,
    @SerializedName("duration_from") val durationFrom: com.google.gson.JsonElement?,
    @SerializedName("duration_to") val durationTo: com.google.gson.JsonElement?,
    @SerializedName("event_kind") val eventKind: com.google.gson.JsonElement?,
    @SerializedName("hh_child_id") val hhChildId: Int?,
    @SerializedName("is_session") val isSession: Boolean?,
    @SerializedName("name") val name: com.google.gson.JsonElement?,
    @SerializedName("room_name") val roomName: com.google.gson.JsonElement?,
    @SerializedName("room_type") val roomType: com.google.gson.JsonElement?,
    @SerializedName("service_name") val serviceName: com.google.gson.JsonElement?,
    @SerializedName("jfa_session") val jfaSession: com.google.gson.JsonElement?,
    @SerializedName("additional_absence_reason") val absenceReason: com.google.gson.JsonElement?,
    @SerializedName("start_of_24hour_care_period") val care24: com.google.gson.JsonElement?,
    @SerializedName("asc") val asc: com.google.gson.JsonElement?,
    @SerializedName("bsc") val bsc: com.google.gson.JsonElement?,
    @SerializedName("vac") val vac: com.google.gson.JsonElement?
)
