/*
 * Holds a phone number and its verified flag as Gson reads them from JSON, and any missing key is
 * left null.
 */
package com.quatavia.network.dto

import com.google.gson.annotations.SerializedName

data class DtoProfilePhone(
    @SerializedName("is_verified")
    val isVerified: Boolean?,
    @SerializedName("number")
    val number: String?
)
