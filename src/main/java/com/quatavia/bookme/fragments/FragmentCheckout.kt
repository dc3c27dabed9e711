/*
 * Shows a checkout list for the booking cart of the selected child and service, loads subsidy data
 * for it, and then runs a chain of server calls when the user confirms. refreshAfterBundle reads
 * the selection from activityViewModel and passes it to loadData, which fetches the subsidy.
 * onNewData builds or refreshes the adapter, then picks the bottom control: a slide-to-proceed
 * panel when payment is needed, a plain button otherwise. Both controls lead to onActionClicked,
 * which validates through the adapter and starts the chain: enrollment check, optional enrollment,
 * checkout, then booking confirmation. Each step keeps its subscription in its own field and
 * disposes the previous one before resubscribing. All of these are released in detachActions.
 */
package com.quatavia.bookme.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.quatavia.R
import com.quatavia.adapter.bookme.AdapterCheckout
import com.quatavia.databinding.FragmentBmCheckoutBinding
import com.quatavia.helpers.CommonHelper
import com.quatavia.helpers.serverDateShort
import com.quatavia.models.BmPaymentInfo
import com.quatavia.models.BmTransactionSubsidyInfo
import com.quatavia.models.BmWholeSubsidyInfo
import com.quatavia.models.BookMeAllSettings
import com.quatavia.models.BookMeEvent
import com.quatavia.models.BookMeSettingsModel
import com.quatavia.models.FamilyMemberModel
import com.quatavia.models.ServiceInfoModel
import com.quatavia.models.UpdateCardCheckoutInfo
import com.quatavia.models.UpdatePaymentCheckoutInfo
import com.quatavia.utils.BookingUtil
import com.quatavia.utils.ParserUtil
import com.quatavia.views.ViewSlideToProceed
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable

class FragmentCheckout: BaseBookMeListFragment<FragmentBmCheckoutBinding>(), AdapterCheckout.CheckoutListener {
    /**
     * Subscription of the subsidy load; loadData disposes it before each new request, so an older
     * response cannot overwrite newer data.
     */
    private var loadDataDisposable: Disposable? = null
    /**
     * This field and the three after it each hold one step of the checkout chain, in the order the
     * steps run.
     */
    private var disposableCheckEnrollment: Disposable? = null
    private var disposableEnrollChild: Disposable? = null
    private var disposableCheckout: Disposable? = null
    private var disposableConfirmBooking: Disposable? = null

    override fun getRecyclerView(): RecyclerView? =
        binding?.recyclerBmWithBb

    /**
     * Stays null until the first subsidy data arrives, so until then validate returns false and
     * updateCheckoutButtons returns without changing anything.
     */
    private var adapterCheckout: AdapterCheckout? = null

    /**
     * Does nothing if the adapter has not been created yet.
     */
    override fun updateAdapterItem(position: Int) {
        adapterCheckout?.updateItem(position)
    }

    override fun afterCreateViewForeground() {
        super.afterCreateViewForeground()
        initToolbar()
        // The slide panel's listener and this button both end in onActionClicked, so they share
        // one validation and checkout path.
        binding?.viewSlideToProceed?.setListener(slideToProceedListener)
        binding?.btnBottomAction?.setOnClickListener { onActionClicked() }
    }

    fun initToolbar() {
        binding?.editToolbar?.txtToolbarTitle?.setText(R.string.bm_checkout_confirm)
        binding?.editToolbar?.btnBack?.setOnClickListener { goBack() }
    }

    /**
     * The lock covers only validation and the start of the chain; the network steps continue
     * asynchronously after this returns.
     */
    @Synchronized
    fun onActionClicked() {
        if (validate( true)) {
            onCheckoutClicked()
        }
        else {
            // On a validation failure the slider moves back to its start so the user can slide
            // again.
            binding?.viewSlideToProceed?.resetProgress()
        }
    }


    override fun refreshAfterBundle() {
        super.refreshAfterBundle()
        
        // Both the child and the service must be selected; if either is missing, the fragment
        // leaves instead of loading.
        val child = activityViewModel.selectedChild
        val serviceScheme = activityViewModel.selectedService
        if (child == null || serviceScheme == null) {
            goBack()
            return
        }
        // Settings come from the view model's cache; if none are cached for this child and scheme,
        // the fragment also goes back.
        val settings = activityViewModel.getCachedServiceSettings( child, serviceScheme.serviceScheme) ?: run {
            goBack()
            return
        }
        loadData( child, serviceScheme, settings, activityViewModel.getPaymentInfo( child, serviceScheme))
    }

    private fun loadData(
        child: FamilyMemberModel,
        serviceScheme: ServiceInfoModel,
        settings: BookMeAllSettings,
        paymentInfo: BmPaymentInfo?
    ) {
        // Both bottom controls stay hidden while loading; onNewData later shows exactly one of
        // them.
        hideSwipePanel()
        hideActionButton()
        CommonHelper.unsubscribeDisposable(loadDataDisposable)
        fragmentsHolder?.showMainLoadingPanel(this)
        val bookings = activityViewModel.getBookingCart()
        // The payment setting is chosen from the current cart; null means the cart has no
        // applicable setting, and the fragment leaves.
        val paymentSettings = settings.getPaymentSetting( bookings)
        if (paymentSettings == null) {
            goBack()
            return
        }
        activityViewModel.clearConfirmation()
        // The subscriber receives either a response or an error. Data in the response wins, then a
        // "timeout" error message, and otherwise the server message or a generic subsidy error.
        loadDataDisposable = activityViewModel.getSubsidy( child, serviceScheme.serviceScheme, bookings)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { response, error ->
                val data = response?.data
                if (data != null) {
                    onNewData( data, paymentSettings, paymentInfo, serviceScheme)
                }
                else if (error?.message == "timeout") {
                    showErrorDialog( getString(R.string.error_timeout))
                }
                else {
                    val message = response?.errorMessage ?: ""
                    if (message.isNotBlank()) {
                        showErrorDialog( message)
                    }
                    else {
                        showErrorDialog( getString( R.string.bm_fail_to_load_subsidy))
                    }
                }
            }
    }

    private fun onNewData(
        subsidyInfo: BmTransactionSubsidyInfo,
        paymentSettings: BookMeSettingsModel,
        paymentInfo: BmPaymentInfo?,
        serviceScheme: ServiceInfoModel
    ) {
        // Narrows the payment info to the service's group id; the result may be null and is passed
        // to the adapter as is.
        val activePaymentInfo = paymentInfo?.findInfoForService(serviceScheme.serviceScheme.groupId)
        val subsidySum = BookingUtil.buildSubsidySum( subsidyInfo)
        // The first data creates the adapter and attaches it to the list; later loads reuse it
        // through updateData.
        if (adapterCheckout == null) {
            adapterCheckout = AdapterCheckout(
                this,
                subsidySum,
                paymentSettings,
                activePaymentInfo
            )
            binding?.recyclerBmWithBb?.adapter = adapterCheckout
        }
        else {
            adapterCheckout?.updateData(
                subsidySum,
                paymentSettings,
                activePaymentInfo
            )
        }
        // Buttons are chosen before the status is updated, so the validation inside
        // updateCheckoutStatus sees the data just set. The loading panel is hidden last.
        updateCheckoutButtons()
        updateCheckoutStatus()
        fragmentsHolder?.hideLoadingPanel(this)
    }

    private fun updateCheckoutButtons() {
        val settings = adapterCheckout?.settings ?: return
        val subsidyInfoSum = adapterCheckout?.subsidyInfoSum ?: return
        updateCheckoutButtons(settings, subsidyInfoSum)
    }

    private fun updateCheckoutButtons( settings: BookMeSettingsModel, subsidyInfoSum: BmWholeSubsidyInfo) {
        // needPayment decides the control: true shows the swipe panel (which also resets its
        // progress), false shows the plain action button.
        if (BookingUtil.needPayment( settings, subsidyInfoSum)) {
            showSwipePanel()
            hideActionButton()
        }
        else {
            hideSwipePanel()
            showActionButton()
        }
    }

    //active should be in default state , not active means that we have validation errors
    private fun updateCheckout( active: Boolean) {
        // The flag is inverted: isSelected is true when there are validation errors and false in
        // the default valid state.
        binding?.btnBottomAction?.isSelected = !active
    }

    override fun updateCheckoutStatus() {
        // A silent check: no toast and no scrolling, only the control states change.
        updateButtonsStatuses( validate())
    }

    private fun updateButtonsStatuses( valid: Boolean) {
        updateCheckout( valid)
        // The slide view is told to block when the data is invalid, which mirrors the button's
        // selected flag.
        binding?.viewSlideToProceed?.updateValidationBlock( !valid)
    }

    fun validate( showValidateMessage: Boolean = false): Boolean {
        // Without a context, for example when detached, the data counts as invalid.
        val context = context ?: return false

        // The adapter returns a message and a position; a blank message means valid, and a missing
        // adapter means invalid.
        val result = adapterCheckout?.validate( context = context) ?: return false
        return if (result.message.isBlank()) {
            true
        } else {
            if (showValidateMessage) {
                // Only when asked, the list scrolls to the row that failed and the message is
                // shown as a toast.
                binding?.recyclerBmWithBb?.scrollToPosition(result.position)
                showToast(result.message)
            }
            false
        }
    }

    private fun hideSwipePanel() {
        binding?.viewSlideToProceed?.visibility = View.GONE
    }

    private fun hideActionButton() {
        binding?.btnBottomAction?.visibility = View.GONE
    }

    private fun showActionButton() {
        binding?.btnBottomAction?.visibility = View.VISIBLE
    }

    private fun showSwipePanel() {
        binding?.viewSlideToProceed?.visibility = View.VISIBLE
        // Resetting here keeps a slide that was already completed from showing as finished when
        // the panel reappears.
        binding?.viewSlideToProceed?.resetProgress()
    }

    private fun onCheckoutClicked() {
        // If any prerequisite is missing, this returns without any message and the chain does not
        // start.
        val adapter = adapterCheckout ?: return
        val child = activityViewModel.selectedChild ?: return
        val service = activityViewModel.selectedService ?: return
        val allSettings = activityViewModel.getCachedServiceSettings( child, service.serviceScheme) ?: return

        // Checkout and card details are read from the adapter at the moment of the click.
        checkEnrollment( child, service, adapter.checkoutInfo, adapter.cardInfo, activityViewModel.getBookingCart(), allSettings)
    }

    /**
     * The checkout chain disposables and loadDataDisposable are released here before the base
     * detach.
     */
    override fun detachActions() {
        CommonHelper.unsubscribeDisposable( loadDataDisposable)
        CommonHelper.unsubscribeDisposable( disposableCheckEnrollment)
        CommonHelper.unsubscribeDisposable( disposableEnrollChild)
        CommonHelper.unsubscribeDisposable( disposableCheckout)
        CommonHelper.unsubscribeDisposable( disposableConfirmBooking)
        super.detachActions()
    }

    private fun checkEnrollment(
        child: FamilyMemberModel,
        service: ServiceInfoModel,
        checkoutInfo: UpdatePaymentCheckoutInfo,
        cardInfo: UpdateCardCheckoutInfo,
        bookingCart: List<BookMeEvent>,
        allSettings: BookMeAllSettings
    ) {
        // The loading panel stays up across all chain steps. Each failure path hides it, and so
        // does the final success.
        fragmentsHolder?.showMainLoadingPanel(this)
        // Only the swipe panel is hidden during the chain. On an error dialog's OK,
        // updateCheckoutButtons shows the right control again.
        hideSwipePanel()
        CommonHelper.unsubscribeDisposable( disposableCheckEnrollment)
        // The date of the first cart item is formatted for the server; an empty cart or a missing
        // date sends "".
        val date = bookingCart.firstOrNull()?.date?.serverDateShort() ?: ""
        disposableCheckEnrollment = activityViewModel.checkEnrollment( child, service, date)
            .observeOn(AndroidSchedulers.mainThread())
            .onTerminateDetach()
            .subscribe( { response ->
                val result = response?.data
                // true means already enrolled, so the chain goes straight to checkout; false means
                // the child is enrolled first; no data means a request error.
                if (result != null) {
                    if (result == true) {
                        onSuccessEnrolment( child, service, checkoutInfo, cardInfo, bookingCart, allSettings)
                    }
                    else {
                        tryToEnrollChild( child, service, checkoutInfo, cardInfo, bookingCart, allSettings)
                    }
                }
                else {
                    fragmentsHolder?.hideLoadingPanel(this)
                    val message = response?.errorMessage ?: ""
                    if (message.isNotBlank()) {
                        showErrorDialog( message, false)
                    }
                    else {
                        showErrorDialog( getString( R.string.bm_fail_to_get_enrollment_info), false)
                    }
                }
            }, {error ->
                error.printStackTrace()
                fragmentsHolder?.hideLoadingPanel(this)
                showErrorDialog( getString( R.string.bm_fail_to_get_enrollment_info), false)
            })
    }

    /**
     * With goBack false, OK re-evaluates the bottom controls, so the swipe panel hidden at the
     * start of the chain comes back when payment is needed.
     */
    override fun showErrorDialog( message: String, goBack: Boolean) {
        fragmentsHolder?.showSingleButtonDialog( message,
            R.string.default_btn_title_ok,
            { _, _ ->
                if (goBack) {
                    goBack()
                }
                else {
                    updateCheckoutButtons()
                }
            })
    }

    private fun tryToEnrollChild(
        child: FamilyMemberModel,
        service: ServiceInfoModel,
        checkoutInfo: UpdatePaymentCheckoutInfo,
        cardInfo: UpdateCardCheckoutInfo,
        bookingCart: List<BookMeEvent>,
        allSettings: BookMeAllSettings
    ) {
        CommonHelper.unsubscribeDisposable( disposableEnrollChild)
        // An unsuccessful HTTP response has its error body parsed for a server message; a blank or
        // null result falls back to the generic enrollment error.
        disposableEnrollChild = activityViewModel.tryToEnroll(child, service, bookingCart)
            .observeOn(AndroidSchedulers.mainThread())
            .onTerminateDetach()
            .subscribe({response ->
                if (response.isSuccessful) {
                    onSuccessEnrolment( child, service, checkoutInfo, cardInfo, bookingCart, allSettings)
                }
                else {
                    // The error body is read once here and then parsed for a message.
                    val message = ParserUtil.parseDefaultErrorBody( response.errorBody()?.string()) ?: ""
                    fragmentsHolder?.hideLoadingPanel(this)
                    if (message.isNotBlank()) {
                        showErrorDialog( message, false)
                    }
                    else {
                        showErrorDialog( getString( R.string.bm_fail_to_enroll_child), false)
                    }
                }
            }, { error ->
                error.printStackTrace()
                fragmentsHolder?.hideLoadingPanel(this)
                showErrorDialog( getString( R.string.bm_fail_to_enroll_child), false)
            })
    }

    private fun onSuccessEnrolment(
        child: FamilyMemberModel,
        service: ServiceInfoModel,
        checkoutInfo: UpdatePaymentCheckoutInfo,
        cardInfo: UpdateCardCheckoutInfo,
        bookingCart: List<BookMeEvent>,
        allSettings: BookMeAllSettings
    ) {
        CommonHelper.unsubscribeDisposable( disposableCheckout)
        // The single child is wrapped in a one-element list; the checkout and card details are
        // those captured at click time.
        disposableCheckout = activityViewModel.checkout( service, listOf(child), bookingCart, allSettings, checkoutInfo, cardInfo)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({response ->
                if (response.isSuccessful) {
                    // On success the loading panel stays up while the booking is confirmed.
                    confirmBooking( child, service, bookingCart)
                }
                else {
                    val message = ParserUtil.parseDefaultErrorBody( response.errorBody()?.string()) ?: ""
                    fragmentsHolder?.hideLoadingPanel(this)
                    if (message.isNotBlank()) {
                        showErrorDialog( message, false)
                    }
                    else {
                        showErrorDialog( getString( R.string.bm_fail_to_checkout), false)
                    }
                }
            }, { error ->
                error.printStackTrace()
                fragmentsHolder?.hideLoadingPanel(this)
                showErrorDialog( getString( R.string.bm_fail_to_checkout), false)
            })
    }

    private fun confirmBooking(
        child: FamilyMemberModel,
        service: ServiceInfoModel,
        bookingCart: List<BookMeEvent>
    ) {
        CommonHelper.unsubscribeDisposable( disposableConfirmBooking)
        disposableConfirmBooking = activityViewModel.confirmBooking( service, child, bookingCart)
            .observeOn(AndroidSchedulers.mainThread())
            .onTerminateDetach()
            .subscribe { response, error ->
                // response is null when the request failed with an error
                if (response?.isSuccessful == true) {
                    fragmentsHolder?.hideLoadingPanel(this)
                    onSuccessCheckout()
                }
                else {
                    fragmentsHolder?.hideLoadingPanel(this)
                    val message = ParserUtil.parseDefaultErrorBody( response?.errorBody()?.string()) ?: ""
                    if (message.isNotBlank()) {
                        showErrorDialog( message, false)
                    }
                    else {
                        showErrorDialog( getString( R.string.bm_fail_to_confirm_booking), false)
                    }
                }
            }
    }

    private fun onSuccessCheckout() {
        // After a successful confirmation, OK resets the date selector through the router instead
        // of going back.
        fragmentsHolder?.showSingleButtonDialog( R.string.bm_checkout_success,
            R.string.default_btn_title_ok,
            { _, _ ->
                fragmentsRouter?.resetDateSelector()
            })
    }

    /**
     * Reaching the end of the slide runs the same path as the button. showValidateMessage
     * validates with scrolling and a toast, then refreshes both control states.
     */
    private val slideToProceedListener = object :
        ViewSlideToProceed.Listener {
        override fun onMaxProgressReached() {
            onActionClicked()
        }

        override fun showValidateMessage() {
            updateButtonsStatuses( validate( true))
        }
    }

    override fun getBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> FragmentBmCheckoutBinding =
        FragmentBmCheckoutBinding::inflate
    override fun buildRecreateBundle():Bundle? {
        //for this fragment we don't need to save any arguments
        return null
    }
}
