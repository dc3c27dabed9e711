/*
 * Strips every non-digit character, so "(555) 12-3" becomes "555123".
 */
package com.quatavia.helpers

fun String.numberOnly() = "[^\\d]".toRegex().replace(this, "")
