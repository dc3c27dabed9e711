/*
 * Maps the set of unverified contact fields to the string resource for the approval warning.
 */
package com.quatavia.utils

import com.quatavia.R
import com.quatavia.models.ApproveProfileInfoVerification
import com.quatavia.models.ApproveProfileInfoVerification.ApproveChangesFieldWithVerification.EMAIL
import com.quatavia.models.ApproveProfileInfoVerification.ApproveChangesFieldWithVerification.MOBILE

internal class LoginApproveChangesUtil {


    companion object{

        fun getWarningMessageRes(fieldsSet: Set<ApproveProfileInfoVerification.ApproveChangesFieldWithVerification>): Int {
            val isEmailUnverified = fieldsSet.contains(EMAIL)
            val isMobileUnverified = fieldsSet.contains(MOBILE)

            // When both EMAIL and MOBILE are present, the combined message is chosen before the
            // single checks are tried; an empty set, or one with neither field, falls to the
            // unknown message.
            return when {
                isEmailUnverified && isMobileUnverified -> R.string.login_approve_change_email_and_mobile_confirm
                isEmailUnverified -> R.string.login_approve_change_email
                isMobileUnverified -> R.string.login_approve_change_mobile
                else -> R.string.login_approve_change_unknown
            }
        }
    }
}
