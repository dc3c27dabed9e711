/*
 * Hosts the locker section as a fragment-holder activity with a three-tab bottom bar. Selecting a
 * tab resets the matching fragment through the holder's fragment manager, which is a
 * FragmentManagerLocker wrapped by a LockerRouterImpl. Background init sends the user to re-login
 * when the view model has no login data. Foreground init reads the launching intent through
 * checkBundle, which parks the intent in pendingIntent while fragment transactions can't run;
 * onResumeFragments later replays it. Each time a fragment is shown, updateHolderViews syncs the
 * bar's visibility and selected tab without firing the tab listener, and the "HomeAlerts" tag
 * keeps the bar hidden.
 */
package com.quatavia.locker

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import com.ashokvarma.bottomnavigation.BottomNavigationBar
import com.ashokvarma.bottomnavigation.BottomNavigationItem
import com.quatavia.R
import com.quatavia.base.BaseFragmentHolderActivity
import com.quatavia.base.BaseFragmentInterface
import com.quatavia.base.BaseFragmentManager
import com.quatavia.base.BaseFragmentManagerImpl
import com.quatavia.base.ContainerFragment
import com.quatavia.databinding.ActivityHolderWithBottomBarBinding
import com.quatavia.educate.ActivityEducate
import com.quatavia.helpers.CommonHelper
import com.quatavia.quatavia.ActivityQuataVia
import com.quatavia.models.AlertLogItemModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import locker.FragmentManagerLocker
import locker.LockerRouter
import locker.LockerRouterImpl

class ActivityLocker
    : BaseFragmentHolderActivity(), LockerFragmentHolder {
    var binding: ActivityHolderWithBottomBarBinding? = null
    var fragmentsRouter: LockerRouter? = null
    private var pendingIntent: Intent? = null
    private val REQUEST_FILE = 103
    // Holds the "key" extra from the last intent checkBundle handled. It is null if that intent
    // lacked the extra.
    var tag: String? = ""
    // Keeps the inflated binding so the bar helpers below can reach bottomBar through it.
    override fun prepareBinding(layoutInflater: LayoutInflater): ViewBinding {
        binding = ActivityHolderWithBottomBarBinding.inflate(layoutInflater)
        return binding!!
    }

    override fun getFragmentManagerImplementation(
        supportFragmentManager: FragmentManager,
        listener: BaseFragmentManagerImpl.FragmentChangeListener
    ): BaseFragmentManager {
        return FragmentManagerLocker(supportFragmentManager, listener)
    }

    override fun onCreatePreparations() {
        super.onCreatePreparations()
        initTabs()
    }

    // Uses the activity-scoped ViewModelLockerImpl, the same instance that
    // BaseLockerFragment.onAttach obtains, so fragments and activity share its login state.
    override suspend fun backgroundInitAfterOnCreate() {
        val lockerViewModel = ViewModelProvider(this).get(ViewModelLockerImpl::class.java)
        val loginData = lockerViewModel.getLoginData()
        if (loginData == null) {
            reLogin()
        }
    }

    override suspend fun foregroundInitAfterOnCreate() {
        checkBundle(intent)
    }

    // Replays an intent that checkBundle parked while transactions were blocked.
    override fun onResumeFragments() {
        super.onResumeFragments()
        pendingIntent?.let { checkBundle(it) }
    }

    override fun initRouter(fragmentManager: BaseFragmentManager) {
        fragmentsRouter = LockerRouterImpl(fragmentManager)
    }

    // Runs on Main in activityScope after hiding the loading panel. For example, if barIndex is 2
    // and the bar shows 0, it calls selectBottomBarIndexWithoutAction(2); if the bar already shows
    // 2, the selection is left alone; if barIndex is -1, the bar is hidden.
    override fun updateHolderViews(containerFields: ContainerFragment, fragment: BaseFragmentInterface) {
        hideLoadingPanel(true)
        val scope = activityScope
        scope.launch(Dispatchers.Main) {
            CommonHelper.hideKeyboard(this@ActivityLocker)
            val newBarIndex = containerFields.barIndex()
            updateBottomBarVisibility(newBarIndex)
            if (newBarIndex >= 0) {
                var barSelected = false
                if (binding != null && binding!!.bottomBar != null) {
                    barSelected = (binding!!.bottomBar.getCurrentSelectedPosition() == newBarIndex)
                }
                if (!barSelected) selectBottomBarIndexWithoutAction(newBarIndex)
            }
        }
    }

    // The order of the items sets tab positions 0 alerts, 1 log and 2 vault, and
    // onSelectionClicked passes these positions to resetFragmentByIndex. The listener is attached
    // only after selectTab(0), so the first selection does not reset a fragment.
    private fun initTabs() {
        val bottomBar: BottomNavigationBar?
        bottomBar =
            if (binding == null) null else binding!!.bottomBar
        if (bottomBar == null) return
        bottomBar.setMode(BottomNavigationBar.MODE_FIXED)
        bottomBar.setBackgroundStyle(BottomNavigationBar.BACKGROUND_STYLE_STATIC)
        bottomBar.setActiveColor(R.color.colorTabActive)
            ?.setBarBackgroundColor(R.color.white)
        bottomBar.addItem(
            BottomNavigationItem(R.drawable.alerts_icon, R.string.locker_bottom_bar_alert)
        ).addItem(
            BottomNavigationItem(R.drawable.log_icon, R.string.locker_bottom_bar_log)
        ).addItem(
            BottomNavigationItem(R.drawable.vault_icon, R.string.locker_bottom_bar_vault)
        ).initialise()

        bottomBar.selectTab(0)
        initBottomBarSelectionListener()
    }

    // Detaches the listener before selecting so that syncing the bar to a fragment already shown
    // does not call resetFragmentByIndex. It then reattaches the listener.
    private fun selectBottomBarIndexWithoutAction(newBarIndex: Int) {
        val bottomBar: BottomNavigationBar?
        bottomBar =
            if (binding == null) null else binding!!.bottomBar
        if (bottomBar == null) return
        bottomBar.setTabSelectedListener(null)
        bottomBar.selectTab(newBarIndex)
        initBottomBarSelectionListener()
    }

    private fun initBottomBarSelectionListener() {
        if (binding == null || binding!!.bottomBar == null) return
        binding!!.bottomBar
            .setTabSelectedListener(object : BottomNavigationBar.OnTabSelectedListener {
                override fun onTabSelected(position: Int) {
                    onSelectionClicked(position)
                }

                override fun onTabUnselected(position: Int) {}
                // Tapping the current tab again also resets its fragment.
                override fun onTabReselected(position: Int) {
                    onSelectionClicked(position)
                }
            })
    }

    // Does nothing when the holder has no fragment manager.
    private fun onSelectionClicked(position: Int) {
        val holderFragmentManager = holderFragmentManager
        holderFragmentManager?.resetFragmentByIndex(position)
    }

    // -1 hides the bar and any other negative index leaves it as it is. For example, -2 changes
    // nothing. A non-negative index shows the bar unless tag is "HomeAlerts".
    private fun updateBottomBarVisibility(newBarIndex: Int) {
        if (newBarIndex == -1) hideTabsBar() else if (newBarIndex >= 0) {
            if (tag == "HomeAlerts") {
                hideTabsBar()
            } else {
                showTabsBar()
            }
        }
    }

    private fun showTabsBar() {
        val bottomBar: BottomNavigationBar?
        bottomBar =
            if (binding == null) null else binding!!.bottomBar
        if (bottomBar != null) bottomBar.visibility = View.VISIBLE
    }

    private fun hideTabsBar() {
        val bottomBar: BottomNavigationBar?
        bottomBar =
            if (binding == null) null else binding!!.bottomBar
        if (bottomBar != null) bottomBar.visibility = View.GONE
    }

    override fun openEducateSection(item: AlertLogItemModel) {
        val intent = Intent(this, ActivityEducate::class.java)
        val intentData = Bundle()
        // ActivityEducate must read the serialized item back under the same R.string.value key.
        intentData.putSerializable(this.getString(R.string.value), item)
        intent.putExtras(intentData)
        startActivity(intent)
    }

    override fun openGallery(imageId: String?) {
        val intent = Intent(this, ActivityQuataVia::class.java)
        // Gallery extras are added only for a non-null imageId, while alert extras are always
        // added.
        if (imageId != null) {
            ActivityQuataVia.fillGalleryIntent(intent, imageId)
        }
        ActivityQuataVia.fillAlertIntent(intent)
        startActivity(intent)
    }

    companion object {
        const val KEY_ALERT_DATE = "alert_date"
        /**
         * Stores the date under KEY_ALERT_DATE, the extra that checkBundle reads and passes to
         * openHomeAlerts.
         */
        fun fillAlertDate(intent: Intent, alertDate: String) {
            intent.putExtra(KEY_ALERT_DATE, alertDate)
        }
    }

    // Also reached from onResumeFragments with a parked intent. A null intent passes the guard and
    // leaves tag null.
    private fun checkBundle(intent: Intent?) {
        val holderFragmentManager = holderFragmentManager
        if (holderFragmentManager == null || !holderFragmentManager.canPerformTransactions) {

            /* Fragment transactions aren't allowed yet; keep the intent for later. */
            this.pendingIntent = intent
            return
        }
        // Cleared before routing so that a later onResumeFragments does not handle the same intent
        // twice.
        this.pendingIntent = null
        tag = intent?.getStringExtra("key")
        val alertDate = intent?.getStringExtra(KEY_ALERT_DATE)
        // Only "HomeAlerts" triggers navigation; any other value only updates tag.
        if (tag == "HomeAlerts") {
            hideTabsBar()
            fragmentsRouter?.openHomeAlerts(tag, alertDate)
        }
    }
}
