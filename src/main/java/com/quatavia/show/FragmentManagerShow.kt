/*
 * Binds the fragment manager base to the show screen. It registers every ShowFragmentsEnum
 * constant by class name in container_default_holder, with no index or root fragment, so
 * ActivityShow opens PlayVideo itself.
 */
package com.quatavia.show

import androidx.fragment.app.FragmentManager
import com.quatavia.R
import com.quatavia.base.BaseFragmentManagerImpl
import com.quatavia.base.ContainerFragment

class FragmentManagerShow(
    supportFragmentManager: FragmentManager,
    listener: BaseFragmentManagerImpl.FragmentChangeListener
) : BaseFragmentManagerImpl(supportFragmentManager, listener) {

    override fun initFragmentsMap(): Map<String, ContainerFragment> {
        return ShowFragmentsEnum.values().associateBy { it.getClassName() }
    }

    override fun getFragmentByIndex(index: Int): ContainerFragment? {
        return null
    }

    override fun getFragmentContainerId(): Int {
        return R.id.container_default_holder
    }
    override fun getRootFragmentClass(): ContainerFragment? {
        return null
    }
}
