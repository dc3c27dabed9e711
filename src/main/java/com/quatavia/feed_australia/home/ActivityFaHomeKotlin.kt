/*
 * Runs the home screen for a family's children. After creation it wires the child-selection views
 * and toolbar, checks mandatory fields and loads the family members from the view model. Loaded
 * members go through initAfterChildLoad, which may first show a splash image for 2.5 seconds and
 * then run again. On that second pass it selects the first member that has a service, shows the
 * indicator and selects the first navigation item. The membersList and checkMultipleChild fields
 * are set on that load path and read later by the selection handlers; the splash and
 * mandatory-fields disposables are released in onDestroy.
 */
package com.quatavia.feed_australia.home

import android.view.Gravity
import android.view.View
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import com.quatavia.R
import com.quatavia.base.BaseFragmentInterface
import com.quatavia.base.BaseFragmentManager
import com.quatavia.base.BaseFragmentManagerImpl
import com.quatavia.base.ContainerFragment
import com.quatavia.base.MandatoryFieldsResult
import com.quatavia.feed_australia.activity.ErrorAlert
import com.quatavia.feed_australia.home.fragments.FaFragmentHolder
import com.quatavia.feed_australia.others.AMBottomNavigationView
import com.quatavia.helpers.CommonHelper
import com.quatavia.interfaces.MandatoryFieldsCheckActivity
import com.quatavia.models.FamilyMemberModel
import com.quatavia.models.ServiceInfoModel
import com.quatavia.views.ViewChildSelectionIndicator
import com.quatavia.views.ViewChildSelectionMain
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ActivityFaHomeKotlin: ActivityFaHome(), FaFragmentHolder, MandatoryFieldsCheckActivity {


    var selectedChild: FamilyMemberModel? = null

    var faViewModel: ViewModelFa? = null

    override var mandatoryFieldsDisposable: Disposable? = null

    override fun getMandatoryFieldsSubscription(): Single<MandatoryFieldsResult> {
        return viewModel.getMandatoryFieldsData()
    }


    // Created lazily on first access and cached in faViewModel
    private val viewModel: ViewModelFa
        get() {
            // ViewModelProvider scopes the instance to this activity's ViewModelStore, so later
            // calls get the same object even before faViewModel is set.
            val viewModel = faViewModel ?: ViewModelProvider(this).get(ViewModelFaImpl::class.java)
            faViewModel = viewModel
            return viewModel
        }

    override fun onDestroy() {
        // Disposing the splash timer and the mandatory-fields check here stops their callbacks
        // from running against a destroyed activity.
        clearSplashScreenDisposable()
        clearMandatoryFieldsDisposable()
        super.onDestroy()
    }

    override fun getFragmentManagerImplementation(
        supportFragmentManager: FragmentManager,
        listener: BaseFragmentManagerImpl.FragmentChangeListener)
        : BaseFragmentManager
    {
        return FragmentManagerFaHome(supportFragmentManager, listener)
    }

    override fun updateHolderViews(
        containerFields: ContainerFragment,
        fragment: BaseFragmentInterface
    )
    {
        // When there is no binding, this returns before the loading panel is hidden.
        val indicator = this.binding?.viewChildSelectionIndicator ?: return
        hideLoadingPanel(true)

        // The indicator is hidden only while the RECIPES container is shown and is visible for
        // every other container.
        activityScope.launch(Dispatchers.Main) {
            CommonHelper.updateViewVisibility(
                indicator,
                containerFields != FaHomeFragmentEnum.RECIPES)
        }
    }

    private val childSelectionListener = object : ViewChildSelectionMain.ChildSelectionCallback {
        override fun memberSelected(member: FamilyMemberModel) {
            onChildSelectionClicked(member)
        }
    }

    private val openSelectionListener = object : ViewChildSelectionIndicator.OpenSelectionListener {
        override fun openChildSelection() {
            onChildSelectionClicked()
        }
    }

    override suspend fun backgroundInitAfterOnCreate() {
    }

    /**
     * The listeners are attached before the members load, so the indicator already responds once
     * initAfterChildLoad makes it visible.
     */
    override suspend fun foregroundInitAfterOnCreate() {
        binding?.viewChildSelection?.setListener(childSelectionListener)
        binding?.viewChildSelectionIndicator?.setListener(openSelectionListener)
        initToolbar()

        checkMandatoryFields()
        subscribeToFamilyMembers()
    }

    var fragmentsRouter: RouterFa? = null

    /**
     * This is the last loaded list; hideSplashScreen replays it and the selection view displays
     * it.
     */
    private var membersList: List<FamilyMemberModel> = listOf()

    /**
     * This is true when more than one member was loaded, counting members that have no services.
     */
    private var checkMultipleChild: Boolean = false

    private fun subscribeToFamilyMembers()
    {
        // onTerminateDetach drops the references to the subscriber once the Single ends, so this
        // activity is not held after it finishes.
        getDefaultBag().add(viewModel.getChildListAsSingle()
            .onTerminateDetach()
            .subscribe { familyMembers: List<FamilyMemberModel>?, throwable: Throwable? ->
                    membersList = familyMembers ?: listOf()
                    // On an error familyMembers is null, so membersList becomes empty and
                    // initAfterChildLoad closes the screen.
                    throwable?.printStackTrace()

                    // The result may arrive after the activity has finished, and in that case no
                    // views are touched.
                    if(isDestroyed || isFinishing)
                        return@subscribe

                    initAfterChildLoad(membersList)
            })
    }

    private fun closeWithNoChildMessage()
    {
        showToast("No children found")
        finish()
    }

    // First member that has at least one service, paired with that service
    private fun getChildWithService(membersList: List<FamilyMemberModel>)
        : Pair<FamilyMemberModel, ServiceInfoModel>?
    {
        // For example, with members [A with no services, B with s1 and s2] the result is (B, s1).
        // It is null when no member has any service.
        for (familyMember in membersList) {
            val service = familyMember.servicesList.firstOrNull()
            if(service != null)
                return Pair(familyMember, service)
        }

        return null
    }

    /**
     * This runs twice when the splash is shown: it returns early the first time, and
     * hideSplashScreen calls it again. An empty list closes the screen before any splash appears.
     */
    private fun initAfterChildLoad(membersList: List<FamilyMemberModel>)
    {
        if(membersList.isEmpty())
        {
            closeWithNoChildMessage()
            return
        }
        if(showSplashScreen())
            return

        checkMultipleChild = membersList.size > 1

        // The indicator stays hidden until showChildInfo shows it for the chosen member.
        hideChildSelectionIndicator()

        val selectedChild = getChildWithService(membersList)
        if(selectedChild == null)
        {
            closeWithNoChildMessage()
            return
        }

        // The view model is updated before the indicator so the selected child and service are
        // stored first.
        viewModel.selectChildAndService(selectedChild.first, selectedChild.second)

        showChildInfo(selectedChild.first)

        showMenuFragment()
    }

    private fun showChildInfo(item: FamilyMemberModel)
    {
        showChildSelectionIndicator()
        updateSelectionIndicator(checkMultipleChild)
        binding?.viewChildSelectionIndicator?.update(item)
    }

    private fun hideChildSelectionIndicator()
    {
        binding?.viewChildSelectionIndicator?.visibility = View.GONE
    }

    private fun showChildSelectionIndicator()
    {
        binding?.viewChildSelectionIndicator?.visibility = View.VISIBLE
    }

    // Shows the splash once; returns true while loading is deferred until it hides
    private fun showSplashScreen(): Boolean
    {
        // When the view model reports the splash as open, this returns false so loading continues
        // without showing it again.
        val isOpen = viewModel.isSplashOpen()
        if(isOpen)
            return false

        hideChildSelectionIndicator()
        binding?.imgSplashScreen?.visibility = View.VISIBLE
        postponeSplashScreenHide()
        return true
    }

    /**
     * This holds the pending 2.5 second splash timer and is disposed on replace and in onDestroy.
     */
    private var splashScreenDisposable: Disposable? = null

    private fun clearSplashScreenDisposable() {
        CommonHelper.unsubscribeDisposable(splashScreenDisposable)
    }

    private fun postponeSplashScreenHide() {

        clearSplashScreenDisposable()
        // Any earlier timer is disposed first, so only one hide can be pending. The delay is
        // counted off the main thread and delivered on it.
        splashScreenDisposable = Single
            .timer(2500, TimeUnit.MILLISECONDS)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .onTerminateDetach()
            .subscribe { aLong: Long?, throwable: Throwable? ->

                    if (isDestroyed || isFinishing)
                        return@subscribe

                    hideSplashScreen()
            }
    }

    private fun hideSplashScreen()
    {
        // Recording the splash first makes the initAfterChildLoad call below go past
        // showSplashScreen instead of scheduling another timer.
        viewModel.setSplashHasBeenOpened()
        binding?.imgSplashScreen?.visibility = View.GONE
        initAfterChildLoad(membersList)
    }


    fun initToolbar() {
        binding?.imgLogo?.setOnClickListener { openLeftSideDrawer() }
        binding?.btnSideMenu?.setOnClickListener { openLeftSideDrawer() }
    }

    private fun onChildSelectionClicked(item: FamilyMemberModel)
    {
        // Only the member's first service is used; a member with none is refused and the current
        // selection stays.
        val service = item.servicesList.firstOrNull()
        if(service == null)
        {
            showToast(R.string.error_child_has_no_services)
            return
        }

        viewModel.selectChildAndService(item, service)
        this.selectedChild = item
        binding?.viewChildSelection?.hideItself()

        showChildInfo(item)
        // The view model, selectedChild and indicator are updated before the current fragment is
        // asked to pop its back stack.
        getHolderFragmentManager()?.getCurrentFragment()?.onPopBackStack()
    }

    private fun onChildSelectionClicked()
    {
        val binding = this.binding ?: return

        // A tap toggles the selection view: it closes it when open and opens it only when more
        // than one member was loaded.
        if (binding.viewChildSelection.visibility == View.VISIBLE) {
            binding.viewChildSelection.hideItself()
            return
        }

        if (checkMultipleChild) {
            // The list is passed together with the view model's current child.
            binding.viewChildSelection.show(membersList, viewModel.selectedChild)
        }
    }


    fun fetchFamilyList() {
        viewModel.getFamilyMembersAsSingle()
    }


    private fun openLeftSideDrawer() {
        binding?.drawerLayout?.openDrawer(Gravity.START)
    }

    override fun setToolbarTitle(title: String) {
        binding?.txtToolbarTitle?.text = title
    }

    override fun setToolbarTitle(titleRes: Int) {
        binding?.txtToolbarTitle?.setText(titleRes)
    }

    override fun initRouter(fragmentManager: BaseFragmentManager) {
        fragmentsRouter = RouterFaImpl(fragmentManager)
    }

    private fun showMenuFragment() {
        // This selects navigation item 0.
        binding?.navigation?.updateItems(0, true)
    }

    override fun onLoadComplete() {
        super.onLoadComplete()
        // The navigation listener is attached only once the base load has completed.
        addNavigationListener()
    }

    private fun addNavigationListener()
    {
        binding?.navigation?.setOnNavigationItemSelectedListener(mOnNavigationItemSelectedListener)
    }

    fun removeNavigationListener()
    {
        binding?.navigation?.setOnNavigationItemSelectedListener(null)
    }

    private fun updateSelectionIndicator(hasMultipleChildren: Boolean)
    {
        if(hasMultipleChildren)
            binding?.viewChildSelectionIndicator?.enableSelectionMode()
        else
            binding?.viewChildSelectionIndicator?.disableSelectionMode()
    }


    /**
     * Every selection, including re-selecting the current item, resets the fragment at that index
     * and reports it as handled.
     */
    private var mOnNavigationItemSelectedListener: AMBottomNavigationView.OnNavigationItemSelectedListener? =
        AMBottomNavigationView.OnNavigationItemSelectedListener { index, wasSelected ->
            getHolderFragmentManager()?.resetFragmentByIndex(index, null)
            return@OnNavigationItemSelectedListener true
        }


    override fun showErrorDialog(message: String?) {
        if (!isFinishing && !isDestroyed) {
            // The dialog and the loading change are posted to the UI thread, so this can be called
            // from any thread; it does nothing once the activity is finishing or destroyed.
            runOnUiThread {
                // A null or empty message falls back to a generic error text.
                if (message != null && message != "") {
                    ErrorAlert.alertDialog(this, message)
                } else {
                    ErrorAlert.alertDialog(
                        this,
                        "We’re sorry! An Error has occurred, please try again."
                    )
                }

               binding?.loading?.visibility = View.GONE
            }
        }
    }

    override fun showError(error: String?) {
        showErrorDialog(error)
        // onLoadComplete runs after the dialog is requested, which also re-attaches the navigation
        // listener.
        onLoadComplete()
    }
}
