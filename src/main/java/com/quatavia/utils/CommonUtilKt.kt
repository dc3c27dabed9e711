/*
 * Formats a Double to two decimals, so 3.456 gives 3.46, with an optional dollar prefix.
 */
package com.quatavia.utils

fun Double.toMoneyString() = "%.2f".format(this)
fun Double.toMoneyStringWithDollar() = "$%.2f".format(this)
