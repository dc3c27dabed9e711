/*
 * Holds login credentials; accepted_legal and program default to null when the caller leaves them
 * out.
 */
package com.quatavia.network.dto

data class DtoLoginBody(
    val login: String,
    val password: String,
    val accepted_legal: String? = null,
    val program: String? = null
)
