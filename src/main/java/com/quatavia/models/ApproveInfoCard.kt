/*
 * Builds a card payment entry from a payment DTO: nullable text fields default to empty, and
 * expiry month and year stay raw until formatted.
 */
package com.quatavia.models

import com.quatavia.network.dto.DtoAcnPaymentInfo
import com.quatavia.utils.CreaditCardUtil
import com.quatavia.utils.parseSoAAsString

class ApproveInfoCard(dto: DtoAcnPaymentInfo): ApprovePaymentInfo {
    override val id = dto.id
    override val serviceName = dto.service_name?.parseSoAAsString() ?: ""
    private val cardExpiryMonth = dto.credit_card_expiry_month
    private val cardExpiryYear = dto.credit_card_expiry_year
    val cardName = dto.credit_card_name?.parseSoAAsString() ?: ""
    val cardNumberMasked = dto.credit_card_number_masked?.parseSoAAsString() ?: ""

    fun expiryString(): String {
        // Returns empty unless both month and year are present; otherwise formatting is left to
        // CreaditCardUtil.
        return if (cardExpiryMonth == null || cardExpiryYear == null) {
            ""
        } else {
            CreaditCardUtil.buildExpiryString(cardExpiryMonth, cardExpiryYear)
        }
    }
}
