/*
 * Image record parsed by Gson from JSON.
 */
package com.quatavia.network.dto

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Implements Serializable for Java serialization; description is Any?, so its runtime type follows
 * the JSON value.
 */
data class DtoImage(
    @SerializedName("description") val description: Any?,
    @SerializedName("id") val id: Int?,
    @SerializedName("rcn_id") val rcnId: Int?,
    @SerializedName("title") val title: String?,
    @SerializedName("url") val url: String?
): Serializable
