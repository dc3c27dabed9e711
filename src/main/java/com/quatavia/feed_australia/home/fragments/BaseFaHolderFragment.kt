/*
 * Connects fragments to the hosting ActivityFaHomeKotlin. On attach it takes the activity-scoped
 * ViewModelFaImpl, stores the activity as the fragment holder and copies its router, and
 * subclasses reach these through the protected accessors. Attaching to any other context throws.
 * clearFragmentsHolder drops the holder, after which getFragmentsHolder returns null.
 */
package com.quatavia.feed_australia.home.fragments

import android.content.Context

import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding

import com.quatavia.base.BaseFragment
import com.quatavia.feed_australia.home.ActivityFaHomeKotlin
import com.quatavia.feed_australia.home.RouterFa
import com.quatavia.feed_australia.home.ViewModelFa
import com.quatavia.feed_australia.home.ViewModelFaImpl

abstract class BaseFaHolderFragment<VB: ViewBinding>: BaseFragment<VB>() {
    private var faFragmentHolder: FaFragmentHolder? = null
    private var fragmentsRouter: RouterFa? = null
    protected fun getFragmentsRouter(): RouterFa? {
        return fragmentsRouter
    }
    protected fun setFragmentsRouter(fragmentsRouter: RouterFa?) {
        this.fragmentsRouter = fragmentsRouter
    }
    protected fun getFaFragmentHolder(): FaFragmentHolder? {
        return faFragmentHolder
    }
    protected fun setFaFragmentHolder(faFragmentHolder: FaFragmentHolder?) {
        this.faFragmentHolder = faFragmentHolder
    }

    /**
     * Set only in onAttach, so reading it before the fragment is attached throws
     * UninitializedPropertyAccessException.
     */
    lateinit var activityViewModel: ViewModelFa

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is ActivityFaHomeKotlin) {
            // Scoping the provider to the activity means every fragment attached to the same
            // activity shares one view model instance.
            activityViewModel = ViewModelProvider(context).get(ViewModelFaImpl::class.java)
            faFragmentHolder = context
            fragmentsRouter = context.fragmentsRouter
        } else {
            // Fails at attach time rather than leaving the view model, holder and router unset.
            throw RuntimeException(context.toString() + " must be " + ActivityFaHomeKotlin::class.java.simpleName)
        }
    }
    override fun getFragmentsHolder(): FaFragmentHolder? {
        return faFragmentHolder
    }

    /**
     * Only the holder is cleared; the router and view model keep their references.
     */
    override fun clearFragmentsHolder() {
        faFragmentHolder = null
    }
    override fun updateAdapterItem(dialogWaitingPosition: Int) {

    }

    // True when there is no host activity or it is finishing.
    protected val isClosing: Boolean get() {
        return activity == null || (activity?.isFinishing ?: true)
    }
}
