package com.quatavia.network.dto

import com.google.gson.annotations.SerializedName

/**
 * Support posts (hw_posts): announcements and FAQ entries share one shape; every field may be
 * null when its key is missing.
 */
class DtoSupport {

    data class Announcement(
        @SerializedName("content") val content: String?,
        @SerializedName("title") val title: String?,
        @SerializedName("author") val author: String?,
        @SerializedName("formatted_date") val formattedDate: String?
    )

    data class Faq(
        @SerializedName("content") val content: String?,
        @SerializedName("title") val title: String?,
        @SerializedName("author") val author: String?,
        @SerializedName("formatted_date") val formattedDate: String?
    )
}
