/*
 * Hosts the profile screens in an activity with a side navigation drawer, building its fragment
 * manager (FragmentManagerProfile) and router (ProfileRouterImpl) when the base class asks for
 * them. Each incoming intent, from onCreate or onNewIntent, goes through checkBundle. If fragments
 * cannot take transactions yet, the intent is parked in pendingIntent and replayed from
 * onResumeFragments. An intent flagged with KEY_OPEN_MY_ACCOUNTS loads family members from the
 * view model and routes to the first parent member's account details. That subscription lives in
 * familyMembersDisposable and is released in onStop and before any new load.
 */
package com.quatavia.profile

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import com.quatavia.R
import com.quatavia.base.BaseFragmentHolderActivity
import com.quatavia.base.BaseFragmentInterface
import com.quatavia.base.BaseFragmentManager
import com.quatavia.base.BaseFragmentManagerImpl
import com.quatavia.base.ContainerFragment
import com.quatavia.databinding.ActivityProfileBinding
import com.quatavia.helpers.CommonHelper
import com.quatavia.models.ServiceSchemeId
import com.quatavia.profile.fragments.BaseProfileDetailsWithEdit
import com.quatavia.profile.fragments.FragmentCriticalInfo
import com.quatavia.profile.fragments.FragmentMyWorld
import com.quatavia.profile.fragments.FragmentMyWorldAdd
import com.quatavia.profile.fragments.FragmentMyWorldEdit
import com.quatavia.profile.fragments.ProfileFragmentHolder
import com.quatavia.utils.JsonSaveUtils
import com.quatavia.utils.JsonSaveUtilsImpl
import com.quatavia.utils.ViewsUtils
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ActivityProfile : BaseFragmentHolderActivity(), ProfileFragmentHolder {
    companion object {
        const val KEY_OPEN_MY_ACCOUNTS = "OpenMyAccount"

        /**
         * Marks an intent so checkBundle opens the parent member's account details once fragments
         * can take transactions.
         */
        fun fillMyAccounts(intent: Intent) {
            intent.putExtra(KEY_OPEN_MY_ACCOUNTS, true)
        }
    }

    var fragmentsRouter: ProfileRouter? = null
    /**
     * Read only through getActivityViewModel, which fills it on first use.
     */
    private var activityViewModel: ViewModelProfile? = null
    /**
     * Set in prepareBinding. Every method that touches views returns early while it is still null.
     */
    var binding: ActivityProfileBinding? = null
    /**
     * Holds only the latest intent that arrived before fragments were ready. A newer one replaces
     * it, so an earlier open-accounts flag can be lost.
     */
    private var pendingIntent: Intent? = null
    private var familyMembersDisposable: Disposable? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        checkBundle(intent)
    }

    override fun prepareBinding(layoutInflater: LayoutInflater): ViewBinding {
        val profileBinding = ActivityProfileBinding.inflate(layoutInflater)
        binding = profileBinding
        return profileBinding
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        checkBundle(intent)
    }

    override fun getFragmentManagerImplementation(
        supportFragmentManager: FragmentManager,
        listener: BaseFragmentManagerImpl.FragmentChangeListener
    ): BaseFragmentManager {
        return FragmentManagerProfile(supportFragmentManager, listener)
    }

    override fun initRouter(fragmentManager: BaseFragmentManager) {
        fragmentsRouter = ProfileRouterImpl(fragmentManager)
    }

    /**
     * Gets the view model scoped to this activity on first call and caches it, so later calls
     * reuse the same instance.
     */
    private fun getActivityViewModel(): ViewModelProfile? {
        var model = activityViewModel
        if (model == null) {
            model = ViewModelProvider(this).get(ViewModelProfileImpl::class.java)
            activityViewModel = model
        }
        return model
    }

    override suspend fun foregroundInitAfterOnCreate() {
        initNavigationDrawer()
    }

    override suspend fun backgroundInitAfterOnCreate() {

    }

    /**
     * Clears pendingIntent before acting, so the replay from onResumeFragments runs once; a later
     * call with null just finds no extras.
     */
    private fun checkBundle(intent: Intent?) {
        // If Fragments not restored yet, hold the intent. This will be called under onResumeFragments().check this method for more details.
        if (getHolderFragmentManager()?.canPerformTransactions != true) {
            pendingIntent = intent
        } else {
            // If Fragments restored yet, no need to hold intent any more.
            pendingIntent = null
            // Now we want to check if we are opened with a payload. the bundle object could be null if we are opened normally.
            val bundle = intent?.extras
            // getBoolean defaults to false, so an intent without the key, or with no extras at
            // all, opens nothing.
            if (bundle?.getBoolean(KEY_OPEN_MY_ACCOUNTS) == true) openMyAccounts()
        }
    }

    override fun onStop() {
        CommonHelper.unsubscribeDisposable(familyMembersDisposable)
        super.onStop()
    }

    /**
     * Releases any earlier load first, so only one family-members request can reach the router at
     * a time.
     */
    private fun openMyAccounts() {
        CommonHelper.unsubscribeDisposable(familyMembersDisposable)
        familyMembersDisposable =
            getActivityViewModel()?.getFamilyMembersAsSingle()?.observeOn(AndroidSchedulers.mainThread())
                ?.subscribe { usersList, throwable ->
                    usersList?.forEach { member ->
                        if (member.isParent) {
                            fragmentsRouter?.openMyAccountDetails(
                                member,
                                member.servicesList.firstOrNull()?.serviceScheme
                                    ?: ServiceSchemeId.empty()
                            )
                            // Leaves the subscribe lambda, so only the first parent in list order
                            // is opened, even if there are several parents.
                            return@subscribe
                        }
                    }
                }
    }

    /**
     * Fragments can take transactions from here on, so the intent held back by checkBundle is
     * replayed now.
     */
    override fun onResumeFragments() {
        super.onResumeFragments()
        checkBundle(pendingIntent)
    }

    /**
     * No login, no feedAuIsActive list or an empty one hides the feed button and divider.
     */
    private fun initNavigationDrawer() {
        val jsonSaveUtils: JsonSaveUtils = JsonSaveUtilsImpl(application)
        // Counts the login's feedAuIsActive entries, with 0 for no login or no list. For example,
        // a list of two gives 2 and shows the button, while an empty list gives 0 and hides it.
        val feedAuIsActive = jsonSaveUtils.readLogin()?.feedAuIsActive?.size ?: 0
        val curBinding = binding ?: return
        val login = jsonSaveUtils.readLogin()
        if (login?.feedAuIsActive != null && feedAuIsActive > 0) {
            curBinding.mainNavigationLayout.btnNavFeedAu.visibility = View.VISIBLE
            curBinding.mainNavigationLayout.feedAuDivider.visibility = View.VISIBLE
        } else {
            curBinding.mainNavigationLayout.btnNavFeedAu.visibility = View.GONE
            curBinding.mainNavigationLayout.feedAuDivider.visibility = View.GONE
        }
        // Pushes the top drawer button down by the status bar height so it sits below the bar.
        ViewsUtils.setMargins(
            view = curBinding.mainNavigationLayout.btnNavQuataVia,
            left = 0,
            top = ViewsUtils.getStatusBarHeight(this),
            right = 0,
            bottom = 0
        )
        // Each drawer button opens its target and then closes the drawer.
        curBinding.mainNavigationLayout.btnNavEducate.setOnClickListener {
            openEducate()
            closeDrawer()
        }

        curBinding.mainNavigationLayout.btnNavQuataVia.setOnClickListener {
            openQuataVia()
            closeDrawer()
        }

        curBinding.mainNavigationLayout.btnNavFeedAu.setOnClickListener {
            openFeedAustralia()
            closeDrawer()
        }
    }

    override fun goToQuataVia() {
        openQuataVia()
    }

    override fun updateHolderViews(containerFields: ContainerFragment, fragment: BaseFragmentInterface) {
        hideLoadingPanel(true)
        activityScope.launch(Dispatchers.Main) {
            CommonHelper.hideKeyboard(activity = this@ActivityProfile)
        }
        // Hides the bottom line for FragmentMyWorld, for BaseProfileDetailsWithEdit other than
        // FragmentCriticalInfo, and for FragmentMyWorldEdit other than FragmentMyWorldAdd. Any
        // other fragment shows it.
        if (fragment is FragmentMyWorld || ((fragment is BaseProfileDetailsWithEdit && fragment !is FragmentCriticalInfo) || (fragment is FragmentMyWorldEdit && fragment !is FragmentMyWorldAdd))) {
            binding?.bottomLine?.visibility = View.GONE
        } else {
            binding?.bottomLine?.visibility = View.VISIBLE
        }
    }

    private fun closeDrawer() {
        val profileBinding = binding ?: return
        profileBinding.drawerLayout.closeDrawer(profileBinding.leftSideMenu)
    }

    override fun openDrawer() {
        val profileBinding = binding ?: return
        profileBinding.drawerLayout.openDrawer(profileBinding.leftSideMenu)
    }

    @Suppress("DEPRECATION")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results go only to the fragment currently shown. With no manager or no current fragment,
        // nothing beyond super handles them.
        val currentFragment = getHolderFragmentManager()?.currentFragment ?: return
        currentFragment.callActivityResult(requestCode, resultCode, data)
    }

    /**
     * Puts the child's name into the message; the OK listener does nothing more.
     */
    override fun showMaxEmergencyCountMessage(childName: String) {
        showSingleButtonDialog(
            message = getString(R.string.profile_my_world_max_emergency_count_message, childName),
            okButtonTitle = R.string.default_btn_title_ok,
            okListener = { _, _ -> /*Do nothing*/
            })
    }
}
