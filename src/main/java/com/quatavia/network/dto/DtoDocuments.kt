/*
 * Describes one document entry decoded by Gson; every property is nullable, so a missing JSON key
 * leaves it null.
 */
package com.quatavia.network.dto

import com.google.gson.annotations.SerializedName

data class DtoDocuments(@SerializedName("id") val id: Long?,
                        @SerializedName("url") val url: String?,
                        @SerializedName("file_name") val fileName: String?,
                        @SerializedName("human_attachment_updated_at") val human_attachment_updated_at: String?
)
