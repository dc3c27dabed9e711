/*
 * Gson body for registering a device token; device_type defaults to "android" when the caller
 * omits it.
 */
package com.quatavia.network.dto

import com.google.gson.annotations.SerializedName

data class DtoUpdatePushTokenBody(
	@field:SerializedName("device_token")
	val token: String,
	@field:SerializedName("device_type")
	val deviceType: String = "android",
)
