/*
 * Tells BaseFragmentManagerImpl which screens the profile activity has, which one is the root and
 * which view holds them. Screens come from ProfileFragmentsEnum, with MAIN as the root.
 */
package com.quatavia.profile

import androidx.fragment.app.FragmentManager
import com.quatavia.R
import com.quatavia.base.BaseFragmentManagerImpl
import com.quatavia.base.ContainerFragment

class FragmentManagerProfile(
    supportFragmentManager: FragmentManager,
    listener: BaseFragmentManagerImpl.FragmentChangeListener
) : BaseFragmentManagerImpl(supportFragmentManager, listener) {

    override fun getRootFragmentClass(): ContainerFragment {
        return ProfileFragmentsEnum.MAIN
    }

    /**
     * Profile screens have no index lookup, so every index gives null.
     */
    override fun getFragmentByIndex(index: Int): ContainerFragment? {
        return null
    }

    override fun getFragmentContainerId(): Int =
        R.id.container_default_holder

    /**
     * Keys each enum entry by its className. The LinkedHashMap keeps the enum's order and is sized
     * to the entry count.
     */
    override fun initFragmentsMap(): Map<String, ContainerFragment> {
        val map =
            LinkedHashMap<String, ContainerFragment>(ProfileFragmentsEnum.values().size)
        for (fragment in ProfileFragmentsEnum.values()) {
            map[fragment.className] = fragment
        }
        return map
    }
}
