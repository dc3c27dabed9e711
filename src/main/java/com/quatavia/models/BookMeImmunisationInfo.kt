/*
 * Immunisation is needed only when required and the attachment has no uploaded data yet.
 */
package com.quatavia.models

data class BookMeImmunisationInfo(
    val required: Boolean,
    var attachment: AttachmentCommentModel = AttachmentCommentModel.build(""), // not required
) {
    fun needImmunisation(): Boolean = required && !attachment.hasUploadData()
}
