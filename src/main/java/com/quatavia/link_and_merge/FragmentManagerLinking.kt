/*
 * Configures the fragment manager for the linking activity. It has no root fragment, places
 * fragments into container_default_holder, and keys its fragment map by each LinkingFragmentsEnum
 * entry's className. Fragments are therefore reached by class name, because lookup by index always
 * returns null.
 */
package com.quatavia.link_and_merge

import androidx.fragment.app.FragmentManager
import com.quatavia.R
import com.quatavia.base.BaseFragmentManagerImpl
import com.quatavia.base.ContainerFragment

class FragmentManagerLinking(
    supportFragmentManager: FragmentManager,
    listener: BaseFragmentManagerImpl.FragmentChangeListener
) : BaseFragmentManagerImpl(supportFragmentManager, listener) {
    override fun getRootFragmentClass(): ContainerFragment?
        = null

    override fun getFragmentContainerId(): Int
        = R.id.container_default_holder

    override fun initFragmentsMap(): Map<String, ContainerFragment> {
        return LinkingFragmentsEnum.values().associateBy { it.className }
    }

    override fun getFragmentByIndex(index: Int): ContainerFragment? {
        return null
    }

    override fun initRootFragment() {
    }
}
