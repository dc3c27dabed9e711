/*
 * Gson-mapped wrapper holding one nullable phone number string.
 */
package com.quatavia.network.dto

import com.google.gson.annotations.SerializedName

data class WorkPhone(
    @SerializedName("number")
    var number: String?
)
