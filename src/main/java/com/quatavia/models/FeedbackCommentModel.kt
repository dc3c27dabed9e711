/*
 * Holds a feedback comment and its nested replies as a tree of the same type.
 */
package com.quatavia.models

import java.util.Date

data class FeedbackCommentModel(
    val body: String,
    val commentId: Long,
    val commentableId : Long,
    val type: String,
    val isOwner: Boolean,
    val ownerName: String,
    val ownerAvatar: String,
    val level: Int,
    val updatedAt: Date,
    val repliesList: List<FeedbackCommentModel>
){
    /**
     * Level zero is top-level; any positive level marks a sub-comment.
     */
    val isSubComment : Boolean get() =  level > 0
}
