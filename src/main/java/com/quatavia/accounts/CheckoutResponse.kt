/*
 * Checkout call outcome: the Ok singleton, or an Error carrying its ErrorType.
 */
package com.quatavia.accounts

import com.quatavia.models.ErrorType

sealed class CheckoutResponse {
    object Ok : CheckoutResponse()
    data class Error(val value: ErrorType) : CheckoutResponse()
}
