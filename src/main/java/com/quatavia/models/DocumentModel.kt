/*
 * Document model built from DtoDocuments and turned into a FileInfoModel without thumbnail or
 * date.
 */
package com.quatavia.models

import com.quatavia.network.dto.DtoDocuments

data class DocumentModel(
    val id: Long,
    val fileName: String,
    val url: String,
    val updatedAt: String
) {
    var fileType = HhFileType.getTypeByUrl(url)

    fun toFileInfo() = FileInfoModel(
        url = url,
        name = fileName,
        thumbnail = null,
        date = null,
        id = id
    )

    companion object {
        // Returns null when the DTO, its id or its url is missing; a missing name or update time
        // becomes an empty string.
        fun from(fileDto: DtoDocuments?): DocumentModel? {
            return DocumentModel(
            id = fileDto?.id ?: return null,
            fileName = fileDto.fileName ?: "",
            url = fileDto.url ?: return null,
            updatedAt = fileDto.human_attachment_updated_at ?: ""
        )
        }
    }
}
