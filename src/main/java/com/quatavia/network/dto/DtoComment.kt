/*
 * Holds one comment parsed by Gson from snake_case JSON keys, with nested replies arriving through
 * sub_comments as a DtoSubCommentList.
 */
package com.quatavia.network.dto

import com.google.gson.annotations.SerializedName

/**
 * parent_id is typed Any?, so Gson chooses the runtime type from the JSON. A number becomes a
 * Double, a string becomes a String, and null or an absent key gives null.
 */
data class DtoComment(
    @SerializedName("body")
    val body: String?,
    @SerializedName("commentable_id")
    val commentableId: Long,
    @SerializedName("commentable_type")
    val commentableType: String,
    @SerializedName("current_user_is_owner")
    val currentUserIsOwner: Boolean?,
    @SerializedName("hh_child_id")
    val hhChildId: Long?,
    @SerializedName("hh_user_id")
    val hhUserId: Long?,
    @SerializedName("human_updated_at")
    val humanUpdatedAt: String?,
    @SerializedName("id")
    val id: Long,
    @SerializedName("level")
    val level: Int,
    @SerializedName("owner_avatar")
    val ownerAvatar: String?,
    @SerializedName("owner_name")
    val ownerName: String?,
    @SerializedName("parent_id")
    val parentId: Any?,
    @SerializedName("sub_comments")
    val subComments: DtoSubCommentList?,
    @SerializedName("updated_at")
    val updatedAt: String,
    @SerializedName("user_id")
    val userId: Long?
)
