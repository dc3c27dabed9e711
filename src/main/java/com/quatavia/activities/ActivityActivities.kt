/*
 * Hosts the fragments of the activities section by filling in the hooks of
 * BaseFragmentHolderActivity: it injects the state machine, supplies FragmentManagerActivities as
 * the fragment manager, builds an ActivitiesRouterImpl on that manager and inflates
 * ActivityActivitiesBinding as its layout. router and stateMachine are the properties
 * ActivitiesFragmentHolder asks for. The base class decides when each hook runs; router stays null
 * until initRouter is called, and stateMachine, being lateinit, throws if read before the inject
 * in onCreatePreparations.
 */
package com.quatavia.activities

import android.view.LayoutInflater
import androidx.fragment.app.FragmentManager
import androidx.viewbinding.ViewBinding
import com.quatavia.activities.fragments.ActivitiesFragmentHolder
import com.quatavia.activities.state.ActivitiesStateMachine
import com.quatavia.base.BaseFragmentHolderActivity
import com.quatavia.base.BaseFragmentInterface
import com.quatavia.base.BaseFragmentManager
import com.quatavia.base.BaseFragmentManagerImpl
import com.quatavia.base.ContainerFragment
import com.quatavia.databinding.ActivityActivitiesBinding
import com.quatavia.appComponent
import javax.inject.Inject

class ActivityActivities : BaseFragmentHolderActivity(), ActivitiesFragmentHolder {

    override var router: ActivitiesRouter? = null
    @Inject override lateinit var stateMachine: ActivitiesStateMachine

    override fun onCreatePreparations() {
        super.onCreatePreparations()

        // Get our app component for all injects
        appComponent.inject(this)
    }

    override fun getFragmentManagerImplementation(
        supportFragmentManager: FragmentManager,
        listener: BaseFragmentManagerImpl.FragmentChangeListener
    ): BaseFragmentManager = FragmentManagerActivities(supportFragmentManager, listener)

    override fun initRouter(fragmentManager: BaseFragmentManager) {
        router = ActivitiesRouterImpl(fragmentManager)
    }

    override fun prepareBinding(layoutInflater: LayoutInflater): ViewBinding =
        ActivityActivitiesBinding.inflate(layoutInflater)

    /**
     * No holder views change when the shown fragment changes, and no extra work runs after
     * onCreate.
     */
    override fun updateHolderViews(
        containerFields: ContainerFragment,
        fragment: BaseFragmentInterface
    ) { /* Not required */ }

    override suspend fun backgroundInitAfterOnCreate() { /* Not required */ }

    override suspend fun foregroundInitAfterOnCreate() { /* Not required */ }
}
