package com.quatavia.verification.fragments.mobile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import com.quatavia.R
import com.quatavia.databinding.FragmentMobileVerificationInitialBinding
import com.quatavia.verification.ActivityVerification
import com.quatavia.verification.ViewModelVerificationsImpl
import com.quatavia.verification.fragments.BaseVerificationsFragment

/**
 * First screen of mobile verification: checks for a stored phone and routes to the saved-number or
 * new-number step, or lets the user put verification off.
 */
class FragmentMobileVerificationInitial : BaseVerificationsFragment<FragmentMobileVerificationInitialBinding>(),
        ActivityVerification.ToolbarRightButtonOwner {
    companion object {
        private const val SAVED_PHONE = "saved_phone_number"
        private const val IS_FIRST_VERIFICATION = "is_first_verification"

        /**
         * The phone and first-verification flag ride in the fragment arguments; parseBundle reads
         * them back under the same keys.
         */
        fun buildBundle(phone: String?, isFirstVerification: Boolean) = Bundle().apply {
            putString(SAVED_PHONE, phone)
            putBoolean(IS_FIRST_VERIFICATION, isFirstVerification)
        }
    }

    private var savedPhoneNumber: String? = null
    private var isFirstVerification: Boolean = false

    /**
     * A null bundle leaves the defaults in place, so the "later" button then acts as a plain back
     * navigation.
     */
    override fun parseBundle(bundle: Bundle?) {
        super.parseBundle(bundle)
        bundle?.let {
            savedPhoneNumber = it.getString(SAVED_PHONE)
            isFirstVerification = it.getBoolean(IS_FIRST_VERIFICATION)
        }
    }

    override fun getToolbarTitle(): String {
        return "";
    }

    override fun getRightButtonTextId(): Int? {
        return null
    }

    /**
     * Back press finishes the whole activity itself; returning false keeps the caller from closing
     * it again.
     */
    override fun isReadyToCloseOnBackPress(): Boolean {
        activity?.finish()
        return false
    }

    override fun refreshAfterBundle() {
        super.refreshAfterBundle()
        initViews()
    }

    private fun initViews() {
        binding?.btnVerify?.setOnClickListener {
            getMobilePhone()
        }
        binding?.btnLate?.setOnClickListener {
            // Only a first verification reports the skip to the server; otherwise "later" just
            // steps back.
            if (isFirstVerification)
                skipVerification()
            else
                goBack()
        }
    }

    private fun skipVerification() {
        fragmentsHolder?.showMainLoadingPanel(this)
        // The subscription is tied to the resume/pause bag, so leaving the screen mid-request
        // drops the result and the loading panel is never hidden here.
        fragmentResumePauseDisposeBag.add(
                activityViewModel.skipMobileVerification()
                        .onTerminateDetach()
                        .subscribe({
                            fragmentsHolder?.hideLoadingPanel(this)
                            fragmentsRouter?.openMobileVerifyStepLater()
                        }, {
                            fragmentsHolder?.hideLoadingPanel(this)
                            onErrorOccurred()
                        })
        )
    }

    private fun onErrorOccurred() {
        fragmentsHolder?.hideLoadingPanel(this)
        showToast(R.string.server_error)
    }

    /**
     * Any lookup failure is treated as "no stored phone" and falls through to entering a new
     * number rather than showing an error.
     */
    private fun getMobilePhone() {
        fragmentsHolder?.showMainLoadingPanel(this)
        fragmentResumePauseDisposeBag.add(
                activityViewModel.getMobilePhones()
                        .subscribe({
                            // A response with no body also leads to the new-number step.
                            goToNextStep(it.body())
                        }, {
                            it.printStackTrace()
                            goToNextStep(null)
                        })
        )
    }

    private fun goToNextStep(phoneModel: ViewModelVerificationsImpl.DtoMobileNumber?) {
        fragmentsHolder?.hideLoadingPanel(this)
        if (phoneModel != null)
            fragmentsRouter?.openMobileVerifyStepSavedMobile(phoneModel.phone_number, phoneModel.id);
        else
            fragmentsRouter?.openMobileVerifyStepNewMobile();

    }

    override fun getBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> FragmentMobileVerificationInitialBinding =
            FragmentMobileVerificationInitialBinding::inflate

    /**
     * Null means nothing extra is kept for recreation.
     */
    override fun buildRecreateBundle(): Bundle? {
        return null;
    }
}
