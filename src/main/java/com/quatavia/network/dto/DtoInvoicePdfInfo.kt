/*
 * Gson model of invoice PDF info: each property maps from the snake_case JSON key in its
 * SerializedName, and only downloadUrl may be null.
 */
package com.quatavia.network.dto

import com.google.gson.annotations.SerializedName

data class DtoInvoicePdfInfo(
    @SerializedName("cache_key")
    val cacheKey: String,
    @SerializedName("cache_key_indicator")
    val cacheKeyIndicator: String,
    @SerializedName("download_url")
    val downloadUrl: String?,
    @SerializedName("message")
    val message: String,
    @SerializedName("spinner_id")
    val spinnerId: String,
    @SerializedName("target_id")
    val targetId: String,
    @SerializedName("title")
    val title: String,
)
