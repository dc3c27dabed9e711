/*
 * Shows an already saved mobile number and lets the user verify it or switch to entering a new
 * one. The number and its id come from the bundle. If either is missing, they are fetched with
 * getMobilePhones, and a failed fetch or an empty body sends the user to the new-number step.
 * Verifying calls verifyPhoneNumber with the stored id and, on success, opens the code-entry step
 * with that id. The new-number button passes the id along so that step updates this record instead
 * of creating one.
 */
package com.quatavia.verification.fragments.mobile

import android.os.Build
import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.quatavia.R
import com.quatavia.databinding.FragmentMobileVerifySavedNumberBinding
import com.quatavia.utils.PhoneNumberTextWatcher
import com.quatavia.verification.ActivityVerification
import com.quatavia.verification.ViewModelVerificationsImpl
import com.quatavia.verification.fragments.BaseVerificationsFragment

class FragmentMobileVerifySavedNumber : BaseVerificationsFragment<FragmentMobileVerifySavedNumberBinding>(),
    ActivityVerification.ToolbarRightButtonOwner {

    companion object {
        private const val SAVED_PHONE = "saved_phone_number"
        private const val SAVED_PHONE_ID = "saved_phone_number_id"

        /**
         * Both values are always written. A phoneId of 0 reads back as "no values" in hasValues
         * and triggers a server fetch.
         */
        fun buildBundle(phone: String, phoneId: Long): Bundle? {
            val bundle = Bundle()
            bundle.putString(SAVED_PHONE, phone)
            bundle.putLong(SAVED_PHONE_ID, phoneId)
            return bundle
        }
    }

    private var savedPhoneNumber: String? = null
    private var phoneId: Long = 0L

    override fun getBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> FragmentMobileVerifySavedNumberBinding {
        return FragmentMobileVerifySavedNumberBinding::inflate
    }

    override fun getToolbarTitle(): String? {
        return ""
    }

    override fun buildRecreateBundle(): Bundle? {
        return null
    }

    override fun getRightButtonTextId(): Int? {
        return null
    }

    /**
     * Both fields are reset before reading, so a later bundle without these keys does not keep
     * values from an earlier one.
     */
    override fun parseBundle(bundle: Bundle?) {
        super.parseBundle(bundle)
        savedPhoneNumber = null
        phoneId = 0L
        bundle?.let {
            savedPhoneNumber = it.getString(SAVED_PHONE)
            phoneId = it.getLong(SAVED_PHONE_ID)
        }
    }

    override fun isReadyToCloseOnBackPress(): Boolean {
        activity?.finish()
        return false
    }

    override fun afterCreateViewForeground() {
        super.afterCreateViewForeground()
        initViews()
    }

    override fun refreshAfterBundle() {
        super.refreshAfterBundle()
        // Skips the network call when the bundle already supplied both the number and a non-zero
        // id.
        if (hasValues()) {
            fillViews()
        } else {
            getMobilePhone()
        }
    }

    private fun getMobilePhone() {
        fragmentsHolder?.showMainLoadingPanel(this)
        // Only a success body is used. Any error, whatever its cause, falls through to the
        // new-number page instead of showing a message.
        fragmentResumePauseDisposeBag.add(activityViewModel.getMobilePhones()
            .subscribe({ response ->
                val body = response.body()
                onNewData(body)
            }) { error ->
                fragmentsHolder?.hideLoadingPanel(this)
                openNewPhonePage()
            }
        )
    }

    /**
     * A null model, for example an empty response body, is treated the same as having no saved
     * phone.
     */
    private fun onNewData(phoneModel: ViewModelVerificationsImpl.DtoMobileNumber?) {
        fragmentsHolder?.hideLoadingPanel(this)
        if (phoneModel != null) {
            phoneId = phoneModel.id
            savedPhoneNumber = phoneModel.phone_number
            fillViews()
        } else {
            openNewPhonePage()
        }
    }

    private fun openNewPhonePage() {
        fragmentsRouter?.openMobileVerifyStepNewMobile()
    }

    private fun hasValues(): Boolean {
        return savedPhoneNumber != null && phoneId != 0L
    }

    private fun fillViews() {
        binding?.let { viewBinding ->
            viewBinding.txtMobileNumber.setText(savedPhoneNumber)
            viewBinding.txtInputError.visibility = View.GONE
        }
    }

    private fun initViews() {
        binding?.let {viewBinding ->
            viewBinding.txtMobileNumber.addTextChangedListener(PhoneNumberTextWatcher(false))

            viewBinding.btnVerify.setOnClickListener {
                verifySavedPhone()
            }

            viewBinding.btnNewNumber.setOnClickListener {
                // Passing phoneId means FragmentMobileVerifyNewNumber skips registration and calls
                // verifyNewPhoneNumber against this id.
                fragmentsRouter?.openMobileVerifyStepNewMobile(phoneId)
            }

            viewBinding.txtInputError.visibility = View.GONE
        }
    }

    private fun verifySavedPhone() {
        binding?.let { viewBinding ->
            viewBinding.txtInputError.visibility = View.GONE
            fragmentsHolder?.showMainLoadingPanel(this)
            fragmentResumePauseDisposeBag.add(activityViewModel.verifyPhoneNumber(phoneId)
                .onTerminateDetach()
                .subscribe ({
                    fragmentsHolder?.hideLoadingPanel(this)
                    // Routes with the locally stored phoneId, since the success value of
                    // verifyPhoneNumber is not read.
                    fragmentsRouter?.openMobileVerifyStepCode(phoneId)
                }, { error ->
                    fragmentsHolder?.hideLoadingPanel(this)
                    val message = error.message
                    if (message != null) {
                        onErrorMessage(message)
                    } else {
                        onErrorOccurred()
                    }
                })
            )
        }
    }

    /**
     * Server messages may contain markup, so they are rendered as HTML. The compact mode flag
     * exists only from API 24 (N), and older versions use the one-argument overload.
     */
    private fun onErrorMessage(message: String) {
        binding?.let { binding ->
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                binding.txtInputError.text = Html.fromHtml(message, Html.FROM_HTML_MODE_COMPACT)
            } else {
                @Suppress("DEPRECATION")
                binding.txtInputError.text = Html.fromHtml(message)
            }
            binding.txtInputError.visibility = View.VISIBLE
        }
    }

    private fun onErrorOccurred() {
        fragmentsHolder?.hideLoadingPanel(this)
        showToast(R.string.server_error)
    }

}
