/*
 * Reformats an expiry field as the user types, keeping only digits and putting a slash after the
 * first two. beforeTextChanged records whether the edit only removed text, and afterTextChanged
 * uses that flag when it rewrites the Editable. isRunning stops the callbacks that
 * afterTextChanged's own edits trigger from reformatting the text again.
 */
package com.quatavia.utils

import android.text.Editable
import android.text.TextWatcher

class CreditCardExpiryFormattingTextWatcher : TextWatcher {

    private var current = ""
    private var isRunning = false
    private var isDeleting = false

    override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) {
        if (!isRunning) {
            // An edit counts as deleting only when characters were removed and none were added.
            isDeleting = count > 0 && after == 0
        }
    }

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        //NOOP
    }

    override fun afterTextChanged(s: Editable) {
        if (isRunning) {
            return
        } else {
            isRunning = true
        }
        if (s.isEmpty()) {
            isRunning = false
            return
        }
        if (s.toString() != current) {
            val replace = s.toString().replace("[^\\d]".toRegex(), "")
            // With more than six digits, current is not updated, so the replace below puts back
            // the previous text.
            if (replace.length <= 6) {
                val formatted = buildString {
                    append(replace)
                    // The slash is left out only when deleting down to two digits, so backspacing
                    // "12/3" gives "12" rather than "12/".
                    if (replace.length >= 2 && !(isDeleting && replace.length == 2)) insert(
                        2,
                        "/"
                    )
                }
                current = formatted

                // Drop any input filters set on the text
                s.filters = arrayOf()
            }
            isRunning = false
            s.replace(0, s.length, current, 0, current.length)
        }

        isRunning = false
    }
}
