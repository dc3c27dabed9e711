/*
 * Hosts the login fragments and decides where the user goes after a successful login. onCreate
 * creates the view model, then reads the launch extras to log out first or to show the re-login
 * fragment. onLoggedIn sends the user to email verification, to mobile verification, or through a
 * chain of approval screens (CWA, payment info, profile info) that ends at the main activity, and
 * each approval callback resumes the chain at the next step. onResume copies gallery or
 * educate-page notification data into pending fields that openMainActivity forwards, and otherwise
 * checks Play Services, finishing when they are missing.
 */
package com.quatavia.login

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.quatavia.R
import com.quatavia.base.BaseFragmentHolderActivity
import com.quatavia.base.BaseFragmentInterface
import com.quatavia.base.BaseFragmentManager
import com.quatavia.base.BaseFragmentManagerImpl
import com.quatavia.base.ContainerFragment
import com.quatavia.databinding.ActivityHolderNoToolbarBinding
import com.quatavia.firebase.MyFirebaseMessagingService
import com.quatavia.helpers.CommonHelper
import com.quatavia.quatavia.ActivityQuataVia
import com.quatavia.login.LoginActivityFragmentsEnum.APPROVE_CWA
import com.quatavia.login.LoginActivityFragmentsEnum.APPROVE_PAYMENT_INFO
import com.quatavia.login.LoginActivityFragmentsEnum.APPROVE_PROFILE_INFO
import com.quatavia.login.LoginActivityFragmentsEnum.FORGOT_PASSWORD
import com.quatavia.login.LoginActivityFragmentsEnum.LEGAL_INFO
import com.quatavia.login.LoginActivityFragmentsEnum.LOGIN
import com.quatavia.models.EducateOpenPageInfo
import com.quatavia.verification.ActivityVerification
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ActivityLogin: BaseFragmentHolderActivity(),
    LoginFragmentHolder {

    lateinit var activityViewModel: ViewModelLogin
    var binding: ActivityHolderNoToolbarBinding? = null

    /**
     * Set from the launching intent's extras in checkIntent; null when the activity was started
     * without extras.
     */
    var loginExtras: Bundle? = null
    /**
     * Filled from notification extras in onResume, cleared at the start of every onResume, and
     * read only by openMainActivity.
     */
    private var pendingOpenGalleryId: String? = null
    private var pendingEducatePageInfo: EducateOpenPageInfo? = null

    companion object {

        private const val BUNDLE_KEY_RE_LOGIN = "re_login"
        private const val BUNDLE_KEY_LOGOUT = "logout"
        private const val BUNDLE_KEY_FORGOT_PASSWORD = "forgot_password"

        private const val FA_EVENT = "LOGIN_ISSUE"
        private const val FA_EVENT_PARAM_ERROR = "error"
        private const val FA_EVENT_PARAM_MESSAGE = "message"
        private const val FA_EVENT_PARAM_CODE = "code"
        private const val FA_EVENT_PARAM_USERNAME = "username"

        /**
         * Request code for the mobile verification screen, matched in onActivityResult.
         */
        const val MOBILE_VERIFICATION = 101
        /**
         * Request code handed to the Play Services error dialog; no result handling for it exists
         * here.
         */
        const val CHECK_GOOGLE_APIS_CODE = 2404

        /**
         * Both flags are always written, defaulting to false, so checkIntent reads explicit
         * values; logout wins over forgotPassword, which only changes how the logout runs.
         */
        fun newIntent(context: Context,
                      isLogout: Boolean = false,
                      forgotPassword: Boolean = false): Intent {
            val intent = Intent(context, ActivityLogin::class.java)
            intent.putExtra(BUNDLE_KEY_LOGOUT, isLogout)
            intent.putExtra(BUNDLE_KEY_FORGOT_PASSWORD, forgotPassword)
            return intent
        }

        /**
         * Only the re-login key is set; getBoolean returns false for the two missing keys, so
         * checkIntent takes the re-login branch.
         */
        fun reloginIntent(context: Context): Intent {
            val intent = Intent(context, ActivityLogin::class.java)
            intent.putExtra(BUNDLE_KEY_RE_LOGIN, true)
            return intent
        }

    }

    override suspend fun backgroundInitAfterOnCreate() {}
    override suspend fun foregroundInitAfterOnCreate() {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initViewModel()
        checkIntent(intent)
    }

    private fun checkIntent(intent: Intent) {
        loginExtras = intent.extras
        intent.extras?.let {
            val logout = it.getBoolean(BUNDLE_KEY_LOGOUT)
            val simpleReLogin = it.getBoolean(BUNDLE_KEY_RE_LOGIN)
            val forgotPassword = it.getBoolean(BUNDLE_KEY_FORGOT_PASSWORD)
            // Logout takes precedence over re-login, e.g. logout=true and re_login=true runs only
            // the logout; forgotPassword=true on its own triggers nothing here.
            if (logout) logout(forgotPassword) else if (simpleReLogin) performReLogin()
        }
    }

    private fun logout(forgotPassword: Boolean) {
      // The subscription is held in the default bag; on failure the error is only printed and the
      // user stays on this screen.
      getDefaultBag().add(activityViewModel.logout(forgotPassword).subscribe { _, error ->
        error?.let { it.printStackTrace() }
      })
    }

    private fun initViewModel() {
        activityViewModel = ViewModelProvider(this).get(ViewModelLoginImpl::class.java)
    }

    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }

    override fun prepareBinding(layoutInflater: LayoutInflater): ViewBinding {
        binding = ActivityHolderNoToolbarBinding.inflate(layoutInflater)
        // Non-null here because it was assigned on the line above.
        return binding!!
    }

    override fun initRouter(fragmentManager: BaseFragmentManager) {
    }

    //Hides the loading panel and the keyboard when a fragment is shown
    override fun updateHolderViews(containerFields: ContainerFragment, fragment: BaseFragmentInterface) {
        hideLoadingPanel(true)
        activityScope.launch(Dispatchers.Main) {
            CommonHelper.hideKeyboard(this@ActivityLogin)
        }
    }

    override fun getFragmentManagerImplementation(supportFragmentManager: FragmentManager, listener: BaseFragmentManagerImpl.FragmentChangeListener): BaseFragmentManager {
        return FragmentManagerLogin(supportFragmentManager, listener)
    }

    override fun shouldShowPassLock() = false

    override fun onLoggedIn() {
        // Email verification is checked before mobile verification, and the approval screens run
        // only when neither is needed.
        if (activityViewModel.isNeedToVerifyEmail()) {
            onLoggedInAndNeedToVerifyEmail(activityViewModel.getEmailVerificationLink(),
                    activityViewModel.getUserFirstName())
        } else if (activityViewModel.isNeedToVerifyMobile()) {
            onLoggedInAndNeedToVerifyMobile(activityViewModel.isFirstMobileVerification())
        } else {
            runAllPopupChecks()
        }
    }

    /**
     * First step of the approval chain: CWA, then payment info, then profile; each step either
     * shows its fragment and waits for its callback or falls through to the next.
     */
    private fun runAllPopupChecks() {
        if (activityViewModel.needToApproveCwaInfoChange()) {
            getHolderFragmentManager()?.resetFragment(APPROVE_CWA)
        } else {
            runPopupChecksFromPaymentInfo()
        }
    }

    private fun runPopupChecksFromPaymentInfo() {
        if (activityViewModel.needToApprovePaymentInfoChange()) {
            getHolderFragmentManager()?.resetFragment(APPROVE_PAYMENT_INFO)
        } else {
            runPopupChecksFromFromProfile()
        }
    }

    private fun runPopupChecksFromFromProfile() {
        if (activityViewModel.needToApproveProfileInfoChange()) {
            getHolderFragmentManager()?.resetFragment(APPROVE_PROFILE_INFO)
        } else {
            openMainActivity()
        }
    }


    override fun onCwaUpdatesComplete() {
        // Resumes the chain after CWA, so CWA is not asked again.
        runPopupChecksFromPaymentInfo()
    }

    override fun onPaymentChangesConfirmed() {
        runPopupChecksFromFromProfile()
    }

    /**
     * A failed payment confirmation still continues to the profile check rather than retrying.
     */
    override fun onPaymentChangesConfirmFail() {
        runPopupChecksFromFromProfile()
    }

    override fun onProfileChangesComplete(hasVerificationFields: Boolean) {
        // Profile changes that touch verification fields require signing in again instead of
        // entering the app.
        if (hasVerificationFields) {
            performReLogin()
        } else {
            openMainActivity()
        }
    }

    override fun onResume() {
        super.onResume()
        // Cleared first so data from a previous resume is not forwarded once the intent no longer
        // carries it.
        clearPendingValues()

        val galleryId = MyFirebaseMessagingService.checkIfGalleryBundle(intent?.extras)
        // Gallery data wins over educate-page data; the early returns skip the direct Play
        // Services check because onPendingDataRead runs it when the user is not already in the
        // app.
        galleryId?.let {
            onOpenGalleryIntent(it)
            return
        }
        val educatePageInfo = MyFirebaseMessagingService.checkIfEducatePageBundle(intent?.extras)
        educatePageInfo?.let {
            onOpenEducatePageIntent(educatePageInfo)
            return
        }
        checkGooglePlayServicesAvailable()
    }

    private fun clearPendingValues() {
        pendingOpenGalleryId = null
        pendingEducatePageInfo = null
    }

    private fun onOpenGalleryIntent(galleryId: String?) {
        pendingOpenGalleryId = galleryId
        onPendingDataRead()
    }

    private fun onOpenEducatePageIntent(info: EducateOpenPageInfo) {
        pendingEducatePageInfo = info
        onPendingDataRead()
    }

    private fun onPendingDataRead() {
        if (alreadyInApp()) openMainActivity() else checkGooglePlayServicesAvailable()
    }

    private fun alreadyInApp(): Boolean {
        // Not being the task root means other activities sit below this one, so the user is
        // treated as already inside the app.
        return !isTaskRoot
    }

    override fun openForgotPassword() {
        getHolderFragmentManager()?.addFragment(FORGOT_PASSWORD, null)
    }

    override fun openLegalView(legalType: String, program: String) {
        getHolderFragmentManager()?.addFragment(LEGAL_INFO, FragmentSimpleWebView.buildBundle(legalType, program))
    }

    override fun openMainActivity() {
        // CLEAR_TASK together with NEW_TASK removes this activity and any others in the task, so
        // Back cannot return to login.
        val newIntent = Intent(this, ActivityQuataVia::class.java).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        pendingOpenGalleryId?.let {
            ActivityQuataVia.fillGalleryIntent(newIntent, pendingOpenGalleryId!!)
        }
        pendingEducatePageInfo?.let {
            newIntent.putExtra("EducatePageInfo", it)
        }
        startActivity(newIntent)
        overridePendingTransition(R.anim.right_in, R.anim.left_out)
        finish()
    }

    private fun onLoggedInAndNeedToVerifyMobile(isFirstVerification: Boolean) {
        // Started for a result; only RESULT_OK with MOBILE_VERIFICATION continues to the main
        // activity.
        startActivityForResult(ActivityVerification.newIntent(this, null, null, isFirstVerification, true),
                ActivityLogin.MOBILE_VERIFICATION)
    }

    private fun onLoggedInAndNeedToVerifyEmail(emailVerificationLink: String?, userFirstName: String?) {
        // Unlike mobile verification, this replaces the whole task and no result comes back here.
        val newIntent = ActivityVerification.newIntent(this, emailVerificationLink, userFirstName)
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        startActivity(newIntent)
        finish()
    }

    private fun performReLogin() {
        getHolderFragmentManager()?.addFragment(LOGIN, FragmentLogin.buildReLoginBundle())
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any non-OK result is ignored, leaving the user on the login screen.
        if (resultCode != Activity.RESULT_OK) return

        when (requestCode) {
            // Deferred to a later main-thread message instead of launching from inside the result
            // callback.
            ActivityLogin.MOBILE_VERIFICATION -> Handler(Looper.getMainLooper()).post {
                openMainActivity()
            }
        }
    }

    /**
     * Shows the Play Services error dialog when the services are missing; the activity closes once it is dismissed.
     */
    private fun checkGooglePlayServicesAvailable() {
        val googleAPI = GoogleApiAvailability.getInstance()
        val result = googleAPI.isGooglePlayServicesAvailable(this)
        // On SUCCESS nothing is shown and login continues normally.
        if (result != ConnectionResult.SUCCESS) {
            if(googleAPI.isUserResolvableError(result)) {
                googleAPI.getErrorDialog(this, result, CHECK_GOOGLE_APIS_CODE)
                    .apply {
                        setOnDismissListener(playServicesDismissListener)
                    }
                    .show()
            } else {
                showSingleButtonDialog(R.string.login_play_services_not_available, R.string.default_btn_title_ok, playServicesWarningListener, false)
            }
        }
    }

    /**
     * Runs on every dismissal of the Google dialog, including after the user acts on it, so the
     * activity always closes.
     */
    private val playServicesDismissListener = DialogInterface.OnDismissListener {
        finish()
    }

    private val playServicesWarningListener = DialogInterface.OnClickListener {
            // Closes the activity when the single button of the warning dialog is pressed.
            dialog, which -> finish()
    }

}
