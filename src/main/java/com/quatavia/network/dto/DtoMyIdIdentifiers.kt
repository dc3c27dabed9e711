/*
 * Maps a JSON object of personal identifiers onto Kotlin properties through Gson's SerializedName
 * keys; a key missing from the JSON leaves its property null.
 */
package com.quatavia.network.dto

import com.google.gson.JsonElement
import com.google.gson.annotations.SerializedName

/**
 * Most properties stay raw JsonElement, so strings, objects or JSON null pass through undecoded
 * and readers must check each element's kind; only hwMigrationCompleted and priorNames are typed.
 */
data class DtoMyIdIdentifiers(
    @SerializedName("birthday") val birthday: JsonElement? = null,
    @SerializedName("first_name") val firstName: JsonElement? = null,
    @SerializedName("gender") val gender: JsonElement? = null,
    @SerializedName("hw_migration_completed") val hwMigrationCompleted: Boolean? = null,
    @SerializedName("last_name") val lastName: JsonElement? = null,
    @SerializedName("middle_names") val middleNames: JsonElement? = null,
    @SerializedName("preferred_names") val preferredNames: JsonElement? = null,
    @SerializedName("prior_name_exist") val priorNameExist: JsonElement? = null,
    @SerializedName("prior_names") val priorNames: List<DtoPriorName>? = null,
    @SerializedName("title") val title: JsonElement? = null,
)
