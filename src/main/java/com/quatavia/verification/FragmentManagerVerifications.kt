package com.quatavia.verification

import androidx.fragment.app.FragmentManager
import com.quatavia.R
import com.quatavia.base.BaseFragmentManagerImpl
import com.quatavia.base.ContainerFragment

/**
 * Custom implementation of FragmentManager. Must define root fragment for email verification.
 * And define all available fragment classes for verification context.
 *
 * Implementation should be used in Activity with abstract getFragmentManagerImplementation method.
 */
class FragmentManagerVerifications(supportFragmentManager: FragmentManager,
                                   listener: BaseFragmentManagerImpl.FragmentChangeListener)
    : BaseFragmentManagerImpl(supportFragmentManager, listener) {

    /**
     * Email verification is the root, so it is the starting screen when no other fragment is
     * opened.
     */
    override fun getRootFragmentClass(): ContainerFragment
        = VerificationFragmentsEnum.EMAIL_VERIFICATION

    /**
     * Index lookup is not supported; every index yields no fragment.
     */
    override fun getFragmentByIndex(index: Int): ContainerFragment? = null

    /** ContainerFragment - wrapper over fragment_class to make interface and logic type-safe */
    override fun initFragmentsMap()
        = VerificationFragmentsEnum.values().associateBy({it.getClassName()}, {it})

    /**
     * All verification fragments are placed into this container in the activity layout.
     */
    override fun getFragmentContainerId() = R.id.container_default_holder
}
