/*
 * Holds a labelled medical entry's yes/no status and its comments, and builds the upload DTOs from
 * them. The status sits in a DataField whose invalid flag is recomputed by
 * updateStatusDataValidStatus and cleared by the status setter. Comments begin as a mutable copy
 * of originComments, so adding, removing or replacing entries leaves that list unchanged. The
 * upload getters send the first comment only when status is true. Reading attachmentCommentForEdit
 * may insert or replace that first comment.
 */
package com.quatavia.models

import com.quatavia.network.dto.DtoJustAttachmentComment
import com.quatavia.network.dto.DtoJustTextComment
import com.quatavia.utils.validators.DataField
import java.io.Serializable

open class MedicalInfoModel(
    var label: String,
    status: Boolean?,
    val originComments: List<BaseComment>,
    var shareComment: List<ShareComment> = emptyList()
) : Serializable {

    constructor(label: String, commentsData: CommentsData) : this(
        label,
        commentsData.status,
        commentsData.comments,
        commentsData.shareComment
    )

    val statusData: DataField<Boolean?> = DataField(status)
    /**
     * Elements are shared with originComments, so updateCommentText on an existing comment changes
     * the same object seen through both lists.
     */
    protected var comments = originComments.toMutableList()


    fun setCommentsList(newCommentsList: List<BaseComment>) {
        comments.clear()
        comments.addAll(newCommentsList)
    }


    /**
     * Returns the live list, not a copy.
     */
    open fun getCommentsList(): List<BaseComment> {
        return comments
    }

    fun updateStatusDataValidStatus() {
        // Required and null is invalid; a false answer counts as filled in.
        statusData.isInvalid = statusData.isRequired && statusData.value == null
    }


    fun getCommentString(): String {
        return comments.joinToString("\n") { it.text.value }
    }

    fun hasAnyCommentText(): Boolean {
        return comments.any { it.text.value.isNotBlank() }
    }

    val comment: BaseComment? get() {
        return comments.firstOrNull()
    }

    var status: Boolean?
        get() = statusData.value
        set(value) {
            statusData.value = value
            // Any assignment, even null on a required field, clears the invalid flag until
            // updateStatusDataValidStatus runs again.
            statusData.isInvalid = false
        }


    val valueForCommentUpload: DtoJustTextComment get() {
        return if (statusData.value == true) {
            DtoJustTextComment(
                comment?.text?.value ?: "",
            )
        } else {
            DtoJustTextComment("")
        }
    }

    val valueForAttachmentUpload: DtoJustAttachmentComment get() {
        return if (statusData.value == true) {
            // Reading attachmentCommentForEdit here can add or convert the first comment as a side
            // effect.
            DtoJustAttachmentComment(attachmentCommentForEdit.id.value)
        } else {
            DtoJustAttachmentComment("")
        }
    }

    // Ensures the first comment is an attachment, creating or converting it when needed
    val attachmentCommentForEdit: AttachmentCommentModel get() {
        val comment = comments.firstOrNull()

        if (comment == null) {
            return AttachmentCommentModel.build("").apply {
                comments.add(this)
            }
        }

        return if (comment is AttachmentCommentModel) {
            comment
        } else {
            // Only the text of the old comment is carried into the new attachment.
            val newComment = AttachmentCommentModel.build(comment.text.value)
            comments[0] = newComment
            newComment
        }
    }

    val commentsByStatus: List<BaseComment> get() {
        return if (statusData.value == true) comments else emptyList()
    }

    fun updateCommentText(newValue: String, type: CommentType) {
        val comment = comments.firstOrNull()
        // The type matters only when the list is empty; otherwise just the first comment's text is
        // overwritten.
        if (comment == null) {
            val builtComment: BaseComment = when(type) {
                CommentType.ATTACHMENT -> {
                    AttachmentCommentModel(DataField(""), DataField(newValue), "", "", null, null)
                }
                CommentType.TEXT -> {
                    TextCommentModel(DataField(newValue))
                }
            }
            comments = mutableListOf(builtComment)
        } else {
            comment.text.value = newValue
        }
    }
}
