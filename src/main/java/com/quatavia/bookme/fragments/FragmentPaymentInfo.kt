/*
 * Collects credit card details for a booking checkout and sends them to the activity view model.
 * On refresh it checks that a child, a service and settings are selected, clears the form and
 * requests the subsidy total, which is shown as the amount. Submit builds an
 * UpdatePaymentInfoModel from the inputs and validates it locally. It then sends the model through
 * updateCreditCardInfo, and the returned credit info decides between opening checkout and showing
 * a dialog. Two disposables track the load and update requests; the update one also blocks
 * repeated submits and is reset after every outcome.
 */
package com.quatavia.bookme.fragments

import android.graphics.Color
import android.os.Bundle
import android.text.SpannableString
import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.quatavia.R
import com.quatavia.adapter.general.ValidationInfo
import com.quatavia.adapter.updateText
import com.quatavia.databinding.FragmentBmPaymentInfoBinding
import com.quatavia.helpers.CommonHelper
import com.quatavia.helpers.numberOnly
import com.quatavia.models.BmPaymentInfo
import com.quatavia.models.BmTransactionSubsidyInfo
import com.quatavia.models.CreditInfoResult
import com.quatavia.models.FamilyMemberModel
import com.quatavia.models.ServiceInfoModel
import com.quatavia.models.SpanRange
import com.quatavia.models.UpdatePaymentInfoModel
import com.quatavia.utils.BookingUtil
import com.quatavia.utils.SpanUtil
import com.quatavia.utils.toMoneyString
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable
import java.util.Calendar

class FragmentPaymentInfo : BaseBookMeFragment<FragmentBmPaymentInfoBinding>() {
    companion object {
        private val LOG_TAG = FragmentPaymentInfo::class.java.simpleName
        /**
         * Substring of the note text that gets the highlight color; applyNotesSpannable finds its
         * start with indexOf.
         */
        const val COLORED_PART_NOTES = "My Account"
        /**
         * Substring of the iPay info text that gets the highlight color; applyiPayInfoSpannable
         * locates it the same way.
         */
        const val COLORED_PART_IPAY_INFO = "iPay"
    }

    /**
     * Holds the subsidy load subscription, so a new load or a detach can cancel a response that is
     * still pending.
     */
    private var loadDataDisposable: Disposable? = null
    /**
     * Holds the card update subscription; submitInfo treats an undisposed value as a request still
     * in flight.
     */
    private var updatePaymentInfoDisposable: Disposable? = null

    override fun afterCreateViewForeground() {
        super.afterCreateViewForeground()
        initToolbar()
        // The agreement image works as a checkbox through its selected state, which validate reads
        // before allowing submit.
        binding?.paymentInfoInclude?.imgAgreement?.setOnClickListener {
            it.isSelected = !it.isSelected
        }
        initSpannable()
    }

    private fun initSpannable() {
        // Without an attached context, Color.BLUE is used as the highlight color.
        val highlightColor = context?.let {
            ContextCompat.getColor(
                it,
                R.color.colorPrimaryHH
            )
        } ?: Color.BLUE

        applyTermsSpannable()
        applyNotesSpannable(highlightColor)
        applyiPayInfoSpannable(highlightColor)
    }

    private fun applyTermsSpannable() {
        val termsStr = getString(R.string.bm_checkout_ipay_terms)
        val termsSpannable = SpannableString(termsStr)

        // Indents only the first line of the terms text by the checkbox padding dimension, so the
        // image can sit beside it.
        SpanUtil.applyMarginToFirstLine(
            termsSpannable,
            resources.getDimensionPixelSize(R.dimen.checkbox_text_first_line_padding)
        )

        binding?.paymentInfoInclude?.txtAgreement?.text = termsSpannable
    }

    private fun applyiPayInfoSpannable(highlightColor: Int) {
        val iPayInfoStr = getString(R.string.bm_checkout_ipay_info)
        val iPayInfoSpannable =
            SpannableString(iPayInfoStr)
        val iPayStartIndex = iPayInfoStr.indexOf(COLORED_PART_IPAY_INFO)

        // The colored range starts at the match and extends by the constant's length, which is 4
        // characters for "iPay".
        SpanUtil.applyColorSpan(
            iPayInfoSpannable,
            SpanRange(iPayStartIndex, iPayStartIndex + COLORED_PART_IPAY_INFO.length),
            highlightColor
        )

        binding?.paymentInfoInclude?.labelIPayInfo?.text = iPayInfoSpannable
    }

    private fun applyNotesSpannable(highlightColor: Int) {
        val noteStr = getString(R.string.bm_checkout_ipay_note)
        val noteSpannable =
            SpannableString(noteStr)
        val startIndex = noteStr.indexOf(COLORED_PART_NOTES)

        SpanUtil.applyColorSpan(
            noteSpannable,
            SpanRange(startIndex, startIndex + COLORED_PART_NOTES.length),
            highlightColor
        )

        binding?.labelNote?.text = noteSpannable
    }

    private fun initToolbar() {
        binding?.editToolbar?.txtProfileEditToolbarTitle?.setText(R.string.payment_title)
        binding?.editToolbar?.btnBack?.setOnClickListener {
            goBack()
        }
        binding?.editToolbar?.btnSave?.setText(R.string.default_btn_title_submit)
        binding?.editToolbar?.btnSave?.setOnClickListener {
            onSubmitClicked()
        }
    }

    /**
     * Locks on this fragment instance; the guard against a second request while one is running is
     * the disposable check in submitInfo.
     */
    @Synchronized
    fun onSubmitClicked() {
        val newInfo = buildInfo()
        if (validate(newInfo)) {
            submitInfo(newInfo)
        }
    }

    /**
     * If the child, the service or the current settings are missing, the screen leaves at once and
     * nothing is loaded.
     */
    override fun refreshAfterBundle() {
        super.refreshAfterBundle()
        val selectedChild = activityViewModel.selectedChild
        if (selectedChild == null) {
            goBack()
            return
        }
        val selectedService = activityViewModel.selectedService
        if (selectedService == null) {
            goBack()
            return
        }
        if (activityViewModel.getCurrentSelectedSettings() == null) {
            goBack()
            return
        }

        // Resets the agreement, amount, card fields and both expiry spinners, so entries from an
        // earlier visit are not submitted again.
        binding?.paymentInfoInclude?.imgAgreement?.isSelected = false
        binding?.paymentInfoInclude?.txtAmount?.text = ""
        binding?.paymentInfoInclude?.editCardName?.updateText("")
        binding?.paymentInfoInclude?.editCardNumber?.updateText("")
        binding?.paymentInfoInclude?.spinnerExpiryMonth?.setValue(0)
        binding?.paymentInfoInclude?.spinnerExpiryYear?.setValue(0)
        loadData(selectedChild, selectedService)
    }

    private fun loadData(selectedChild: FamilyMemberModel, selectedService: ServiceInfoModel) {
        // Cancels any earlier load, so only the latest subsidy response reaches the view.
        CommonHelper.unsubscribeDisposable(loadDataDisposable)
        fragmentsHolder?.showMainLoadingPanel(this)

        val bookingCart = activityViewModel.getBookingCart()
        activityViewModel.clearConfirmation()

        loadDataDisposable = activityViewModel.getSubsidy(
            member = selectedChild,
            serviceSchemeId = selectedService.serviceScheme,
            eventsList = bookingCart
        )
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { response, throwable ->
                val resp = response?.data
                // Data takes priority over errors; a blank or missing server message falls back to
                // the generic subsidy failure text, and the throwable is not inspected here.
                when {
                    resp != null -> {
                        onNewData(resp)
                    }
                    response?.errorMessage?.isNotBlank() == true -> {
                        showErrorDialog(response.errorMessage)
                    }
                    else -> {
                        showErrorDialog(getString(R.string.bm_fail_to_load_subsidy))
                    }
                }
            }
    }

    private fun onNewData(subsidyInfo: BmTransactionSubsidyInfo) {
        // Only the combined wholeSum of the subsidy sum is displayed, formatted as money.
        val subsidySum = BookingUtil.buildSubsidySum(subsidyInfo)
        binding?.paymentInfoInclude?.txtAmount?.text = subsidySum.wholeSum.toMoneyString()
        fragmentsHolder?.hideLoadingPanel(this)
    }

    private fun clearUploadDisposable() {
        CommonHelper.unsubscribeDisposable(updatePaymentInfoDisposable)
        updatePaymentInfoDisposable = null
    }

    override fun detachActions() {
        // Cleared before the base detach so pending update and load responses are dropped.
        clearUploadDisposable()
        CommonHelper.unsubscribeDisposable(loadDataDisposable)
        loadDataDisposable = null
        super.detachActions()
    }

    private fun submitInfo(newInfo: UpdatePaymentInfoModel) {
        // Returns while the previous update subscription is still active, so taps during a request
        // do nothing until clearUploadDisposable runs.
        if (!CommonHelper.isDisposed(updatePaymentInfoDisposable)) {
            return
        }
        // Selections are checked again because they may have changed since refresh; these early
        // returns happen before the loading panel is shown.
        val selectedChild = activityViewModel.selectedChild ?: return
        val selectedService = activityViewModel.selectedService ?: return

        if (activityViewModel.getCurrentSelectedSettings() == null) {
            return
        }

        fragmentsHolder?.showMainLoadingPanel(this)

        // Sends the new card data together with the payment info the view model already holds for
        // this child and service.
        updatePaymentInfoDisposable = activityViewModel.updateCreditCardInfo(
            newInfo,
            selectedChild,
            selectedService.serviceScheme,
            activityViewModel.getPaymentInfo(selectedChild, selectedService)
        )
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { response, throwable ->
                fragmentsHolder?.hideLoadingPanel(this)
                // The loading panel is hidden before branching, so every outcome below starts with
                // it gone.
                val paymentInfo = response?.data
                when {
                    paymentInfo != null -> {
                        onDataUpdated(paymentInfo, selectedService)
                        return@subscribe
                    }
                    throwable != null -> {
                        // A timeout is recognised only by the exact message "timeout"; any other
                        // throwable is logged and falls through to the generic error below.
                        if (throwable.message == "timeout") {
                            onErrorResponse(getString(R.string.error_timeout))
                            return@subscribe
                        } else {
                            Log.w(LOG_TAG, "Update payment info fail", throwable)
                        }
                    }
                }
                // Reached when there is no data and no timeout; the server message, or an empty
                // one, is passed on, and onErrorResponse replaces an empty one with the update
                // failure text.
                onErrorResponse(response?.errorMessage ?: "")
            }
    }

    /**
     * Shows the dialog and clears the update disposable, which re-enables submit after any
     * failure.
     */
    fun onErrorResponse(errorMessage: String) {
        if (errorMessage.isNotBlank()) {
            showErrorDialog(errorMessage, false)
        } else {
            showErrorDialog(getString(R.string.bm_checkout_ipay_update_fail), false)
        }
        clearUploadDisposable()
    }

    private fun onDataUpdated(
        updatedPaymentInfo: BmPaymentInfo,
        service: ServiceInfoModel
    ) {
        // The credit result for the service scheme's groupId picks the outcome; only HAS_INFO
        // moves on to checkout, and any other unlisted result is reported as a failure.
        when (updatedPaymentInfo.getCreditInfo(service.serviceScheme.groupId)) {
            CreditInfoResult.NOT_ENABLED_FOR_SERVICE -> {
                fragmentsHolder?.showDialogIpayNotEnabledForService(service)
            }
            CreditInfoResult.CREDIT_DISABLED -> {
                showDialogPaymentDisabled(service)
            }
            CreditInfoResult.HAS_INFO -> {
                goToCartInfo()
            }
            else -> {
                onErrorResponse("")
            }
        }
        // Clears the update disposable on every branch, so the user can submit again after a
        // dialog.
        clearUploadDisposable()
    }

    private fun goToCartInfo() {
        fragmentsRouter?.replaceWithCheckout()
    }

    /**
     * Cancels a pending card update before the base class decides whether back press may close the
     * screen.
     */
    override fun isReadyToCloseOnBackPress(): Boolean {
        clearUploadDisposable()
        return super.isReadyToCloseOnBackPress()
    }

    override fun updateAdapterItem(dialogWaitingPosition: Int) {
    }

    /**
     * The dialog text is filled with the service's displayName, and its OK button only dismisses
     * it.
     */
    private fun showDialogPaymentDisabled(service: ServiceInfoModel) {
        fragmentsHolder?.showSingleButtonDialog(
            getString(R.string.bm_checkout_ipay_not_available, service.displayName),
            R.string.default_btn_title_ok,
            { _, _ -> }
        )
    }

    /**
     * Each failed check hands its message to validationInfo.update; if the message is non-blank
     * after all checks, it is shown as a toast and submit stops.
     */
    private fun validate(info: UpdatePaymentInfoModel): Boolean {
        val validationInfo = ValidationInfo()
        if (binding?.paymentInfoInclude?.imgAgreement?.isSelected == false) {
            validationInfo.update(getString(R.string.bm_checkout_ipay_terms_validation), 0)
        }
        if (info.cardName.isEmpty()) {
            validationInfo.update(getString(R.string.profile_my_acc_validation_ipay_cc_name), 0)
        }
        if (info.cardNumber.isEmpty()) {
            validationInfo.update(getString(R.string.profile_my_acc_validation_ipay_cc_number_empty), 0)
        } else if (info.cardNumber.numberOnly().length < 16) {
            validationInfo.update(getString(R.string.profile_my_acc_validation_ipay_cc_number_invalid), 0)
        }
        val calendar = Calendar.getInstance()
        val nowYear = calendar.get(Calendar.YEAR)
        val nowMonth = calendar.get(Calendar.MONTH)
        val inputMonth = info.expiryMonth
        val inputYear = info.expiryYear
        // Month 0, which buildInfo uses when the spinner key is missing or not numeric, fails this
        // range.
        if (inputMonth !in 1..12) {
            validationInfo.update(getString(R.string.profile_my_acc_validation_ipay_cc_expiry_invalid), 0)
        }
        // If the current year is Y, only years Y through Y+10 are accepted; 0 from an unset
        // spinner always fails.
        if (inputYear !in nowYear..(nowYear + 10)) {
            validationInfo.update(getString(R.string.profile_my_acc_validation_ipay_cc_expiry_invalid), 0)
        }
        // Calendar.MONTH is zero-based, so a card expiring in the current month still passes
        if (inputYear == nowYear && inputMonth <= nowMonth) {
            validationInfo.update(getString(R.string.profile_my_acc_validation_ipay_cc_expiry_invalid), 0)
        }

        return if (validationInfo.message.isNotBlank()) {
            showToast(validationInfo.message)
            false
        } else {
            true
        }
    }

    /**
     * Reads the raw field text and parses the spinner keys as Int, falling back to 0 so validate
     * reports an invalid expiry.
     */
    private fun buildInfo(): UpdatePaymentInfoModel {
        val cardName = binding?.paymentInfoInclude?.editCardName?.text.toString()
        val creditCardNumber = binding?.paymentInfoInclude?.editCardNumber?.text.toString()
        val cardExpiryMonth =
            binding?.paymentInfoInclude?.spinnerExpiryMonth?.getSelectedValue()?.key?.toIntOrNull() ?: 0
        val cardExpiryYear =
            binding?.paymentInfoInclude?.spinnerExpiryYear?.getSelectedValue()?.key?.toIntOrNull() ?: 0

        return UpdatePaymentInfoModel(
            cardName = cardName,
            cardNumber = creditCardNumber,
            expiryMonth = cardExpiryMonth,
            expiryYear = cardExpiryYear
        )
    }

    override fun buildRecreateBundle(): Bundle? {
        return null
    }

    override fun getBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> FragmentBmPaymentInfoBinding {
        return FragmentBmPaymentInfoBinding::inflate
    }
}
