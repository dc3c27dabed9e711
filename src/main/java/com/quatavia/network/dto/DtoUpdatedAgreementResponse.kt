/*
 * Gson response to an agreement update; apart from error, every field is nullable, so an absent
 * suspended, legal or show_error_server key reads as null.
 */
package com.quatavia.network.dto

import com.google.gson.annotations.SerializedName

data class DtoUpdatedAgreementResponse(
	@field:SerializedName("suspended")
	val suspended: Boolean?,

	@field:SerializedName("legal_agreement")
	val legal_agreement: Boolean?,

	@field:SerializedName("legal_type")
	val legal_type: String?,

	@field:SerializedName("legal_label")
	val legal_label: String?,

	@field:SerializedName("program")
	val program: String?,

	@field:SerializedName("error")
	val error: String,

	@field:SerializedName("show_error_server")
	val showError: Boolean?,
)
