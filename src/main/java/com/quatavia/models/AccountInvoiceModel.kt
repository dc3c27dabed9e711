/*
 * Immutable record of one account transaction for a child, holding separate credit and debit
 * amounts; transactionDate and invoiceId may be null.
 */
package com.quatavia.models

import java.util.Date

data class AccountInvoiceModel (
        val balance: Double,
        val billable: Boolean,
        val childId: String,
        val childName: String,
        val creditAmount: Double,
        val debitAmount: Double,
        val description: String,
        val transactionDate: Date?,
        val statusName: String,
        val invoiceId: Long?
)
