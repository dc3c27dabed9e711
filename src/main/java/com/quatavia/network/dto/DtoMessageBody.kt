/*
 * Wraps one nullable message; Gson keys it by the property name.
 */
package com.quatavia.network.dto

data class DtoMessageBody(
    val message: String?
)
