/*
 * Converts an account invoice DTO into an overall balance with a per-educator breakdown, and
 * formats that balance as money text each time it is read.
 */
package com.quatavia.models

import com.quatavia.network.dto.DtoAccountInvoice
import com.quatavia.utils.toMoneyString

data class AccountsBalanceModel(
        val balance: Double,
        val educators: List<AccountsEducatorModel>) {

    companion object {
        fun from(dto: DtoAccountInvoice): AccountsBalanceModel {
            // A null educator list from the DTO becomes an empty list, so callers never see null.
            val educators: List<AccountsEducatorModel> = dto.educatorBalance?.map {
                AccountsEducatorModel.from(it)
            } ?: emptyList()

            return AccountsBalanceModel(dto.balance, educators)
        }
    }

    val balanceStr: String
        get() = balance.toMoneyString()
}
