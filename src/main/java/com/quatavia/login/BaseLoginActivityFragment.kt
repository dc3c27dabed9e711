package com.quatavia.login

import android.content.Context
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import com.quatavia.base.BaseFragment

/**
 * Base for fragments hosted only by ActivityLogin; attaching it to any other context throws.
 */
abstract class BaseLoginActivityFragment<VB : ViewBinding> : BaseFragment<VB>() {

    lateinit var activityViewModel: ViewModelLogin
    var loginFragmentHolder: LoginFragmentHolder? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context !is ActivityLogin) {
            throw RuntimeException("$context must be ${ActivityLogin::class.java.simpleName}")
        }
        // Scoped to the activity, so every login fragment shares the activity's view model.
        activityViewModel = ViewModelProvider(context).get(ViewModelLoginImpl::class.java)
        loginFragmentHolder = context
    }

    override fun getFragmentsHolder(): LoginFragmentHolder? = loginFragmentHolder

    override fun clearFragmentsHolder() {
        loginFragmentHolder = null
    }

    override fun updateAdapterItem(dialogWaitingPosition: Int) {}
}
