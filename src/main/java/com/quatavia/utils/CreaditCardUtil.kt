/*
 * Builds an expiry string with the month padded to two digits, so month 3 and year 27 give 03/27.
 */
package com.quatavia.utils

internal class CreaditCardUtil {
    companion object {
        private const val EXPIRY_TEMPLATE = "%02d/%d"

        fun buildExpiryString(month: Int, year: Int) = EXPIRY_TEMPLATE.format(month, year)
    }
}
