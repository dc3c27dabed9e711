/*
 * Carries a call outcome; statusCode stays 200 unless set, even when success is false.
 */
package com.quatavia.base

data class ResponseEvent(val success: Boolean,
                         val statusCode: Int = 200,
                         val message: String? = null)
