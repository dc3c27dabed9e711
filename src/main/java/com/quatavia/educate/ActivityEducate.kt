/*
 * Hosts the Educate module: after creation it checks for login data, loads the family's children,
 * shows a timed splash once, selects a default child and service, and then opens a page taken from
 * the launching intent or falls back to observations. The launching intent is parked in
 * pendingIntent until the fragment manager can perform transactions and the children list is
 * non-empty, and checkBundle is retried from initAfterChildLoad once the splash has ended. The
 * view model's isEduSplashOpen flag is set true when the splash is hidden and gates both the
 * splash and bottom-bar visibility. Fragment changes and bottom-bar taps are kept in step through
 * BottomNavigationEnum, with programmatic tab selection done while the tap listener is detached.
 */
package com.quatavia.educate

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.core.view.GravityCompat
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import com.quatavia.R
import com.quatavia.base.BaseFragmentHolderActivity
import com.quatavia.base.BaseFragmentInterface
import com.quatavia.base.BaseFragmentManager
import com.quatavia.base.BaseFragmentManagerImpl
import com.quatavia.base.ContainerFragment
import com.quatavia.base.MandatoryFieldsResult
import com.quatavia.databinding.ActivityEducateBinding
import com.quatavia.helpers.CommonHelper
import com.quatavia.interfaces.MandatoryFieldsCheckActivity
import com.quatavia.models.AlertLogItemModel
import com.quatavia.models.DocumentModel
import com.quatavia.models.EducateOpenPageInfo
import com.quatavia.models.FamilyMemberModel
import com.quatavia.utils.FamilyMembersUtil
import com.quatavia.utils.JsonSaveUtils
import com.quatavia.utils.JsonSaveUtilsImpl
import com.quatavia.utils.ViewsUtils
import com.quatavia.views.ViewChildSelectionIndicator
import com.quatavia.views.ViewChildSelectionMain
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Implements EducateFragmentHolder for the hosted fragments (toolbar titles, back button,
 * documents) and MandatoryFieldsCheckActivity, which it supplies with a disposable slot and the
 * view model's mandatory-fields Single.
 */
class ActivityEducate : BaseFragmentHolderActivity(), EducateFragmentHolder,
    MandatoryFieldsCheckActivity {

    /**
     * Assigned in prepareBinding; every view access goes through safe calls, so code running
     * before inflation or after teardown does nothing instead of throwing.
     */
    var binding: ActivityEducateBinding? = null

    /**
     * Obtains the view model from a ViewModelProvider scoped to this activity and caches it in
     * activityViewModel, so later calls return the same instance.
     */
    fun getViewModel(): ViewModelEducate {
        if (activityViewModel == null) {
            activityViewModel =
                ViewModelProvider(this)[ViewModelEducateImpl::class.java] as ViewModelEducate
        }
        return activityViewModel!!
    }

    /**
     * Guards initTabs so the bottom-bar listener and the initial icon set are applied only once.
     */
    private var isTabsInitialized = false
    var activityViewModel: ViewModelEducate? = null
    /**
     * Holds the splash timer; it is disposed before a new timer starts and again in onDestroy.
     */
    private var splashScreenDisposable: Disposable? = null
    private var educateColor = 0

    /**
     * Intent whose extras still need handling; checkBundle stores it when it cannot act yet and
     * clears it once it reads the extras.
     */
    private var pendingIntent: Intent? = null
    /**
     * True when more than one child is loaded; it gates opening the selection list and turns on
     * the indicator's selection mode.
     */
    var checkMultipleChild: Boolean = false

    /**
     * Receives a pick from the child selection list and applies it through
     * onChildSelectionClicked(item).
     */
    private val childSelectionListener = object : ViewChildSelectionMain.ChildSelectionCallback {
        override fun memberSelected(item: FamilyMemberModel) {
            onChildSelectionClicked(item)
        }
    }

    /**
     * A tap on the indicator toggles the child selection list through onChildSelectionClicked().
     */
    private val openChildSelectionListener = object : ViewChildSelectionIndicator.OpenSelectionListener {
        override fun openChildSelection() {
            onChildSelectionClicked()
        }
    }

    /**
     * Children only, already filtered in subscribeToFamilyMembers; it stays empty until that
     * subscription delivers.
     */
    private var membersList: List<FamilyMemberModel> = listOf()

    var fragmentsRouter: EducateRouter? = null
    /**
     * Holds the alertableType read from an alert extra; when it is non-empty, the toolbar back
     * button finishes the activity instead of popping a page.
     */
    private var type = ""

    companion object {
        /**
         * Milliseconds the splash stays visible before hideSplashScreen runs.
         */
        const val SPLASH_SCREEN_TIME = 2500L

        const val KEY_PAGE_INFO = "EducatePageInfo"

        /**
         * The page info is read in checkBundle before any alert extra, so it wins when both are
         * present.
         */
        fun openPageIntent(root: Activity, pageInfo: EducateOpenPageInfo) =
            Intent(root, ActivityEducate::class.java).apply {
                putExtra(KEY_PAGE_INFO, pageInfo)
            }
    }

    override fun prepareBinding(layoutInflater: LayoutInflater): ViewBinding {
        return ActivityEducateBinding.inflate(layoutInflater).also { binding = it }
    }

    override fun getFragmentManagerImplementation(
        supportFragmentManager: FragmentManager,
        listener: BaseFragmentManagerImpl.FragmentChangeListener
    ): BaseFragmentManager {
        return FragmentManagerEducate(supportFragmentManager, listener)
    }

    /**
     * Without login data it re-logs in and stops. Otherwise checkBundle runs with the current
     * membersList; while that list is still empty, the call only stores the intent as
     * pendingIntent for later.
     */
    override suspend fun backgroundInitAfterOnCreate() {
        educateColor = ContextCompat.getColor(this, R.color.colorPrimaryEducate)
        if (getViewModel().getLoginData() == null) {
            reLogin()
            return
        }
        checkBundle(intent, membersList)
    }

    /**
     * The selection views get their listeners before the members subscription starts, so they
     * respond once data arrives; initTabs runs last.
     */
    override suspend fun foregroundInitAfterOnCreate() {
        initToolbar()
        initNavigationDrawer()
        binding?.contentView?.viewChildSelectionIndicator?.setListener(openChildSelectionListener)
        binding?.contentView?.viewChildSelection?.setListener(childSelectionListener)
        subscribeToFamilyMembers()
        checkMandatoryFields()
        initTabs()
    }

    /**
     * Filters the members to children on the io scheduler and delivers on the main thread. An
     * error yields an empty list, which ends in closeWithNoChildMessage. The subscription is added
     * to defaultBag.
     */
    private fun subscribeToFamilyMembers() {
        defaultBag.add(getViewModel().getFamilyMembersAsSingle()
            .observeOn(Schedulers.io())
            .map {
                FamilyMembersUtil.filterChildren(it)
            }
            .onTerminateDetach()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { membersList, throwable ->
                this@ActivityEducate.membersList = membersList ?: listOf()
                throwable?.printStackTrace()
                initAfterChildLoad(this@ActivityEducate.membersList)
            })
    }

    /**
     * Usually runs twice: first from the members subscription, where it starts the splash and
     * returns, and then from hideSplashScreen, where the flag is set and setup continues. With two
     * children, checkMultipleChild becomes true and the indicator allows switching.
     */
    private fun initAfterChildLoad(membersList: List<FamilyMemberModel>) {
        if (membersList.isEmpty()) {
            closeWithNoChildMessage()
            return
        }

        if (showSplashScreen()) return

        checkMultipleChild = membersList.size > 1

        hideChildSelectionIndicator()

        // getChildWithService yields a child paired with a service, or null when none qualifies;
        // null closes the screen just as an empty list does.
        val defaultInfo = FamilyMembersUtil.getChildWithService(membersList)
        if (defaultInfo == null) {
            closeWithNoChildMessage()
        } else {
            getViewModel().selectChildAndService(defaultInfo.first, defaultInfo.second)
            // Retries the intent that was parked by the earlier checkBundle call, now that
            // children exist.
            checkBundle(pendingIntent, membersList)
        }
    }

    private fun closeWithNoChildMessage() {
        showToast(R.string.error_no_children_found)
        finish()
    }

    /**
     * Returns true when it has just started the splash, telling the caller to defer the rest of
     * setup. It returns false once isEduSplashOpen is set.
     */
    private fun showSplashScreen(): Boolean {
        return if (getViewModel().isEduSplashOpen.not()) {
            hideTabsBar()
            hideChildSelectionIndicator()
            binding?.contentView?.apply {
                educateSplashView.visibility = View.VISIBLE
                CommonHelper.updateViewVisibility(txtCustomToolbarLabel, false)
                CommonHelper.updateViewVisibility(btnCustomToolbarBack, false)
                CommonHelper.updateViewVisibility(btnSideMenu, true)
                CommonHelper.updateViewVisibility(imgModuleIcon, true)
            }
            postponeSplashScreenHide()
            true
        } else {
            false
        }
    }

    /**
     * Toggles the selection list: a visible list is hidden, and a hidden one opens only when there
     * are several children, with the current child preselected.
     */
    private fun onChildSelectionClicked() {
        val contentView = binding?.contentView

        if (contentView == null) {
            // just a safety check
            return
        }

        if (contentView.viewChildSelection.visibility == View.VISIBLE) {
            contentView.viewChildSelection.hideItself()
        } else if (checkMultipleChild) {
            val viewModel = getViewModel()
            contentView.viewChildSelection.show(membersList, viewModel.selectedChild)
        }
    }

    override fun initRouter(fragmentManager: BaseFragmentManager) {
        fragmentsRouter = EducateRouterImpl(fragmentManager)
    }

    /**
     * The custom back button goes through checkBackPressed, so a screen opened from an alert
     * closes instead of stepping back.
     */
    private fun initToolbar() {
        supportActionBar?.title = ""
        binding?.contentView?.btnCustomToolbarBack?.setOnClickListener {
            checkBackPressed()
        }
    }

    /**
     * The Feed AU item and its divider are shown only when login data has a non-null, non-empty
     * feedAuIsActive. For example, a size of 0 hides both.
     */
    private fun initNavigationDrawer() {
        val utils: JsonSaveUtils = JsonSaveUtilsImpl(application)
        val user = utils.readLogin()
        // Without login data or feed modules the feed item is hidden.
        val feedAuModules = user?.feedAuIsActive?.size ?: 0
        binding?.let { binding ->
            if (utils.readLogin()?.feedAuIsActive != null && feedAuModules > 0) {
                binding.mainNavigationLayout.btnNavFeedAu.visibility = View.VISIBLE
                binding.mainNavigationLayout.feedAuDivider.visibility = View.VISIBLE
            } else {
                binding.mainNavigationLayout.btnNavFeedAu.visibility = View.GONE
                binding.mainNavigationLayout.feedAuDivider.visibility = View.GONE
            }

            // Pushes the first drawer item down by the status bar height so it is not drawn under
            // the status bar.
            ViewsUtils.setMargins(
                binding.mainNavigationLayout.btnNavQuataVia,
                0,
                ViewsUtils.getStatusBarHeight(this),
                0,
                0
            )

            // Each navigation entry opens its target first and then closes the drawer.
            binding.mainNavigationLayout.btnNavEducate.setOnClickListener {
                openEducate()
                closeDrawer(binding)
            }

            binding.mainNavigationLayout.btnNavQuataVia.setOnClickListener {
                openQuataVia()
                closeDrawer(binding)
            }

            binding.mainNavigationLayout.btnNavFeedAu.setOnClickListener {
                openFeedAustralia()
                closeDrawer(binding)
            }
            binding.contentView.btnSideMenu.setOnClickListener {
                binding.drawerLayout.openDrawer(binding.leftSideMenu)
            }

            binding.contentView.imgModuleIcon.setImageResource(R.drawable.educate_nav_logo)
        }
    }

    private fun closeDrawer(binding: ActivityEducateBinding) {
        binding.drawerLayout.closeDrawer(binding.leftSideMenu)
    }

    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }

    /**
     * Runs on the main dispatcher. A negative barIndex marks a detail page: tabs and the child
     * indicator are hidden and the back button is shown. For index 1 while observation is
     * selected, the bar switches to COP without re-triggering a fragment reset.
     */
    override fun updateHolderViews(
        containerFields: ContainerFragment,
        fragment: BaseFragmentInterface
    ) {
        hideLoadingPanel(true)
        getActivityScope().launch(Dispatchers.Main) {
            CommonHelper.hideKeyboard(this@ActivityEducate)

            val barIndex = containerFields.barIndex()
            updateBottomBarVisibility(barIndex)

            if (barIndex >= 0) {
                val currentIndex = binding?.contentView?.bottomBar?.selectedItemId
                val neededIndex = BottomNavigationEnum.indexMap[barIndex]?.menuId

                if (currentIndex != neededIndex) {
                    selectBottomBarIndexWithoutAction(barIndex)
                }
            }

            updateBackButton(containerFields.barIndex() < 0)
            updateChildSelectionButton(containerFields)
        }
    }

    /**
     * The child indicator appears only on tab-level pages and only once a child has been selected.
     */
    private fun updateChildSelectionButton(containerFields: ContainerFragment) {
        if (containerFields.barIndex() < 0) {
            hideChildSelectionIndicator()
        } else {
            getViewModel().selectedChild?.let { child ->
                showChildInfo(child)
            }
        }
    }

    override fun updateBackButton(show: Boolean) {
        if (show) {
            showDetailPageIcon()
        } else {
            hideDetailPageIcon()
        }
    }

    override fun setToolbarTitle(title: String) {
        binding?.contentView?.txtCustomToolbarLabel?.text = title
        binding?.contentView?.txtCustomToolbarDetails?.text = title
    }

    override fun setToolbarTitle(titleRes: Int) {
        binding?.contentView?.txtCustomToolbarLabel?.setText(titleRes)
        binding?.contentView?.txtCustomToolbarDetails?.setText(titleRes)
    }

    /**
     * A non-negative index shows the bar only after the splash has finished; during the splash the
     * bar keeps its current visibility.
     */
    private fun updateBottomBarVisibility(newBarIndex: Int) {
        if (newBarIndex < 0) {
            hideTabsBar()
        } else if (getViewModel().isEduSplashOpen) {
            // don't show bars if we're in the splash screen
            showTabsBar()
        }
    }

    private fun showTabsBar() {
        binding?.contentView?.bottomBar?.visibility = View.VISIBLE
    }

    private fun hideTabsBar() {
        binding?.contentView?.bottomBar?.visibility = View.GONE
    }

    /**
     * An open drawer takes the back press first; only a closed drawer lets it reach the fragment
     * handling in the base class.
     */
    override fun onBackPressed() {
        if (binding?.drawerLayout?.isDrawerOpen(GravityCompat.START) == true) {
            binding?.drawerLayout?.closeDrawer(GravityCompat.START)
        } else {
            super.onBackPressed()
        }
    }

    /**
     * Synchronized together with the flag so that concurrent or repeated calls install the
     * listener once. It starts with the observation icons.
     */
    @Synchronized
    private fun initTabs() {
        if (isTabsInitialized) return
        isTabsInitialized = true
        initBottomBarSelectionListener()
        changeBottomBarIcon(BottomNavigationEnum.OBSERVATION)
    }

    /**
     * Gives the selected tab its filled icon and the other two their outline icons; without a menu
     * it returns without changes.
     */
    private fun changeBottomBarIcon(menuId: BottomNavigationEnum) {
        val menu = binding?.contentView?.bottomBar?.menu ?: return
        when (menuId) {
            BottomNavigationEnum.OBSERVATION -> {
                menu.findItem(R.id.menu_observation).setIcon(R.drawable.ic_observables_fill_24)
                menu.findItem(R.id.menu_cop).setIcon(R.drawable.ic_cop_24)
                menu.findItem(R.id.menu_program_planning).setIcon(R.drawable.ic_pp_24)
            }
            BottomNavigationEnum.COP -> {
                menu.findItem(R.id.menu_observation).setIcon(R.drawable.ic_observables_24)
                menu.findItem(R.id.menu_cop).setIcon(R.drawable.ic_cop_fill_24)
                menu.findItem(R.id.menu_program_planning).setIcon(R.drawable.ic_pp_24)
            }
            BottomNavigationEnum.PROGRAM_PLANNING -> {
                menu.findItem(R.id.menu_observation).setIcon(R.drawable.ic_observables_24)
                menu.findItem(R.id.menu_cop).setIcon(R.drawable.ic_cop_24)
                menu.findItem(R.id.menu_program_planning).setIcon(R.drawable.ic_pp_fill_24)
            }
        }
    }

    /**
     * The listener is removed so that setting selectedItemId does not run onSelectionClicked,
     * which would reset the fragment. For an index not in the map, only the listener is
     * reinstalled.
     */
    private fun selectBottomBarIndexWithoutAction(index: Int) {
        // disable listener
        binding?.contentView?.bottomBar?.setOnNavigationItemSelectedListener(null)
        BottomNavigationEnum.indexMap[index]?.let { needed ->
            binding?.contentView?.bottomBar?.selectedItemId = needed.menuId
            changeBottomBarIcon(needed)
        }
        // add listener back
        initBottomBarSelectionListener()
    }

    /**
     * Maps the tapped menu id to its enum, resets the fragment at that index and refreshes the
     * icons. It returns true, marking the item selected, even for ids it does not know.
     */
    private fun initBottomBarSelectionListener() {
        binding?.contentView?.bottomBar?.setOnNavigationItemSelectedListener { item ->
            BottomNavigationEnum.idMap[item.itemId]?.let { enum ->
                onSelectionClicked(enum.index)
                BottomNavigationEnum.idMap[item.itemId]?.let { enum ->
                    changeBottomBarIcon(enum)
                }
                true
            } ?: true
        }
    }

    private fun onSelectionClicked(position: Int) {
        getHolderFragmentManager()?.resetFragmentByIndex(position)
    }

    /**
     * index matches the barIndex reported by container fragments, and menuId is the bottom-bar
     * item; the two maps look up in each direction.
     */
    enum class BottomNavigationEnum(val index: Int, val menuId: Int) {
        OBSERVATION(0, R.id.menu_observation),
        COP(1, R.id.menu_cop),
        PROGRAM_PLANNING(2, R.id.menu_program_planning);

        companion object {
            val indexMap = values().associateBy { it.index }
            val idMap = values().associateBy { it.menuId }
        }
    }

    private fun onNoBundleData() {
        fragmentsRouter?.openObservations()
    }

    /**
     * Defers while the fragment manager is missing, cannot perform transactions, or no children
     * are loaded. Otherwise the page info extra is tried first, then an alert model stored under
     * the key from R.string.value. A missing alertableType, alertId or relatedId falls back to
     * observations.
     */
    private fun checkBundle(
        intent: Intent?,
        membersList: List<FamilyMemberModel>
    ) {
        val manager = getHolderFragmentManager()
        if (manager == null || manager.canPerformTransactions.not() || membersList.isEmpty()) {
            pendingIntent = intent
            return
        }
        // reset after take data from it
        pendingIntent = null
        val pageInfo =
            intent?.extras?.getParcelable<EducateOpenPageInfo>(KEY_PAGE_INFO)
        if (pageInfo != null) {
            openPage(pageInfo, membersList)
            return
        }

        val newModel =
            intent?.extras?.getSerializable(this.getString(R.string.value)) as? AlertLogItemModel
                ?: return onNoBundleData()
        type = newModel.alertableType ?: return onNoBundleData()

        val alertId = newModel.alertId ?: return onNoBundleData()
        val relatedId = newModel.relatedId ?: return onNoBundleData()

        hideTabsBar() // always hide tabs
        hideDetailPageIcon() // always hide detail icon
        updateSelectionIndicator(false) // disable selection mode

        // Selects the child whose id equals relatedId before routing, so the detail page opens for
        // that child; with no match, the current selection stays.
        getChildInfoForAlerts(membersList, relatedId)?.let { member ->
            onChildSelectionClicked(member)
        }

        // Types are compared with string resources; any type other than the two planning ones
        // opens the observation detail.
        when (type) {
            getString(R.string.hh_programplanning) -> {
                fragmentsRouter?.openProgramPlanningDetailLocker(
                    alertId,
                    relatedId, newModel.buildServiceSchemeId()
                )
            }

            getString(R.string.hh_cycleplanning) -> {
                fragmentsRouter?.openPlanningCycleDetailLocker(
                    alertId,
                    relatedId, newModel.buildServiceSchemeId()
                )
            }

            else -> {
                fragmentsRouter?.openObservationDetailLocker(
                    alertId,
                    relatedId, newModel.buildServiceSchemeId()
                )
            }
        }

    }

    /**
     * If no loaded child has the page's child_id, the request is dropped without opening anything.
     */
    private fun openPage(
        pageInfo: EducateOpenPageInfo,
        membersList: List<FamilyMemberModel>
    ) {
        val memberName = membersList.firstOrNull { it.id == pageInfo.child_id }?.shortName ?: return
        fragmentsRouter?.openPage(memberName, pageInfo)
    }

    private fun checkBackPressed() {
        if (type != "") {
            finish()
        } else {
            onBackPressed()
        }
    }

    private fun clearSplashScreenDisposable() =
        CommonHelper.unsubscribeDisposable(splashScreenDisposable)

    /**
     * Disposes any previous timer first, so repeated calls restart the full 2500 ms countdown. The
     * BiConsumer calls hideSplashScreen whether the timer succeeds or errors.
     */
    private fun postponeSplashScreenHide() {
        clearSplashScreenDisposable()
        splashScreenDisposable =
            Single.timer(SPLASH_SCREEN_TIME, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onTerminateDetach()
                .subscribe { _, _ ->
                    hideSplashScreen()
                }
    }

    /**
     * Sets the flag before re-running initAfterChildLoad with the stored list, so that pass skips
     * the splash and finishes setup.
     */
    private fun hideSplashScreen() {
        getViewModel().isEduSplashOpen = true
        binding?.contentView?.educateSplashView?.visibility = View.GONE
        initAfterChildLoad(membersList)
    }

    /**
     * Image files are shown in a full-screen white dialog that closes on back but not on an
     * outside tap. Other files are handed to an ACTION_VIEW intent built from the document url.
     */
    override fun openDocument(documents: DocumentModel) {

        // check if we should open image or document
        if (ViewsUtils.checkImageFormat(documents.fileName)) {
            val dialog = Dialog(this)
            dialog.setContentView(R.layout.view_image)
            dialog.window?.let { window ->
                window.setBackgroundDrawable(ColorDrawable(Color.WHITE))
                window.setLayout(
                    WindowManager.LayoutParams.MATCH_PARENT,
                    WindowManager.LayoutParams.MATCH_PARENT
                )
            }
            dialog.setCanceledOnTouchOutside(false)
            dialog.setCancelable(true)
            val imageView = dialog.findViewById<View>(R.id.imageView) as ImageView

            ViewsUtils.loadImageToImageView(documents.url, imageView)
            dialog.show()
        } else {
            val intent = Intent(Intent.ACTION_VIEW)
            intent.data = Uri.parse(documents.url)
            startActivity(intent)
        }
    }

    /**
     * Uses the child's first service; a child with no services shows a toast and leaves the
     * selection unchanged. After selecting, it hides the list, updates the indicator and calls
     * onPopBackStack on the current fragment.
     */
    private fun onChildSelectionClicked(item: FamilyMemberModel) {
        getViewModel().selectChildAndService(item, item.servicesList.firstOrNull() ?: let {
            showToast(R.string.error_child_has_no_services)
            return
        })
        binding?.contentView?.viewChildSelection?.hideItself()
        showChildInfo(item)
        getHolderFragmentManager()?.getCurrentFragment()?.onPopBackStack()
    }

    private fun hideChildSelectionIndicator() {
        binding?.contentView?.viewChildSelectionIndicator?.visibility = View.GONE
    }

    private fun showChildSelectionIndicator() {
        binding?.contentView?.viewChildSelectionIndicator?.visibility = View.VISIBLE
    }

    /**
     * Makes the indicator visible, sets its selection mode from checkMultipleChild and fills it
     * with the child's data.
     */
    private fun showChildInfo(info: FamilyMemberModel) {
        showChildSelectionIndicator()
        updateSelectionIndicator(checkMultipleChild)
        binding?.contentView?.viewChildSelectionIndicator?.update(info)
    }

    private fun updateSelectionIndicator(hasMultipleChildren: Boolean) {
        binding?.contentView?.viewChildSelectionIndicator?.apply {
            if (hasMultipleChildren) {
                enableSelectionMode()
            } else {
                disableSelectionMode()
            }
        }
    }

    /**
     * Switches the toolbar back to tab mode: side menu, module icon and main label are shown,
     * while the back button and detail title are hidden.
     */
    private fun hideDetailPageIcon() {
        binding?.contentView?.apply {
            btnSideMenu?.visibility = View.VISIBLE
            imgModuleIcon?.visibility = View.VISIBLE
            txtCustomToolbarLabel?.visibility = View.VISIBLE
            btnCustomToolbarBack?.visibility = View.GONE
            txtCustomToolbarDetails?.visibility = View.GONE
        }
    }

    /**
     * Detail mode is the exact inverse of hideDetailPageIcon.
     */
    private fun showDetailPageIcon() {
        binding?.contentView?.apply {
            btnSideMenu?.visibility = View.GONE
            imgModuleIcon?.visibility = View.GONE
            txtCustomToolbarLabel?.visibility = View.GONE
            btnCustomToolbarBack?.visibility = View.VISIBLE
            txtCustomToolbarDetails?.visibility = View.VISIBLE
        }
    }

    /**
     * Returns null when relatedId or the list is null, or when no child id matches.
     */
    private fun getChildInfoForAlerts(
        childList: List<FamilyMemberModel>?,
        relatedId: Long?
    ): FamilyMemberModel? {
        if (relatedId == null) return null
        // find first child with a match for relatedId
        return childList?.firstOrNull { it.id == relatedId }
    }

    /**
     * Both subscriptions are disposed before super.onDestroy, so neither can call back into a
     * destroyed activity.
     */
    override fun onDestroy() {
        clearSplashScreenDisposable()
        clearMandatoryFieldsDisposable()
        super.onDestroy()
    }

    /**
     * Slot required by MandatoryFieldsCheckActivity; onDestroy clears it through
     * clearMandatoryFieldsDisposable.
     */
    override var mandatoryFieldsDisposable: Disposable? = null

    /**
     * Supplies the Single that the mandatory-fields check started in foregroundInitAfterOnCreate
     * subscribes to.
     */
    override fun getMandatoryFieldsSubscription(): Single<MandatoryFieldsResult> {
        return getViewModel().getMandatoryFieldsData()
    }
}
