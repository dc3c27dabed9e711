/*
 * Pairs a phone number with its PhoneType. Only number is mutable, and isVerified defaults to
 * false when it is omitted.
 */
package com.quatavia.models

data class PhoneInfo(
    var number: String,
    val type: PhoneType,
    val isVerified: Boolean = false
)
