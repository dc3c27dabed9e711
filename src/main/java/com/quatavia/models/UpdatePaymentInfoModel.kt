/*
 * Carries a card's name, number and expiry month and year for a payment update.
 */
package com.quatavia.models

data class UpdatePaymentInfoModel(
    val cardName: String,
    val cardNumber: String,
    val expiryMonth: Int,
    val expiryYear: Int
)
