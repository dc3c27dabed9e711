/*
 * Adapts one alert detail to AlertDetailsBase, turning a null title or content into empty text.
 */
package com.quatavia.models

import java.io.Serializable

data class AlertDetailItemModel(
    val content: String?,
    val title: String?,
    val autorName: String?,
    val formattedDate: String?,
    override val attachmentsList: List<FileInfoModel>
) : Serializable, AlertDetailsBase {

    override val titleString: String
        get() = title ?: ""

    /**
     * A null author or date is interpolated as the text "null" around the // separator.
     */
    override val subtitleString: String
        get() = "$autorName// $formattedDate"

    override val contentString: String
        get() = content ?: ""
}
