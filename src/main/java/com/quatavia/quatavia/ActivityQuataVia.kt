/*
 * Runs the main home screen: it hosts its fragments through FragmentManagerQuataVia and a
 * RouterQuataViaImpl router, and reacts to launch intents that ask for a gallery item, the gallery
 * list, an education page, or a refresh after a merge. After creation it loads the stored login
 * and calls reLogin when there is none. Otherwise it watches the family member list, which decides
 * whether the BookMe quick link shows. In the foreground it fills the toolbar and drawer, then
 * starts a chain of server checks: linking, conflicting records, similar records, then mandatory
 * fields, each step running only when the step before found nothing to show. On first login it
 * offers a passcode and then biometrics. Each async request lives in its own Disposable field,
 * which is cleared before it is subscribed again and in onDestroy.
 */
package com.quatavia.quatavia

import android.Manifest
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import androidx.biometric.BiometricManager
import androidx.biometric.BiometricManager.Authenticators.BIOMETRIC_WEAK
import androidx.biometric.BiometricManager.BIOMETRIC_ERROR_HW_UNAVAILABLE
import androidx.biometric.BiometricManager.BIOMETRIC_ERROR_NONE_ENROLLED
import androidx.biometric.BiometricManager.BIOMETRIC_ERROR_NO_HARDWARE
import androidx.biometric.BiometricManager.BIOMETRIC_ERROR_SECURITY_UPDATE_REQUIRED
import androidx.biometric.BiometricManager.BIOMETRIC_ERROR_UNSUPPORTED
import androidx.biometric.BiometricManager.BIOMETRIC_SUCCESS
import androidx.core.app.ActivityCompat
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import com.quatavia.R
import com.quatavia.accounts.ActivityAccounts
import com.quatavia.activities.ActivityActivities
import com.quatavia.base.BaseFragmentHolderActivity
import com.quatavia.base.BaseFragmentInterface
import com.quatavia.base.BaseFragmentManager
import com.quatavia.base.BaseFragmentManagerImpl
import com.quatavia.base.ContainerFragment
import com.quatavia.base.MandatoryFieldsResult
import com.quatavia.bookme.ActivityBookMe
import com.quatavia.databinding.ActivityQuataViaBinding
import com.quatavia.educate.ActivityEducate
import com.quatavia.helpers.CommonHelper
import com.quatavia.hubwiki.ActivityHubWiki
import com.quatavia.interfaces.MandatoryFieldsCheckActivity
import com.quatavia.locker.ActivityLocker
import com.quatavia.models.EducateOpenPageInfo
import com.quatavia.models.FamilyMemberModel
import com.quatavia.models.LinkingInfo
import com.quatavia.models.MainUserInfo
import com.quatavia.models.NewsFeedsModels
import com.quatavia.passcode.ActivitySetPasscode
import com.quatavia.profile.ActivityProfile
import com.quatavia.show.ActivityGalleryDetailsQuataVia
import com.quatavia.show.IntentData
import com.quatavia.singleton.LoginSessionInfoManagerImpl
import com.quatavia.singleton.UserPinManagerImpl
import com.quatavia.utils.BookingUtil
import com.quatavia.utils.QuataViaUtils
import com.quatavia.utils.JsonSaveUtils
import com.quatavia.utils.JsonSaveUtilsImpl
import com.quatavia.utils.ViewsUtils
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.Disposable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The mandatoryFieldsDisposable and getMandatoryFieldsSubscription overrides serve
 * MandatoryFieldsCheckActivity, whose check is the last step of the startup chain; the remaining
 * overrides are navigation callbacks for the hosted fragments.
 */
class ActivityQuataVia : BaseFragmentHolderActivity(), QuataViaFragmentHolder, MandatoryFieldsCheckActivity {

    companion object {

        /**
         * checkBundle reads this extra into callerTag, which is then passed on to the gallery list
         * bundle and to the single gallery detail intent.
         */
        const val KEY_CALLER_TAG = "key"

        const val CALLER_TAG_HOME_ALERTS = "HomeAlerts"

        const val KEY_GALLERY_ID = "galleryId"

        const val KEY_AFTER_MERGE = "AfterMerge"

        /**
         * Used both for the storage permission request and as the request code forwarded to the
         * current fragment once the permission is granted.
         */
        const val REQUEST_CODE = 101

        /**
         * Request codes for startActivityForResult; onActivityResult dispatches on these values.
         */
        const val ACTIVITY_CODE_PROFILE = 102
        const val RC_SET_PASSCODE = 105
        const val RC_SET_FINGERPRINT = 104

        /**
         * Each fill helper only adds one extra to the caller's intent; openAlertsLocker uses
         * fillAlertIntent on an ActivityLocker intent, and checkBundle reads the other two keys.
         */
        fun fillAlertIntent(intent: Intent) {
            intent.putExtra(KEY_CALLER_TAG, CALLER_TAG_HOME_ALERTS)
        }
        
        fun fillGalleryIntent(intent: Intent, id: String) {
            intent.putExtra(KEY_GALLERY_ID, id)
        }

        fun fillAfterMergeIntent(intent: Intent) {
            intent.putExtra(KEY_AFTER_MERGE, true)
        }
    }

    /**
     * Stays null until prepareBinding runs, so every view access either uses safe calls or returns
     * early when it is null.
     */
    var binding: ActivityQuataViaBinding? = null

    /**
     * Keeps an intent that arrived while the fragment manager could not run transactions;
     * onResumeFragments replays it through checkBundle, together with the flag below.
     */
    private var pendingIntent: Intent? = null
    /**
     * Remembers whether the stashed intent came from onNewIntent, so a replayed after-merge intent
     * still triggers checkLinking.
     */
    private var pendingIntentFromNewIntent: Boolean = false

    /**
     * Created in backgroundInitAfterOnCreate; until then every safe call on it does nothing and
     * returns null, so for example refreshFamilyMembers is skipped when checkBundle runs from
     * onCreate.
     */
    private var activityViewModel: ViewModelQuataVia? = null
    /**
     * One disposable per kind of request; clearing it before each new subscribe keeps at most one
     * request of that kind in flight.
     */
    private var refreshUserInfoDisposable: Disposable? = null
    private var linkingCheckDisposable: Disposable? = null
    private var conflictsCheckDisposable: Disposable? = null
    private var mergeCheckDisposable: Disposable? = null

    override var mandatoryFieldsDisposable: Disposable? = null

    var callerTag: String? = null
    /**
     * Holds the latest list from the members subscription and stays empty until the first
     * emission; updateBookmeState does nothing while it is empty.
     */
    private var memberList: List<FamilyMemberModel> = emptyList()

    var fragmentsRouter: RouterQuataVia? = null

    /**
     * Each clear helper passes the disposable to CommonHelper.unsubscribeDisposable and then drops
     * the reference, so the next clear or subscribe starts from null.
     */
    private fun clearRefreshUserInfoDisposable() {
        CommonHelper.unsubscribeDisposable(refreshUserInfoDisposable)
        refreshUserInfoDisposable = null
    }

    private fun clearLinkingCheckDisposable() {
        CommonHelper.unsubscribeDisposable(linkingCheckDisposable)
        linkingCheckDisposable = null
    }

    private fun clearConflictsCheckDisposable() {
        CommonHelper.unsubscribeDisposable(conflictsCheckDisposable)
        conflictsCheckDisposable = null
    }

    private fun clearMergeCheckDisposable() {
        CommonHelper.unsubscribeDisposable(mergeCheckDisposable)
        mergeCheckDisposable = null
    }

    override fun getFragmentManagerImplementation(
        supportFragmentManager: FragmentManager,
        listener: BaseFragmentManagerImpl.FragmentChangeListener
    ): BaseFragmentManager {
        return FragmentManagerQuataVia(supportFragmentManager, listener)
    }

    /**
     * The launch intent goes through checkBundle at once; if the fragment manager cannot run
     * transactions yet, the intent is stashed and handled in onResumeFragments.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        checkBundle(intent)
    }

    /**
     * All five tracked requests are disposed before super.onDestroy, so no pending callback
     * touches this activity or its binding afterwards.
     */
    override fun onDestroy() {
        clearRefreshUserInfoDisposable()
        clearLinkingCheckDisposable()
        clearMergeCheckDisposable()
        clearConflictsCheckDisposable()
        clearMandatoryFieldsDisposable()

        super.onDestroy()
    }

    override fun initRouter(fragmentManager: BaseFragmentManager) {
        fragmentsRouter = RouterQuataViaImpl(fragmentManager)
    }

    /**
     * ViewModelProvider returns the same ViewModelQuataVia instance across configuration changes.
     * A null login leads to reLogin and no member subscription; any other result subscribes to the
     * member list.
     */
    override suspend fun backgroundInitAfterOnCreate() {
        activityViewModel = ViewModelProvider(this).get(ViewModelQuataViaImpl::class.java)

        val loginResponse = activityViewModel?.getLoginData()

        if (loginResponse == null) {
            reLogin()
        } else {
            subscribeToMembers()
        }
    }

    /**
     * Order: toolbar click listener, drawer setup, a toolbar refresh without forcing the avatar,
     * then the linking check chain and the first-login passcode prompt.
     */
    override suspend fun foregroundInitAfterOnCreate() {
        initToolbar()
        initNavigationDrawer() // init side menu

        refreshToolbar(false)

        checkLinking()
        checkFirstLogin()
    }

    /**
     * The passcode prompt appears only when the first-login flag is set for this parent id and no
     * pin is stored for it yet.
     */
    private fun checkFirstLogin() {
        val parentId = LoginSessionInfoManagerImpl.getInstance(application).parentId()
        val pinManager = UserPinManagerImpl.getInstance(application)

        if (pinManager.getIsFirstLogin(parentId) && pinManager.getPin(parentId) == null) {
            showEnablePassCodeDialog()
        }
    }

    /**
     * Continue opens the passcode screen for result; Skip has a null listener, so it only
     * dismisses the dialog.
     */
    private fun showEnablePassCodeDialog() {
        activityScope.launch(Dispatchers.Main) {
            val message = getString(R.string.enable_passcode_dialog_message)
            val title = getString(R.string.enable_passcode_dialog_title)
            val okClickListener = DialogInterface.OnClickListener { _, _ -> onEnablePasscode() }

            buildDialog(
                message,
                R.string.btn_continue,
                R.string.btn_skip,
                okClickListener,
                null,
                false,
                title = title
            ).show()
        }
    }

    private fun onEnablePasscode() {
        startActivityForResult(Intent(this, ActivitySetPasscode::class.java), RC_SET_PASSCODE)
    }

    private fun initToolbar() {
        binding?.imgBtnProfile?.setOnClickListener { openProfile() }
    }

    /**
     * Gallery id extra: a non-blank id opens that single item, a blank id opens the gallery list,
     * and a missing extra opens neither. An education page extra starts ActivityEducate and
     * finishes this activity.
     */
    private fun checkBundle(intent: Intent?, isFromNewIntent: Boolean = false) {
        val fragmentManager = holderFragmentManager
        if (fragmentManager == null || !fragmentManager.canPerformTransactions) {
            pendingIntent = intent
            pendingIntentFromNewIntent = isFromNewIntent
            return
        }

        // Cleared before processing, so onResumeFragments does not handle the same intent twice.
        pendingIntent = null

        callerTag = intent?.extras?.getString(KEY_CALLER_TAG)

        intent?.extras?.getString(KEY_GALLERY_ID)?.let {
            if (it.isNotBlank()) {
                openGalleryDetailSingle(it)
            } else {
                openGalleryList()
            }
        }

        intent?.extras?.getParcelable<EducateOpenPageInfo>("EducatePageInfo")?.let {
            openEducatePage(it)
        }

        // getBoolean returns false when the extra is absent. After a merge the member list is
        // refreshed, and linking is checked again only for new intents, since on a fresh launch
        // foregroundInitAfterOnCreate already starts that check.
        val afterMerge = intent?.extras?.getBoolean(KEY_AFTER_MERGE) == true
        if (afterMerge) {
            activityViewModel?.refreshFamilyMembers()

            if (isFromNewIntent) {
                checkLinking()
            }
        }
    }

    private fun openEducatePage(pageModel: EducateOpenPageInfo) {
        startActivity(ActivityEducate.openPageIntent(this, pageModel))
        finish()
    }

    /**
     * Replays whatever checkBundle stashed while fragment transactions were not possible.
     */
    override fun onResumeFragments() {
        super.onResumeFragments()

        checkBundle(pendingIntent, pendingIntentFromNewIntent)
    }

    /**
     * The flag true lets checkBundle rerun the linking check for an after-merge intent.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)

        checkBundle(intent, true)
    }

    override fun prepareBinding(layoutInflater: LayoutInflater): ViewBinding {
        binding = ActivityQuataViaBinding.inflate(layoutInflater)
        return binding!!
    }

    /**
     * Cancels any earlier user-info request first. A successful result updates the greeting and
     * avatar, and an error is only printed. forceUpdate is handed to ViewsUtils.setAvatar and is
     * true only after returning from the profile screen.
     */
    private fun refreshToolbar(forceUpdate: Boolean) {
        clearRefreshUserInfoDisposable()

        refreshUserInfoDisposable = activityViewModel?.getDefaultUserInfo()?.subscribe(
            { info, error ->
                if (info != null) {
                    updateUserInfo(info, forceUpdate)
                }
                error?.printStackTrace()
            }
        )
    }

    /**
     * With firstName "Ann" the greeting is the quatavia_hi_template string filled with "Ann"; a
     * blank name empties the greeting text.
     */
    private fun updateUserInfo(user: MainUserInfo, forceUpdate: Boolean) {
        if (binding == null) {
            return
        }

        if (user.firstName.isNotBlank()) {
            binding!!.txtHelloText.text = getString(R.string.quatavia_hi_template, user.firstName)
        } else {
            binding!!.txtHelloText.text = ""
        }

        ViewsUtils.setAvatar(user.age, user.gender, user.avatar, binding!!.imgBtnProfile, forceUpdate)
    }

    /**
     * Both drawer panels get a top margin equal to the status bar height. Every menu entry starts
     * its screen and then closes the drawer. The side menu button and the module icon show the
     * main panel, and the quick links button shows the quick links panel.
     */
    private fun initNavigationDrawer() {
        binding?.let { binding ->
            val jsonSaveUtils: JsonSaveUtils = JsonSaveUtilsImpl(application)
            val loginDetailResponse = jsonSaveUtils.readLogin()
            
            // Without the stored login or its feedAuIsActive list the feed item is hidden.
            val feedAuActiveCount = loginDetailResponse?.feedAuIsActive?.size ?: 0

            //hide feed au item and divider if feedAu is active < 1
            if (jsonSaveUtils.readLogin()?.feedAuIsActive != null && feedAuActiveCount > 0) {
                binding.mainNavigationLayout.btnNavFeedAu.visibility = View.VISIBLE
                binding.mainNavigationLayout.feedAuDivider.visibility = View.VISIBLE
            } else {
                binding.mainNavigationLayout.btnNavFeedAu.visibility = View.GONE
                binding.mainNavigationLayout.feedAuDivider.visibility = View.GONE
            }

            ViewsUtils.setMargins(
                binding.mainNavigationLayout.btnNavQuataVia,
                0, ViewsUtils.getStatusBarHeight(this), 0, 0
            )

            ViewsUtils.setMargins(
                binding.quickLinksNavigation.txtQuickLinks,
                0, ViewsUtils.getStatusBarHeight(this), 0, 0
            )

            binding.mainNavigationLayout.btnNavEducate.setOnClickListener {
                openEducate()
                closeDrawer()
            }

            binding.mainNavigationLayout.btnNavQuataVia.setOnClickListener {
                openQuataVia()
                closeDrawer()
            }

            binding.mainNavigationLayout.btnNavFeedAu.setOnClickListener {
                openFeedAustralia()
                closeDrawer()
            }

            binding.quickLinksNavigation.btnHubWiki.setOnClickListener {
                openHubWiki()
                closeDrawer()
            }

            binding.quickLinksNavigation.btnAccounts.setOnClickListener {
                openAccounts()
                closeDrawer()
            }

            binding.quickLinksNavigation.btnBookMe.setOnClickListener {
                openBookMe()
                closeDrawer()
            }

            binding.quickLinksNavigation.btnActivities.setOnClickListener {
                openActivities()
                closeDrawer()
            }

            binding.quickLinksNavigation.btnLocker.setOnClickListener {
                openLocker()
                closeDrawer()
            }

            binding.btnSideMenu.setOnClickListener {
                openDefaultNavigation()
            }

            binding.btnQuickLinks.setOnClickListener {
                openQuickLinksNavigation()
            }

            binding.imgModuleIcon.setOnClickListener {
                openDefaultNavigation()
            }
        }
    }

    private fun closeDrawer() {
        binding?.let { binding ->
            binding.drawerLayout.closeDrawer(binding.leftSideMenu)
        }
    }

    /**
     * Both panels live inside the same leftSideMenu drawer; toggling their visibility before
     * opening it picks which one is shown.
     */
    private fun openDefaultNavigation() {
        binding?.let { binding ->
            binding.mainNavigationLayout.root.visibility = View.VISIBLE
            binding.quickLinksNavigation.root.visibility = View.GONE
            binding.drawerLayout.openDrawer(binding.leftSideMenu)
        }
    }

    private fun openQuickLinksNavigation() {
        binding?.let { binding ->
            binding.mainNavigationLayout.root.visibility = View.GONE
            binding.quickLinksNavigation.root.visibility = View.VISIBLE
            binding.drawerLayout.openDrawer(binding.leftSideMenu)
        }
    }

    private fun openAccounts() {
        startActivity(Intent(this, ActivityAccounts::class.java))
    }

    private fun openHubWiki() {
        startActivity(Intent(this, ActivityHubWiki::class.java))
    }

    private fun openBookMe() {
        startActivity(Intent(this, ActivityBookMe::class.java))
    }

    private fun openActivities() {
        startActivity(Intent(this, ActivityActivities::class.java))
    }

    private fun openLocker() {
        startActivity(Intent(this, ActivityLocker::class.java))
    }

    /**
     * Started for result so that onActivityResult can refresh the toolbar with a forced avatar
     * update when the profile screen returns.
     */
    private fun openProfile() {
        startActivityForResult(Intent(this, ActivityProfile::class.java),
            ACTIVITY_CODE_PROFILE)
    }

    /**
     * After conflicts are resolved the router returns to the root, the member list is refreshed,
     * and the conflict check runs again; if none remain, the chain moves on to similar records and
     * mandatory fields.
     */
    override fun conflictingRecordsResolved() {
        fragmentsRouter?.openRoot()
        activityViewModel?.refreshFamilyMembers()
        checkConflictingRecords()
    }

    /**
     * Only the NEWS container shows the toolbar and makes the profile and quick links buttons
     * clickable; every other container hides the toolbar and disables those buttons.
     */
    override fun updateHolderViews(containerFields: ContainerFragment, fragment: BaseFragmentInterface) {
        hideLoadingPanel(true)

        activityScope.launch(Dispatchers.Main) {
            CommonHelper.hideKeyboard(this@ActivityQuataVia)

            if (containerFields == QuataViaFragmentsEnum.NEWS) {
                showTopBar()
                startClick()
            } else {
                hideTopBar()
                stopClick()
            }
        }
    }

    /**
     * Disables the toolbar buttons right away, before the news feed list fragment is added.
     */
    override fun openNewsFeedsList() {
        stopClick()
        holderFragmentManager?.addFragment(QuataViaFragmentsEnum.NEWS_FEEDS, null)
    }

    override fun openNewsFeedDetail(item: NewsFeedsModels, tag: String) {
        holderFragmentManager?.addFragment(
                QuataViaFragmentsEnum.NEWS_FEED_DETAIL,
                FragmentNewsFeedDetail.buildBundle(item, tag)
        )
    }

    override fun openGalleryList() {
        holderFragmentManager?.addFragment(
                QuataViaFragmentsEnum.GALLERY_LIST,
                FragmentGalleryList.buildBundle(callerTag)
        )
    }

    /**
     * Fills selectedItem and leaves itemId empty, the reverse of openGalleryDetailSingle.
     */
    override fun openGalleryDetail(items: String, position: Int, tag: String) {
        startActivity(
            ActivityGalleryDetailsQuataVia.buildIntent(
                this,
                IntentData(
                    itemId = "",
                    selectedItem = items,
                    position = position,
                    tagReceived = tag
                )
            )
        )
    }

    /**
     * Falls back to an empty tag when the activity was not opened with a caller tag.
     */
    override fun openGalleryDetailSingle(imageId: String) {
        startActivity(
            ActivityGalleryDetailsQuataVia.buildIntent(
                this,
                IntentData(
                    selectedItem = "",
                    itemId = imageId,
                    position = 0,
                    tagReceived = callerTag ?: ""
                )
            )
        )
    }

    override fun AlertDetail(id: Long, type: String, articleId: String) {
        holderFragmentManager?.addFragment(
            QuataViaFragmentsEnum.ALERT_DETAIL,
            FragmentAlertDetail.buildBundle(id, type, articleId)
        )
    }

    private fun showTopBar() {
        binding?.toolbarGroup?.visibility = View.VISIBLE
    }

    private fun hideTopBar() {
        binding?.toolbarGroup?.visibility = View.GONE
    }

    private fun stopClick(){
        binding?.imgBtnProfile?.isClickable = false
        binding?.btnQuickLinks?.isClickable = false
    }

    private fun startClick(){
        binding?.imgBtnProfile?.isClickable = true
        binding?.btnQuickLinks?.isClickable = true
    }

    /**
     * The answer arrives in onRequestPermissionsResult under REQUEST_CODE.
     */
    override fun makeRequest() {
        ActivityCompat.requestPermissions(
            this,
            arrayOf(
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE
            ),
            REQUEST_CODE
        )
    }

    /**
     * The profile screen forces a toolbar refresh. A passcode result leads on only when RESULT_OK,
     * while a return from the fingerprint settings rechecks biometrics whatever the result code.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if(requestCode == ACTIVITY_CODE_PROFILE)
            refreshToolbar(true)

        when (requestCode) {
            RC_SET_PASSCODE ->
                if (resultCode == RESULT_OK) {
                    onPasscodeEnabled()
                }
            RC_SET_FINGERPRINT -> onFingerPrintSettingsReturn()
            else -> {}
        }
    }

    /**
     * Enables biometrics only if BIOMETRIC_WEAK authentication is now possible; any other status
     * is ignored without a message.
     */
    private fun onFingerPrintSettingsReturn() {
        val canAuthenticate = BiometricManager.from(applicationContext).canAuthenticate(BIOMETRIC_WEAK)
        if (canAuthenticate == BIOMETRIC_SUCCESS) {
            unableBiometrics()
        }
    }

    /**
     * Offered only after a passcode was set; OK tries to enable biometrics, and Don't allow has a
     * null listener, so it only dismisses the dialog.
     */
    private fun onPasscodeEnabled() {
        activityScope.launch(Dispatchers.Main) {
            val title = getString(R.string.enable_biometric_dialog_title)
            val message = getString(R.string.enable_biometric_dialog_message)
            val okClickListener = DialogInterface.OnClickListener { _, _ -> tryToEnableBiometrics() }

            buildDialog(
                message,
                R.string.default_btn_title_ok,
                R.string.default_btn_title_dont_allow,
                okClickListener,
                null,
                false,
                title = title
            ).show()
        }
    }

    /**
     * Maps each canAuthenticate status to an action: success stores the biometrics flag, no
     * enrollment offers enrollment, and every other status, including unknown ones, shows a
     * message explaining why it failed.
     */
    private fun tryToEnableBiometrics() {
        when(BiometricManager.from(applicationContext).canAuthenticate(BIOMETRIC_WEAK)) {
            BIOMETRIC_SUCCESS -> unableBiometrics()
            BIOMETRIC_ERROR_NONE_ENROLLED -> showEnrollmentRequiredMessage()
            BIOMETRIC_ERROR_NO_HARDWARE -> showBiometricUnavailableMessage(R.string.biometric_set_fail_hardware)
            BIOMETRIC_ERROR_HW_UNAVAILABLE -> showBiometricUnavailableMessage(R.string.biometric_set_fail_unavailable)
            BIOMETRIC_ERROR_SECURITY_UPDATE_REQUIRED -> showBiometricUnavailableMessage(R.string.biometric_set_fail_update_required)
            BIOMETRIC_ERROR_UNSUPPORTED -> showBiometricUnavailableMessage(R.string.biometric_set_fail_unsupported)
            else -> showBiometricUnavailableMessage(R.string.biometric_set_fail_unavailable)
        }
    }

    /**
     * Stores the use-biometrics flag under the current parent id.
     */
    private fun unableBiometrics() {
        val parentId = LoginSessionInfoManagerImpl.getInstance(application).parentId()
        UserPinManagerImpl.getInstance(application).setUseBiometrics(parentId, true)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        // Only the first grant result is checked, so results of [GRANTED, DENIED] count as
        // granted. On a grant the current fragment gets callActivityResult with result code 1 and
        // null data.
        if (requestCode == REQUEST_CODE) {
            if(grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED){
                holderFragmentManager?.getCurrentFragment()?.callActivityResult(requestCode, 1, null)
            }else{
                showToast ("Permission has been denied")
            }
        }
    }

    /**
     * The BookMe link and its divider are shown first and then hidden again when no filtered child
     * has BookMe info. With an empty member list the method returns early and leaves visibility as
     * it was.
     */
    private fun updateBookmeState() {
        if (binding == null || memberList.isEmpty()) {
            return
        }

        binding!!.quickLinksNavigation.btnBookMe.visibility = View.VISIBLE
        binding!!.quickLinksNavigation.dividerQuickLinks.visibility = View.VISIBLE

        val bookMeInfo = QuataViaUtils().filterChildren(memberList)
        if (!BookingUtil.hasAnyBookMeInfo(bookMeInfo)) {
            binding!!.quickLinksNavigation.btnBookMe.visibility = View.GONE
            binding!!.quickLinksNavigation.dividerQuickLinks.visibility = View.GONE
        }
    }

    private fun onNewMembersList(allList: List<FamilyMemberModel>) {
        memberList = allList
        updateBookmeState()
    }

    /**
     * The subscription goes into defaultBag instead of a dedicated field, and errors are only
     * printed.
     */
    private fun subscribeToMembers() {
        activityViewModel?.let {
            defaultBag.add(
                it.getMembersSubscription().subscribe(
                    { onNewMembersList(it) },
                    { error -> error.printStackTrace() }
                )
            )
        }
    }

    /**
     * Opens the locker with both the alerts caller tag and the alert date as extras.
     */
    override fun openAlertsLocker(alertDate: String) {
        val intent = Intent(this, ActivityLocker::class.java)
        fillAlertIntent(intent)
        ActivityLocker.fillAlertDate(intent, alertDate)
        startActivity(intent)
    }

    /**
     * First step of the startup chain. Linking data leads into the linking dialogs, whose end and
     * cancel dialogs resume the chain at checkConflictingRecords; a null result or an error goes
     * straight to the conflict check.
     */
    private fun checkLinking() {
        clearLinkingCheckDisposable()

        linkingCheckDisposable = activityViewModel?.getLinkingInfo()?.subscribe(
            { result, error ->
                val linkingInfoData = result?.data
                if (linkingInfoData != null) {
                    showLinkingIntroductoryDialog(linkingInfoData)
                } else {
                    checkConflictingRecords()
                }
            }
        )
    }

    /**
     * Conflicting records open the conflicts screen, which returns through
     * conflictingRecordsResolved; when there is no data, the error is printed and the chain
     * continues with similar records.
     */
    private fun checkConflictingRecords() {
        clearConflictsCheckDisposable()

        conflictsCheckDisposable = activityViewModel?.getConflictsData()?.subscribe(
            { result, error ->
                val data = result?.data
                if (data != null) {
                    fragmentsRouter?.openConflictingRecords(data)
                } else {
                    error?.printStackTrace()
                    checkSimilarRecords()
                }
            }
        )
    }

    /**
     * Similar records open the merge dialog; otherwise the chain ends with the mandatory fields
     * check.
     */
    private fun checkSimilarRecords() {
        clearMergeCheckDisposable()

        mergeCheckDisposable = activityViewModel?.getSimilarRecords()?.subscribe(
            { result, error ->
                val data = result?.data
                if (data != null) {
                    openMergeDialog(data, true)
                } else {
                    checkMandatoryFields()
                    error?.printStackTrace()
                }
            }
        )
    }

    /**
     * Returns null while the view model has not been created yet.
     */
    override fun getMandatoryFieldsSubscription(): Single<MandatoryFieldsResult>? {
        return activityViewModel?.getMandatoryFieldsData()
    }

    /**
     * OK moves on to the dialog with the linking details, and Cancel shows the cancel message;
     * both paths end by resuming the conflict check.
     */
    private fun showLinkingIntroductoryDialog(info: LinkingInfo) {
        showOkCancelDialog(
            R.string.link_introductory_message,
            R.string.default_btn_title_ok,
            R.string.default_btn_title_cancel,
            okListener = { _, _ ->
                showLinkingDataDialog(info)
            },
            cancelListener = { _, _ ->
                showCancelLinkingDialog()
            }
        )
    }

    /**
     * The message is the alert_link_dialog string filled with the child name and the service name.
     * OK opens the linking dialog, and Cancel shows the end message.
     */
    private fun showLinkingDataDialog(info: LinkingInfo) {
        val message = getString(
            R.string.alert_link_dialog,
            info.childName,
            info.serviceName
        )

        showOkCancelDialog(
            message,
            R.string.default_btn_title_ok,
            R.string.default_btn_title_cancel,
            okListener = { _, _ ->
                openLinkingDialog(info, true)
            },
            cancelListener = { _, _ ->
                showEndLinkingDialog()
            }
        )
    }

    private fun showEndLinkingDialog() {
        showSingleButtonDialog(
            R.string.link_end_message,
            R.string.default_btn_title_ok,
            okListener = { _, _ ->
                checkConflictingRecords()
            }
        )
    }

    private fun showCancelLinkingDialog() {
        showSingleButtonDialog(
            R.string.link_cancel_message,
            R.string.default_btn_title_ok,
            okListener = { _, _ ->
                checkConflictingRecords()
            }
        )
    }

    /**
     * The single OK button only dismisses the dialog.
     */
    private fun showBiometricUnavailableMessage(messageId: Int) {
        showSingleButtonDialog(
            messageId,
            R.string.default_btn_title_ok,
            okListener = { _, _ -> }
        )
    }

    /**
     * Enroll picks the screen by API level: 30 and above opens biometric enrollment, 28 and 29
     * open fingerprint enrollment (so API 29 gets fingerprint enrollment), and older versions open
     * security settings. All of them return under RC_SET_FINGERPRINT.
     */
    private fun showEnrollmentRequiredMessage() {
        showOkCancelDialog(
            R.string.biometric_set_fail_not_enrolled,
            R.string.default_btn_title_enroll,
            R.string.btn_cancel,
            okListener = { _, _ ->
                when {
                    Build.VERSION.SDK_INT >= 30 -> startBiometricEnroll()
                    Build.VERSION.SDK_INT >= 28 -> startFingerprintEnroll()
                    else -> openSettings()
                }
            },
            cancelListener = { _, _ -> }
        )
    }

    private fun openSettings() {
        startActivityForResult(Intent(Settings.ACTION_SECURITY_SETTINGS), RC_SET_FINGERPRINT)
    }

    private fun startFingerprintEnroll() {
        startActivityForResult(Intent(Settings.ACTION_FINGERPRINT_ENROLL), RC_SET_FINGERPRINT)
    }

    /**
     * Limits enrollment to BIOMETRIC_WEAK authenticators, the same class that the canAuthenticate
     * checks test.
     */
    private fun startBiometricEnroll() {
        val intent = Intent(Settings.ACTION_BIOMETRIC_ENROLL)
        intent.putExtra(Settings.EXTRA_BIOMETRIC_AUTHENTICATORS_ALLOWED, BIOMETRIC_WEAK)
        startActivityForResult(intent, RC_SET_FINGERPRINT)
    }
}
