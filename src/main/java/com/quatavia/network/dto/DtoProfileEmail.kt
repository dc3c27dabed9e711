/*
 * Gson shape of one profile email, holding only its text.
 */
package com.quatavia.network.dto

import com.google.gson.annotations.SerializedName

data class DtoProfileEmail(
    @SerializedName("text") val text: String?,
)
