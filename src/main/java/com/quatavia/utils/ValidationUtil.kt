/*
 * Validates feedback text: blank or whitespace-only input yields an error-message string resource
 * id, anything else yields null.
 */
package com.quatavia.utils

import com.quatavia.R

class ValidationUtil {
    companion object {
        fun validateFeedback(value: String): Int? {
            return if (value.isBlank()) R.string.educate_post_feedback_validation else null
        }
    }
}
