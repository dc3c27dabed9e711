/*
 * Gson-mapped work phone; number stays null when the JSON omits it.
 */
package com.quatavia.network.dto

import com.google.gson.annotations.SerializedName

data class ContactWorkPhone(
    @SerializedName("number")
    val number: String? = null
)
