/*
 * Holds one news item as Gson reads it, including author details, posting time as text and a list
 * of attachments.
 */
package com.quatavia.network.dto

import com.google.gson.annotations.SerializedName

/**
 * content has no SerializedName, so Gson matches it by the property name itself.
 */
data class DtoFullNews(
    val content: String?,
    @SerializedName("title")
    val title: String?,
    @SerializedName("formatted_content")
    val formattedContent: String?,
    @SerializedName("author_avatar")
    val authorAvatar: String?,
    @SerializedName("author_name")
    val authorName: String?,
    @SerializedName("posted_time")
    val postedTime: String?,
    @SerializedName("attach_files")
    val attachFiles: List<DtoBaseBookMeAttachment>?
)
