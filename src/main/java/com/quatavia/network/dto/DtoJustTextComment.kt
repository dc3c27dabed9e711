/*
 * Builds Gson-serializable text-only comment DTOs from app comment models, serialized through
 * jsonStringRepresentation with the caller's Gson.
 */
package com.quatavia.network.dto

import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import com.quatavia.models.BaseComment
import java.io.Serializable

data class DtoJustTextComment(
    @SerializedName("text")
    val text: String,
) : Serializable, CommentDto {

    override fun jsonStringRepresentation(gson: Gson): String = gson.toJson(this)

    companion object {
        fun from(list: List<BaseComment>): List<DtoJustTextComment> {
            // Only the first comment's text is sent; an empty list returns an empty list.
            val comment = list.firstOrNull() ?: return emptyList()
            return listOf(
                DtoJustTextComment(
                    comment.text.value
                )
            )
        }
    }
}
