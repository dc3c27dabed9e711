/*
 * Gives the base fragment manager its support lookups: bar index to screen, class name to screen,
 * the root screen and the container id.
 */
package com.quatavia.support

import androidx.fragment.app.FragmentManager

import com.quatavia.R
import com.quatavia.base.BaseFragmentManagerImpl
import com.quatavia.base.ContainerFragment

class FragmentManagerSupport(
    supportFragmentManager: FragmentManager,
    listener: BaseFragmentManagerImpl.FragmentChangeListener
) : BaseFragmentManagerImpl(supportFragmentManager, listener) {

    override fun getFragmentByIndex(index: Int): ContainerFragment? {
        // Only indexes 0 to 2 are mapped; any other index returns null.
        return SupportFragmentsEnum.indexesMap[index]
    }

    override fun initFragmentsMap(): Map<String, ContainerFragment> {
        return SupportFragmentsEnum.values().associateBy { it.className }
    }

    override fun getRootFragmentClass(): ContainerFragment {
        return SupportFragmentsEnum.ANNOUNCEMENTS
    }

    override fun getFragmentContainerId(): Int {
        return R.id.container_holder_with_bar
    }

    companion object {
        const val ANNOUNCEMENTS_INDEX = 0
        const val VIDEOTUTORIAL_INDEX = 1
        const val FAQ_INDEX = 2

        /**
         * No enum entry carries this value; it is only compared in
         * ActivitySupport.updateToolbarText.
         */
        const val VIDEODETAIL_INDEX = -2
    }
}
