/*
 * Actions for the pay page, applied by reducePayPage. Each action carries one field value, and
 * Reset restores the defaults.
 */
package com.quatavia.accounts

import com.quatavia.network.dto.PaymentMethod
import java.util.Date

sealed class PayPageAction : AccountsAction() {
    data class SelectMethod(val value: PaymentMethod) : PayPageAction()
    data class SetPaymentType(val value: AccountsPaymentType) : PayPageAction()
    data class SetAmount(val value: String) : PayPageAction()
    data class SetScheduleDate(val value: Date) : PayPageAction()
    object Reset : PayPageAction()
}
