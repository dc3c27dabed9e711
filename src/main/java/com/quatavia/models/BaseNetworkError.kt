/*
 * Network failures: a text message, a string resource id, or session expiry.
 */
package com.quatavia.models

sealed class BaseNetworkError : ErrorType {
    data class DataLoadingError(val message: String): BaseNetworkError()
    data class DataLoadingErrorRes(val stringId: Int): BaseNetworkError()
    object SessionExpired: BaseNetworkError()
}
