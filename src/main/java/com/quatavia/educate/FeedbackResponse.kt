/*
 * Response carrying an integer code and a possibly null list of feedback comments.
 */
package com.quatavia.educate

import com.quatavia.models.FeedbackCommentModel

data class FeedbackResponse(
    val code: Int,
    val data: List<FeedbackCommentModel>?
)
