/*
 * String helpers for delimiter joining, taking a string's trailing characters, and parsing or
 * formatting dollar amounts. The money functions strip separators and read the remaining digits as
 * cents.
 */
package com.quatavia.utils

import java.math.BigDecimal

class StringUtilsHH {

    companion object {
        const val OPEN_CREDIT_CARD_INFO_LENGTH = 4

        /**
         * ("; ", "a", "b") gives "a; b". A blank origin returns just the suffix, with no
         * delimiter.
         */
        fun addStringWithDelimiter(delimiter: String, origin: String, suffix: String): String {

            if (origin.isNotBlank()) {
                return origin + delimiter + suffix
            }
            return suffix
        }

        /**
         * ("1234567890123456", 4) gives "3456". Text no longer than lastBitLength comes back
         * whole.
         */
        fun getLastPartOfString(text: String, lastBitLength: Int): String {
            if (text.length > lastBitLength) {
                return text.substring(text.length - lastBitLength)
            }
            return text
        }

        /**
         * Strips "$", commas, dots and spaces, then treats the digits as cents. So "$1,234.56"
         * becomes "123456", which gives 1234.56. A leftover that is not a number makes BigDecimal
         * throw NumberFormatException.
         */
        fun getMoneyDouble(amountStr: String): Double {
            val regex = Regex("[\$,. ]")
            val clear = amountStr.replace(regex, "")

            return when {
                clear.isEmpty() -> 0.0
                else -> BigDecimal(clear).setScale(2, BigDecimal.ROUND_FLOOR).divide(BigDecimal(100), BigDecimal.ROUND_FLOOR).toDouble()
            }
        }

        /**
         * Spaces are not stripped here, unlike getMoneyDouble. "12.34" becomes "1234", formatted
         * as "$12.34", and input reduced to nothing gives "".
         */
        fun toMoneyString(amountStr: String): String {
            if (amountStr.isEmpty()) {
                return ""
            }

            val regex = Regex("[\$,.]")
            val clear = amountStr.replace(regex, "")
            return when {
                clear.isEmpty() -> ""
                else -> "\$${String.format("%.2f", BigDecimal(clear).setScale(2, BigDecimal.ROUND_FLOOR).divide(BigDecimal(100), BigDecimal.ROUND_FLOOR))}"
            }
        }
    }
}
