package com.quatavia.network.dto

import com.google.gson.annotations.SerializedName

/**
 * Reply to an avatar change or removal; avatar is the new picture URL, null when it was removed
 * or the key is missing.
 */
data class DtoUpdateAvatarResponse(
	@field:SerializedName("avatar")
	val avatar: String?
)
