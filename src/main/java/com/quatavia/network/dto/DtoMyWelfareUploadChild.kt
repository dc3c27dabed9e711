/*
 * Holds one child's welfare and custody section as it is mapped to and from JSON by Gson, each
 * property bound to the snake_case key in its @SerializedName. Values are kept as raw JsonElement
 * trees rather than typed fields, so the payload can carry a string, number, object, array or
 * JsonNull under the same key. Properties are private and read only through the getters below, and
 * any key absent from the payload reads back as null.
 */
package com.quatavia.network.dto

import com.google.gson.JsonElement
import com.google.gson.annotations.SerializedName

data class DtoMyWelfareUploadChild(

	@SerializedName("circumstance_court_orders")
	private val circumstanceCourtOrders: JsonElement? = null,

	@SerializedName("circumstance_court_orders_comments")
	private val circumstanceCourtOrdersComments: List<DtoCommentBoth?>? = null,

	@SerializedName("family_status")
	private val familyStatus: JsonElement? = null,

	@SerializedName("family_status_comment")
	private val familyStatusComment: JsonElement? = null,

	@SerializedName("legal_custody")
	private val legalCustody: JsonElement? = null,

	@SerializedName("parent_1_access_comment")
	private val parent1AccessComment: JsonElement? = null,

	@SerializedName("parent_2_access_comment")
	private val parent2AccessComment: JsonElement? = null,

	@SerializedName("parent_custodies")
	private val parentCustodies: List<DtoParentCustody?>? = null
) {
	/**
	 * Hands back the stored tree unchanged, so the caller must check whether it is a primitive,
	 * object, array or JsonNull before reading a value from it.
	 */
	fun getCircumstanceCourtOrders(): JsonElement? {
		return circumstanceCourtOrders
	}

	fun getCircumstanceCourtOrdersComments(): List<DtoCommentBoth?>? {
		return circumstanceCourtOrdersComments
	}

	fun getFamilyStatus(): JsonElement? {
		return familyStatus
	}

	fun getFamilyStatusComment(): JsonElement? {
		return familyStatusComment
	}

	fun getLegalCustody(): JsonElement? {
		return legalCustody
	}

	fun getParent1AccessComment(): JsonElement? {
		return parent1AccessComment
	}

	fun getParent2AccessComment(): JsonElement? {
		return parent2AccessComment
	}

	/**
	 * Both the list and its entries are nullable, so a caller iterating it has to skip null
	 * elements as well as handle a missing list.
	 */
	fun getParentCustodies(): List<DtoParentCustody?>? {
		return parentCustodies
	}
}
