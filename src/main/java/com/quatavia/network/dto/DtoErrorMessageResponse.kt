/*
 * Carries the message string of an error response; null when absent.
 */
package com.quatavia.network.dto

import com.google.gson.annotations.SerializedName

data class DtoErrorMessageResponse(
    @SerializedName("message")
    val message: String?
)
