package com.quatavia.adapter.general

import com.quatavia.models.AttachmentCommentModel

/**
 * Pairs an attachment with an optional hint string resource that replaces the default hint.
 */
data class EditAttachmentInfo (
    val hint: Int? = null,
    val attachment: AttachmentCommentModel // so the helper on viewHolder could work
)
