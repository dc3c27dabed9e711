/*
 * Holds one comment that may carry a file, built from text, file info or API DTOs. The fill
 * methods overwrite the file fields of an existing model and leave its text unchanged. Attachment
 * checks depend only on a non-blank url.
 */
package com.quatavia.models

import com.quatavia.network.dto.DtoBaseProfileAttachmentComment
import com.quatavia.network.dto.DtoProfileHhFile
import com.quatavia.utils.validators.DataField

data class AttachmentCommentModel(
    var id: DataField<String>,
    override var text: DataField<String>,
    var fileName: String,
    var uploadDate: String,
    var thumbnail: String?,
    var url: String?
) : BaseComment {
    /**
     * Same rule as the BaseComment default, but reads hasUrl directly.
     */
    override fun hasAnyData(): Boolean = text.value.isNotBlank() || hasAttachment()
    override fun hasAttachment(): Boolean = hasUrl()

    fun hasUrl(): Boolean = !url.isNullOrBlank()
    /**
     * Requires a non-blank url and a non-blank id.
     */
    fun hasUploadData(): Boolean = hasUrl() && id.value.isNotBlank()

    /**
     * Falls back to fileName only when url is null; a blank url such as the one set by build is
     * passed as it is.
     */
    fun getFileType() = HhFileType.getTypeByUrl(url ?: fileName)

    companion object {
        fun build(text: String) = AttachmentCommentModel(
            DataField(""), DataField(text), "", "", null, null
        )

        // A null url becomes "", so hasUrl is false for it.
        fun build(url: String?, filename: String?, uploadDate: String?) = AttachmentCommentModel(
            DataField(""),
            DataField(""),
            filename.orEmpty(),
            uploadDate.orEmpty(),
            null,
            url.orEmpty()
        )

        fun from(fileInfo: FileInfoModel) = AttachmentCommentModel(
            DataField(fileInfo.id.toString()),
            DataField(""),
            fileInfo.name ?: "",
            fileInfo.date ?: "",
            null,
            fileInfo.url
        )

        // A null dto gives a text-only model with an empty text; otherwise a missing thumbnail
        // becomes "" rather than null.
        fun from(dto: DtoBaseProfileAttachmentComment?): AttachmentCommentModel {
            return if (dto == null) build("")
            else AttachmentCommentModel(
                DataField(dto.attachmentId ?: ""),
                DataField(dto.text ?: ""),
                dto.attachmentName ?: "",
                dto.humanAttachmentUpdatedAt ?: "",
                dto.attachmentThumb ?: "",
                dto.attachmentUrl ?: ""
            )
        }
    }

    /**
     * Unlike the list version, url and thumbnail keep a null from the dto.
     */
    fun fill(dto: DtoProfileHhFile) {
        this.id = DataField(dto.id?.toString() ?: "")
        this.uploadDate = dto.humanAttachmentUpdatedAt ?: ""
        this.url = dto.url
        this.thumbnail = dto.thumbnailUrl
        this.fileName = dto.fileName ?: ""
    }

    /**
     * Reads only the first item; a null or empty list leaves every field unchanged.
     */
    fun fill(dtoList: List<DtoBaseProfileAttachmentComment>?) {
        dtoList?.firstOrNull()?.run {
            id = DataField(attachmentId ?: "")
            uploadDate = humanAttachmentUpdatedAt ?: ""
            url = attachmentUrl ?: ""
            fileName = attachmentName ?: ""
            thumbnail = attachmentThumb ?: ""
        }
    }
}
