/*
 * Collects a verification code sent to a phone, either for verifying a phone number or for a
 * linking flow. The screen's bundle carries either a phone id or a LinkingInfo, and parseBundle
 * reads it before refreshAfterBundle wires the buttons. The send and resend actions take the
 * linking calls when linkingInfo is set and otherwise use phoneId. Linking requests are kept in
 * verifyDisposable, while phone requests go into fragmentResumePauseDisposeBag. Each result hides
 * the loading panel, then shows an inline error, a toast or a success dialog, or moves on to the
 * completion step.
 */
package com.quatavia.verification.fragments.mobile

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.quatavia.R
import com.quatavia.base.ResponseEvent
import com.quatavia.databinding.FragmentMobileVerificationCodeBinding
import com.quatavia.helpers.CommonHelper
import com.quatavia.models.LinkingInfo
import com.quatavia.verification.ActivityVerification
import com.quatavia.verification.fragments.BaseVerificationsFragment

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable

import okhttp3.ResponseBody

import retrofit2.Response

class FragmentMobileVerificationCode : BaseVerificationsFragment<FragmentMobileVerificationCodeBinding>(),
    ActivityVerification.ToolbarRightButtonOwner {

    /**
     * Holds only the current linking request. It is disposed before each new linking call and in
     * detachActions, so an older reply cannot arrive after a newer one.
     */
    private var verifyDisposable: Disposable? = null

    override fun getBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> FragmentMobileVerificationCodeBinding = FragmentMobileVerificationCodeBinding::inflate

    companion object {

        private const val PHONE_ID = "phone_number_id"
        private const val LINKING_INFO = "linking_info"

        /**
         * Each builder writes one key, but parseBundle reads both. A bundle built from a phone id
         * therefore gives a null linkingInfo, which selects the phone path.
         */
        fun buildBundle(phoneId: Long): Bundle {
            val bundle = Bundle()
            bundle.putLong(PHONE_ID, phoneId)
            return bundle
        }

        /**
         * A bundle built from LinkingInfo leaves phoneId at 0, which is unused because the linking
         * calls take priority.
         */
        fun buildBundle(linkingInfo: LinkingInfo): Bundle {
            val bundle = Bundle()
            bundle.putSerializable(LINKING_INFO, linkingInfo)
            return bundle
        }
    }

    private var phoneId: Long = 0
    private var linkingInfo: LinkingInfo? = null

    fun clearVerifyDisposable() {
        CommonHelper.unsubscribeDisposable(verifyDisposable)
        verifyDisposable = null
    }

    override fun detachActions() {
        clearVerifyDisposable()
        super.detachActions()
    }

    override fun parseBundle(bundle: Bundle?) {
        super.parseBundle(bundle)
        if (bundle != null) {
            // getLong yields 0 when the key is absent.
            phoneId = bundle.getLong(PHONE_ID)
            linkingInfo = bundle.getSerializable(LINKING_INFO) as LinkingInfo?
        }
    }

    override fun refreshAfterBundle() {
        super.refreshAfterBundle()
        initViews()
    }

    /**
     * A back press finishes the whole host activity rather than leaving just this step, and false
     * is returned every time.
     */
    override fun isReadyToCloseOnBackPress(): Boolean {
        activity?.finish()
        return false
    }

    override fun getRightButtonTextId(): Int? {
        return R.string.btn_log_in
    }

    private fun initViews() {
        binding?.btnSend?.setOnClickListener {
            sendVerificationCode()
        }
        binding?.btnResend?.setOnClickListener {
            requestNewCode()
        }
        binding?.editVerificationCode?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}

            // Any edit to the code field hides a previously shown empty-code or wrong-code error.
            override fun afterTextChanged(p0: Editable?) {
                binding?.txtInputError?.visibility = View.GONE
            }
        })
    }

    override fun getToolbarTitle(): String {
        return ""
    }

    override fun buildRecreateBundle(): Bundle? {
        return null
    }

    private fun requestNewCode() {
        CommonHelper.hideKeyboard(activity)
        binding?.txtInputError?.visibility = View.GONE
        fragmentsHolder?.showMainLoadingPanel(this)

        // Non-null linkingInfo routes the resend to the linking endpoint. Only when it is null is
        // the phone-number request made with phoneId.
        linkingInfo?.let {
            requestNewCodeForLinking(it)
        } ?: run {
            fragmentResumePauseDisposeBag.add(activityViewModel.verifyPhoneNumber(phoneId)
                .subscribe { response: Response<ResponseBody>?, error: Throwable? ->
                    onRequestNewCodeResult(response, error)
                })
        }
    }

    /**
     * A successful response shows the resend toast. An unsuccessful response with no Throwable
     * only hides the loading panel. A Throwable adds the server-error toast.
     */
    private fun onRequestNewCodeResult(response: Response<ResponseBody>?, error: Throwable?) {
        fragmentsHolder?.hideLoadingPanel(this)

        if (response?.isSuccessful == true) {
            newCodeRequested()
        }

        if (error != null) {
            onErrorOccurred()
        }
        error?.printStackTrace()
    }

    private fun newCodeRequested() {
        showToast(R.string.verify_mobile_resend_code_success)
    }

    private fun requestNewCodeForLinking(linkingInfo: LinkingInfo) {
        // Disposes any pending linking request first, so only one is outstanding.
        clearVerifyDisposable()
        verifyDisposable = activityViewModel.verifyLinkingResendMobileCode(linkingInfo)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { responseBody: Response<ResponseBody>?, error: Throwable? ->
                onRequestNewCodeResult(responseBody, error)
            }
    }

    private fun sendVerificationCode() {
        CommonHelper.hideKeyboard(activity)
        // A missing binding ends the call without feedback. An empty string, such as "", shows the
        // empty-code error and sends nothing.
        val code = binding?.editVerificationCode?.text?.toString() ?: return
        if (code.isEmpty()) {
            binding?.txtInputError?.text = getString(R.string.verify_mobile_code_error_empty)
            binding?.txtInputError?.visibility = View.VISIBLE
            return
        }

        binding?.txtInputError?.visibility = View.GONE
        fragmentsHolder?.showMainLoadingPanel(this)

        linkingInfo?.let {
            sendVerificationForLinking(it, code)
        } ?: run {
            fragmentResumePauseDisposeBag.add(activityViewModel.verifyVerificationCode(phoneId, code)
                .subscribe { t1: ResponseEvent?, t2: Throwable? ->
                    onSendCodeResult(t1, t2)
                })
        }
    }

    private fun sendVerificationForLinking(linkingInfo: LinkingInfo, code: String) {
        clearVerifyDisposable()
        verifyDisposable = activityViewModel.verifyLinkingMobileCode(linkingInfo, code)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { t1: ResponseEvent?, t2: Throwable? ->
                onSendCodeResult(t1, t2)
            }
    }

    private fun showVerificationSuccessfulDialog(linkingInfo: LinkingInfo) {
        fragmentsHolder?.let {
            val text = getString(R.string.link_success_message, linkingInfo.childName)

            // Pressing OK on the success dialog calls reLogin on the holder.
            it.showSingleButtonDialog(text, R.string.default_btn_title_ok) { _, _ ->
                fragmentsHolder?.reLogin()
            }
        }
    }

    /**
     * success == true with linkingInfo set shows the success dialog and returns early, skipping
     * the Throwable check. success == true without linkingInfo opens the completion step. A null
     * event or success == false shows the wrong-code text. When a Throwable also arrived, the
     * event is usually null, so the user sees both the wrong-code text and the server-error toast.
     */
    private fun onSendCodeResult(t1: ResponseEvent?, t2: Throwable?) {
        fragmentsHolder?.hideLoadingPanel(this)

        if (t1?.success == true) {
            linkingInfo?.let {
                showVerificationSuccessfulDialog(it)
                return
            }
            fragmentsRouter?.openMobileVerifyStepComplete()
        }
        else {
            verificationCodeIncorrect()
        }

        if (t2 != null) {
            onErrorOccurred()
            t2.printStackTrace()
        }
    }

    private fun verificationCodeIncorrect() {
        binding?.txtInputError?.text = getString(R.string.verify_mobile_code_error_wrong)
        binding?.txtInputError?.visibility = View.VISIBLE
    }

    /**
     * Reached only when a Throwable arrived. It hides the loading panel again, which is harmless
     * after the caller has already done so.
     */
    private fun onErrorOccurred() {
        fragmentsHolder?.hideLoadingPanel(this)
        showToast(R.string.server_error)
    }

}
