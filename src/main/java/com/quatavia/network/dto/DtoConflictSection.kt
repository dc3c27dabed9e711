/*
 * Gson model for a section of conflicts: the JSON key "records" holds field entries, read into
 * fieldsList, and section is a nullable number.
 */
package com.quatavia.network.dto

import com.google.gson.JsonElement
import com.google.gson.annotations.SerializedName

data class DtoConflictSection(
    @SerializedName("name")
    val name : JsonElement?,
    @SerializedName("records")
    val fieldsList : List<DtoConflictFieldInfo>?,
    @SerializedName("section")
    val section : Int?
)
