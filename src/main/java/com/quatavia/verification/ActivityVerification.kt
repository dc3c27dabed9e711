/*
 * Hosts the verification flow: onCreate copies the launch extras into fields, and
 * foregroundInitAfterOnCreate then chooses the first screen through the router built in
 * initRouter. Linking data, when present, wins over every other extra and skips the login check.
 * Otherwise missing login data sends the user back to log in, mobile mode opens either the
 * first-verification step or the saved-number step, and email mode opens nothing itself. On every
 * fragment change, updateHolderViews reshapes the toolbar's right button for the new fragment and
 * hides the keyboard.
 */
package com.quatavia.verification

import android.content.Context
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
import com.quatavia.databinding.ActivityVerificationBinding
import com.quatavia.helpers.CommonHelper
import com.quatavia.models.LinkingInfo
import com.quatavia.verification.fragments.VerificationFragmentHolder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Activity that controls fragments for email verification, mobile verification and account linking.
 */
class ActivityVerification: BaseFragmentHolderActivity(), VerificationFragmentHolder {

    companion object {
        const val EXTRA_VERIFICATION_LINK = "verification_link"
        const val EXTRA_LINKING_DATA = "linking_data"
        const val EXTRA_USER_NAME = "user_first_name"

        /** defines whether it is mobile verification or regular email verification */
        const val EXTRA_MOBILE_VERIFICATION = "mobile_verification"
        /** defines whether it is the first mobile verification */
        const val EXTRA_IS_FIRST_MOBILE_VERIFICATION = "is_first_mobile_verification"

        /**
         * Builds the launch intent for email or mobile verification; the linking extra is never
         * set, so onCreate leaves linkingInfo null for these launches.
         */
        fun newIntent(context: Context,
                      verificationLink: String? = null,
                      userFirstName: String? = null,
                      isFirstVerification: Boolean = false,
                      isMobileVerification: Boolean = false): Intent {
            val intent = Intent(context, ActivityVerification::class.java)
            intent.putExtra(EXTRA_VERIFICATION_LINK, verificationLink)
            intent.putExtra(EXTRA_USER_NAME, userFirstName)
            intent.putExtra(EXTRA_MOBILE_VERIFICATION, isMobileVerification)
            intent.putExtra(EXTRA_IS_FIRST_MOBILE_VERIFICATION, isFirstVerification)
            return intent
        }

        /**
         * Sets only the linking extra, so onCreate reads null strings and false for both mobile
         * flags.
         */
        fun linkingIntent(context: Context, linkingInfo: LinkingInfo): Intent {
            val intent = Intent(context, ActivityVerification::class.java)
            intent.putExtra(EXTRA_LINKING_DATA, linkingInfo)
            return intent
        }
    }

    /**
     * Created only on the non-linking path in foregroundInitAfterOnCreate and stays null during
     * linking.
     */
    private var activityViewModel: ViewModelVerification? = null

    var binding: ActivityVerificationBinding? = null

    var fragmentsRouter: VerificationRouter? = null

    var linkingInfo: LinkingInfo? = null

    var emailVerificationLink: String? = null
    var userFirstName: String? = null
    var isMobileVerification: Boolean = false
    private var isFirstVerification: Boolean = false

    override fun getFragmentManagerImplementation(supportFragmentManager: FragmentManager,
                                                  listener: BaseFragmentManagerImpl.FragmentChangeListener)
        : BaseFragmentManager {
        return FragmentManagerVerifications(supportFragmentManager, listener)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        intent?.let {
            // The cast is to a nullable type, so a missing extra yields null instead of throwing.
            linkingInfo = it.getSerializableExtra(EXTRA_LINKING_DATA) as LinkingInfo?
            emailVerificationLink = it.getStringExtra(EXTRA_VERIFICATION_LINK)
            userFirstName = it.getStringExtra(EXTRA_USER_NAME)
            isMobileVerification = it.getBooleanExtra(EXTRA_MOBILE_VERIFICATION, false)
            isFirstVerification = it.getBooleanExtra(EXTRA_IS_FIRST_MOBILE_VERIFICATION, false)
        }
    }

    override fun initRouter(fragmentManager: BaseFragmentManager) {
        // Until this runs, fragmentsRouter is null and every router call below silently does
        // nothing.
        fragmentsRouter = VerificationRouterImpl(fragmentManager)
    }

    override suspend fun backgroundInitAfterOnCreate() {

    }

    override suspend fun foregroundInitAfterOnCreate() {
        updateToolbar()
        binding?.backToLogin?.setOnClickListener { logOut() }

        // The early return skips creating the view model and the login check, so linking works
        // without login data.
        linkingInfo?.let {
            onHandleLinkingVerification(it)
            return
        }

        activityViewModel = ViewModelProvider(this)[ViewModelVerificationsImpl::class.java]
        val loginData = activityViewModel?.getLoginData()
        when {
            // The login check comes first, so a mobile launch without login data goes to reLogin
            // whatever the mobile flags say; for example, mobile with isFirstVerification true
            // opens the initial step, while with false it opens the saved-number step.
            loginData == null -> {
                reLogin()
            }
            isMobileVerification -> {
                if (isFirstVerification) {
                    fragmentsRouter?.openMobileVerification(isFirstVerification = isFirstVerification)
                } else {
                    fragmentsRouter?.openMobileVerifyStepSaved()
                }
            }
            else -> { //email verification, nothing to open
            }
        }
    }

    private fun onHandleLinkingVerification(linkingInfo: LinkingInfo) {
        // Hidden up front; updateHolderViews also keeps it hidden on every later fragment change
        // while linkingInfo is set.
        binding?.backToLogin?.visibility = View.GONE
        fragmentsRouter?.openLinking(linkingInfo)
    }

    override fun prepareBinding(layoutInflater: LayoutInflater): ViewBinding {
        binding = ActivityVerificationBinding.inflate(layoutInflater)
        // binding was assigned on the previous line, so the assertion cannot fail here.
        return binding!!
    }

    private fun updateToolbar() {
        setSupportActionBar(binding?.toolbarDefaultHolder)
        supportActionBar?.setDisplayHomeAsUpEnabled(false)
        supportActionBar?.setDisplayShowHomeEnabled(false)
        supportActionBar?.show()
    }

    override fun updateHolderViews(containerFields: ContainerFragment, fragment: BaseFragmentInterface) {
        hideLoadingPanel(true)

        val rightBtn = binding?.backToLogin
        if (rightBtn == null) return

        // View changes run on the main dispatcher inside the activity's scope.
        getActivityScope().launch(Dispatchers.Main) {
            if (linkingInfo != null) {
                //no right button during linking
                rightBtn.visibility = View.GONE
            } else {
                // For example, an owner returning a text id shows the button with that text, and
                // one returning null hides it; a repeated mobile verification then hides it in
                // both cases.
                if (fragment is ToolbarRightButtonOwner) {
                    val rightButtonTextId = fragment.getRightButtonTextId()
                    if (rightButtonTextId != null) {
                        rightBtn.visibility = View.VISIBLE
                        rightBtn.setText(rightButtonTextId)
                    } else {
                        rightBtn.visibility = View.GONE
                    }

                    if (isMobileVerification && !isFirstVerification) {
                        //no right button for a repeated mobile verification
                        rightBtn.visibility = View.GONE
                    }
                } else {
                    // Fragments that do not implement ToolbarRightButtonOwner always get the
                    // default back-to-login button.
                    rightBtn.text = getString(R.string.back_to_login)
                    rightBtn.visibility = View.VISIBLE
                }
            }

            CommonHelper.hideKeyboard(this@ActivityVerification)
        }
    }

    override fun finishWithSuccess() {
        // Reports RESULT_OK to the caller before closing.
        setResult(RESULT_OK)
        finish()
    }

    /**
     * Lets a fragment replace the default right-button text; returning null hides the button
     * instead.
     */
    interface ToolbarRightButtonOwner {
        fun getRightButtonTextId(): Int? //return resource if you want to override default buttons
    }
}
