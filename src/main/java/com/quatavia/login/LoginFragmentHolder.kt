/*
 * Callbacks the login-flow fragments call on their host to navigate between screens and to report
 * the outcome of approval steps.
 */
package com.quatavia.login

import com.quatavia.base.FragmentsHolder

interface LoginFragmentHolder : FragmentsHolder {
    fun onLoggedIn()
    fun openForgotPassword()
    fun openLegalView(legalType: String, program: String)
    fun onCwaUpdatesComplete()
    fun onProfileChangesComplete(hasVerificationFields: Boolean)
    fun onPaymentChangesConfirmed()
    fun onPaymentChangesConfirmFail()
    fun openMainActivity()
}
