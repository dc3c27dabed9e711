/*
 * Gson model of a linking error, with the message kept as raw JSON and both fields nullable.
 */
package com.quatavia.network.dto

import com.google.gson.JsonElement
import com.google.gson.annotations.SerializedName

data class DtoLinkingErrorResponse(
    @SerializedName("message")
    val message: JsonElement?,
    @SerializedName("questions")
    val questions: DtoLinkingInfo?,
)
