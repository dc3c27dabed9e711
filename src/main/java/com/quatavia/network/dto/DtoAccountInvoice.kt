/*
 * Gson mapping of one account ledger row: credit and debit amounts, running balance, gap fee,
 * billable flag, child and invoice references, time range and status name.
 */
package com.quatavia.network.dto

import com.google.gson.annotations.SerializedName

/**
 * Dates and times stay raw strings and are not parsed here; educatorBalance holds the
 * educator_balances list and may be null.
 */
data class DtoAccountInvoice(
    @SerializedName("balance")
    val balance: Double,

    @SerializedName("billable")
    val billable: Boolean,

    @SerializedName("child_id")
    val childId: String?,

    @SerializedName("child_name")
    val childName: String?,

    @SerializedName("credit_amount")
    val creditAmount: Double,

    @SerializedName("debit_amount")
    val debitAmount: Double,

    @SerializedName("description")
    val description: String?,

    @SerializedName("gap_fee")
    val gapFee: Double,

    @SerializedName("invoice_date")
    val invoiceDate: String?,

    @SerializedName("time_from")
    val timeFrom: String,

    @SerializedName("time_to")
    val timeTo: String,

    @SerializedName("transaction_date")
    val transactionDate: String?,

    @SerializedName("status_name")
    val statusName: String?,

    @SerializedName("invoice_id")
    val invoiceId: Long?,

    @SerializedName("educator_balances")
    val educatorBalance: List<DtoAccountEducator>?,
)
