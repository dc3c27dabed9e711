/*
 * Describes a viewable file by URL and builds it from three attachment sources, deriving file type
 * and placeholder from that URL.
 */
package com.quatavia.models

import android.net.Uri
import com.quatavia.network.dto.DtoBaseBookMeAttachment
import java.io.Serializable

data class FileInfoModel(
    val url: String,
    val name: String? = null,
    val thumbnail: String?,
    val date: String?,
    val id: Long,
    var isForceWebView: Boolean = false
) : Serializable {
    /**
     * The type is recomputed from the URL on each call, not stored.
     */
    fun fileType(): HhFileType = HhFileType.getTypeByUrl(url)

    fun placeholderRes(): Int = fileType().placeholderRes()

    /**
     * Parses on every call; a missing source URL arrives here empty.
     */
    fun getUri(): Uri {
        return Uri.parse(url)
    }

    companion object {
        /**
         * A null URL becomes empty, and an id that fails to parse as a Long becomes 0.
         */
        fun from(attachment: AttachmentCommentModel): FileInfoModel {
            return FileInfoModel(
                url = attachment.url.orEmpty(),
                name = attachment.fileName,
                thumbnail = attachment.thumbnail,
                date = attachment.uploadDate,
                id = attachment.id.value.toLongOrNull() ?: 0
            )
        }

        /**
         * Same fallbacks as above: null URL becomes empty, and a null or non-numeric id becomes 0.
         */
        fun from(attachment: DtoBaseBookMeAttachment): FileInfoModel {
            return FileInfoModel(
                url = attachment.attachmentUrl.orEmpty(),
                name = attachment.attachmentName,
                thumbnail = null,
                date = attachment.attachmentDate,
                id = attachment.attachmentId?.toLongOrNull() ?: 0
            )
        }

        /**
         * Only a link is available, so metadata stays null, id is 0, and the file is flagged to
         * open in a web view.
         */
        fun from(vimeoItem: VimeoFileInfo): FileInfoModel {
            return FileInfoModel(
                url = vimeoItem.link,
                name = null,
                thumbnail = null,
                date = null,
                id = 0,
                isForceWebView = true
            )
        }
    }
}
