/*
 * Contract for alert detail content: three display strings plus attachments.
 */
package com.quatavia.models

interface AlertDetailsBase {
    val titleString: String
    val subtitleString: String
    val contentString: String
    val attachmentsList: List<FileInfoModel>
}
