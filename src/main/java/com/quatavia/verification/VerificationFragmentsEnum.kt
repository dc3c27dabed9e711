/*
 * Lists every fragment class the verification flow may show, wrapped as ContainerFragment values
 * so FragmentManagerVerifications can key them by class name and use EMAIL_VERIFICATION as its
 * root.
 */
package com.quatavia.verification

import com.quatavia.base.ContainerFragment
import com.quatavia.verification.fragments.FragmentEmailVerification
import com.quatavia.verification.fragments.mobile.FragmentMobileVerificationCode
import com.quatavia.verification.fragments.mobile.FragmentMobileVerificationInitial
import com.quatavia.verification.fragments.mobile.FragmentMobileVerifyComplete
import com.quatavia.verification.fragments.mobile.FragmentMobileVerifyLater
import com.quatavia.verification.fragments.mobile.FragmentMobileVerifyNewNumber
import com.quatavia.verification.fragments.mobile.FragmentMobileVerifySavedNumber

/**
 * Contains all fragments that allowed in context of verification process.
 */
enum class VerificationFragmentsEnum(private val fragmentClassInstance: Class<*>) : ContainerFragment {
    /**
     * FragmentManagerVerifications returns this entry as its root fragment.
     */
    EMAIL_VERIFICATION(FragmentEmailVerification::class.java),
    MOBILE_VERIFICATION_INITIAL(FragmentMobileVerificationInitial::class.java),
    MOBILE_VERIFICATION_NEW_PHONE(FragmentMobileVerifyNewNumber::class.java),
    MOBILE_VERIFICATION_SAVED_NUM(FragmentMobileVerifySavedNumber::class.java),
    MOBILE_VERIFICATION_CODE(FragmentMobileVerificationCode::class.java),
    MOBILE_VERIFICATION_LATER(FragmentMobileVerifyLater::class.java),
    MOBILE_VERIFICATION_COMPLETE(FragmentMobileVerifyComplete::class.java)
    ;

    /**
     * Returns the class passed to the entry's constructor, unchanged.
     */
    override fun getFragmentClass() = fragmentClassInstance
}
