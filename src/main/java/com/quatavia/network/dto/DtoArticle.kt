/*
 * Holds one article parsed from JSON by Gson, with each property bound to its snake_case key
 * through SerializedName.
 */
package com.quatavia.network.dto

import com.google.gson.annotations.SerializedName

/**
 * Missing keys leave the nullable properties null. Any? properties receive Gson's untyped forms,
 * such as maps, lists, strings or doubles, so callers must check their types.
 */
data class DtoArticle(
    @SerializedName("content")
    val content: String?,
    @SerializedName("contributor")
    val contributor: DtoContributor?,
    @SerializedName("formatted_content")
    val formattedContent: Any?,
    @SerializedName("id")
    val id: Int?,
    @SerializedName("images")
    val images: List<DtoImage>?,
    @SerializedName("preview_content")
    val previewContent: String?,
    @SerializedName("status")
    val status: DtoStatus?,
    @SerializedName("tag_array")
    val tagArray: String?,
    @SerializedName("title")
    val title: String?,
    @SerializedName("updated_at_formatted")
    val updatedAtFormatted: String?,
    @SerializedName("videos")
    val videos: List<Any?>?,
    @SerializedName("wiki_status_comment")
    val wikiStatusComment: Any?
)
