/*
 * Extension helpers: blank strings become empty lists or null, and Booleans map to
 * ProfileItemStatus values.
 */
package com.quatavia.utils.bodybuilders

fun String.toListOfStrings(orNull: Boolean = false): List<String>? = when {
    isNotBlank() -> listOf(this)
    orNull -> null
    else -> emptyList()
}

val String.notBlank
    get() = if (isNotBlank()) this else null

fun Boolean.toStatus() = ProfileItemStatus.getByStatus(this)
