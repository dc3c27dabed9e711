/*
 * Declares separate callbacks for the mobile and email verification events.
 */
package com.quatavia.adapter.myidentity

interface VerificationClickListener {
    fun onMobileVerified()
    fun onEmailVerified()
}
