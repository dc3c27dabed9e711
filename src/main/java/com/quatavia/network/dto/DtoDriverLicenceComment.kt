/*
 * Holds a driver licence comment that turns itself into JSON for the CommentDto contract.
 */
package com.quatavia.network.dto

import com.google.gson.Gson
import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class DtoDriverLicenceComment(@SerializedName("attachment_id") val attachmentId: String,
          @SerializedName("number") val number: String,
          @SerializedName("state") val state: String) : Serializable, CommentDto {
    /**
     * Keys come out as the SerializedName names, such as attachment_id.
     */
    override fun jsonStringRepresentation(gson: Gson): String = gson.toJson(this)
}
