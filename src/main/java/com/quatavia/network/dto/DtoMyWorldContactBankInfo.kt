/*
 * Carries a contact's bank details as raw JsonElement values bound to snake_case keys for Gson,
 * with private properties read only through getters. Missing keys read back as null.
 */
package com.quatavia.network.dto

import com.google.gson.JsonElement
import com.google.gson.annotations.SerializedName

data class DtoMyWorldContactBankInfo(

	@SerializedName("bank_account_name")
	private val bankAccountName: JsonElement? = null,

	@SerializedName("bank_account_number")
	private val bankAccountNumber: JsonElement? = null,

	@SerializedName("bank_bsb_number")
	private val bankBsbNumber: JsonElement? = null,

	@SerializedName("bank_name")
	private val bankName: JsonElement? = null,

	@SerializedName("have_bank_account_details")
	private val haveBankAccountDetails: JsonElement? = null
) {
	fun getBankAccountName(): JsonElement? {
		return bankAccountName
	}

	fun getBankAccountNumber(): JsonElement? {
		return bankAccountNumber
	}

	fun getBankBsbNumber(): JsonElement? {
		return bankBsbNumber
	}

	fun getBankName(): JsonElement? {
		return bankName
	}

	/**
	 * Returned raw, so whether it holds a boolean, string or JsonNull is left to the caller to
	 * test.
	 */
	fun getHaveBankAccountDetails(): JsonElement? {
		return haveBankAccountDetails
	}
}
