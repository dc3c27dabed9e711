/*
 * Turns an account invoice DTO into one ledger entry through from, and derives the texts a row
 * shows: a signed amount, a formatted date and a schedule label, all recomputed on each read.
 */
package com.quatavia.models

import com.quatavia.R
import com.quatavia.helpers.DateHelper
import com.quatavia.helpers.StringResource
import com.quatavia.helpers.format
import com.quatavia.network.dto.DtoAccountInvoice
import com.quatavia.utils.toMoneyStringWithDollar
import java.util.Date

data class AccountsTransactionModel(
    val transactionDate: Date?,
    val description: String,
    val status: String?,
    val debit: Double,
    val credit: Double,
    val invoiceId: Long?
) {
    val isSchedule: Boolean get() = this.invoiceId != null

    val transactionAmount: String
        get() {
            // Debit is checked first, so when both are positive the debit wins: debit 5.0 and
            // credit 3.0 give the "+" text for 5.0. If neither is above zero, the result is an
            // unsigned zero amount.
            return when {
                debit > 0 -> {
                    "+ ${debit.toMoneyStringWithDollar()}"
                }

                credit > 0 -> {
                    "- ${credit.toMoneyStringWithDollar()}"
                }

                else -> {
                    0.0.toMoneyStringWithDollar()
                }
            }
        }

    val scheduleContentText: StringResource
        get() {
            // A null status is passed as the text "null", because toString is called on the
            // nullable value.
            return StringResource(R.string.accounts_schedule_status_lbl, arrayOf<Any>(description, status.toString()))
        }

    val transactionDateStr: String
        get() {
            // A null date gives an empty string, not null.
            return this.transactionDate?.format("MMM dd, yyyy").orEmpty()
        }

    companion object {
        fun from(dto: DtoAccountInvoice): AccountsTransactionModel {
            return AccountsTransactionModel(
                DateHelper.parseServerDateNullable(dto.transactionDate),
                dto.description.orEmpty(),
                dto.statusName,
                dto.debitAmount,
                dto.creditAmount,
                dto.invoiceId
            )
        }
    }
}
