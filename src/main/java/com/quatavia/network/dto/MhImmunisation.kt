/*
 * Holds an immunisation record parsed by Gson: a nullable status string plus comments kept as raw
 * JSON.
 */
package com.quatavia.network.dto

import com.google.gson.JsonElement
import com.google.gson.annotations.SerializedName

data class MhImmunisation(
    @SerializedName("immunisations")
    val immunisationStatus: String? = null,

    @SerializedName("immunisation_history_comments")
    val immunisationComments: JsonElement? = null
)
