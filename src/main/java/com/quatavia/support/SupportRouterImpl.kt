/*
 * Turns support navigation requests into fragment additions on a fragment manager held only
 * weakly, so every open call does nothing once that manager is gone. Only the detail screen
 * receives arguments, a bundle built from the chosen item.
 */
package com.quatavia.support

import com.quatavia.base.BaseFragmentManager
import com.quatavia.base.ContainerFragment
import com.quatavia.models.SupportItemModel
import com.quatavia.support.fragments.FragmentSupportDetail
import java.lang.ref.WeakReference

class SupportRouterImpl(fragmentManager: BaseFragmentManager) : SupportRouter {

    /**
     * The weak reference lets the router outlive the manager without keeping it strongly
     * reachable.
     */
    private val weakFragmentManager = WeakReference(fragmentManager)
    override fun openAnnouncements() {
        weakFragmentManager.get()?.addFragment(SupportFragmentsEnum.ANNOUNCEMENTS, null)
    }

    override fun openVideoTutorial() {
        weakFragmentManager.get()?.addFragment(SupportFragmentsEnum.VIDEOTUTORIAL, null)
    }

    override fun openFaq() {
        weakFragmentManager.get()?.addFragment(SupportFragmentsEnum.FAQ, null)
    }

    override fun openSupportDetail(item: SupportItemModel) {
        weakFragmentManager.get()?.addFragment(
            SupportFragmentsEnum.SUPPORTDETAIL,
            FragmentSupportDetail.buildBundle(item)
        )
    }
}
