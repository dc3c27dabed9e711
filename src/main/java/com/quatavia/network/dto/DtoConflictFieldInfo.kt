/*
 * Gson model for one field in a conflict section: its key, type and display name stay raw
 * JsonElement, and its conflicting records come in a nullable list.
 */
package com.quatavia.network.dto

import com.google.gson.JsonElement
import com.google.gson.annotations.SerializedName

data class DtoConflictFieldInfo(
    @SerializedName("field")
    val dtoFieldName : JsonElement?,
    @SerializedName("field_type")
    val fieldType : JsonElement?,
    @SerializedName("name")
    val displayName : JsonElement?,
    @SerializedName("records")
    val records: List<DtoConflictRecordInfo>?
)
