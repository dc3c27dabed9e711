/*
 * Holds relationship date and status as raw JsonElement values under snake_case JSON keys, each
 * null when missing.
 */
package com.quatavia.network.dto

import com.google.gson.JsonElement
import com.google.gson.annotations.SerializedName

data class DtoMyIdRelationshipInfo(
    @SerializedName("relationship_date") val relationshipDate: JsonElement? = null,
    @SerializedName("relationship_status") val relationshipStatus: JsonElement? = null
)
