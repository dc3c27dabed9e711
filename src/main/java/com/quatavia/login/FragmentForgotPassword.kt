/*
 * Implements the forgot-password screen of the login flow. The reset button sends the typed email
 * to the view model's resetPassword, and on success it shows a one-button dialog whose OK
 * navigates back. A hidden gesture on the logo counts taps within a time window. When enough taps
 * accumulate, it asks the view model to switch API mode and toasts which mode is now active. The
 * tap counter and window start are plain fields, so they start from zero whenever the fragment
 * instance is recreated.
 */
package com.quatavia.login

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import com.quatavia.R
import com.quatavia.databinding.FragmentForgotPasswordBinding
import com.quatavia.helpers.CommonHelper
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers

class FragmentForgotPassword : BaseLoginActivityFragment<FragmentForgotPasswordBinding>() {

    private var resetApiPressCounter = 0
    private var resetApiPressTime: Long = 0
    /**
     * Shared by the success dialog so that its single button returns to the previous screen.
     */
    private val okListener = DialogInterface.OnClickListener { dialog, which -> goBack() }

    companion object {
        const val PRESS_TO_CHANGE_API_COUNT = 5
        /**
         * 60 * 1000 = 60000 ms, measured from the first tap of a series rather than from the
         * latest tap.
         */
        const val TIME_INTERVAL_TO_CHANGE_CODE: Long = 60 * 1000
    }

    override fun getBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> FragmentForgotPasswordBinding
        = { inflater, parent, attachToParent -> FragmentForgotPasswordBinding.inflate(inflater, parent, attachToParent) }

    override fun buildRecreateBundle(): Bundle? {
        return null
    }

    override fun updateAdapterItem(dialogWaitingPosition: Int) {}

    override fun afterCreateViewForeground() {
        super.afterCreateViewForeground()
        initViews()
    }


    private fun initViews() {
        binding?.imgLabelHh?.setOnClickListener { onLogoClicked() }
        binding?.btnResetPassword?.setOnClickListener { onReset() }
    }


    // Tapping the logo enough times within the interval toggles between staging and production API
    private fun onLogoClicked() {
        // Example: a first tap at t sets the counter to 1 and the window start to t. Taps two to
        // five before t + 60000 raise it to 5, which triggers the switch. A tap after the window
        // restarts the count at 1.
        if (System.currentTimeMillis() < resetApiPressTime + TIME_INTERVAL_TO_CHANGE_CODE) {
            resetApiPressCounter++
        } else {
            resetApiPressCounter = 1
            resetApiPressTime = System.currentTimeMillis()
        }
        if (resetApiPressCounter >= PRESS_TO_CHANGE_API_COUNT) {
            resetApiPressCounter = 0
            changeApiMode()
        }
    }

    @Synchronized
    private fun changeApiMode() {
        if (activityViewModel.changeApi())
            showToast(R.string.login_api_changed_to_staging)
        else
            showToast(R.string.login_api_changed_to_production)
    }

    @Synchronized
    fun onReset() {
        val username = binding?.editEmail?.text?.toString() ?: return
        // Blank input is ignored silently, with no toast or request.
        if (username.length > 0) {
            requestReset(username)
        }
    }

    private fun requestReset(username: String) {
        CommonHelper.hideKeyboard(activity)
        loginFragmentHolder?.showMainLoadingPanel(this, null)
        fragmentResumePauseDisposeBag.add(activityViewModel.resetPassword(username).observeOn(AndroidSchedulers.mainThread())
            .subscribe { result, error ->
                loginFragmentHolder?.hideLoadingPanel(this)
                error?.printStackTrace()
                if (result?.success == true) {
                    onSuccess()
                } else
                    showToast(R.string.forgot_password_reset_fail)
            }
        )
    }

    private fun onSuccess() {
        loginFragmentHolder?.showSingleButtonDialog(
            R.string.forgot_password_reset_success, R.string.forgot_password_reset_success_dialog_btn, okListener
        )
    }
}
