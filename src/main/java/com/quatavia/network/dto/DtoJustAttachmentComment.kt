/*
 * Turns app comment models into Gson-serializable DTOs that carry only an attachment id. The
 * companion builders return a list of at most one DTO, and jsonStringRepresentation serializes an
 * instance with the caller's Gson.
 */
package com.quatavia.network.dto

import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import com.quatavia.models.AttachmentCommentModel
import com.quatavia.models.BaseComment
import java.io.Serializable

data class DtoJustAttachmentComment(
    @SerializedName("attachment_id")
    val attachmentId: String,
) : Serializable, CommentDto {

    override fun jsonStringRepresentation(gson: Gson): String = gson.toJson(this)

    companion object {
        fun from(list: List<BaseComment>): List<DtoJustAttachmentComment> {
            // Only the first comment is used and later ones are ignored; an empty input yields an
            // empty list.
            val comment = list.firstOrNull() ?: return emptyList()
            if (comment is AttachmentCommentModel) {
                return listOf(
                    DtoJustAttachmentComment(
                        comment.id.value
                    )
                )
            } else {
                // A first comment of any other type still yields one DTO, with an empty attachment
                // id.
                return listOf(
                    DtoJustAttachmentComment(
                        ""
                    )
                )
            }
        }

        fun fromSingleToList(
            comment: AttachmentCommentModel
        ): List<DtoJustAttachmentComment> {
            return listOf(
                DtoJustAttachmentComment(
                    comment.id.value
                )
            )
        }
    }
}
