/*
 * Keeps one instance of each screen inside a FragmentManager, tagged with its class name, and
 * switches screens by hiding the current fragment and then showing or adding the target. The
 * navigation calls addFragment, resetFragment, replaceCurrent and moveBack all go through
 * setFragment. setFragment first looks the target up by tag, then either shows that instance or
 * creates and adds a new one, and notifies the listener either way. A private list of tags acts as
 * the back stack, newest first. Every navigation call is ignored until initFragments sets
 * canPerformTransactions, so initFragments must run first.
 */
package com.quatavia.base

import android.os.Bundle
import android.util.Log

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

abstract class BaseFragmentManagerImpl(
    private val supportFragmentManager: FragmentManager,
    private val listener: FragmentChangeListener
) : BaseFragmentManager {

    companion object {
        val LOG_TAG: String = BaseFragmentManagerImpl::class.java.simpleName

    }

    /**
     * Tags of screens left through addFragment, newest at index 0; moveBack pops from index 0,
     * while resetFragment and clearAllFragments empty it.
     */
    private val fragmentsTagsBackStack = arrayListOf<String>()

    /**
     * The abstract initFragmentsMap runs while this base class is being constructed, so an
     * override cannot rely on fields of its own subclass yet; keys are matched against fragment
     * tags, which addNewFragment sets to className.
     */
    private var containersMap: Map<String, ContainerFragment> = initFragmentsMap()

    abstract fun initFragmentsMap(): Map<String, ContainerFragment>
    abstract fun getFragmentContainerId(): Int
    /**
     * The default ignores the index; an override can place each fragment in a container chosen by
     * its barIndex.
     */
    open fun getFragmentContainerIdWithIndex(index: Int = -1): Int =
        getFragmentContainerId()

    abstract fun getRootFragmentClass(): ContainerFragment?
    abstract fun getFragmentByIndex(index: Int): ContainerFragment?
    private fun getByClassName(className: String): ContainerFragment? = containersMap[className]

    /**
     * Stays false until initFragments, and until then addFragment, resetFragment and
     * replaceCurrent return without doing anything.
     */
    override var canPerformTransactions:Boolean = false
    internal var currentFragment: BaseFragmentInterface? = null

    private fun setFragment(newFragmentClass: ContainerFragment, bundle: Bundle?) {
        // Any exception is logged and swallowed, and if it is thrown before the assignment below,
        // currentFragment keeps pointing at the fragment that was just hidden.
        try {
            // look the fragment up in the fragments pool - if it is null we will create it
            val fragment: BaseFragmentInterface? =
                supportFragmentManager.findFragmentByTag(newFragmentClass.className) as BaseFragmentInterface?

            currentFragment?.asFragment()?.let {
                // Hiding rather than removing keeps the old fragment and its state in the manager,
                // so a later setFragment with the same tag finds and reshows it.
                supportFragmentManager.beginTransaction().hide(it).commitAllowingStateLoss()
            }

            if (fragment != null) {//already added
                this.currentFragment = fragment
                showFragment(newFragmentClass, fragment, bundle)
            } else {// add new fragment and show it
                this.currentFragment = addNewFragment(newFragmentClass, bundle)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            Log.w(LOG_TAG, "setFragment", e)
        }
    }

    protected fun createFragment(
        containerFragment: ContainerFragment,
        bundle: Bundle?,
    ): BaseFragmentInterface? =
        try {
            // Uses the class's no-argument constructor; a class that does not implement
            // BaseFragmentInterface throws ClassCastException, which is not caught here.
            val fragment =
                (containerFragment.fragmentClass.newInstance() as BaseFragmentInterface)
            // Arguments are set only when a bundle is given and only at creation; for a fragment
            // that already exists, the bundle reaches it through onReshow instead.
            bundle?.let { fragment.asFragment().arguments = it }
            fragment
        } catch (e: InstantiationException) {
            e.printStackTrace()
            null
        } catch (e: IllegalAccessException) {
            e.printStackTrace()
            null
        }

    /**
     * Add and show new fragment
     */
    private fun addNewFragment(newFragmentClass: ContainerFragment, bundle: Bundle?): BaseFragmentInterface? {
        // Create new
        val newFragment: BaseFragmentInterface? = createFragment(newFragmentClass, bundle)
        newFragment?.let {
            supportFragmentManager.beginTransaction()
                .also { transaction ->
                    transaction.add(
                        getFragmentContainerIdWithIndex(newFragmentClass.barIndex()),
                        it.asFragment()!!,
                        newFragmentClass.className
                    )
                    // commitAllowingStateLoss only schedules the transaction, so the listener
                    // below runs before the fragment is attached; beforeUpdateHolderView is called
                    // only on this add path, never when an existing fragment is shown.
                    transaction.commitAllowingStateLoss()
                    listener.beforeUpdateHolderView()
                    listener.updateHolderViews(newFragmentClass, it)
                }
        }
        return newFragment
    }

    /**
     * Show existing fragment.
     * Call onReshow after fragment is shown
     */
    private fun showFragment(newFragmentClass: ContainerFragment, fragment: BaseFragmentInterface?, bundle: Bundle?) {
        // A null fragment means nothing is shown and the listener is not told.
        fragment ?: return
        supportFragmentManager.beginTransaction()
            .also {
                it.show(fragment.asFragment()!!)
                it.commitAllowingStateLoss()
                listener.updateHolderViews(newFragmentClass, fragment)
            }
        fragment.onReshow(bundle)
    }

    /**
     * commitNow removes the fragment synchronously, so it is gone before moveBack shows the
     * previous screen; this returns null when there is no current fragment.
     */
    private fun removeFragmentFromManager() =
        (currentFragment?.asFragment()?.let { supportFragmentManager.beginTransaction().remove(it) })
            ?.commitNow()

    private fun removeFragmentFromBackStack() {
        // Example: the current screen is C and the stack is [B, A]; this pops B, shows it, and
        // leaves [A].
        val lastFragmentTag = fragmentsTagsBackStack.getOrNull(0) ?: return

        fragmentsTagsBackStack.removeAt(0)

        val fragmentContainer = getByClassName(lastFragmentTag)
        // A tag with no entry in the map falls back to the root screen.
        if (fragmentContainer == null) {
            resetRootFragment()
            return
        }
        setFragment(fragmentContainer, null)
    }

    private fun clearBackStack() {
        fragmentsTagsBackStack.clear()
    }

    internal fun clearAllFragments() {
        //Remove all from back stack
        clearBackStack()

        val trans = supportFragmentManager.beginTransaction()

        // Each fragment gets detachActions before removal, and commitNow finishes the removal
        // before initFragments clears currentFragment.
        supportFragmentManager.fragments.forEach {
            if (it is BaseFragmentInterface) {
                it.detachActions()
            }
            it?.let { trans.remove(it) }
        }

        trans.commitNow()
    }

    override fun isCurrentFragmentClass(value: ContainerFragment): Boolean {
        if (currentFragment == null) return false
        // Matches the current instance's simple class name, so className must be the simple name;
        // for example, an instance of HomeFragment matches only the className "HomeFragment".
        return currentFragment?.javaClass?.simpleName == value.className
    }

    override fun initFragments() {
        canPerformTransactions = true
        clearAllFragments()
        currentFragment = null
    }

    override fun moveBack() {
        currentFragment?.let {
            // A fragment that refuses to close blocks the whole back navigation; one flagged for
            // removal is destroyed here and recreated on its next visit, while the others are only
            // hidden.
            if (!it.isReadyToCloseOnBackPress()) {
                return
            }
            if (it.isNeedToRemoveOnBackPress()) {
                removeFragmentFromManager()
            }
        }
        when (fragmentsTagsBackStack.isNotEmpty()) {//Back stack is NOT empty
            true -> removeFragmentFromBackStack()
            else -> {
                resetRootFragment()
            }//Back stack is empty
        }
    }

    override fun addFragment(newFragmentClass: ContainerFragment, bundle: Bundle?) {
        if (!canPerformTransactions) return
        (currentFragment as? Fragment)?.let { currentFragment ->
            currentFragment.tag?.let {
                // Only a current Fragment that has a tag is pushed, and the same tag can appear in
                // the stack more than once.
                fragmentsTagsBackStack.add(0, it)
            }
        }
        setFragment(newFragmentClass, bundle)
    }

    override fun resetFragment(newFragmentClass: ContainerFragment, bundle: Bundle?) {
        if (!canPerformTransactions) return

        // Choosing the screen already shown, with no bundle, only scrolls it up and keeps the back
        // stack.
        if (bundle == null && isCurrentFragmentClass(newFragmentClass)) {
            currentFragment?.scrollUp()
        } else {
            // Emptying the stack first makes the target a top-level screen, so the next moveBack
            // goes to the root.
            clearBackStack()
            setFragment(newFragmentClass, bundle)
        }
    }

    override fun replaceCurrent(newFragmentClass: ContainerFragment, bundle: Bundle?) {
        if (!canPerformTransactions) return

        if (bundle == null && isCurrentFragmentClass(newFragmentClass)) {
            currentFragment?.scrollUp()
        } else {
            // Unlike addFragment, this does not push the current tag, and unlike resetFragment it
            // keeps the existing stack.
            setFragment(newFragmentClass, bundle)
        }
    }

    override fun getFragmentContainer(className: String): ContainerFragment? = getByClassName(className)

    override fun getCurrentFragment(): BaseFragmentInterface? = currentFragment

    override fun resetFragmentByIndex(position: Int, bundle: Bundle?) {
        getFragmentByIndex(position)?.let { reset -> resetFragment(reset, bundle) }
    }

    override fun isReadyToFinish(): Boolean {
        // With no current fragment this returns true; when a root class exists, the back stack is
        // ignored and only showing the root counts.
        val current = currentFragment ?: return true
        val rootFragmentClass = getRootFragmentClass()
        if (rootFragmentClass == null) {
            return isStackEmpty() && current.isReadyToCloseOnBackPress()
        } else {
            return isCurrentFragmentClass(rootFragmentClass)
                    && current.isReadyToCloseOnBackPress()
        }
    }

    override fun initRootFragment() {
        resetRootFragment()
    }

    open fun resetRootFragment() {
        // Goes through resetFragment, so before initFragments nothing happens.
        getRootFragmentClass()?.let { resetFragment(it) }
    }

    override fun isStackEmpty(): Boolean = fragmentsTagsBackStack.isEmpty()
    override fun itemsInStack(): Int = fragmentsTagsBackStack.size

    /**
     * updateHolderViews is called after every add or show; beforeUpdateHolderView is called only
     * before adds.
     */
    interface FragmentChangeListener {
        fun updateHolderViews(containerFields: ContainerFragment, fragment: BaseFragmentInterface)
        fun beforeUpdateHolderView()
    }
}
