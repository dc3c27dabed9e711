/*
 * Holds card and bank payment details whose property names are the JSON keys themselves. Every
 * field but id is nullable, and the text fields stay raw JsonElement values, so callers must check
 * for null and convert them when read.
 */
package com.quatavia.network.dto

import com.google.gson.JsonElement

data class DtoAcnPaymentInfo(
    val credit_card_expiry_month: Int?,
    val credit_card_expiry_year: Int?,
    val credit_card_name: JsonElement?,
    val credit_card_number_masked: JsonElement?,
    val id: Long,
    val service_name: JsonElement?,
    val use_bank_account: Boolean?,
    val use_credit_card: Boolean?,
    /* BANK ACCOUNT */
    val bank_account_bsb1: JsonElement?,
    val bank_account_bsb2: JsonElement?,
    val bank_account_name: JsonElement?,
    val bank_account_number_masked: JsonElement?,
    val bank_branch: JsonElement?,
    val bank_name: JsonElement?
) {

}
