/*
 * Serializable news feed post that presents its title, posting time and content to
 * AlertDetailsBase users, passing its attachments through unchanged.
 */
package com.quatavia.models

import java.io.Serializable

data class NewsFeedsModels(
    val title: String?,
    val id: Long?,
    val content: String?,
    val autorAvatar: String?,
    val postedAt: String?,
    override val attachmentsList: List<FileInfoModel>,
) : AlertDetailsBase, Serializable {
    /**
     * Each AlertDetailsBase string turns a null field into an empty string, so callers never
     * receive null.
     */
    override val titleString: String get() {
        return title ?: ""
    }

    override val subtitleString: String get() {
        return postedAt ?: ""
    }

    override val contentString: String get() {
        return content ?: ""
    }

}
