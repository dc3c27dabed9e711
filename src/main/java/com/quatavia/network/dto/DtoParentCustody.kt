/*
 * Gson model of one parent-custody record; parent_1 and parent_2 parse as nullable Booleans, while
 * the remaining fields stay raw JsonElement so any JSON shape is accepted.
 */
package com.quatavia.network.dto

import com.google.gson.JsonElement
import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable because Gson leaves a field null when its key is missing.
 */
data class DtoParentCustody(
    @SerializedName("access") val access: JsonElement?,
    @SerializedName("name") val name: JsonElement?,
    @SerializedName("parent_1") val parent1: Boolean?,
    @SerializedName("parent_2") val parent2: Boolean?,
    @SerializedName("parent_access_comment") val parentAccessComment: JsonElement?,
    @SerializedName("parent_access_comment_from_hw") val parentAccessCommentFromHw: JsonElement?,
    @SerializedName("parent_access_comment_from_hw_attachments") val parentAccessCommentFromHwAttachments: JsonElement?
)
