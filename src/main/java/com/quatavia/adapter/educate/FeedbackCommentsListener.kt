/*
 * Callbacks for edit, reply and delete, each given the affected FeedbackCommentModel.
 */
package com.quatavia.adapter.educate

import com.quatavia.models.FeedbackCommentModel

interface FeedbackCommentsListener {
    fun onEdit(item: FeedbackCommentModel)
    fun onReply(item: FeedbackCommentModel)
    fun onDelete(item: FeedbackCommentModel)
}
