/*
 * Immutable pay page form that starts with no method, NOW type, empty amount and no schedule date.
 */
package com.quatavia.accounts

import com.quatavia.network.dto.PaymentMethod
import java.util.Date

data class PayPageState(
    val selectedPaymentMethod: PaymentMethod? = null,
    val paymentType: AccountsPaymentType = AccountsPaymentType.NOW,
    val amount: String = "",
    val scheduleDate: Date? = null,
)
