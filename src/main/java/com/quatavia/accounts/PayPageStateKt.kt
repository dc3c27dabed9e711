/*
 * Pure reducer helpers: reducePayPage turns each action into a copied PayPageState.
 * updatePayPageState applies such a function inside AccountsState and returns a new copy.
 */
@file:JvmName("PayPageStateKt")

package com.quatavia.accounts

inline fun AccountsState.updatePayPageState(upd: PayPageState.() -> PayPageState): AccountsState {
    return copy(payPageState = payPageState.let(upd))
}

fun PayPageState.reducePayPage(action: PayPageAction): PayPageState =
    when (action) {
        // Builds a fresh default state, so every field is cleared at once.
        PayPageAction.Reset -> PayPageState()
        is PayPageAction.SelectMethod -> copy(selectedPaymentMethod = action.value)
        is PayPageAction.SetAmount -> copy(amount = action.value)
        is PayPageAction.SetPaymentType -> copy(paymentType = action.value)
        is PayPageAction.SetScheduleDate -> copy(scheduleDate = action.value)
    }
