/*
 * Base for hub wiki fragments that must be hosted by ActivityHubWiki. On attach it takes the
 * activity-scoped view model and keeps the activity as the fragments holder until the base class
 * clears it.
 */
package com.quatavia.hubwiki

import android.content.Context

import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding

import com.quatavia.base.BaseFragment
import com.quatavia.base.FragmentsHolder

abstract class BaseHubwikFragment<VB : ViewBinding> : BaseFragment<VB>() {

    lateinit var activityViewModel: ViewModelHubwiki
    internal var hubwikiFragmentHolder: HubwikiFragmentHolder? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // Attaching to any other activity throws.
        if (context !is ActivityHubWiki) {
            throw RuntimeException("$context must be ${ActivityHubWiki::class.java.simpleName}")
        }

        // The provider is keyed on the activity, so all fragments attached to the same activity
        // share one instance.
        activityViewModel = ViewModelProvider(context).get(ViewModelHubwikiImpl::class.java)
        hubwikiFragmentHolder = context
    }

    override fun getFragmentsHolder(): FragmentsHolder? {
        return hubwikiFragmentHolder
    }

    override fun clearFragmentsHolder() {
        hubwikiFragmentHolder = null
    }
}
