/*
 * Holds a labelled medical status whose comments stay an untyped Gson JsonArray for callers to
 * read.
 */
package com.quatavia.network.dto

import com.google.gson.JsonArray
import com.google.gson.annotations.SerializedName

data class DtoMedicalInfoDetail(
    @SerializedName("comments")
    val comments: JsonArray?,
    @SerializedName("label")
    val label: String?,
    @SerializedName("status")
    val status: String?
)
