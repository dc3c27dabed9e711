/*
 * Hosts the accounts screen. It gives the base activity an accounts-specific fragment manager and
 * router, inflates its binding, and wires a bottom bar whose two tabs reset the fragment at index
 * 0 or 1. On create, it injects dependencies and gets an activity-scoped view model before the
 * base onCreate runs. When that model reports it is initialized, a coroutine reads the parent
 * member and the family members and sends them to the injected view model as one action. Each
 * fragment change hides the loading panel and the keyboard and syncs the bar selection.
 */
package com.quatavia.accounts

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import com.quatavia.R
import com.quatavia.appComponent
import com.quatavia.accounts.fragments.AccountsFragmentHolder
import com.quatavia.base.BaseFragmentHolderActivity
import com.quatavia.base.BaseFragmentInterface
import com.quatavia.base.BaseFragmentManager
import com.quatavia.base.BaseFragmentManagerImpl
import com.quatavia.base.ContainerFragment
import com.quatavia.databinding.ActivityAccountsBinding
import com.quatavia.helpers.CommonHelper
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ActivityAccounts : BaseFragmentHolderActivity(),
    AccountsFragmentHolder {

    var fragmentsRouter: AccountsRouter? = null

    @Inject
    override lateinit var viewModel: AccountsViewModel

    var activityViewModel: ViewModelAccounts? = null

    override fun getFragmentManagerImplementation(
        supportFragmentManager: FragmentManager,
        listener: BaseFragmentManagerImpl.FragmentChangeListener
    ): BaseFragmentManager {
        return FragmentManagerAccounts(supportFragmentManager, listener)
    }

    override fun initRouter(fragmentManager: BaseFragmentManager) {
        fragmentsRouter = AccountsRouterImpl(
            fragmentManager
        )
    }

    fun getAccountsFragmentManager(): FragmentManagerAccounts? {
        return getHolderFragmentManager() as? FragmentManagerAccounts
    }

    var binding: ActivityAccountsBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection and view model setup happen before super.onCreate, so both are ready before
        // the base activity's creation steps run.
        appComponent.inject(this)

        initViewModel()
        super.onCreate(savedInstanceState)
    }

    override suspend fun backgroundInitAfterOnCreate() {

    }

    override suspend fun foregroundInitAfterOnCreate() {
        setupUI()
    }

    private fun initViewModel() {
        // ViewModelProvider keeps the same instance across configuration changes, and the null
        // check skips the lookup when the field is already set.
        if (activityViewModel == null) {
            activityViewModel = ViewModelProvider(this)
                .get(ViewModelAccountsImpl::class.java)
        }
        bindActivityViewModel()
    }

    private fun bindActivityViewModel() {
        // The observer is tied to this activity's lifecycle. Each true emission starts a new
        // coroutine, so SetFamilyMembers is sent again on every such emission.
        activityViewModel?.isInitialized()?.observe(
            this, Observer<Boolean> { initialized ->
                if (initialized) {
                    onActivityViewModelInitialized()
                }
            }
        )
    }

    private fun onActivityViewModelInitialized() {
        getActivityScope().launch {
            initializeStateMachineModel()
        }
    }

    private suspend fun initializeStateMachineModel() {
        // The local copy lets the mutable property be smart-cast to non-null.
        val activityViewModel = activityViewModel
        if (activityViewModel != null) {
            val selectedMember = activityViewModel.getParentMember()
            // With no parent member, no action is sent and the family members are never fetched.
            if (selectedMember != null) {
                val members = activityViewModel.getFamilyMembers()
                viewModel.accept(
                    AccountsAction.SetFamilyMembers(
                        members,
                        selectedMember
                    )
                )
            }
        }
    }

    private fun setupUI() {
        binding?.bottomBar?.setOnNavigationItemSelectedListener { item: MenuItem ->
            when (item.itemId) {
                R.id.acc_action_accounts -> onAccountsTabSelected()
                R.id.acc_action_notes -> onNotesTabSelected()
            }
            // Returning true selects the tapped item for every id, including ids that match
            // neither tab.
            true
        }
    }

    private fun onAccountsTabSelected() {
        getHolderFragmentManager()?.resetFragmentByIndex(0)
    }

    private fun onNotesTabSelected() {
        getHolderFragmentManager()?.resetFragmentByIndex(1)
    }

    override fun prepareBinding(layoutInflater: LayoutInflater): ViewBinding {
        binding = ActivityAccountsBinding.inflate(layoutInflater)
        // The cast holds because binding was assigned on the line above.
        return binding as ActivityAccountsBinding
    }

    override fun updateHolderViews(containerFields: ContainerFragment, fragment: BaseFragmentInterface) {
        hideLoadingPanel(true)
        // Runs on the main dispatcher because it touches views and the keyboard.
        getActivityScope().launch(Dispatchers.Main) {
            CommonHelper.hideKeyboard(this@ActivityAccounts)
            updateBackButton(true)
            // Only bar index 0 forces the accounts tab. Other indexes leave the current selection
            // unchanged.
            if (containerFields.barIndex() == 0) {
                binding?.bottomBar?.selectedItemId = R.id.acc_action_accounts
            }
        }
    }

    override fun hideBottomBar() {
        binding?.bottomBar?.visibility = View.GONE
    }

    override fun showBottomBar() {
        binding?.bottomBar?.visibility = View.VISIBLE
    }
}
