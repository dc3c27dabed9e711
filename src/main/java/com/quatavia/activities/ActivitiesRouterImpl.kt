/*
 * Opens the nappy change or incident report screen by adding its enum entry through the fragment
 * manager, with no arguments. If weakFragmentManager.get() yields null or another type, the call
 * does nothing.
 */
package com.quatavia.activities

import com.quatavia.base.BaseFragmentManager
import com.quatavia.base.BaseRouter

class ActivitiesRouterImpl(fragmentManager: BaseFragmentManager)
                            : BaseRouter(fragmentManager), ActivitiesRouter {
    override fun openNappyChange() {
        (weakFragmentManager.get() as? BaseFragmentManager)?.addFragment(
            ActivitiesFragmentsEnum.NAPPY_CHANGE,
            null
        )
    }

    override fun openIncidentReport() {
        (weakFragmentManager.get() as? BaseFragmentManager)?.addFragment(
            ActivitiesFragmentsEnum.INCIDENT,
            null
        )
    }
}
