/*
 * Holds the editable payment state for hub debit services, credit card and bank account, filled
 * from an account response DTO. fill copies DTO values into the mutable fields only when hub debit
 * services are enabled, and keeps the DTO in fullInfo. hasAnyCreditCardInfo reads that stored DTO,
 * so it returns false until fill has run.
 */
package com.quatavia.models

import com.quatavia.network.dto.DtoHubDebitService
import com.quatavia.network.dto.DtoMyAccountResponse
import com.quatavia.utils.parseSoAAsString

data class IPayInfo(
    var status: Boolean = false,

    var isHubdebitServicesEnabled: Boolean = false,
    var isPaymentSaved: Boolean = false,

    var iPayEnabled: Boolean = false,
    var iPayAgreementChecked: Boolean = false,
    var services: List<DtoHubDebitService>? = null,
    val changedServices: MutableSet<String> = mutableSetOf(),

    var creditCardEnabled: Boolean = false,
    var creditCardName: String = "",
    var creditCardNumber: String = "",
    var creditCardExpiryMonth: String = "",
    var creditCardExpiryYear: String = "",


    var bankAccEnabled: Boolean = false,
    var bankName: String = "",
    var bankBranch: String = "",
    var bankBranchNumber: String = "",
    var bankAccNumber: String = "",

    var fullInfo: DtoMyAccountResponse? = null
) {
    /**
     * Checks the stored DTO, not the editable fields, and returns true if any of name, first
     * masked number, expiry month or expiry year parses to non-blank text.
     */
    fun hasAnyCreditCardInfo(): Boolean {
        if(!fullInfo?.creditCardName?.parseSoAAsString().isNullOrBlank()) return true
        if(!fullInfo?.creditCardNumberMasked?.firstOrNull()?.parseSoAAsString().isNullOrBlank()) return true
        if(!fullInfo?.creditCardExpiryMonth?.parseSoAAsString().isNullOrBlank()) return true
        if(!fullInfo?.creditCardExpiryYear?.parseSoAAsString().isNullOrBlank()) return true
        return false
    }

    /**
     * Fields are not reset first, so with hub debit disabled earlier values remain; the two
     * enabled flags are only ever set to true.
     */
    fun fill(dto: DtoMyAccountResponse) {
        status = false

        this@IPayInfo.isHubdebitServicesEnabled = dto.haveHubdebitServices ?: false
        this@IPayInfo.isPaymentSaved = dto.paymentSaved ?: false

        if(this@IPayInfo.isHubdebitServicesEnabled) {
            services = dto.hubdebitServices ?: listOf()
        }

        if(this@IPayInfo.isHubdebitServicesEnabled) {

            // A saved payment marks iPay enabled and agreed, and adds each service's parsed
            // business id to changedServices, skipping null ids.
            if(this@IPayInfo.isPaymentSaved) {
                iPayEnabled = true
                iPayAgreementChecked = true
                services?.forEach { serv ->
                    serv.businessId?.parseSoAAsString()?.let { id ->
                        changedServices.add(id)
                    }
                }
            }

            dto.enableCreditCard?.parseSoAAsString()?.let {
                // Only the exact lowercase strings "true" or "yes" enable the card, so "True" or
                // "1" leave it unchanged.
                if(it == "true" || it == "yes") {
                    creditCardEnabled = true
                }
            }

            creditCardName = dto.creditCardName?.parseSoAAsString() ?: ""
            creditCardNumber = dto.creditCardNumber?.parseSoAAsString() ?: ""
            creditCardExpiryMonth = dto.creditCardExpiryMonth?.parseSoAAsString() ?: ""
            creditCardExpiryYear = dto.creditCardExpiryYear?.parseSoAAsString() ?: ""

            dto.enableBankAccount?.parseSoAAsString()?.let {
                if (it == "true" || it == "yes") {
                    bankAccEnabled = true
                }
            }

            bankName = dto.bankName?.parseSoAAsString() ?: ""
            bankBranch = dto.bankBranch?.parseSoAAsString() ?: ""
            // The DTO's BSB number fills bankBranchNumber.
            bankBranchNumber = dto.bankBsbNumber?.parseSoAAsString() ?: ""

            bankAccNumber = dto.bankAccountNumber?.parseSoAAsString() ?: ""
        }

        // This is stored even when hub debit is off, so hasAnyCreditCardInfo sees the latest
        // response.
        fullInfo = dto
    }
}
