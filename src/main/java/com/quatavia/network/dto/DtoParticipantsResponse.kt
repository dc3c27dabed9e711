/*
 * Gson model of the participants payload, nesting DtoParticipant and DtoSuggestion lists and a
 * DtoRequiredFields object.
 */
package com.quatavia.network.dto

import com.google.gson.annotations.SerializedName

/**
 * Missing JSON keys leave properties null, so callers must null-check each.
 */
data class DtoParticipantsResponse(
    @SerializedName("age") val age: Int?,
    @SerializedName("hw_migration_completed") val hwMigrationCompleted: Boolean?,
    @SerializedName("participants") val participants: List<DtoParticipant>?,
    @SerializedName("required_fields") val requiredFields: DtoRequiredFields?,
    @SerializedName("suggestions") val suggestions: List<DtoSuggestion>?
)
