/*
 * Sets up the fragment manager for the booking flow: fragments go into container_default_holder,
 * DATE_SELECTION is the root, and every BookMeFragmentsEnum entry is registered under its
 * className.
 */
package com.quatavia.bookme

import androidx.fragment.app.FragmentManager

import com.quatavia.R
import com.quatavia.base.BaseFragmentManagerImpl
import com.quatavia.base.ContainerFragment

class FragmentManagerBookMe(
        supportFragmentManager: FragmentManager,
        listener: BaseFragmentManagerImpl.FragmentChangeListener
) : BaseFragmentManagerImpl(supportFragmentManager, listener) {

    override fun getFragmentByIndex(index: Int): ContainerFragment? {
        // Returns null for every index, so index lookup never finds a fragment here.
        return null
    }

    override fun getFragmentContainerId(): Int {
        return R.id.container_default_holder
    }

    override fun getRootFragmentClass(): ContainerFragment {
        return BookMeFragmentsEnum.DATE_SELECTION
    }

    override fun initFragmentsMap(): Map<String, ContainerFragment> {
        // associateBy keeps the last entry when two entries share a className.
        return BookMeFragmentsEnum.values().associateBy(
                { it.className },
                { it }
        )
    }

}
