/*
 * Closed set of subscription failure reasons; only ERROR carries a message.
 */
package com.quatavia.educate

sealed class SubscriptionFailStatus {
    object EXPIRED : SubscriptionFailStatus()
    object NOT_AVAILABLE : SubscriptionFailStatus()
    data class ERROR(val message: String) : SubscriptionFailStatus()
}
