/*
 * Checkout states: not valid with an integer message, no data, or loading with the pending request
 * Single.
 */
package com.quatavia.accounts

import io.reactivex.Single

sealed class CheckoutResult {
    data class NotValid(val message: Int) : CheckoutResult()
    object NoData : CheckoutResult()
    data class Loading(val apiCall: Single<CheckoutResponse>) : CheckoutResult()
}
