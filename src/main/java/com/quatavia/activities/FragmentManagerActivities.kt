/*
 * Configures the base fragment manager for activities: fragments are looked up by enum class name,
 * MAIN is the root, and the default holder is the container.
 */
package com.quatavia.activities

import androidx.fragment.app.FragmentManager
import com.quatavia.R
import com.quatavia.base.BaseFragmentManagerImpl
import com.quatavia.base.ContainerFragment

class FragmentManagerActivities(
    supportFragmentManager: FragmentManager,
    listener: BaseFragmentManagerImpl.FragmentChangeListener,
) :
    BaseFragmentManagerImpl(supportFragmentManager, listener) {

    /**
     * Keyed by className, so if two entries shared a class name only the later would remain.
     */
    override fun initFragmentsMap(): Map<String, ContainerFragment> =
        ActivitiesFragmentsEnum.values()
            .associateBy { it.className }

    override fun getRootFragmentClass(): ContainerFragment =
        ActivitiesFragmentsEnum.MAIN

    /**
     * Index lookup always returns null here.
     */
    override fun getFragmentByIndex(index: Int): ContainerFragment? {
        return null
    }

    override fun getFragmentContainerId(): Int =
        R.id.container_default_holder


}
