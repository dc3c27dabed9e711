/*
 * Base for support screens. On attach it requires the host to be ActivitySupport and takes from it
 * the activity-scoped view model, the holder interface and the router.
 */
package com.quatavia.support

import android.content.Context
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding

import com.quatavia.base.BaseFragment
import com.quatavia.base.FragmentsHolder

abstract class BaseSupportFragment<VB : ViewBinding> : BaseFragment<VB>() {

    protected var supportFragmentHolder: SupportFragmentHolder? = null
    lateinit var activityViewModel: ViewModelSupport
    var fragmentsRouter: SupportRouter? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Checked before the casts below, so those casts cannot fail.
        if (context !is ActivitySupport) {
            throw RuntimeException(
                "$context must be ${ActivitySupport::class.java.simpleName}"
            )
        }
        // Same provider and owner as ActivitySupport uses, so both share one view model.
        ViewModelProvider(context)[ViewModelSupportmpl::class.java].apply {
            activityViewModel = this
        }
        supportFragmentHolder = context as SupportFragmentHolder
        // Copies the reference at attach time; if the activity's router is still null, this stays
        // null.
        fragmentsRouter = (context as ActivitySupport).fragmentsRouter
    }

    override fun getFragmentsHolder(): FragmentsHolder? {
        return supportFragmentHolder
    }

    override fun clearFragmentsHolder() {
        supportFragmentHolder = null
    }

    override fun updateAdapterItem(dialogWaitingPosition: Int) {}
}
