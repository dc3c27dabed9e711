/*
 * Holds a status flag and a comment list, showing the comments only when the status is true. The
 * edit accessor and createCommentIfNotExist both make sure the first comment is an
 * AttachmentCommentModel. When they have to replace it, they set comments to a one-element list,
 * which drops any other entries.
 */
package com.quatavia.models

import java.io.Serializable

data class CommentsData(var status: Boolean?,
                        var comments: List<BaseComment>,
                        var shareComment: List<ShareComment> = emptyList()): Serializable {

    /**
     * A null or false status yields an empty list, even when comments are stored.
     */
    val commentsByStatus: List<BaseComment>
    get() {
        if(status == true)
            return comments
        else return emptyList()
    }

    /**
     * Reading this property has a side effect: an empty list, or a first comment of another type,
     * rewrites comments.
     */
    val attachmentCommentForEdit: AttachmentCommentModel get() {
        return comments.firstOrNull().let {
            if(it == null){
                val comment = AttachmentCommentModel.build("")
                this.comments = listOf(comment)
                comment
            }else{
                when(it){
                    is AttachmentCommentModel -> it
                    else -> {
                        // The text value is converted to the new attachment's text, and this fails
                        // unless it is a non-null String.
                        val comment = AttachmentCommentModel.build(it.text.value as String)
                        this.comments = listOf(comment)
                        comment
                    }
                }
            }
        }
    }

    fun createCommentIfNotExist(){
        if(comments.firstOrNull() == null){
            comments = listOf(AttachmentCommentModel.build(""))
        } else{
            when(comments.firstOrNull()){
                is AttachmentCommentModel -> {}
                else -> comments = listOf(AttachmentCommentModel.build(comments.first()?.text?.value as String))
            }
        }
    }

    companion object{
        fun empty(): CommentsData =
            CommentsData(status = null, comments = emptyList())
    }
}
