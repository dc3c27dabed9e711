/*
 * Shows the booking confirmation list for the selected child and service, and decides what the
 * Continue action does next. refreshAfterBundle checks that a child, a service and cached service
 * settings exist. loadData then takes new booking info from the activity view model, and onNewData
 * creates or refreshes the adapter and the bottom button. Continue checks terms, then
 * immunisation, then either routes by the payment credit state or first uploads the immunisation
 * attachment through an Rx call kept in updateDisposable, which detachActions disposes.
 * bookingInfo holds the latest info and is shared by the button state, the adapter callbacks and
 * the continue flow.
 */
package com.quatavia.bookme.fragments

import android.content.DialogInterface
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.quatavia.R
import com.quatavia.adapter.bookme.AdapterConfirmBooking
import com.quatavia.databinding.FragmentBmRecyclerWithBottomButtonEditBinding
import com.quatavia.helpers.CommonHelper
import com.quatavia.models.BookMeBookingInfo
import com.quatavia.models.BookMeEvent
import com.quatavia.models.BookMeTermsInfo
import com.quatavia.models.CreditInfoResult
import com.quatavia.models.MemberBmRequiredFieldsInfo
import com.quatavia.models.ServiceInfoModel
import com.quatavia.utils.ParserUtil
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable
import okhttp3.ResponseBody
import retrofit2.Response

class FragmentConfirmBooking : BaseBookMeListFragment<FragmentBmRecyclerWithBottomButtonEditBinding>() {

    companion object {
        private val LOG_TAG = FragmentConfirmBooking::class.java.simpleName
    }

    /**
     * Latest info passed to onNewData. It is null until then, so onContinueClicked returns without
     * doing anything.
     */
    private var bookingInfo: BookMeBookingInfo? = null

    private var adapterConfirmBookings: AdapterConfirmBooking? = null

    /**
     * Subscription for the mandatory-fields upload. uploadImmunisation checks it so a second tap
     * does not start another request while one is pending.
     */
    private var updateDisposable: Disposable? = null

    override fun getBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> FragmentBmRecyclerWithBottomButtonEditBinding =
        FragmentBmRecyclerWithBottomButtonEditBinding::inflate

    override fun getRecyclerView(): RecyclerView? =
        binding?.recyclerBmWithBb

    /**
     * Saves nothing for recreation; refreshAfterBundle rebuilds the screen from the view model
     * instead.
     */
    override fun buildRecreateBundle(): Bundle? {
        return null
    }

    /**
     * Has the view model recompute the info, for example after a cart removal or an upload. A null
     * result keeps the current display as it is.
     */
    private fun updateInfo(oldInfo: BookMeBookingInfo) {
        val updatedInfo = activityViewModel.updateBookingInfo(oldInfo) ?: return
        onNewData(updatedInfo)
    }

    /**
     * Drops the reference after unsubscribing so the next uploadImmunisation check sees no pending
     * upload.
     */
    private fun clearUploadDisposable() {
        CommonHelper.unsubscribeDisposable(updateDisposable)
        updateDisposable = null
    }


    override fun afterCreateViewForeground() {
        super.afterCreateViewForeground()

        initToolbar()
        binding?.btnBottomAction?.setOnClickListener { onContinueClicked() }
        // On first creation the adapter may still be null here; onNewData attaches it once it
        // exists.
        binding?.recyclerBmWithBb?.adapter = adapterConfirmBookings
    }

    private fun initToolbar() {
        binding?.editToolbar?.txtProfileEditToolbarTitle?.setText(R.string.bm_confirm_booking_title)

        context?.let{
            binding?.editToolbar?.btnSave?.setTextColor(ContextCompat.getColor(it, R.color.edit_text_color))
        }
        binding?.editToolbar?.btnSave?.setText(R.string.default_btn_title_continue)
        binding?.editToolbar?.btnSave?.setOnClickListener { onContinueClicked() }

        //back button event
        binding?.editToolbar?.btnBack?.setOnClickListener { goBack() }
    }

    override fun onPopBackStack() {
        super.onPopBackStack()
        // Confirmation state lives in the view model and can change while another screen is on
        // top, so every row and the button are recomputed on return.
        adapterConfirmBookings?.notifyDataSetChanged()

        updateConfirmButton(bookingInfo)
    }

    override fun refreshAfterBundle() {
        super.refreshAfterBundle()

        // Each missing prerequisite (child, service, cached settings) sends the user back instead
        // of loading.
        val child = activityViewModel.selectedChild
        if (child == null) {
            goBack()
            return
        }

        val service = activityViewModel.selectedService
        if (service == null) {
            goBack()
            return
        }

        val bmServiceSettingsInfo = activityViewModel.getCachedServiceSettings(child, service.serviceScheme)
        if (bmServiceSettingsInfo == null) {
            goBack()
            return
        }

        // Resets the button and empties the list before loading, so stale rows from an earlier
        // booking are not left on screen.
        updateConfirmButton(null)
        adapterConfirmBookings?.clear()

        loadData()
    }

    override fun detachActions() {
        clearUploadDisposable()

        super.detachActions()
    }



    private fun loadData() {
        // Resets confirmations in the view model before new info is built.
        activityViewModel.clearConfirmation()

        val newInfo = activityViewModel.getNewBookingInfo()
        if (newInfo == null) {
            goBack()
            return
        }

        onNewData(newInfo)
    }

    private fun onNewData(newInfo: BookMeBookingInfo) {
        bookingInfo = newInfo

        // The adapter is built only while an activity is attached; otherwise it stays null and the
        // next call tries again.
        if (adapterConfirmBookings == null) {
            activity?.let {
                adapterConfirmBookings = AdapterConfirmBooking(adapterListener, newInfo, this, binding?.recyclerBmWithBb, it)
                adapterConfirmBookings?.redraw()
            }
        } else {
            adapterConfirmBookings?.setNewData(newInfo)
        }

        // Reattaches when the adapter was just created or the recycler view was recreated.
        if (binding?.recyclerBmWithBb?.adapter != adapterConfirmBookings) {
            binding?.recyclerBmWithBb?.adapter = adapterConfirmBookings
        }

        updateConfirmButton(newInfo)

        // Also hides the panel shown by uploadImmunisation, because the success path reaches here
        // through updateInfo.
        fragmentsHolder?.hideLoadingPanel(this)
    }

    /**
     * The checks run in order: unconfirmed terms block first, then a missing immunisation file,
     * and only then does the flow route or upload.
     */
    private fun onContinueClicked() {
        val info = bookingInfo ?: return

        if (!isAllTermsConfirmed(info)) {
            fragmentsHolder?.showSingleButtonDialog(R.string.bm_checkout_ipay_terms_validation, R.string.default_btn_title_ok) { _: DialogInterface?, _: Int -> }
            return
        }

        if (info.needToFillImmunisation()) {
            fragmentsHolder?.showSingleButtonDialog(R.string.bm_checkout_immunisation_validation, R.string.default_btn_title_ok) { _: DialogInterface?, _: Int -> }
            return
        }

        // No upload is needed when the child already has immunisation on record or it is not
        // required.
        if (info.child.hasImmunisation || !info.immunisationInfo.required) {
            onBookingConfirmed(info)
            return
        }

        uploadImmunisation(info)
    }

    private fun onBookingConfirmed(info: BookMeBookingInfo) {
        val service = info.service
        val paymentInfo = activityViewModel.getPaymentInfo(info.child, info.service)
        val creditInfoResult = paymentInfo?.getCreditInfo(service.serviceScheme.groupId)

        CommonHelper.hideKeyboard(activity)

        // A booking that needs no payment opens checkout whatever the credit state is.
        if (!info.needPayment) {
            fragmentsRouter?.openCheckout()
            return
        }

        // If there is no payment info, creditInfoResult is null and falls into the empty else
        // branch, so nothing happens.
        when (creditInfoResult) {
            CreditInfoResult.HAS_INFO -> fragmentsRouter?.openCheckout()
            CreditInfoResult.DO_NOT_HAVE_INFO -> fragmentsRouter?.openPaymentInfo()
            CreditInfoResult.NOT_ENABLED_FOR_SERVICE -> fragmentsHolder?.showDialogIpayNotEnabledForService(service)
            CreditInfoResult.CREDIT_DISABLED -> showDialogPaymentDisabled(service)
            else -> {
            }
        }
    }


    private fun uploadImmunisation(info: BookMeBookingInfo) {
        // Returns while an earlier upload is still pending.
        if (!CommonHelper.isDisposed(updateDisposable)) {
            return
        }

        fragmentsHolder?.showMainLoadingPanel(this)

        clearUploadDisposable()

        updateDisposable = activityViewModel.updateMandatoryFields(
                listOf(MemberBmRequiredFieldsInfo(info.child, info.immunisationInfo.attachment)))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { response: Response<ResponseBody>?, t: Throwable? ->
                    if (response != null && response.isSuccessful) {
                        // Marks the child locally so that a later Continue takes the no-upload
                        // path at the hasImmunisation check.
                        info.child.hasImmunisation = true
                        activityViewModel.refreshFamilyMembers()
                        updateInfo(info)
                        onBookingConfirmed(info)
                        return@subscribe
                    }

                    // Failures and unsuccessful responses both land here; only a thrown error is
                    // logged.
                    t?.let { Log.w(LOG_TAG, "Update mandatory fields", it) }

                    fragmentsHolder?.hideLoadingPanel(this)

                    // When there is no parsable error body, the message passed to onErrorResponse
                    // is empty.
                    val errorBodyString = response?.errorBody()?.string()
                    val defaultErrorBody = ParserUtil.parseDefaultErrorBody(errorBodyString)
                    if (defaultErrorBody == null) {
                        onErrorResponse("")
                        return@subscribe
                    }

                    onErrorResponse(defaultErrorBody)
                }
    }

    /**
     * Puts the message into the failure string, shows it, and clears the subscription so Continue
     * can retry the upload.
     */
    fun onErrorResponse(message: String) {
        val errorMessage = getString(R.string.bm_update_immunisation_fail, message)
        showToast(errorMessage)
        clearUploadDisposable()
    }

    override fun onFileAttached() {
        super.onFileAttached()
        updateConfirmButton(bookingInfo)
    }

    override fun onFileRemoved() {
        super.onFileRemoved()
        updateConfirmButton(bookingInfo)
    }

    private fun showDialogPaymentDisabled(service: ServiceInfoModel) {
        fragmentsHolder?.showSingleButtonDialog(getString(R.string.bm_checkout_ipay_not_available, service.displayName), R.string.default_btn_title_ok) { _, _ -> }
    }

    /**
     * Returns true for an empty terms list; otherwise returns false at the first term the view
     * model has not confirmed.
     */
    private fun isAllTermsConfirmed(info: BookMeBookingInfo): Boolean {
        info.termsAndConditions.forEach {
            if (!activityViewModel.isConfirmed(it)) return false
        }
        return true
    }

    private val adapterListener = object : AdapterConfirmBooking.BookingListener {
        override fun openTerms(info: BookMeTermsInfo) {
            fragmentsRouter?.openTerms(info)
        }

        override fun isConfirmed(info: BookMeTermsInfo): Boolean {
            return activityViewModel.isConfirmed(info)
        }

        override fun removeFromCart(item: BookMeEvent) {
            activityViewModel.removeFromCart(item)
            // Recomputes the info so the removed event disappears from the list.
            bookingInfo?.let { updateInfo(it) }
        }

        override fun changeConfirm(info: BookMeTermsInfo) {
            activityViewModel.updateConfirmation(info)
            updateConfirmButton(bookingInfo)
        }

        override fun openDetailsWithoutAction(event: BookMeEvent) {
            activityViewModel.selectedEvent = event
            fragmentsRouter?.openEventDetailsWithoutAction(event)
        }
    }

    /**
     * Selected marks the button as incomplete. Two unconfirmed terms make it selected; with all
     * terms confirmed and no missing immunisation it is not selected; null info is never selected.
     */
    fun updateConfirmButton(info: BookMeBookingInfo?) {
        binding?.btnBottomAction?.isSelected = info != null && (!isAllTermsConfirmed(info) || info.needToFillImmunisation())
    }

    /**
     * Redraws only the row at the given position.
     */
    override fun updateAdapterItem(dialogWaitingPosition: Int) {
        adapterConfirmBookings?.updateItem(dialogWaitingPosition)
    }
}
