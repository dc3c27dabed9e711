/*
 * Gson fills these nullable properties from a file record's JSON keys, leaving null where a key is
 * absent.
 */
package com.quatavia.network.dto

import com.google.gson.annotations.SerializedName

data class DtoBookMeHhFile(
    @SerializedName("attachment_file_name") val attachmentFileName: String?,
    @SerializedName("id") val id: Long?,
    @SerializedName("url") val url: String?
)
