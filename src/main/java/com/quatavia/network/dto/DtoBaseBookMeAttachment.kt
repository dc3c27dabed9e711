/*
 * Holds one attachment parsed by Gson, renaming keys such as id and url to attachment-prefixed
 * properties, each null when its key is absent.
 */
package com.quatavia.network.dto

import com.google.gson.annotations.SerializedName

data class DtoBaseBookMeAttachment(
    @SerializedName("id")
    val attachmentId: String?,
    @SerializedName("file_name")
    val attachmentName: String?,
    @SerializedName("url")
    val attachmentUrl: String?,
    @SerializedName("taken_date")
    val attachmentDate: String?,
    @SerializedName("file_type")
    val fileType: String?
)
