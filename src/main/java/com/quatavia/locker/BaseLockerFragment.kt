/*
 * Base for fragments hosted by ActivityLocker. onAttach throws a RuntimeException for any other
 * host, then takes the activity-scoped ViewModelLockerImpl, the activity cast as
 * LockerFragmentHolder, and the activity's router. getFragmentsHolder returns that holder until
 * clearFragmentsHolder sets it to null.
 */
package com.quatavia.locker

import android.content.Context
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import com.quatavia.adapter.ProfileAttachmentEditListener
import com.quatavia.base.BaseFragment
import com.quatavia.base.FragmentsHolder
import locker.LockerRouter

abstract class BaseLockerFragment<VB : ViewBinding> : BaseFragment<VB>(),
    ProfileAttachmentEditListener {
    lateinit var activityViewModel: ViewModelLocker
    internal var lockerFragmentHolder: LockerFragmentHolder? = null
    internal var fragmentsRouter: LockerRouter? = null
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context !is ActivityLocker) {
            val message = context.toString() + " must be " + ActivityLocker::class.java.simpleName
            throw RuntimeException(message)
        }
        activityViewModel = ViewModelProvider(context).get(ViewModelLockerImpl::class.java)
        lockerFragmentHolder = context as LockerFragmentHolder
        // The router is copied once at attach time, so a null router on the activity stays null
        // here.
        fragmentsRouter = (context as ActivityLocker).fragmentsRouter
    }

    override fun getFragmentsHolder(): FragmentsHolder? {
        return lockerFragmentHolder
    }

    override fun clearFragmentsHolder() {
        lockerFragmentHolder = null
    }
}
