/*
 * Pairs a nullable list of event updates with a nullable child id.
 */
package com.quatavia.network.dto

import com.google.gson.annotations.SerializedName

data class DtoBookingUpdate(
	@SerializedName("events")
	val events: List<DtoBmEventUpdate>? ,

	@SerializedName("hh_child_id")
	val hhChildId: Long?
)
