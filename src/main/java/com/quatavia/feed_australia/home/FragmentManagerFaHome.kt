/*
 * Switches fragments by handing BaseFragmentManagerImpl three things: the FaHomeFragmentEnum
 * constants keyed by class name, an index lookup and the R.id.fragment_holder container. It
 * declares no root fragment.
 */
package com.quatavia.feed_australia.home

import androidx.fragment.app.FragmentManager
import com.quatavia.R
import com.quatavia.base.BaseFragmentManagerImpl
import com.quatavia.base.ContainerFragment

class FragmentManagerFaHome(supportFragmentManager: FragmentManager, listener: BaseFragmentManagerImpl.FragmentChangeListener) : BaseFragmentManagerImpl(supportFragmentManager, listener) {

    companion object {
        /**
         * These values equal the barIndex and indexesMap keys of the matching enum constants, so
         * getFragmentByIndex(INDEX_RECIPES) yields RECIPES.
         */
        const val INDEX_MENU = 0
        const val INDEX_RECIPES = 1
        const val INDEX_EAT_HABITS = 2
        const val INDEX_ANALYTICS = 3
    }

    override fun initFragmentsMap(): Map<String, ContainerFragment> {
        return FaHomeFragmentEnum.values().associateBy { constant -> constant.className }
    }

    override fun getFragmentByIndex(index: Int): ContainerFragment? {
        // Any index outside 0 to 3 yields null.
        return FaHomeFragmentEnum.indexesMap[index]
    }

    override fun getFragmentContainerId(): Int {
        return R.id.fragment_holder
    }


    override fun getRootFragmentClass(): ContainerFragment? {
        return null
    }

    override fun initRootFragment() {

    }

}
