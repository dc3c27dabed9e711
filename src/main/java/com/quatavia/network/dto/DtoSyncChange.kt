package com.quatavia.network.dto

import com.google.gson.JsonElement

/**
 * One field changed by a service and waiting for the parent's approval. Property names are the
 * wire keys themselves, as in DtoApprovalFields; the text values arrive as string-or-array JSON.
 */
data class DtoSyncChange(
    val id: Long,
    val key: JsonElement?,
    val value: JsonElement?,
    val display_key: JsonElement?,
    val display_value: JsonElement?,
    val service_name: JsonElement?,
    val attachment_name: JsonElement?,
    val is_verification_field: Boolean?,
    val is_attachment: Boolean?,
)
