/*
 * Maps a JSON object through Gson's SerializedName keys onto ten nullable fields. Each answer key
 * is paired with a matching key ending in _comment. A key missing from the JSON leaves its field
 * null.
 */
package com.quatavia.network.dto

import com.google.gson.JsonElement
import com.google.gson.annotations.SerializedName

/**
 * Each value stays a raw JsonElement, so its JSON type is not fixed here and must be checked by
 * whoever reads it.
 */
data class DtoMyIdRoutines(

        @SerializedName("first_time")
        val firstTime: JsonElement?,

        @SerializedName("first_time_comment")
        val firstTimeComment: JsonElement?,

        @SerializedName("other_adults")
        val otherAdults: JsonElement?,

        @SerializedName("other_adults_comment")
        val otherAdultsComment: JsonElement?,

        @SerializedName("other_children")
        val otherChildren: JsonElement?,

        @SerializedName("other_children_comment")
        val otherChildrenComment: JsonElement?,

        @SerializedName("religious_activities")
        val religiousActivities: JsonElement?,

        @SerializedName("religious_activities_comment")
        val religiousActivitiesComment: JsonElement?,

        @SerializedName("toilet_training")
        val toiletTraining: JsonElement?,

        @SerializedName("toilet_training_comment")
        val toiletTrainingComment: JsonElement?
)
