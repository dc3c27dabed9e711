/*
 * Holds the decoded body of a welfare response, mapped by Gson from snake_case JSON keys through
 * each @SerializedName. Most fields stay as raw JsonElement, so their JSON kind is decided only
 * when a reader inspects them. Parent custodies are decoded into typed DtoParentCustody entries,
 * and requiredFields carries a list of plain strings.
 */
package com.quatavia.network.dto

import com.google.gson.JsonElement
import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin also generates a no-argument constructor and a key
 * absent from the JSON leaves its field null. A JsonElement field may hold an object, array,
 * primitive or JSON null, so callers must check its kind before reading it.
 */
data class DtoMyWelfareResponse(
	@SerializedName("other_court_orders")
	val otherCourtOrders: JsonElement? = null,

	@SerializedName("court_order_provided_comments")
	val otherCourtOrdersComments: JsonElement? = null,

	@SerializedName("circumstance_court_orders")
	val circumstanceCourtOrders: JsonElement? = null,

	@SerializedName("circumstance_court_orders_comments")
	val circumstanceCourtOrdersComments: JsonElement? = null,

	@SerializedName("circumstance_court_orders_comments_from_hw")
	val circumstanceCourtOrdersCommentsFromHw: JsonElement? = null,

	@SerializedName("circumstance_court_orders_comments_from_hw_attachments")
	val circumstanceCourtOrdersCommentsFromHwAttachments: JsonElement? = null,

	@SerializedName("court_order_provided_comments_from_hw")
	val courtOrderProvidedCommentsFromHv: JsonElement? = null,

	@SerializedName("court_order_provided_comments_from_hw_attachments")
	val courtOrderProvidedCommentsFromHvAttachments: JsonElement? = null,

	@SerializedName("family_status_comment_from_hw")
	val familyStatusCommentsFromHv: JsonElement? = null,

	@SerializedName("family_status_comment_from_hw_attachments")
	val familyStatusCommentsFromHvAttachments: JsonElement? = null,

	@SerializedName("anaphylaxis_risk_plan_completed_by_service_comments_from_hw_attachments")
	val testShareAttachments: JsonElement? = null,

	@SerializedName("family_status")
	val familyStatus: JsonElement? = null,

	@SerializedName("family_status_comment")
	val familyStatusComment: JsonElement? = null,

	@SerializedName("legal_custody")
	val legalCustody: JsonElement? = null,

	@SerializedName("parent_custodies")
	val parentCustodies: List<DtoParentCustody>? = null,

	@SerializedName("required_fields")
	val requiredFields: List<String>? = null
)
