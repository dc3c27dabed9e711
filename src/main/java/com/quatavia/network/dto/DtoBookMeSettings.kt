/*
 * Holds booking settings that Gson reads from JSON, where each property takes the snake_case key
 * named in its @SerializedName annotation. Every property is nullable, so a key missing from the
 * JSON leaves that property null.
 */
package com.quatavia.network.dto

import com.google.gson.JsonElement
import com.google.gson.annotations.SerializedName

/**
 * Fields typed JsonElement keep the raw JSON value unconverted, so a reader must check whether it
 * is a primitive, object, array or JSON null before using it. Each end of the age range is split
 * into separate month and year parts.
 */
data class DtoBookMeSettings(
	@SerializedName("attachments")
	val attachments: List<DtoBookMeAttachment>? ,
	@SerializedName("email")
	val email: JsonElement? ,
	@SerializedName("phone")
	val phone: JsonElement? ,
	@SerializedName("phone_type")
	val phoneType: JsonElement? ,

	@SerializedName("booking_confirmation")
	val bookingConfirmation: Boolean? ,
	@SerializedName("show_capacity_info")
	val showCapacity: Boolean? ,
	@SerializedName("immunisation_history")
	val immunisationHistory: Boolean? ,

	@SerializedName("is_for_age_range")
	val isForAgeRange: Boolean? ,
	@SerializedName("payment_portion_enabled")
	val paymentPortionEnabled: Boolean? ,
	@SerializedName("payment_portion_percentage")
	val paymentPortionPercentage: Int? ,
	@SerializedName("payment_required")
	val paymentRequired: Boolean? ,

	@SerializedName("age_from_months")
	val ageFromMonths: Int? ,
	@SerializedName("age_from_years")
	val ageFromYears: Int? ,
	@SerializedName("age_to_months")
	val ageToMonths: Int? ,
	@SerializedName("age_to_years")
	val ageToYears: Int? ,

	@SerializedName("default_fee_id")
	val defaultFeeId: JsonElement? ,

	@SerializedName("enabled_oshc")
	val enabledOshc: JsonElement? ,

	@SerializedName("asc")
	val asc: JsonElement? ,
	@SerializedName("bsc")
	val bsc: JsonElement? ,
	@SerializedName("vac")
	val vac: JsonElement? ,
	@SerializedName("is_main_settings")
	val is_main_settings: JsonElement?
)
