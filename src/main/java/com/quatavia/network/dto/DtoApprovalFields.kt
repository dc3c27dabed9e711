/*
 * Holds approval data for one child. Property names match the JSON keys exactly because no
 * @SerializedName is used.
 */
package com.quatavia.network.dto

import com.google.gson.JsonElement

data class DtoApprovalFields(
    val child_id: Long,
    val child_name: JsonElement?,
    val service_names: List<JsonElement>?,
    val changes: List<DtoSyncChange>,
    val sync_changes: List<DtoSyncChange>?,
)
