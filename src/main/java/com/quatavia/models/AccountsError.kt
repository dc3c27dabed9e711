/*
 * Closed set of account failures; only ValidationError carries a value, its stringId.
 */
package com.quatavia.models

sealed class AccountsError : ErrorType {
    data class ValidationError(val stringId: Int) : AccountsError()
    object EmptyPaymentMethodList : AccountsError()
    object MembersNotLoaded : AccountsError()
}
