/*
 * Holds an account response as a Gson-mapped data class, where each property binds to one JSON key
 * through a field-targeted SerializedName annotation, including the upper-case "TOU" key read into
 * tOU. Every property is nullable and defaults to null, so a key missing from the payload leaves
 * its property null. Values whose JSON type is not fixed here stay as raw JsonElement, and nested
 * objects go into other DTO types.
 */
package com.quatavia.network.dto

import com.google.gson.JsonElement
import com.google.gson.annotations.SerializedName

data class DtoMyAccountResponse(

	@field:SerializedName("age")
	val age: Int? = null,

	@field:SerializedName("bank_account_id")
	val bankAccountId: Int? = null,

	@field:SerializedName("bank_account_name")
	val bankAccountName: JsonElement? = null,

	@field:SerializedName("bank_account_number")
	val bankAccountNumber: JsonElement? = null,

	@field:SerializedName("bank_account_number_masked")
	val bankAccountNumberMasked: List<JsonElement>? = null,

	@field:SerializedName("bank_branch")
	val bankBranch: JsonElement? = null,

	@field:SerializedName("bank_bsb_number")
	val bankBsbNumber: JsonElement? = null,

	@field:SerializedName("bank_name")
	val bankName: JsonElement? = null,

	@field:SerializedName("confirmed_email")
	val confirmedEmail: Boolean? = null,

	@field:SerializedName("credit_card_expiry_month")
	val creditCardExpiryMonth: JsonElement? = null,

	@field:SerializedName("credit_card_expiry_year")
	val creditCardExpiryYear: JsonElement? = null,

	@field:SerializedName("credit_card_id")
	val creditCardId: Int? = null,

	@field:SerializedName("credit_card_name")
	val creditCardName: JsonElement? = null,

	@field:SerializedName("credit_card_number")
	val creditCardNumber: JsonElement? = null,

	@field:SerializedName("credit_card_number_masked")
	val creditCardNumberMasked: List<JsonElement>? = null,

	@field:SerializedName("cwa_agreements")
	val cwaAgreements: List<JsonElement>? = null,

	@field:SerializedName("disclaimer_services")
	val disclaimerServices: List<DisclaimerService>? = null,

	@field:SerializedName("disclaimer_services_children")
	val disclaimerServicesChildren: List<DtoDisclaimerServicesChildren>? = null,

	@field:SerializedName("enable_bank_account")
	val enableBankAccount: JsonElement? = null,

	@field:SerializedName("enable_credit_card")
	val enableCreditCard: JsonElement? = null,

	@field:SerializedName("has_credit_card_number")
	val hasCreditCardNumber: Boolean? = null,

	@field:SerializedName("have_hubdebit_services")
	val haveHubdebitServices: Boolean? = null,

	@field:SerializedName("hubdebit_services")
	val hubdebitServices: List<DtoHubDebitService>? = null,

	@field:SerializedName("hw_migration_completed")
	val hwMigrationCompleted: Boolean? = null,

	@field:SerializedName("only_quatavia_private")
	val onlyQuataviaPrivate: Boolean? = null,

	@field:SerializedName("only_quatavia_tou")
	val onlyQuataviaTou: Boolean? = null,

	@field:SerializedName("parent_email")
	val parentEmail: JsonElement? = null,

	@field:SerializedName("parent_login")
	val parentLogin: JsonElement? = null,

	@field:SerializedName("payment_saved")
	val paymentSaved: Boolean? = null,

	@field:SerializedName("privacy")
	val privacy: List<DtoLegalInfo>? = null,

	@field:SerializedName("required_fields")
	val requiredFields: List<JsonElement>? = null,

	@field:SerializedName("TOU")
	val tOU: List<DtoLegalInfo>? = null,

	@field:SerializedName("users")
	val users: List<User>? = null
)
