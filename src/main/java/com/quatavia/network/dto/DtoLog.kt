/*
 * Carries one log entry as Gson reads it from JSON, with each property bound to its snake_case key
 * through @SerializedName.
 */
package com.quatavia.network.dto

import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable, so a key missing from the payload leaves that property null.
 */
data class DtoLog(
    @SerializedName("action")
    val action: String?,
    @SerializedName("created_at")
    val createdAt: String?,
    @SerializedName("detail")
    val detail: List<String>?,
    @SerializedName("formatted_created_at")
    val formattedCreatedAt: String?,
    @SerializedName("hh_notification")
    val hhNotification: Boolean?,
    @SerializedName("id")
    val id: Int?,
    @SerializedName("is_esi")
    val isEsi: Boolean?,
    @SerializedName("period")
    val period: Boolean?,
    @SerializedName("user_id")
    val userId: Int?,
    @SerializedName("user_name")
    val userName: String?
)
