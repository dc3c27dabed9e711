/*
 * Pairs a comment text with an attachment id as a Serializable value that turns itself into JSON,
 * keyed attachment_id and text, through the Gson it is given.
 */
package com.quatavia.network.dto

import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import com.quatavia.models.AttachmentCommentModel
import com.quatavia.models.BaseComment
import java.io.Serializable

data class DtoCommentBoth(
    @SerializedName("attachment_id")
    val attachmentId: String,
    @SerializedName("text")
    val text: String,
) : Serializable, CommentDto {
    override fun jsonStringRepresentation(gson: Gson): String = gson.toJson(this)
    
    companion object {
        // Only the first element is converted, so the result holds zero or one item. An
        // AttachmentCommentModel supplies its id as attachment_id, and any other comment gets an
        // empty attachment id. Both casts expect String values.
        fun from(list: List<BaseComment>): List<DtoCommentBoth> {
            val item = list.firstOrNull() ?: return emptyList()
            return if(item is AttachmentCommentModel) {
                listOf(DtoCommentBoth(item.id.value as String, item.text.value as String))
            } else
            listOf(DtoCommentBoth("", item.text.value as String))
        }
    }
}
