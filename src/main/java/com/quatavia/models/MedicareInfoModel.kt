/*
 * Number plus comments; only a first comment that is an attachment counts as the card.
 */
package com.quatavia.models

data class MedicareInfoModel(
    var number: String,
    val comments: List<BaseComment>
) {
    fun getMedicareCard(): AttachmentCommentModel? {
        return comments.firstOrNull()?.let {
            if (it is AttachmentCommentModel) {
                it
            } else {
                null
            }
        }
    }

    fun hasData(): Boolean {
        // A missing or non-attachment first comment counts as false here.
        return number.isNotBlank() || getMedicareCard()?.hasUrl() == true
    }
}
