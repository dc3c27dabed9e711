/*
 * Gson model pairing a language with a comment, both nullable.
 */
package com.quatavia.network.dto

import com.google.gson.annotations.SerializedName

data class DtoLanguage(
    @SerializedName("language")
    val language: String?,

    @SerializedName("comment")
    val comment: String?,
)
