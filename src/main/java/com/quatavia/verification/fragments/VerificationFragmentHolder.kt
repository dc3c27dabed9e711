/*
 * Adds finishWithSuccess to FragmentsHolder; the verification activity is used as this holder.
 */
package com.quatavia.verification.fragments

import com.quatavia.base.FragmentsHolder

interface VerificationFragmentHolder : FragmentsHolder {
    fun finishWithSuccess()
}
