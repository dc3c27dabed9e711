package com.quatavia.base

import android.os.Bundle

/**
 * Navigation between the fragments of one activity, by their ContainerFragment entries. The
 * current fragment comes from CurrentFragmentProvider.
 */
interface BaseFragmentManager : CurrentFragmentProvider {
    /**
     * Transactions are ignored while false, i.e. outside the window in which the activity state
     * may change.
     */
    var canPerformTransactions: Boolean

    fun initFragments()
    fun initRootFragment()

    /**
     * Shows the fragment on top; the current one can be returned to with moveBack.
     */
    fun addFragment(fragment: ContainerFragment, extras: Bundle?)

    /**
     * Shows the fragment and starts a fresh back stack.
     */
    fun resetFragment(fragment: ContainerFragment, bundle: Bundle? = null)
    fun resetFragmentByIndex(position: Int, bundle: Bundle? = null)

    /**
     * Shows the fragment in place of the current one; the back stack stays as it is.
     */
    fun replaceCurrent(fragment: ContainerFragment, bundle: Bundle?)
    fun moveBack()

    fun getFragmentContainer(className: String): ContainerFragment?
    fun isCurrentFragmentClass(value: ContainerFragment): Boolean
    fun isReadyToFinish(): Boolean
    fun isStackEmpty(): Boolean
    fun itemsInStack(): Int
}
