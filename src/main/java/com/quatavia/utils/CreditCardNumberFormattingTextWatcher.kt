/*
 * Groups a card number into blocks of four digits as it is typed. Each edit is stripped to its
 * digits and rebuilt, and the field is rewritten in place. The follow-up callback caused by that
 * rewrite stops because the text then equals current.
 */
package com.quatavia.utils

import android.text.Editable
import android.text.TextWatcher

class CreditCardNumberFormattingTextWatcher : TextWatcher {

    private var current = ""

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        //NOOP
    }

    override fun afterTextChanged(s: Editable) {
        if (s.toString() != current) {
            val replace = s.toString().replace("[^\\d]".toRegex(), "")
            // Past 16 digits, current keeps its previous value, which caps the input.
            if (replace.length <= 16) {
                val formatted = buildString {
                    for (i in replace.indices) {
                        // A space goes before every fourth digit except the first, so 12345678
                        // becomes "1234 5678".
                        if (i % 4 == 0 && i > 0) append(" ")
                        append(replace[i])
                    }
                }
                current = formatted

                // Drop any input filters set on the text
                s.filters = arrayOf()
            }

            s.replace(0, s.length, current, 0, current.length)
        }
    }
}
