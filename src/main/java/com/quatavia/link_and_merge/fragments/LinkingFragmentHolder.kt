/*
 * Extends FragmentsHolder with host callbacks for finishing a merge and opening linking mobile
 * verification.
 */
package com.quatavia.link_and_merge.fragments

import com.quatavia.base.FragmentsHolder
import com.quatavia.models.LinkingInfo

interface LinkingFragmentHolder: FragmentsHolder {
    fun onMergeComplete()
    fun openLinkingMobileVerification(info: LinkingInfo)
}
