/*
 * Lists the six login-flow screens, each tied to its fragment class through getFragmentClass.
 * FragmentManagerLogin registers every entry and uses LOGIN as the root screen.
 */
package com.quatavia.login

import com.quatavia.base.ContainerFragment
import com.quatavia.login.fragments.FragmentApproveCWA
import com.quatavia.login.fragments.FragmentApprovePaymentInfo
import com.quatavia.login.fragments.FragmentApproveProfileInfo

enum class LoginActivityFragmentsEnum(private val fragmentClassInstance : Class<*>) : ContainerFragment {
    LOGIN(FragmentLogin::class.java),
    FORGOT_PASSWORD(FragmentForgotPassword::class.java),
    APPROVE_CWA(FragmentApproveCWA::class.java),
    APPROVE_PAYMENT_INFO(FragmentApprovePaymentInfo::class.java),
    APPROVE_PROFILE_INFO(FragmentApproveProfileInfo::class.java),
    LEGAL_INFO(FragmentSimpleWebView::class.java);

    override fun getFragmentClass(): Class<*> {
        return fragmentClassInstance
    }
}
