/*
 * Holds one note record decoded by Gson from JSON. Each property is bound to its snake_case key
 * through @SerializedName, so the Kotlin names can differ from the wire names, as
 * formatedCreatedAt does from formated_created_at.
 */
package com.quatavia.network.dto

import com.google.gson.annotations.SerializedName

/**
 * Fields typed Any receive Gson's generic values, so a JSON number arrives as a Double and an
 * object as a map. Services is the only mutable property. Gson fills the fields without running
 * this constructor, so its null default and the non-null types hold only for keys present in the
 * JSON.
 */
data class EnrolmentNote(
    @SerializedName("attachment_filename")
    val attachmentFilename: String,
    @SerializedName("attachment_url")
    val attachmentUrl: String,
    @SerializedName("carers")
    val carers: Boolean,
    @SerializedName("content")
    val content: String,
    @SerializedName("created_at")
    val createdAt: String,
    @SerializedName("families")
    val families: Any,
    @SerializedName("fdc")
    val fdc: Boolean,
    @SerializedName("formated_created_at")
    val formatedCreatedAt: String,
    @SerializedName("has_attachment")
    val hasAttachment: Boolean,
    @SerializedName("id")
    val id: Int,
    @SerializedName("is_owner")
    val isOwner: Boolean,
    @SerializedName("notable_id")
    val notableId: Int,
    @SerializedName("notable_type")
    val notableType: String,
    @SerializedName("parents")
    val parents: Boolean,
    @SerializedName("quasar_incident_report_id")
    val quasarIncidentReportId: Any,
    @SerializedName("schemes")
    val schemes: List<Any>,
    @SerializedName("services")
    var services: List<Service> ?= null,
    @SerializedName("share_to_education")
    val shareToEducation: Boolean,
    @SerializedName("share_to_service")
    val shareToService: Boolean,
    @SerializedName("staff")
    val staff: Boolean,
    @SerializedName("starred")
    val starred: Any,
    @SerializedName("starred_at")
    val starredAt: Any,
    @SerializedName("subject")
    val subject: String,
    @SerializedName("updated_at")
    val updatedAt: String,
    @SerializedName("user_id")
    val userId: Int
)
