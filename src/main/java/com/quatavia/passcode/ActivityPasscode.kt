/*
 * Guards the app behind the PIN of the signed-in parent and reports the outcome to the caller
 * through the activity result. onCreate reads the stored PIN and whether biometrics may be
 * offered, then hands both to the lock view. From then on, the view's listener drives the flow: a
 * match or a successful biometric prompt returns RESULT_OK, and a failure restarts at the login
 * screen. With no PIN stored, the screen closes at once, and back presses never dismiss it.
 */
package com.quatavia.passcode

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.biometric.BiometricManager
import androidx.biometric.BiometricPrompt
import androidx.core.content.ContextCompat
import com.quatavia.R
import com.quatavia.databinding.ActivityPasscodeBinding
import com.quatavia.login.ActivityLogin
import com.quatavia.singleton.LoginSessionInfoManagerImpl
import com.quatavia.singleton.UserPinManagerImpl
import com.quatavia.views.ViewPassCodeLock

/**
 * Lock screen: a correct PIN or biometric success returns RESULT_OK, and a failed PIN signs the
 * user out.
 */
class ActivityPasscode : AppCompatActivity() {

    private lateinit var binding: ActivityPasscodeBinding

    /**
     * Built on first use from onUseBiometricClicked. Only the success callback is overridden, so
     * errors and rejected attempts leave the lock screen showing.
     */
    val biometricPrompt: BiometricPrompt by lazy {
        BiometricPrompt(this, ContextCompat.getMainExecutor(this),
            object : BiometricPrompt.AuthenticationCallback() {
                // Biometric unlock counts as a correct PIN, so the caller gets RESULT_OK too.
                override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
                    super.onAuthenticationSucceeded(result)
                    setResult(RESULT_OK)
                    finish()
                }
            }
        )
    }

    /**
     * BIOMETRIC_WEAK matches the capability check in initPasscodeView. The negative button is
     * required because device credential is not an allowed authenticator.
     */
    val promptInfo: BiometricPrompt.PromptInfo by lazy {
        BiometricPrompt.PromptInfo.Builder()
            .setTitle(getString(R.string.biometric_dialog_title))
            .setSubtitle(getString(R.string.biometric_dialog_description))
            .setNegativeButtonText(getString(R.string.default_btn_title_cancel))
            .setAllowedAuthenticators(BiometricManager.Authenticators.BIOMETRIC_WEAK)
            .build()
    }

    private val passcodeListener = object : ViewPassCodeLock.NumpadListener {
        override fun onEnter() {
            setResult(RESULT_OK)
            finish()
        }

        override fun onFail() {
            signOut()
        }

        override fun onUseBiometricClicked() {
            biometricPrompt.authenticate(promptInfo)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPasscodeBinding.inflate(layoutInflater)
        setContentView(binding.root)

        initPasscodeView()
    }

    private fun initPasscodeView() {
        val parentId = LoginSessionInfoManagerImpl.getInstance(application).parentId()
        val userPinManager = UserPinManagerImpl.getInstance(application)

        val pin = userPinManager.getPin(parentId)
        // A null or blank PIN means no lock is set. The activity finishes without setting a
        // result, so the caller sees the default cancelled result.
        if (pin == null) {
            finish()
            return
        }

        if (pin.isBlank()) {
            finish()
            return
        }

        val biometricManager = BiometricManager.from(applicationContext)
        val isBiometricEnabled = biometricManager.canAuthenticate(
            BiometricManager.Authenticators.BIOMETRIC_WEAK
        ) == BiometricManager.BIOMETRIC_SUCCESS

        // Both the device check and the stored per-parent preference must pass. For example, an
        // enrolled fingerprint with the preference off passes false to the view.
        val useBiometrics = isBiometricEnabled && userPinManager.getUseBiometrics(parentId)

        binding.viewPasscodeLock.init(pin, useBiometrics)
        binding.viewPasscodeLock.setListener(passcodeListener)
    }

    fun signOut() {
        // CLEAR_TOP together with finishAffinity closes this task's activities, so back navigation
        // cannot return to the locked screens.
        val intent = ActivityLogin.newIntent(this, isLogout = true, forgotPassword = true)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        startActivity(intent)
        finishAffinity()
    }

    override fun onBackPressed() {
        // it's ignored
    }
}
