/*
 * Request body that Gson turns into JSON to post a comment, linking its text to a commentable item
 * and a child. serviceId and schemeId may be null, and commentId is null unless the caller
 * supplies one.
 */
package com.quatavia.network.dto

import com.google.gson.annotations.SerializedName

data class DtoPostFeedbackBody (
    @SerializedName("body")
    val body:String,
    @SerializedName("commentable_id")
    val commentableId:Long,
    @SerializedName("commentable_type")
    val commentableType:String,
    @SerializedName("hh_child_id")
    val hhChildId:Long,
    @SerializedName("service_id")
    val serviceId:Long?,
    @SerializedName("scheme_id")
    val schemeId:Long?,
    @SerializedName("comment_id")
    val commentId:Long? = null
)
