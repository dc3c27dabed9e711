/*
 * Base for fragments hosted by ActivityEducate. On attach it takes the activity's
 * ViewModelEducateImpl, the activity itself as fragment holder, and its router, so subclasses
 * reach shared state and navigation through these fields.
 */
package com.quatavia.educate

import android.content.Context
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import com.quatavia.base.BaseFragment
import com.quatavia.base.FragmentsHolder

abstract class BaseEducateFragment<VB: ViewBinding> : BaseFragment<VB>() {

    lateinit var activityViewModel: ViewModelEducate

    protected var fragmentsRouter: EducateRouter? = null
    protected var educateFragmentHolder: EducateFragmentHolder? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is ActivityEducate) {
            // Scoping the provider to the activity lets every fragment attached to it share one
            // view model instance.
            activityViewModel = ViewModelProvider(context)[ViewModelEducateImpl::class.java]
            educateFragmentHolder = context
            fragmentsRouter = context.fragmentsRouter
        } else {
            throw RuntimeException(
                "$context must be ${ActivityEducate::class.java.simpleName}"
            )
        }
    }

    override fun getFragmentsHolder(): FragmentsHolder? = educateFragmentHolder

    override fun clearFragmentsHolder() {
        educateFragmentHolder = null
    }
}
