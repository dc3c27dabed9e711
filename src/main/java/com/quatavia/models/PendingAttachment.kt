/*
 * Bundles an AttachmentCommentModel with its integer position, its AttachmentOptions and an
 * integer code in one immutable record.
 */
package com.quatavia.models

import com.quatavia.adapter.ProfileAttachmentEditListener

data class PendingAttachment(
    val position: Int,
    val attachment: AttachmentCommentModel,
    val options: ProfileAttachmentEditListener.AttachmentOptions,
    val code: Int
)
