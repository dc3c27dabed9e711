/*
 * Shows the login-options screen for the default user: it loads that user's info through the
 * activity view model, builds an AdapterLoginOptions around it and handles the adapter's passcode
 * and biometric callbacks. Passcode changes start ActivitySetPasscode or ActivityPasscode for a
 * result, and any RESULT_OK rebuilds the list from the cached currentUser. Turning on biometrics
 * first asks BiometricManager whether weak biometrics can authenticate, then either lets the
 * adapter enable them or shows a dialog that may lead to system enrollment or security settings.
 * Only onNewInfo sets currentUser and adapter.
 */
package com.quatavia.profile.fragments

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.biometric.BiometricManager
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.quatavia.R
import com.quatavia.adapter.AdapterLoginOptions
import com.quatavia.adapter.ProfileAttachmentEditListener
import com.quatavia.databinding.FragmentDetailsBinding
import com.quatavia.models.MainUserInfo
import com.quatavia.passcode.ActivityPasscode
import com.quatavia.passcode.ActivitySetPasscode

class FragmentLoginOptions : BaseProfileFragment<FragmentDetailsBinding>(), AdapterLoginOptions.Listener {

    companion object {
        private val LOG_TAG = FragmentLoginOptions::class.java.simpleName
        /**
         * Every RESULT_OK for these codes refreshes the list in onActivityResult; only
         * RC_DISABLE_PASSCODE does extra work there.
         */
        const val RC_SET_PASSCODE = 101
        const val RC_DISABLE_PASSCODE = 102
        const val RC_ENABLE_SETTINGS = 103
    }

    override fun getBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> FragmentDetailsBinding =
        FragmentDetailsBinding::inflate

    override fun updateAdapterItem(dialogWaitingPosition: Int) {

    }

    override fun buildRecreateBundle(): Bundle? = null

    private var adapter: AdapterLoginOptions? = null

    private var currentUser: MainUserInfo? = null

    /**
     * initRecycler runs before updateInfo, so the RecyclerView already has its layout manager when
     * onNewInfo attaches an adapter.
     */
    override fun afterCreateViewForeground() {
        super.afterCreateViewForeground()
        initRecycler()
        updateInfo()
        initToolbar()
    }

    fun initToolbar() {
        getBinding()?.detailsToolbar?.let {
            it.txtProfileToolbarTitle.setText(R.string.profile_main_menu_login_options)
            it.btnBack.setOnClickListener {
                goBack()
            }
            it.btnBackText.setOnClickListener {
                goBack()
            }
            it.imgBtnProfile.isVisible = false
        }
    }

    private fun initRecycler() {
        val binding = getBinding() ?: return
        binding.recyclerProfileDetails.layoutManager =
            LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        binding.recyclerProfileDetails.setHasFixedSize(false)
    }

    /**
     * The subscription goes into fragmentResumePauseDisposeBag, so it lasts only as long as that
     * bag keeps it. The loading panel is hidden on success and on error alike. An error is only
     * logged, and a null info leaves the screen as it was.
     */
    fun updateInfo() {
        getFragmentsHolder()?.showMainLoadingPanel(this)
        fragmentResumePauseDisposeBag.add(
            activityViewModel
                .getDefaultUserInfo()
                .subscribe { info, err ->
                    getFragmentsHolder()?.hideLoadingPanel(this)
                    if (err != null) {
                        Log.w(LOG_TAG, err)
                    }
                    val safeInfo = info ?: return@subscribe
                    onNewInfo(safeInfo)
                }
        )
    }

    /**
     * Each call builds a new adapter. The old adapter's item decoration is removed first, so
     * decorations do not pile up on the RecyclerView with each refresh. With no activity, no
     * adapter is built, but any existing one is still reassigned below.
     */
    private fun onNewInfo(info: MainUserInfo) {
        val binding = getBinding() ?: return
        currentUser = info
        activity?.let {
            adapter?.let { adapter ->
                binding.recyclerProfileDetails.removeItemDecoration(adapter.itemDecoration)
            }
            adapter = AdapterLoginOptions(
                this as ProfileAttachmentEditListener,
                binding.recyclerProfileDetails,
                it as Activity,
                this as AdapterLoginOptions.Listener,
                info.id,
                activityViewModel.pinManager
            )

            adapter?.redraw()
        }
        binding.recyclerProfileDetails.adapter = adapter
    }

    override fun openSetPasscode() {
        activity?.let {
            val intent = Intent(it, ActivitySetPasscode::class.java)
            startActivityForResult(intent, RC_SET_PASSCODE)
        }
    }

    override fun disablePasscode() {
        activity?.let {
            val intent = Intent(it, ActivityPasscode::class.java)
            startActivityForResult(intent, RC_DISABLE_PASSCODE)
        }
    }

    private fun redrawAdapter() {
        adapter?.redraw()
    }

    private fun showBiometricUnavailableMessage(@StringRes messageRes: Int) {
        // The OK listener is empty, so the dialog only informs the user.
        getFragmentsHolder()?.showSingleButtonDialog(
            messageRes,
            R.string.default_btn_title_ok,
            okListener = { _, _ -> },
            true
        )
    }

    private fun showEnrollmentRequiredMessage() {
        getFragmentsHolder()?.showOkCancelDialog(
            messageResourceId = R.string.biometric_set_fail_not_enrolled,
            okButtonTitle = R.string.default_btn_title_enroll,
            cancelButtonTitle = R.string.btn_cancel,
            okListener = { _, _ ->
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.R) {
                    // R and later open biometric enrollment limited to weak biometrics; P and Q
                    // open fingerprint enrollment; older versions open the general security
                    // settings. All three use RC_ENABLE_SETTINGS.
                    startBiometricEnroll()
                } else if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.P) {
                    startFingerprintEnroll()
                } else {
                    openSettings()
                }
            },
            cancelListener = { _, _ -> },
            true
        )
    }

    private fun openSettings() {
        val intent = Intent(Settings.ACTION_SECURITY_SETTINGS)
        startActivityForResult(intent, RC_ENABLE_SETTINGS)
    }

    private fun startBiometricEnroll() {
        val intent = Intent(Settings.ACTION_BIOMETRIC_ENROLL)
        intent.putExtra(
            Settings.EXTRA_BIOMETRIC_AUTHENTICATORS_ALLOWED,
            BiometricManager.Authenticators.BIOMETRIC_WEAK
        )
        startActivityForResult(intent, RC_ENABLE_SETTINGS)
    }

    private fun startFingerprintEnroll() {
        val intent = Intent(Settings.ACTION_FINGERPRINT_ENROLL)
        startActivityForResult(intent, RC_ENABLE_SETTINGS)
    }

    override fun useBiometricsClicked() {
        // Without an activity the check cannot run, so the adapter is only redrawn. Only
        // BIOMETRIC_SUCCESS enables biometrics. NONE_ENROLLED offers enrollment, and every other
        // status shows a one-button message.
        val context = activity?.applicationContext
        if (context == null) {
            redrawAdapter()
            return
        }
        val biometricManager = BiometricManager.from(context)
        val authenticators = BiometricManager.Authenticators.BIOMETRIC_WEAK
        when (biometricManager.canAuthenticate(authenticators)) {
            BiometricManager.BIOMETRIC_SUCCESS -> {
                // Continue to biometric setup.
                adapter?.setUseBiometrics()
            }
            BiometricManager.BIOMETRIC_ERROR_NO_HARDWARE -> {
                showBiometricUnavailableMessage(R.string.biometric_set_fail_hardware)
            }
            BiometricManager.BIOMETRIC_ERROR_UNSUPPORTED -> {
                showBiometricUnavailableMessage(R.string.biometric_set_fail_unsupported)
            }
            BiometricManager.BIOMETRIC_ERROR_NONE_ENROLLED -> {
                showEnrollmentRequiredMessage()
            }
            BiometricManager.BIOMETRIC_ERROR_SECURITY_UPDATE_REQUIRED -> {
                showBiometricUnavailableMessage(R.string.biometric_set_fail_update_required)
            }
            else -> showBiometricUnavailableMessage(R.string.biometric_set_fail_unavailable)
        }

    }

    /**
     * Non-OK results are ignored. For a disabled passcode, the PIN is cleared before the refresh
     * so the rebuilt adapter sees the new state. updateInfo runs only when no user has been cached
     * yet.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == RC_DISABLE_PASSCODE) {
                removePasscode()
            }
            currentUser?.let(::onNewInfo) ?: updateInfo()
        }
    }

    private fun removePasscode() {
        // Clears the PIN by passing null for the current user's id. Does nothing if no user has
        // been loaded.
        this.currentUser?.let { user ->
            activityViewModel.pinManager.setPin(user.id, null)
        }
    }
}
