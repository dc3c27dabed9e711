/*
 * Gives verification fragments their shared setup. On attach, the host must be an
 * ActivityVerification. The fragment then takes that activity's ViewModelVerificationsImpl and
 * copies the activity's email link and first name into it. It also keeps the activity as its
 * VerificationFragmentHolder and takes the activity's router, so subclasses navigate through
 * fragmentsRouter and use activityViewModel.
 */
package com.quatavia.verification.fragments

import android.content.Context
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import com.quatavia.base.BaseFragment
import com.quatavia.verification.ActivityVerification
import com.quatavia.verification.VerificationRouter
import com.quatavia.verification.ViewModelVerification
import com.quatavia.verification.ViewModelVerificationsImpl

abstract class BaseVerificationsFragment<VB : ViewBinding> : BaseFragment<VB>() {
    protected var fragmentsRouter: VerificationRouter? = null
    protected var verificationFragmentHolder: VerificationFragmentHolder? = null
    /**
     * It is lateinit, so reading it before onAttach throws UninitializedPropertyAccessException.
     */
    lateinit var activityViewModel: ViewModelVerification

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Any other host makes attach fail with a RuntimeException.
        if (context !is ActivityVerification)
            throw RuntimeException("$context must be ${ActivityVerification::class.java.simpleName}")
        // The provider is scoped to the activity, so every fragment attached to the same activity
        // gets one shared view model instance.
        activityViewModel = ViewModelProvider(context).get(ViewModelVerificationsImpl::class.java)
        activityViewModel.emailVerificationLink = context.emailVerificationLink
        activityViewModel.userFirstName = context.userFirstName
        verificationFragmentHolder = context
        fragmentsRouter = context.fragmentsRouter
    }

    override fun getFragmentsHolder(): VerificationFragmentHolder? {
        return verificationFragmentHolder
    }
    /**
     * After this call, getFragmentsHolder returns null until the next onAttach.
     */
    override fun clearFragmentsHolder() {
        verificationFragmentHolder = null
    }
    /**
     * An empty override, so these fragments ignore adapter updates.
     */
    override fun updateAdapterItem(dialogWaitingPosition: Int) {}

}
