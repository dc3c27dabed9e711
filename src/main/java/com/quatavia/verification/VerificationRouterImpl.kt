/*
 * Opens each mobile verification step by resetting the fragment manager to one
 * VerificationFragmentsEnum entry. Arguments come from the target fragment's own buildBundle, or
 * are null for steps that take none. Every method reads weakFragmentManager first. If get()
 * returns null or something other than a BaseFragmentManager, the safe cast yields null and the
 * call is silently skipped.
 */
package com.quatavia.verification

import com.quatavia.base.BaseFragmentManager
import com.quatavia.base.BaseRouter
import com.quatavia.models.LinkingInfo
import com.quatavia.verification.fragments.mobile.FragmentMobileVerificationCode
import com.quatavia.verification.fragments.mobile.FragmentMobileVerificationInitial
import com.quatavia.verification.fragments.mobile.FragmentMobileVerifyNewNumber
import com.quatavia.verification.fragments.mobile.FragmentMobileVerifySavedNumber

class VerificationRouterImpl(fragmentManager: BaseFragmentManager) : BaseRouter(fragmentManager), VerificationRouter {
    override fun openMobileVerification(phone: String?, isFirstVerification: Boolean) {
        (weakFragmentManager.get() as? BaseFragmentManager)?.resetFragment(VerificationFragmentsEnum.MOBILE_VERIFICATION_INITIAL, bundle = FragmentMobileVerificationInitial.buildBundle(phone, isFirstVerification))
    }

    override fun openMobileVerifyStepLater() {
        (weakFragmentManager.get() as? BaseFragmentManager)?.resetFragment(VerificationFragmentsEnum.MOBILE_VERIFICATION_LATER, bundle = null)
    }

    override fun openMobileVerifyStepSaved() {
        (weakFragmentManager.get() as? BaseFragmentManager)?.resetFragment(VerificationFragmentsEnum.MOBILE_VERIFICATION_SAVED_NUM, bundle = null)
    }

    /**
     * Targets the same MOBILE_VERIFICATION_SAVED_NUM entry as openMobileVerifyStepSaved, but
     * passes a bundle that carries the phone and its id.
     */
    override fun openMobileVerifyStepSavedMobile(phone: String, phoneId: Long) {
        (weakFragmentManager.get() as? BaseFragmentManager)?.resetFragment(VerificationFragmentsEnum.MOBILE_VERIFICATION_SAVED_NUM, bundle = FragmentMobileVerifySavedNumber.buildBundle(phone, phoneId))
    }

    /**
     * A null phoneId is passed straight through to FragmentMobileVerifyNewNumber.buildBundle.
     */
    override fun openMobileVerifyStepNewMobile(phoneId: Long?) {
        (weakFragmentManager.get() as? BaseFragmentManager)?.resetFragment(VerificationFragmentsEnum.MOBILE_VERIFICATION_NEW_PHONE, bundle = FragmentMobileVerifyNewNumber.buildBundle(phoneId))
    }

    /**
     * The phone id is the only argument the code screen receives on this path.
     */
    override fun openMobileVerifyStepCode(phoneId: Long) {
        (weakFragmentManager.get() as? BaseFragmentManager)?.resetFragment(VerificationFragmentsEnum.MOBILE_VERIFICATION_CODE, bundle = FragmentMobileVerificationCode.buildBundle(phoneId))
    }

    /**
     * Reuses the MOBILE_VERIFICATION_CODE screen from openMobileVerifyStepCode. Only the bundle
     * differs: it is built from LinkingInfo rather than from a phone id.
     */
    override fun openLinking(linkingInfo: LinkingInfo) {
        (weakFragmentManager.get() as? BaseFragmentManager)?.resetFragment(VerificationFragmentsEnum.MOBILE_VERIFICATION_CODE, bundle = FragmentMobileVerificationCode.buildBundle(linkingInfo))
    }

    /**
     * Opens the completion step with no bundle.
     */
    override fun openMobileVerifyStepComplete() {
        (weakFragmentManager.get() as? BaseFragmentManager)?.resetFragment(VerificationFragmentsEnum.MOBILE_VERIFICATION_COMPLETE, bundle = null)
    }
}
