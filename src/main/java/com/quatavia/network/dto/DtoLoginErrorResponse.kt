package com.quatavia.network.dto

import com.google.gson.annotations.SerializedName

data class DtoLoginErrorResponse(
    @SerializedName("message")
    val message: String?,
    @SerializedName("error")
    val error: String?
) {
    // "error" may carry the text itself or just the flag "true", in which case the text is in "message"
    val errorMessage: String? get() {
        return when {
            // Without an error field, the message text is the whole result, even if it is null.
            error == null -> message
            // If the message is missing, the literal "true" is returned.
            error == "true" -> message ?: error
            else -> error
        }
    }
}
