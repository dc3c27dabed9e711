/*
 * Base for fragments hosted by ActivityShow. On attach it checks the host type, fetches the
 * activity-scoped ViewModelShowImpl into activityViewModel, and keeps the activity as the
 * fragments holder. getFragmentsHolder returns that holder until clearFragmentsHolder drops it.
 */
package com.quatavia.show.fragments

import android.content.Context

import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding

import com.quatavia.base.BaseFragment
import com.quatavia.show.ActivityShow
import com.quatavia.show.ViewModelShow
import com.quatavia.show.ViewModelShowImpl

/**
 * Common fragment
 */
abstract class BaseShowFragment<VB : ViewBinding> : BaseFragment<VB>(){

    /////////////////////////////////////////////////////////////////////////////////////////
    // fields.
    /////////////////////////////////////////////////////////////////////////////////////////
    lateinit var activityViewModel: ViewModelShow

    protected var profileFragmentHolder: FragmentHolderShow? = null

    /////////////////////////////////////////////////////////////////////////////////////////
    // lifecycle.
    /////////////////////////////////////////////////////////////////////////////////////////
    @Suppress("UNCHECKED_CAST")
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Attaching to any other host fails at once, so the assignments below can rely on the
        // activity type.
        if (context !is ActivityShow) {
            throw RuntimeException("$context must be ${ActivityShow::class.java.simpleName}")
        }

        // The provider is keyed to the activity, so every fragment attached to the same
        // ActivityShow gets the same view model instance.
        activityViewModel = ViewModelProvider(context).get(ViewModelShowImpl::class.java)
        // Assigning the activity here compiles only because ActivityShow is a FragmentHolderShow.
        this.profileFragmentHolder = context
    }

    ///////////////////////////////////////////////////////////////////////////////////////////
    // public/protected.
    ///////////////////////////////////////////////////////////////////////////////////////////
    override fun getFragmentsHolder(): FragmentHolderShow? {
        return profileFragmentHolder
    }

    override fun clearFragmentsHolder() {
        profileFragmentHolder = null
    }

    /**
     * Empty here, so show fragments ignore this callback unless a subclass overrides it.
     */
    override fun updateAdapterItem(dialogWaitingPosition: Int) {
    }
}
