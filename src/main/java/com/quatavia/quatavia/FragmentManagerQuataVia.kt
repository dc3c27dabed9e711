/*
 * Maps every QuataViaFragmentsEnum value by its className for the base fragment manager, which
 * places fragments in container_hub_hello and starts from NEWS. Index lookup returns null, so
 * fragments resolve through the class-name map.
 */
package com.quatavia.quatavia

import androidx.fragment.app.FragmentManager
import com.quatavia.R
import com.quatavia.base.BaseFragmentManagerImpl
import com.quatavia.base.ContainerFragment

class FragmentManagerQuataVia(
    supportFragmentManager: FragmentManager, listener: BaseFragmentManagerImpl.FragmentChangeListener
) : BaseFragmentManagerImpl(supportFragmentManager, listener) {

    override fun getRootFragmentClass(): ContainerFragment = QuataViaFragmentsEnum.NEWS

    override fun initFragmentsMap(): Map<String, ContainerFragment> {
        return QuataViaFragmentsEnum.values().associateBy( { it.className }, { it })
    }

    override fun getFragmentContainerId(): Int  = R.id.container_hub_hello

    override fun getFragmentByIndex(index: Int): ContainerFragment? = null
}
