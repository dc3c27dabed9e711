/*
 * Gson model for a child named in a conflict response: the names stay raw JsonElement so any JSON
 * type decodes, and id is read as a Long.
 */
package com.quatavia.network.dto

import com.google.gson.JsonElement
import com.google.gson.annotations.SerializedName

data class DtoConflictChildInfo(
    @SerializedName("first_name")
    val firstName : JsonElement?,
    @SerializedName("id")
    val id : Long,
    @SerializedName("name")
    val name : JsonElement?
)
