/*
 * Describes one bookable event as received in JSON, with Gson filling each property from the key
 * named in its SerializedName annotation; the class holds data only and has no behavior of its
 * own.
 */
package com.quatavia.network.dto

import com.google.gson.JsonElement
import com.google.gson.annotations.SerializedName

/**
 * Gson creates instances without calling this constructor, because no parameter has a default, so
 * Kotlin's null checks never run: any missing key leaves its property null, and a missing or null
 * "fee" leaves the primitive fee at 0.0 rather than failing. Properties typed JsonElement keep the
 * raw JSON tree of any shape, such as a string, object or array, for the caller to interpret; an
 * explicit JSON null there arrives as JsonNull, while an absent key gives Kotlin null.
 */
data class DtoBookMeEvent(
   @SerializedName("fee") val fee: Double,
   @SerializedName("available") val available: Int?,
    @SerializedName("belongs_to_penrith_enterprise") val belongsToPenrithEnterprise: JsonElement?,
    @SerializedName("bookings_number") val bookingsNumber: Int?,
    @SerializedName("capacity") val capacity: Int?,
    @SerializedName("child_age_from_months") val childAgeFromMonths: Int?,
    @SerializedName("child_age_from_years") val childAgeFromYears: Int?,
    @SerializedName("child_age_is_in_allowed_range") val childAgeIsInAllowedRange: Boolean?,
    @SerializedName("child_age_to_months") val childAgeToMonths: Int?,
    @SerializedName("child_age_to_years") val childAgeToYears: Int?,
    @SerializedName("date") val date: JsonElement?,
    @SerializedName("description") val description: JsonElement?,
    @SerializedName("closed_custom_message") val closedCustomMessage: JsonElement?,
    @SerializedName("setting_description") val settingDescription: JsonElement?,
    @SerializedName("description_attach_files") val descriptionAttachFiles: List<DtoBaseBookMeAttachment>?,
    @SerializedName("duration_from") val durationFrom: JsonElement?,
    @SerializedName("duration_to") val durationTo: JsonElement?,
    @SerializedName("event_type") val eventType: Int?,
    @SerializedName("group_id") val groupId: Int?,
    @SerializedName("group_type") val groupType: JsonElement?,
    @SerializedName("has_bookings") val hasBookings: Boolean?,
    @SerializedName("id") val id: String?,
    @SerializedName("is_hidden") val isHidden: Boolean?,
    @SerializedName("is_open") val isOpen: Boolean?,
    @SerializedName("is_view_only") val isViewOnly: Boolean?,
    @SerializedName("name") val name: JsonElement?,
    @SerializedName("requirement_attach_files") val requirementAttachFiles: List<DtoBaseBookMeAttachment>?,
    @SerializedName("requirements") val requirements: JsonElement?,
    @SerializedName("service_id") val serviceId: Long?,
    @SerializedName("service_name") val serviceName: JsonElement?,
    @SerializedName("show_capacity_info") val showCapacityInfo: Boolean?,
    @SerializedName("status") val status: JsonElement?,
    @SerializedName("asc") val asc: JsonElement?,
    @SerializedName("bsc") val bsc: JsonElement?,
    @SerializedName("vac") val vac: JsonElement?
)
