package com.quatavia.verification.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.quatavia.R
import com.quatavia.databinding.FragmentEmailVerificationBinding
import com.quatavia.helpers.CommonHelper
import com.quatavia.verification.EmailVerificationModel

/**
 * Root of the email verification flow: shows the masked address read from the verification page
 * and sends a new verification email, to that address or to a different one the user types.
 */
class FragmentEmailVerification : BaseVerificationsFragment<FragmentEmailVerificationBinding>() {

    /**
     * Form data scraped from the verification page; nothing can be sent until it is loaded.
     */
    private var emailModel: EmailVerificationModel? = null

    override fun getBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> FragmentEmailVerificationBinding =
        FragmentEmailVerificationBinding::inflate

    override fun getToolbarTitle(): String {
        return ""
    }

    override fun buildRecreateBundle(): Bundle? {
        return null
    }

    override fun refreshAfterBundle() {
        super.refreshAfterBundle()
        initViews()
        loadMaskedEmail()
    }

    private fun initViews() {
        val viewBinding = binding ?: return
        viewBinding.lblVerificationTitle.text =
            getString(R.string.verify_email_title, activityViewModel.userFirstName ?: "")
        viewBinding.useDifferentEmail.setOnClickListener {
            viewBinding.editEnterEmail.visibility = View.VISIBLE
            viewBinding.editEnterEmail.requestFocus()
        }
        viewBinding.btnSend.setOnClickListener { onSendClicked() }
    }

    private fun loadMaskedEmail() {
        // This root fragment is also created under the mobile and linking flows, which carry no
        // verification link; there is nothing to load then.
        if (activityViewModel.emailVerificationLink.isNullOrBlank()) return
        fragmentsHolder?.showMainLoadingPanel(this)
        fragmentResumePauseDisposeBag.add(activityViewModel.getMaskedEmail()
            .onTerminateDetach()
            .subscribe({ response ->
                fragmentsHolder?.hideLoadingPanel(this)
                // A page without the expected markers gives no model, and then nothing can be
                // sent from here.
                val model = response.body()
                if (model != null) {
                    emailModel = model
                    binding?.lblMaskedEmail?.text = model.emailMask
                } else {
                    showToast(R.string.server_error)
                }
            }, { error ->
                error.printStackTrace()
                fragmentsHolder?.hideLoadingPanel(this)
                showToast(R.string.server_error)
            }))
    }

    private fun onSendClicked() {
        val viewBinding = binding ?: return
        val model = emailModel
        if (model == null) {
            loadMaskedEmail()
            return
        }
        viewBinding.lblEmailError.visibility = View.GONE
        // A typed address replaces the masked one; an empty field resends to the current address.
        val newEmail = if (viewBinding.editEnterEmail.visibility == View.VISIBLE)
            viewBinding.editEnterEmail.text.toString().trim() else ""
        if (newEmail.isNotEmpty() && !activityViewModel.validateEmail(newEmail)) {
            onErrorMessage(getString(R.string.validation_enter_valid_email))
            return
        }
        CommonHelper.hideKeyboard(activity)
        fragmentsHolder?.showMainLoadingPanel(this)
        fragmentResumePauseDisposeBag.add(activityViewModel.sendEmailVerification(model, newEmail.ifEmpty { null })
            .onTerminateDetach()
            .subscribe({ response ->
                fragmentsHolder?.hideLoadingPanel(this)
                // The body holds the form's error text; none means the email was sent.
                val errorMessage = response.body()
                if (errorMessage.isNullOrBlank()) {
                    onSendSuccess()
                } else {
                    onErrorMessage(errorMessage)
                }
            }, { error ->
                error.printStackTrace()
                fragmentsHolder?.hideLoadingPanel(this)
                showToast(R.string.server_error)
            }))
    }

    private fun onSendSuccess() {
        fragmentsHolder?.showSingleButtonDialog(R.string.verify_email_send_success, R.string.default_btn_title_ok) { _, _ -> }
    }

    private fun onErrorMessage(message: String) {
        binding?.let { viewBinding ->
            viewBinding.lblEmailError.text = message
            viewBinding.lblEmailError.visibility = View.VISIBLE
        }
    }
}
