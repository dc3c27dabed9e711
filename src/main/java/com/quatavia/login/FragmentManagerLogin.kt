/*
 * Configures the base fragment manager for the login activity. LOGIN is the root screen, fragments
 * go into the no-toolbar container, and every LoginActivityFragmentsEnum entry is registered under
 * its className.
 */
package com.quatavia.login

import androidx.fragment.app.FragmentManager
import com.quatavia.R
import com.quatavia.base.BaseFragmentManagerImpl
import com.quatavia.base.ContainerFragment
import java.util.LinkedHashMap

class FragmentManagerLogin(supportFragmentManager: FragmentManager, listener: BaseFragmentManagerImpl.FragmentChangeListener)
    : BaseFragmentManagerImpl(supportFragmentManager, listener) {

    override fun getRootFragmentClass(): ContainerFragment {
        return LoginActivityFragmentsEnum.LOGIN
    }

    override fun getFragmentContainerId(): Int {
        return R.id.container_holder_no_toolbar
    }

    override fun initFragmentsMap(): Map<String, ContainerFragment> {
        // LinkedHashMap keeps enum declaration order, and an entry with a repeated className would
        // overwrite the earlier one.
        val output : MutableMap<String, ContainerFragment> = LinkedHashMap()
        for (fragment in LoginActivityFragmentsEnum.values()) {
            output.put(fragment.className, fragment)
        }
        return output
    }

    override fun getFragmentByIndex(index: Int): ContainerFragment? {
        return null
    }
}
