/*
 * Runs the support section: a toolbar, a three-tab bottom bar and a fragment container whose
 * screens are chosen by FragmentManagerSupport. Every view access goes through the nullable
 * binding, so each view step does nothing if the layout has not been inflated yet. The background
 * init attaches the shared view model and checks login, and the foreground init sets the title and
 * back button. Tab taps reset the matching fragment through the holder fragment manager. Each time
 * the shown fragment changes, updateHolderViews syncs the title, the bar visibility and the
 * selected tab to that fragment's bar index.
 */
package com.quatavia.support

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
import com.quatavia.databinding.ActivitySupportWithBottomBarBinding
import com.quatavia.helpers.CommonHelper

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ActivitySupport : BaseFragmentHolderActivity(), SupportFragmentHolder {

    /**
     * Assigned in backgroundInitAfterOnCreate; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var activityViewModel: ViewModelSupport
    /**
     * Stays null until initRouter runs; fragments copy this reference when they attach.
     */
    var fragmentsRouter: SupportRouter? = null

    var binding: ActivitySupportWithBottomBarBinding? = null
    override fun prepareBinding(layoutInflater: LayoutInflater): ViewBinding {
        val binding = ActivitySupportWithBottomBarBinding.inflate(layoutInflater)
        // Kept so the private helpers below can reach the toolbar, title, back button and bottom
        // bar.
        this.binding = binding
        return binding
    }

    override fun getFragmentManagerImplementation(
        supportFragmentManager: FragmentManager,
        listener: BaseFragmentManagerImpl.FragmentChangeListener
    ): BaseFragmentManager {
        return FragmentManagerSupport(supportFragmentManager, listener)
    }

    override fun onCreatePreparations() {
        super.onCreatePreparations()
        // initTabs needs binding; if it is still null, no tabs are built.
        initTabs()
    }

    override suspend fun backgroundInitAfterOnCreate() {
        // Scoped to this activity, so BaseSupportFragment.onAttach, which asks the same provider
        // with the activity, gets this same instance.
        ViewModelProvider(this)[ViewModelSupportmpl::class.java].apply {
            activityViewModel = this
        }
        //check login
        activityViewModel.getLoginData() ?: run {
            // A null result from getLoginData means no login, so the user is sent to log in again.
            reLogin() //not logged in
        }

    }

    override suspend fun foregroundInitAfterOnCreate() {
        initToolbar()
        init()
    }

    override fun initRouter(fragmentManager: BaseFragmentManager) {
        fragmentsRouter = SupportRouterImpl(fragmentManager)
    }

    private fun initToolbar() {
        setCustomToolbarTitle(getString(R.string.support_announcements_title))
    }

    override fun updateHolderViews(
        containerFields: ContainerFragment,
        fragment: BaseFragmentInterface
    ) {
        hideLoadingPanel(true)
        // The loading panel is hidden at once, while the keyboard, title and tab updates run on
        // the main dispatcher.
        activityScope.launch(Dispatchers.Main) {
            CommonHelper.hideKeyboard(this@ActivitySupport)
            // Tab screens give 0 to 2. SUPPORTDETAIL gives -1, which falls to the else branch of
            // updateToolbarText and skips the tab sync.
            containerFields.barIndex().let { index ->
                updateToolbarText(index)
                if ((index >= 0)) {
                    // Only reselects when needed, and without the listener: a normal selectTab
                    // would call onSelectionClicked and reset the fragment that was just shown.
                    if (binding?.bottomBar?.currentSelectedPosition == index)
                    else selectBottomBarIndexWithoutAction(index)
                }
            }
        }
    }

    /**
     * Items are added in the same order as the index constants: announcements 0, video tutorial 1,
     * FAQ 2.
     */
    private fun initTabs() {
        binding?.bottomBar?.let { bar ->
            bar.setMode(BottomNavigationBar.MODE_SHIFTING)
            bar.setBackgroundStyle(BottomNavigationBar.BACKGROUND_STYLE_STATIC)
            bar.setActiveColor(R.color.colorTabActive).setBarBackgroundColor(R.color.white)
            bar.addItem(
                BottomNavigationItem(
                    R.drawable.announcements_icon,
                    R.string.support_bottom_bar_announcements
                )
            )
                .addItem(
                    BottomNavigationItem(
                        R.drawable.video_tutorial_icon,
                        R.string.support_bottom_bar_videotutorial
                    )
                )
                .addItem(
                    BottomNavigationItem(
                        R.drawable.faq_icon,
                        R.string.support_bottom_bar_faq
                    )
                )
                .initialise()
            // Selected before the listener is attached, so startup does not trigger a fragment
            // reset.
            bar.selectTab(FragmentManagerSupport.ANNOUNCEMENTS_INDEX)
            initBottomBarSelectionListener()
        }
    }

    /**
     * The listener is detached, the tab is selected, then the listener is attached again, so only
     * the highlight changes.
     */
    private fun selectBottomBarIndexWithoutAction(index: Int) {
        binding?.bottomBar?.let { bar ->
            bar.setTabSelectedListener(null)
            bar.selectTab(index)
            initBottomBarSelectionListener()
        }
    }

    private fun initBottomBarSelectionListener() {
        binding?.bottomBar?.let { bar ->
            bar.setTabSelectedListener(object : BottomNavigationBar.OnTabSelectedListener {
                override fun onTabSelected(position: Int) {
                    onSelectionClicked(position)
                }

                override fun onTabUnselected(position: Int) {}
                // A reselect goes through the same reset call as a new selection.
                override fun onTabReselected(position: Int) {
                    onSelectionClicked(position)
                }

            })
        }
    }

    private fun onSelectionClicked(position: Int) {
        // Does nothing if the holder fragment manager is null.
        getHolderFragmentManager()?.resetFragmentByIndex(position)
    }

    private fun updateToolbarText(newBarIndex: Int) {
        // Tab indexes show both bars with their own title. VIDEODETAIL_INDEX (-2) hides both bars
        // and keeps the old title. Any other index, such as -1, hides only the bottom bar.
        when (newBarIndex) {
            FragmentManagerSupport.ANNOUNCEMENTS_INDEX -> {
                setCustomToolbarTitle(getString(R.string.support_announcements_title))
                showTabsBar()
                showTopBar()
            }
            FragmentManagerSupport.VIDEOTUTORIAL_INDEX -> {
                setCustomToolbarTitle(getString(R.string.support_videotutorial_title))
                showTabsBar()
                showTopBar()
            }
            FragmentManagerSupport.FAQ_INDEX -> {
                setCustomToolbarTitle(getString(R.string.support_faq_title))
                showTabsBar()
                showTopBar()
            }
            FragmentManagerSupport.VIDEODETAIL_INDEX -> {
                hideTabsBar()
                hideTopBar()
            }
            else -> {
                hideTabsBar()
                showTopBar()
            }
        }
    }

    private fun showTabsBar() {
        binding?.bottomBar?.visibility = View.VISIBLE
    }

    private fun hideTabsBar() {
        binding?.bottomBar?.visibility = View.GONE
    }

    private fun hideTopBar() {
        binding?.toolbarSupportWithBottomBar?.visibility = View.GONE
    }

    private fun showTopBar() {
        binding?.toolbarSupportWithBottomBar?.visibility = View.VISIBLE
    }

    private fun setCustomToolbarTitle(text: String) {
        binding?.tvTitle?.text = text
    }

    /**
     * call after prepareBinding has created the [binding] variable
     */
    private fun init() {

        binding?.ivBack?.let { view ->
            view.setOnClickListener {
                // The back button acts on the current fragment and does nothing when there is
                // none.
                getHolderFragmentManager()?.currentFragment?.let { fragment ->
                    goBack(fragment)
                }
            }
        }

    }

    /**
     * Writes the same view as setCustomToolbarTitle, so the next updateHolderViews for a tab
     * screen overwrites this title.
     */
    override fun changeTitle(tag: String) {
        binding?.tvTitle?.text = tag
    }
}
