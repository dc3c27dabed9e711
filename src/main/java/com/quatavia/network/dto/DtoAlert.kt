/*
 * Describes one alert as Gson reads it from JSON. Each @SerializedName maps a snake_case key to a
 * Kotlin property name. Every property is nullable, so a key missing from the JSON leaves that
 * property null.
 */
package com.quatavia.network.dto

import com.google.gson.JsonElement
import com.google.gson.annotations.SerializedName

/**
 * unread is kept as a raw JsonElement, so its JSON type is not fixed here and readers must check
 * it themselves. The merging data is nested in the DtoMergingChildrenInfo and DtoMergingHistory
 * types.
 */
data class DtoAlert(
    @SerializedName("id") val alertId: Long?,
    @SerializedName("article_id") val articleId: String?,
    @SerializedName("full_message") val fullMessage: String?,
    @SerializedName("from") val from: String?,
    @SerializedName("type") val type: String?,
    @SerializedName("alert_type") val alertType: String?,
    @SerializedName("alert_date") val alertDate: String?,
    @SerializedName("formatted_alert_date") val formattedDate: String?,
    @SerializedName("service_logo") val serviceLogo: String?,
    @SerializedName("alertable_type") val alertableType: String?,
    @SerializedName("alertable_id") val alertableId: Long?,
    @SerializedName("parent_id") val parentId: Long?,
    @SerializedName("related_id") val relatedId: Long?,
    @SerializedName("service_id") val serviceId: Long?,
    @SerializedName("service_type") val serviceType: String?,
    @SerializedName("related_hh_child_ids") val hhChildIds: List<Long>?,
    @SerializedName("unread") val unread: JsonElement?,
    @SerializedName("ig_image_id") val imageId: Long?,
    @SerializedName("merging_children") val mergingChildren: List<DtoMergingChildrenInfo>?,
    @SerializedName("merging_history") val mergingHistory: DtoMergingHistory?,
)
