/*
 * Holds heritage details of a user's identity profile as read from JSON by Gson. Every field
 * except the typed language list stays a raw JsonElement, so callers must interpret each value's
 * shape themselves.
 */
package com.quatavia.network.dto

import com.google.gson.JsonElement
import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin generates a no-argument constructor that Gson can use,
 * and any key missing from the JSON stays null.
 */
data class DtoMyIdentityHeritageInfo(

    @SerializedName("culture")
    val culture: JsonElement? = null,

    @SerializedName("indigenous_status")
    val indigenousStatus: JsonElement? = null,

    @SerializedName("languages")
    val languages: List<DtoLanguage>? = null,

    @SerializedName("place_of_birth")
    val placeOfBirth: JsonElement? = null,

    @SerializedName("religion")
    val religion: JsonElement? = null,

    @SerializedName("religion_comment")
    val religionComment: JsonElement? = null,

    @SerializedName("south_see_islander_origin")
    val southSeeIslanderOrigin: JsonElement? = null,

    @SerializedName("aspects_of_background")
    val otherBackgroundAspects: JsonElement? = null,

    @SerializedName("aspects_of_background_comment")
    val otherBackgroundAspectComment: JsonElement? = null
)
