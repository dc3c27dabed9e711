/*
 * Wraps an email as a one-element list of text entries for serialization.
 */
package com.quatavia.network.dto

import com.google.gson.annotations.SerializedName

data class DtoProfileEditEmail(
    @SerializedName("text") val text: String?,
) {
    companion object {
        fun from(email: String) = listOf(DtoProfileEditEmail(text = email))
    }
}
