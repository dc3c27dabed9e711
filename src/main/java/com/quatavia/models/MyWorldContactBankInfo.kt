/*
 * Holds a participant's bank details as editable fields and fills them from a bank-info DTO,
 * passing each DTO value through parseSoAAsString. The parsed status flag decides whether the four
 * detail fields are read at all.
 */
package com.quatavia.models

import com.quatavia.network.dto.DtoMyWorldContactBankInfo
import com.quatavia.utils.parseSoAAsString
import com.quatavia.utils.parsers.parseStatus
import com.quatavia.utils.validators.DataField

data class MyWorldContactBankInfo(
    val status: DataField<Boolean?> = DataField(null),
    val bankName: DataField<String> = DataField(""),
    val bsbNumber: DataField<String> = DataField(""),
    val accountName: DataField<String> = DataField(""),
    val accountNumber: DataField<String> = DataField("")
) {
    fun fill(dto: DtoMyWorldContactBankInfo) {
        status.value = dto.getHaveBankAccountDetails()?.parseSoAAsString()?.parseStatus()

        // Only a status of true copies the details. When it is false or null, the four fields are
        // not cleared and keep whatever they held before.
        if (status.value == true) {
            bsbNumber.value = dto.getBankBsbNumber()?.parseSoAAsString() ?: ""
            accountName.value = dto.getBankAccountName()?.parseSoAAsString() ?: ""
            bankName.value = dto.getBankName()?.parseSoAAsString() ?: ""
            accountNumber.value = dto.getBankAccountNumber()?.parseSoAAsString() ?: ""
        }
    }
}
