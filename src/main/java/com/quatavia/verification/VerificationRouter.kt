/*
 * Navigation calls for switching verification screens; ActivityVerification itself calls
 * openMobileVerification, openMobileVerifyStepSaved and openLinking, carried out by
 * VerificationRouterImpl.
 */
package com.quatavia.verification

import com.quatavia.models.LinkingInfo

interface VerificationRouter {
    fun openMobileVerification(phone: String? = null, isFirstVerification: Boolean)
    fun openMobileVerifyStepNewMobile(phoneId: Long? = null)
    fun openMobileVerifyStepSavedMobile(phone: String, phoneId: Long)
    fun openMobileVerifyStepSaved()
    fun openMobileVerifyStepCode(phoneId: Long)
    fun openMobileVerifyStepLater()
    fun openMobileVerifyStepComplete()
    fun openLinking(linkingInfo: LinkingInfo)
}
