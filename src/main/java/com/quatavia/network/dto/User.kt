/*
 * Gson-mapped user whose login stays an untyped JsonElement, so any JSON shape is accepted.
 */
package com.quatavia.network.dto

import com.google.gson.JsonElement
import com.google.gson.annotations.SerializedName

data class User (
    @field:SerializedName("id")
    val id: Int? = null,

    @field:SerializedName("login")
    val login: JsonElement? = null
)
