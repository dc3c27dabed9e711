/*
 * Gson body holding non-null comment text together with the id and type of the item it belongs to.
 */
package com.quatavia.network.dto

import com.google.gson.annotations.SerializedName

data class DtoUpdateCommentBody(
	@field:SerializedName("body")
	val body: String,
	@field:SerializedName("commentable_id")
	val commentableId: Long,
	@field:SerializedName("commentable_type")
	val commentableType: String
)
