/*
 * Base for all profile fragments, binding each one to its host profile activity. On attach it gets
 * the activity-scoped view model, keeps the activity as the fragments holder and takes its router.
 * Attaching to any other activity throws.
 */
package com.quatavia.profile.fragments

import android.content.Context
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import com.quatavia.base.BaseFragment
import com.quatavia.profile.ActivityProfile
import com.quatavia.profile.ProfileRouter
import com.quatavia.profile.ViewModelProfile
import com.quatavia.profile.ViewModelProfileImpl

abstract class BaseProfileFragment<VB : ViewBinding> : BaseFragment<VB>() {


    /**
     * The renamed JVM getter avoids a clash with getActivityViewModel. The field is set in
     * onAttach, so reading it before then throws.
     */
    @get:JvmName("activityViewModelValue")
    lateinit var activityViewModel: ViewModelProfile
    fun getActivityViewModel() = activityViewModel
    internal var profileFragmentHolder: ProfileFragmentHolder? = null
    internal var fragmentsRouter: ProfileRouter? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context !is ActivityProfile) {
            throw RuntimeException(
                context.toString() + " must be " + ActivityProfile::class.java.simpleName
            )
        }
        // The view model is scoped to the activity, so all profile fragments attached to it share
        // one instance.
        activityViewModel = ViewModelProvider(context).get(ViewModelProfileImpl::class.java)
        profileFragmentHolder = context
        fragmentsRouter = context.fragmentsRouter
    }

    override fun getFragmentsHolder(): ProfileFragmentHolder? = profileFragmentHolder

    override fun clearFragmentsHolder() {
        profileFragmentHolder = null
    }
}
