/*
 * Generic response holding a status code, optional error text and optional payload.
 */
package com.quatavia.models

class DefaultResponse<out E>(
    val code: Int,
    val error: String?,
    val data: E?
)
