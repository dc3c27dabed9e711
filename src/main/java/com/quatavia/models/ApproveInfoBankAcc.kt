/*
 * Builds a bank-account payment entry from a payment DTO, turning each nullable text field into a
 * string that is empty when absent.
 */
package com.quatavia.models

import com.quatavia.network.dto.DtoAcnPaymentInfo
import com.quatavia.utils.parseSoAAsString

class ApproveInfoBankAcc(dto: DtoAcnPaymentInfo): ApprovePaymentInfo {
    override val id = dto.id
    override val serviceName = dto.service_name?.parseSoAAsString() ?: ""
    private val bsbFirstPart = dto.bank_account_bsb1?.parseSoAAsString() ?: ""
    private val bsbSecondPart = dto.bank_account_bsb2?.parseSoAAsString() ?: ""
    val accountName = dto.bank_account_name?.parseSoAAsString() ?: ""
    val accountNumberMasked = dto.bank_account_number_masked?.parseSoAAsString() ?: ""

    /**
     * Joins both BSB parts with no separator, so a missing part adds nothing.
     */
    fun branchNumber() = bsbFirstPart + bsbSecondPart
}
