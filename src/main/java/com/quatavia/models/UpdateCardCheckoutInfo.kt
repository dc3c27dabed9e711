/*
 * Derives card display fields from an optional payment method and checks a CVC entered later. A
 * null method gives id 0 and empty strings.
 */
package com.quatavia.models

class UpdateCardCheckoutInfo(paymentMethod: ServicePaymentMethodInfo?) {

    var cardCVC = ""
    /**
     * Only the trimmed length is checked, so " 123 " and "1234" pass and "12" fails.
     */
    fun isCVCValid() = cardCVC.trim().length in 3..4

    val paymentMethod: Long = paymentMethod?.paymentMethodId ?: 0
    val cardName: String = paymentMethod?.cardName ?: ""
    val cardNumber: String = paymentMethod?.cardNumber ?: ""
    val expiryString: String = paymentMethod?.formattedExpireString() ?: ""
}
