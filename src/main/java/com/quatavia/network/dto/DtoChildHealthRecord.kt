/*
 * Gson maps a child's name, service name and whether the child health record was sighted, all
 * nullable.
 */
package com.quatavia.network.dto

import com.google.gson.annotations.SerializedName

data class DtoChildHealthRecord(
    @SerializedName("child_name") val childName: String?,
    @SerializedName("has_sighted_child_health_record") val hasSightedChildHealthRecord: Boolean?,
    @SerializedName("service_name") val serviceName: String?,
)
