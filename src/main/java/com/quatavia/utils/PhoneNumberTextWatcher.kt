package com.quatavia.utils

import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher

class PhoneNumberTextWatcher(val isForEdit: Boolean = true) : TextWatcher {
    private var current = ""
    private var isRunning = false
    private var isDeleting = false

    override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) {
        if (!isRunning) {
            // Only user edits update isDeleting, so the watcher's own replace can't flip it.
            isDeleting = count > 0 && after == 0
        }
    }

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable) {
        // The replace below re-enters afterTextChanged, and this guard skips that nested call.
        if (isRunning) return

        isRunning = true
        // Avoid handling empty text
        if (s.isEmpty()) {
            isRunning = false
            return
        }

        if (s.toString() != current) {
            var cleanString = s.toString().replace("[^\\d]".toRegex(), "")

            // Limit the length of the cleaned string to 10 digits
            if (isForEdit && cleanString.length > 10) {
                // In edit mode extra digits are dropped, so "12345678901" keeps "1234567890".
                cleanString = cleanString.subSequence(0, 10).toString()
            }

            // Only apply formatting if the length is within the limit
            if (cleanString.length <= 10) {
                val formatted = StringBuilder()

                // Append the cleaned string
                formatted.append(cleanString)

                // Apply the phone number format
                if (cleanString.length >= 2 && !(isDeleting && cleanString.length == 2)) {
                    if (cleanString.length >= 6) {
                        if (cleanString.length == 6 && isDeleting) {
                            // No separator while deleting at this position
                            formatted.insert(6, "")
                        } else {
                            // The space goes in first because "(" and ") " shift the later
                            // positions. For example, "1234567" gives "123456 7", then "(123456
                            // 7", then "(12) 3456 7".
                            formatted.insert(6, " ")
                        }
                    }
                    formatted.insert(0, "(")
                    formatted.insert(3, ") ")
                }

                // Update the current string with the formatted value
                current = formatted.toString()

                // Remove any input filters
                s.filters = arrayOfNulls<InputFilter>(0)
            } else {
                if (!isForEdit) {
                    // Outside edit mode, input over 10 digits is shown as bare digits without
                    // formatting.
                    current = cleanString.toString()
                }
            }

            // Cleared before replace, so the nested call runs but matches current and does
            // nothing.
            isRunning = false
            s.replace(0, s.length, current, 0, current.length)
        }
        isRunning = false
    }
}
