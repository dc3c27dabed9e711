/*
 * Collects a new mobile number, strips it to digits and checks it with the activity view model
 * before any request is made. With no stored phone id, it first registers the number through
 * setNewPhoneNumber, keeps the returned id and runs the same verify path again. That second pass
 * calls verifyNewPhoneNumber and routes to the code-entry step with the id from the response.
 * Input and server errors appear in the inline error text, and failures with no message show a
 * toast. Typing in the field hides that inline error again.
 */
package com.quatavia.verification.fragments.mobile

import android.os.Bundle
import android.telephony.PhoneNumberFormattingTextWatcher
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.quatavia.R
import com.quatavia.databinding.FragmentMobileVerifyNewNumberBinding
import com.quatavia.helpers.CommonHelper
import com.quatavia.utils.PhoneNumberTextWatcher
import com.quatavia.verification.ActivityVerification
import com.quatavia.verification.fragments.BaseVerificationsFragment
import java.util.Locale

class FragmentMobileVerifyNewNumber : BaseVerificationsFragment<FragmentMobileVerifyNewNumberBinding>(),
    ActivityVerification.ToolbarRightButtonOwner {

    companion object {
        private const val PHONE_ID = "phone_number_id"

        /**
         * The key is left out for a null id, so parseBundle leaves phoneId null and the first
         * verify registers the number as new.
         */
        fun buildBundle(phoneId: Long?): Bundle {
            val bundle = Bundle()
            if (phoneId != null) {
                bundle.putLong(PHONE_ID, phoneId)
            }
            return bundle
        }
    }

    private var phoneId: Long? = null

    override fun parseBundle(bundle: Bundle?) {
        super.parseBundle(bundle)
        if (bundle != null) {
            // getLong returns 0 when the key is absent, so 0 counts as "no id" and phoneId stays
            // null.
            val id = bundle.getLong(PHONE_ID)
            if (id != 0L) {
                phoneId = id
            }
        }
    }

    override fun getBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> FragmentMobileVerifyNewNumberBinding {
        return FragmentMobileVerifyNewNumberBinding::inflate
    }

    override fun getToolbarTitle(): String? {
        return ""
    }

    override fun buildRecreateBundle(): Bundle? {
        return null
    }

    /**
     * Finishes the hosting activity directly and returns false, so the base class does not do its
     * own back handling as well.
     */
    override fun isReadyToCloseOnBackPress(): Boolean {
        activity?.finish()
        return false
    }

    override fun getRightButtonTextId(): Int? {
        return null
    }

    override fun refreshAfterBundle() {
        super.refreshAfterBundle()
        // The views are wired only after the bundle has been parsed, so phoneId is already known
        // when the verify button can be pressed.
        initViews()
    }

    private fun initViews() {
        // Three watchers go on the same field in this order: locale-based formatting using the
        // device country code, clearing of the inline error, and PhoneNumberTextWatcher.
        binding?.let { viewBinding ->
            viewBinding.editMobileNumber.addTextChangedListener(PhoneNumberFormattingTextWatcher(Locale.getDefault().country))

            viewBinding.editMobileNumber.addTextChangedListener(object :
                TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

                }

                override fun afterTextChanged(s: Editable?) {
                    onTextChanged()
                }
            })
            viewBinding.editMobileNumber.addTextChangedListener(PhoneNumberTextWatcher(false))

            viewBinding.btnVerify.setOnClickListener {
                verifyMobile()
            }
        }
    }

    fun onTextChanged() {
        binding?.let {viewBinding ->
            viewBinding.txtInputError.visibility = View.GONE
        }
    }

    private fun verifyMobile() {
        binding?.let {viewBinding ->
            CommonHelper.hideKeyboard(activity)
            // Keeps digits only, so "+1 (555) 123-4567" becomes "15551234567" before validation
            // and before it is sent.
            val number = viewBinding.editMobileNumber.text.toString().replace("[\\D]+".toRegex(), "")
            if (activityViewModel.validatePhoneNumber(number)) {
                val id = phoneId
                // A null id means the number is not registered yet, so it is created first.
                // Otherwise the existing id is verified with the new number.
                if (id == null) {
                    fragmentsHolder?.showMainLoadingPanel(this)
                    // Adding the subscription to the resume/pause bag ties it to the fragment's
                    // resumed state, and onTerminateDetach drops references once the stream ends.
                    fragmentResumePauseDisposeBag.add(activityViewModel.setNewPhoneNumber(number)
                        .onTerminateDetach()
                        .subscribe ({response ->
                            fragmentsHolder?.hideLoadingPanel(this)
                            response.body()?.let{id ->
                                phoneId = id
                                // The second pass takes the else branch because phoneId is now
                                // set. It reads the field again, so the number sent is whatever
                                // the field holds at that moment.
                                verifyMobile()
                            }
                        }, {error ->
                            fragmentsHolder?.hideLoadingPanel(this)
                            val message = error.message
                            if (message != null) {
                                onErrorMessage(message)
                            } else {
                                onErrorOccurred()
                            }
                        }))
                } else {
                    fragmentsHolder?.showMainLoadingPanel(this)
                    fragmentResumePauseDisposeBag.add(activityViewModel.verifyNewPhoneNumber(number, id)
                        .onTerminateDetach()
                        .subscribe ({response ->
                            fragmentsHolder?.hideLoadingPanel(this)
                            // The id in the response body, not the stored phoneId, is passed on to
                            // the code step. A null body leaves the user on this page.
                            response.body()?.let{id ->
                                fragmentsRouter?.openMobileVerifyStepCode(id)
                            }
                        }, {error ->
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
            } else {
                viewBinding.txtInputError.text = getString(R.string.verify_mobile_phone_error_invalid)
                // The "invalid" text is set first, and an empty input overrides it with the more
                // specific "empty" message.
                if (number.isEmpty()) {
                    viewBinding.txtInputError.text = getString(R.string.verify_mobile_phone_error_empty)
                }
                viewBinding.txtInputError.visibility = View.VISIBLE
            }
        }
    }

    private fun onErrorMessage(message: String) {
        binding?.let { viewBinding ->
            viewBinding.txtInputError.text = message
            viewBinding.txtInputError.visibility = View.VISIBLE
        }
    }

    /**
     * Used when the error has no message: the generic server-error toast replaces any inline text.
     */
    private fun onErrorOccurred() {
        fragmentsHolder?.hideLoadingPanel(this)
        showToast(R.string.server_error)
    }
}
