/*
 * Holds the fields of an account update: card details, bank details, services, password and PIN
 * changes, agreement flags and disclaimers. Each property carries a @SerializedName annotation, so
 * Gson reads and writes it under the snake_case key shown instead of the Kotlin name.
 */
package com.quatavia.network.dto

import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin also generates a no-argument constructor that Gson can
 * use. All values are nullable, and all but disclaimerChild start as null; disclaimerChild starts
 * as an empty string instead.
 */
data class DtoMyAccountUpdate (
    @SerializedName("cc_expire") var ccExpire: String? = null,
    @SerializedName("credit_card_expiry_month") var creditCardExpiryMonth: String? = null,
    @SerializedName("credit_card_expiry_year") var creditCardExpiryYear: String? = null,
    @SerializedName("credit_card_name") var creditCardName: String? = null,
    @SerializedName("credit_card_number") var creditCardNumber: String? = null,
    @SerializedName("bank_name") var bankName: String? = null,
    @SerializedName("bank_branch") var bankBranch: String? = null,
    @SerializedName("bank_bsb_number") var bankBsbNumber: String? = null,
    @SerializedName("bank_account_number") var bankAccNumber: String? = null,
    @SerializedName("hubdebit_services") var services: List<String>? = null,
    @SerializedName("change_password") var changePassword:Boolean ?=null,
    @SerializedName("current_password") var currentPassword: String? = null,
    @SerializedName("parent_email") var parentEmail: String? = null,
    @SerializedName("password") var password: String? = null,
    @SerializedName("password_confirmation") var passwordConfirmation: String? = null,
    @SerializedName("pin") var pin: String? = null,
    @SerializedName("pin_confirmation") var pinConfirmation: String? = null,
    @SerializedName("pin_enabled") var pinEnabled:Boolean ?=null,
    @SerializedName("agreed_ddr_acknowledgement") var agreedDdrAck:Boolean ?=null,
    @SerializedName("disclaimer_child") var disclaimerChild: String? = "",
    @SerializedName("disclaimer_conditions") var disclaimerConditions: Map<String, String>? = null,
    @SerializedName("cwa_agreement") var cwaAgreements: JsonObject? = null,
)
