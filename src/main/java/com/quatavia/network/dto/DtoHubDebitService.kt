/*
 * Holds one hub debit service record that Gson reads from JSON, with grouped bank_ and cc_ fields,
 * payer ids, agreement fields and several on/off flags; it has no logic, so callers read each
 * field and decide how to use it.
 */
package com.quatavia.network.dto

import com.google.gson.JsonElement
import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable and defaults to null, so a key missing from the JSON stays null.
 * Because all parameters have defaults, Kotlin also emits a no-argument constructor, which Gson
 * can use while keeping those defaults. Fields typed JsonElement accept any JSON value, such as a
 * string, number, object or array, so callers must check its kind before use. The Boolean, Int and
 * Long fields need values Gson can read as those types, or parsing fails.
 */
data class DtoHubDebitService(
    @SerializedName("agreed_ddr_acknowledgement_at")
    val agreedDdrAcknowledgementAt: JsonElement? = null,
    @SerializedName("bank_account_name")
    val bankAccountName: JsonElement? = null,
    @SerializedName("bank_account_number_masked")
    val bankAccountNumberMasked: JsonElement? = null,
    @SerializedName("bank_active")
    val bankActive: Boolean? = null,
    @SerializedName("bank_branch")
    val bankBranch: JsonElement? = null,
    @SerializedName("bank_name")
    val bankName: JsonElement? = null,
    @SerializedName("bank_payer_id")
    val bankPayerId: Int? = null,
    @SerializedName("bank_payment_method")
    val bankPaymentMethod: JsonElement? = null,
    @SerializedName("bank_suppended")
    val bankSuppended: Boolean? = null,
    @SerializedName("bank_type")
    val bankType: JsonElement? = null,
    @SerializedName("business_id")
    val businessId: JsonElement? = null,
    @SerializedName("cc_active")
    val ccActive: Boolean? = null,
    @SerializedName("cc_expire")
    val ccExpire: JsonElement? = null,
    @SerializedName("cc_inactive")
    val ccInactive: Boolean? = null,
    @SerializedName("cc_name")
    val ccName: JsonElement? = null,
    @SerializedName("cc_number")
    val ccNumber: JsonElement? = null,
    @SerializedName("cc_payer_id")
    val ccPayerId: Long? = null,
    @SerializedName("cc_payment_method")
    val ccPaymentMethod: JsonElement? = null,
    @SerializedName("cc_suppended")
    val ccSuppended: Boolean? = null,
    @SerializedName("cc_type")
    val ccType: JsonElement? = null,
    @SerializedName("ddr_agreement_url")
    val ddrAgreementUrl: JsonElement? = null,
    @SerializedName("enabled")
    val enabled: Boolean? = null,
    @SerializedName("has_bank")
    val hasBank: Boolean? = null,
    @SerializedName("has_credit")
    val hasCredit: Boolean? = null,
    @SerializedName("has_ddr_agreement")
    val hasDdrAgreement: Boolean? = null,
    @SerializedName("hubdebit_disabled")
    val hubdebitDisabled: Boolean? = null,
    @SerializedName("id")
    val id: Long? = null,
    @SerializedName("is_main")
    val isMain: Boolean? = null,
    @SerializedName("name")
    val name: JsonElement? = null,
    @SerializedName("service_disabled_cc")
    val serviceDisabledCc: Boolean? = null,
    @SerializedName("type")
    val type: JsonElement? = null
)
