/*
 * Describes a health service contact decoded by Gson, nesting address, email and phone lists
 * beside name and title strings.
 */
package com.quatavia.network.dto

import com.google.gson.annotations.SerializedName

/**
 * active and sync_to_all_profiles arrive as strings, not booleans; syncedFromProfileId is Any, so
 * Gson picks its runtime type from the JSON value, such as Double for a number.
 */
data class DtoHealthService(
    @field:SerializedName("active") val active: String?,
    @field:SerializedName("addresses") val addresses: List<DtoBaseProfileContactAddress>?,
    @field:SerializedName("emails") val emails: List<DtoProfileEmail>?,
    @field:SerializedName("first_name") val firstName: String?,
    @field:SerializedName("last_name") val lastName: String?,
    @field:SerializedName("phones") val phones: List<DtoProfilePhone>?,
    @field:SerializedName("service_name") val serviceName: String?,
    @field:SerializedName("sync_to_all_profiles") val syncToAllProfiles: String?,
    @field:SerializedName("synced_from_profile_id") val syncedFromProfileId: Any?,
    @field:SerializedName("title") val title: String?,
    @field:SerializedName("type") val type: String?
)
