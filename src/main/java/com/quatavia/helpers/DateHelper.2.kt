package com.quatavia.helpers

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Locale.UK pins month names and digits so output does not follow the device locale; a new
 * formatter is built per call.
 */
fun Date.serverDateShort(): String =
    SimpleDateFormat("yyyy-MM-dd", Locale.UK).format(this)

fun Date.profileDisplayDate(): String =
    SimpleDateFormat("dd/MM/yyyy", Locale.UK).format(this)

fun Date.shortMonthDay(): String =
    SimpleDateFormat("MMM dd", Locale.UK).format(this)

fun Date.shortMonthDayYear(): String =
    SimpleDateFormat("MMM dd yyyy", Locale.UK).format(this)

/**
 * Pattern is passed straight to SimpleDateFormat, so an invalid pattern throws
 * IllegalArgumentException.
 */
fun Date.format(format: String): String {
    return SimpleDateFormat(format, Locale.UK).format(this)
}
