/*
 * Implements LinkingRouter by turning each call into resetFragment on the base router's fragment
 * manager. Each call pairs a LinkingFragmentsEnum entry with the argument bundle from that
 * fragment's buildBundle.
 */
package com.quatavia.link_and_merge

import com.quatavia.base.BaseFragmentManager
import com.quatavia.base.BaseRouter
import com.quatavia.link_and_merge.fragments.FragmentLinkingDialog
import com.quatavia.link_and_merge.fragments.FragmentMandatoryPopup
import com.quatavia.link_and_merge.fragments.FragmentMergingDialog
import com.quatavia.models.LinkingInfo
import com.quatavia.models.MandatoryFieldsInfoData
import com.quatavia.models.MergeInfo

class LinkingRouterImpl(
    fragmentManager: BaseFragmentManager
) : BaseRouter(fragmentManager), LinkingRouter {

    override fun openLinkingDialog(linkingInfo: LinkingInfo) {
        // The manager is held through a weak reference. Once get() returns null, the request is
        // skipped silently, and this applies to all three methods.
        weakFragmentManager.get()?.resetFragment(
            LinkingFragmentsEnum.LINKING_DIALOG,
            FragmentLinkingDialog.buildBundle(linkingInfo)
        )
    }

    override fun openMergeDialog(mergeInfo: MergeInfo, shouldIgnoreOnCancel: Boolean) {
        weakFragmentManager.get()?.resetFragment(
            LinkingFragmentsEnum.MERGE_DIALOG,
            FragmentMergingDialog.buildBundle(mergeInfo, shouldIgnoreOnCancel)
        )
    }

    override fun openMandatoryPopup(info: MandatoryFieldsInfoData) {
        weakFragmentManager.get()?.resetFragment(
            LinkingFragmentsEnum.MANDATORY_DIALOG,
            FragmentMandatoryPopup.buildBundle(info)
        )
    }
}
