/*
 * Base for activities fragments that requires the hosting context to implement
 * ActivitiesFragmentHolder. The fragment keeps that context as its fragments holder from onAttach
 * until clearFragmentsHolder drops it.
 */
package com.quatavia.activities.fragments

import android.content.Context
import androidx.viewbinding.ViewBinding
import com.quatavia.base.BaseFragment

abstract class BaseActivitiesFragment<VB : ViewBinding> : BaseFragment<VB>() {
    internal var activitiesFragmentHolder: ActivitiesFragmentHolder? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is ActivitiesFragmentHolder) {
            activitiesFragmentHolder = context
        } else {
            // Fails as soon as the fragment attaches to a context that lacks the holder interface,
            // so later code can rely on the holder.
            throw RuntimeException(
                context.toString() + " must be " + ActivitiesFragmentHolder::class.java.simpleName
            )
        }
    }

    override fun getFragmentsHolder() = activitiesFragmentHolder

    override fun clearFragmentsHolder() {
        activitiesFragmentHolder = null
    }
}
