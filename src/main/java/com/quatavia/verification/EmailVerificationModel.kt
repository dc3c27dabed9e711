/*
 * Immutable holder of an email mask, action link and token.
 */
package com.quatavia.verification

data class EmailVerificationModel(
    val emailMask: String,
    val actionLink: String,
    val authToken: String
)
