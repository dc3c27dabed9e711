package com.quatavia.network.dto

import com.google.gson.annotations.SerializedName

/**
 * One child's service agreement (CWA) from my account; signed and signedAt are vars because the
 * edit screen marks an agreement signed before it is saved.
 */
data class CWAAgreement(
	@field:SerializedName("child_id")
	val childId: Long,

	@field:SerializedName("child_name")
	val childName: String?,

	@field:SerializedName("service_name")
	val serviceName: String?,

	@field:SerializedName("pdf_path")
	val pdfPath: String?,

	@field:SerializedName("signed")
	var signed: Boolean?,

	@field:SerializedName("signed_at")
	var signedAt: String?
)
