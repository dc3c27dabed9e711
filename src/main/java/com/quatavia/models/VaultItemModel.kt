/*
 * Describes one stored attachment and turns it into the file and comment models. All fields except
 * the display name may be null. A missing URL becomes an empty string, and the update time falls
 * back to the creation time.
 */
package com.quatavia.models

import com.quatavia.utils.validators.DataField
import java.io.Serializable

data class VaultItemModel(
    val attachmentFileName: String? = null,
    val attachmentFileURL: String? = null,
    val attachmentUpdatedAt: String? = null,
    val attachmentContentType: String? = null,
    val attachmentCreatedAt: String? = null,
    val attachmentHHUserId: Int? = null,
    var attachmentDisplayFileName: String,
    val attachmentID: Int? = null,
    val uploadType: Int? = null
): Serializable {

    /**
     * Worked out once, on first access, from the URL, or from an empty string when the URL is
     * null.
     */
    val type by lazy {
        HhFileType.getTypeByUrl(attachmentFileURL ?: "")
    }

    /**
     * A null or blank URL counts as empty, even when other fields are set.
     */
    fun isEmpty() = attachmentFileURL.isNullOrBlank()

    /**
     * Matches the display name only, ignoring case, so an empty filter matches every item.
     */
    fun contains(filter: String) = attachmentDisplayFileName.contains(filter, true)

    fun toFileInfo() = FileInfoModel(
        (attachmentFileURL ?: ""),
        attachmentDisplayFileName,
        null,
        attachmentUpdatedAt ?: attachmentCreatedAt,
        attachmentID?.toLong() ?: 0L
    )

    fun toAttachmentComment() = AttachmentCommentModel(
        id = DataField(attachmentID?.toString() ?: ""),
        text = DataField(""),
        uploadDate = attachmentUpdatedAt ?: attachmentCreatedAt ?: "",
        fileName = attachmentDisplayFileName,
        thumbnail = null,
        url = attachmentFileURL ?: ""
    )

}
