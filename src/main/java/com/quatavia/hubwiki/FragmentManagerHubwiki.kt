/*
 * Supplies the hub wiki screens to the shared fragment manager base. It provides a map of the enum
 * entries keyed by class name, the container view that hosts them, and HOME as the root screen.
 * Lookup by index is not supported and always returns null.
 */
package com.quatavia.hubwiki

import androidx.fragment.app.FragmentManager
import com.quatavia.R
import com.quatavia.base.BaseFragmentManagerImpl
import com.quatavia.base.ContainerFragment

class FragmentManagerHubwiki(supportFragmentManager: FragmentManager, listener: BaseFragmentManagerImpl.FragmentChangeListener)
    : BaseFragmentManagerImpl(supportFragmentManager, listener) {

    override fun initFragmentsMap(): Map<String, ContainerFragment> {
        // Each of the three entries is keyed by its className. If two entries shared a key,
        // associateBy would keep only the last one.
        return HubWikiFragmentsEnum.values().associateBy { it.className }
    }

    override fun getFragmentByIndex(index: Int): ContainerFragment? {
        return null
    }

    override fun getFragmentContainerId() = R.id.container_holder_hubwiki

    override fun getRootFragmentClass(): ContainerFragment = HubWikiFragmentsEnum.HOME

}
