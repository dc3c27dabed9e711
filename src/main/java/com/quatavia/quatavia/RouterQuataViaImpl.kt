/*
 * Navigates through a weakly held fragment manager. Conflicts are added as a new fragment with
 * their own bundle, while the root call resets the stack to the news screen.
 */
package com.quatavia.quatavia

import com.quatavia.base.BaseFragmentManager
import com.quatavia.base.BaseRouter
import com.quatavia.quatavia.fragments.FragmentConflictingRecords
import com.quatavia.models.ConflictInfo

class RouterQuataViaImpl(fragmentManager: BaseFragmentManager) : BaseRouter(fragmentManager),
    RouterQuataVia {

    override fun openConflictingRecords(conflictInfo: ConflictInfo) {
        // If the manager has been collected or is not a BaseFragmentManager, the safe cast yields
        // null and the call does nothing.
        val fm = (weakFragmentManager.get() as? BaseFragmentManager)
        fm?.addFragment(
            QuataViaFragmentsEnum.CONFLICTING_RECORDS,
            FragmentConflictingRecords.buildBundle(conflictInfo)
        )
    }

    override fun openRoot() {
        val fm = (weakFragmentManager.get() as? BaseFragmentManager)
        fm?.resetFragment(QuataViaFragmentsEnum.NEWS)
    }
}
