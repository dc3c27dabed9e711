/*
 * Base for fragments hosted by ActivityQuataVia. On attach it takes the activity-scoped view
 * model, uses the activity as the fragment holder and takes the activity's router, so every
 * subclass shares these with its host.
 */
package com.quatavia.quatavia

import android.content.Context
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import com.quatavia.base.BaseFragment

abstract class BaseQuataViaFragment<VB : ViewBinding> : BaseFragment<VB>() {

    /**
     * Reading this before onAttach throws UninitializedPropertyAccessException.
     */
    lateinit var activityViewModel: ViewModelQuataVia
    var fragmentsRouter: RouterQuataVia? = null

    var quataViaFragmentHolder: QuataViaFragmentHolder? = null

    override fun getFragmentsHolder(): QuataViaFragmentHolder? = quataViaFragmentHolder

    /**
     * Fails fast with RuntimeException when hosted by any activity other than ActivityQuataVia.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        (context as? ActivityQuataVia)?.let { activity ->
            activityViewModel =
                ViewModelProvider(activity).get(ViewModelQuataViaImpl::class.java)
            quataViaFragmentHolder = activity
            fragmentsRouter = activity.fragmentsRouter
        } ?: throw RuntimeException("$context must be ${ActivityQuataVia::class.java.simpleName}")
    }

    /**
     * Drops the holder reference, so getFragmentsHolder returns null afterwards.
     */
    override fun clearFragmentsHolder() {
        quataViaFragmentHolder = null
    }
}
