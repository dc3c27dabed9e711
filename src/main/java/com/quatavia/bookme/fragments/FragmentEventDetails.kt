/*
 * Shows the details of the event held in the activity view model and lets the user add it to the
 * cart or remove it. parseBundle copies the selected event from the view model. refreshAfterBundle
 * then checks that a child, a service, that event and a matching service setting all exist, closes
 * the screen with goBack if any is missing, and otherwise hands them to loadData. onNewData builds
 * or refreshes the adapter and shows the bottom button only when every booking condition holds.
 * The button either removes a carted event and leaves, or adds the event and opens the booking
 * confirmation, showing an error dialog when the cart update fails.
 */
package com.quatavia.bookme.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.quatavia.R
import com.quatavia.adapter.bookme.AdapterEventDetails
import com.quatavia.adapter.bookme.AttachmentDetailsListener
import com.quatavia.databinding.FragmentBmEventDetailsBinding
import com.quatavia.helpers.CommonHelper
import com.quatavia.models.BmPaymentInfo
import com.quatavia.models.BookMeEvent
import com.quatavia.models.BookMeSettingType
import com.quatavia.models.BookMeSettingsModel
import com.quatavia.models.CreditInfoResult
import com.quatavia.models.FamilyMemberModel
import com.quatavia.models.FileInfoModel
import com.quatavia.models.ServiceInfoModel
import com.quatavia.utils.BookingUtil
import io.reactivex.rxjava3.disposables.Disposable

/** Class for displaying details for selected event slot*/
open class FragmentEventDetails : BaseBookMeListFragment<FragmentBmEventDetailsBinding>() {
    /**
     * Forwards attachment taps from adapter rows to fragmentsHolder; while that holder is null a
     * tap does nothing.
     */
    private val filesListener = object : AttachmentDetailsListener {
        override fun showFile(attachment: FileInfoModel) {
            fragmentsHolder?.showFile(attachment)
        }
    }

    /**
     * Created on the first onNewData and kept, so later loads call updateData instead of attaching
     * a new adapter.
     */
    private var adapter: AdapterEventDetails? = null
    private var loadDataDisposable: Disposable? = null
    /**
     * Set in parseBundle; the button handler and onPopBackStack read this copy rather than the
     * view model.
     */
    private var selectedEvent: BookMeEvent? = null

    override fun getRecyclerView(): RecyclerView? = binding?.recyclerBmDetails

    override fun afterCreateViewForeground() {
        super.afterCreateViewForeground()
        initToolbar()
        binding?.btnBottomAction?.setOnClickListener { onActionClicked() }
    }

    private fun onActionClicked() {
        // Taps before parseBundle has set an event are ignored.
        val event = selectedEvent ?: return
        // The button toggles: an event already in the cart is removed and the screen closes.
        if (activityViewModel.isInCart(event)) {
            activityViewModel.removeFromCart(event)
            goBack()
        } else {
            // updateCart returns a string resource id on failure and null on success; only success
            // moves on to the confirmation screen.
            val errorMessageId = activityViewModel.updateCart(event)
            if (errorMessageId != null) {
                showErrorDialog(getString(errorMessageId), false)
            } else {
                participate()
            }
        }
    }

    override fun getBindingInflater(): (
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToParent: Boolean
    ) -> FragmentBmEventDetailsBinding = FragmentBmEventDetailsBinding::inflate

    private fun participate() {
        fragmentsRouter?.openConfirmBooking()
    }

    fun initToolbar() {
        binding?.toolbar?.txtToolbarTitle?.setText(R.string.bm_bookings_details_event)
        binding?.toolbar?.btnBack?.setOnClickListener {
            goBack()
        }
    }

    /**
     * Nothing is saved for recreation because parseBundle takes the event from the view model, not
     * from a bundle.
     */
    override fun buildRecreateBundle(): Bundle? {
        return null
    }

    override fun parseBundle(bundle: Bundle?) {
        super.parseBundle(bundle)
        selectedEvent = activityViewModel.selectedEvent
    }

    override fun refreshAfterBundle() {
        super.refreshAfterBundle()
        // Each required value is checked in turn, and the first missing one closes the screen and
        // returns, so loadData only runs with all four present.
        val selectedChild = activityViewModel.selectedChild ?: let {
            goBack()
            return
        }
        val selectedService = activityViewModel.selectedService ?: let {
            goBack()
            return
        }
        val selectedEvent = selectedEvent ?: let {
            goBack()
            return
        }
        // The setting is looked up by the event's parsed setting type, falling back to Vac when
        // parsing gave null; no cached settings, or no setting of that type, closes the screen.
        val serviceSettings = activityViewModel.getCachedServiceSettings(
            selectedChild,
            selectedService.serviceScheme
        )?.getSetting(selectedEvent.settingTypeInfo.parsedType ?: BookMeSettingType.Vac) ?: let {
            goBack()
            return
        }
        loadData(
            selectedEvent,
            serviceSettings,
            selectedChild,
            selectedService
        )
    }

    /**
     * Returning from a screen above this one can change the cart, so the button label is
     * recomputed; without an event nothing happens.
     */
    override fun onPopBackStack() {
        super.onPopBackStack()
        updateActionButtonTitle(selectedEvent ?: return)
    }

    override fun detachActions() {
        CommonHelper.unsubscribeDisposable(loadDataDisposable)
        super.detachActions()
    }

    private fun loadData(
        event: BookMeEvent,
        settings: BookMeSettingsModel,
        child: FamilyMemberModel,
        service: ServiceInfoModel
    ) {
        hideBottomAction()
        adapter?.clear()
        // Clears any earlier confirmation state in the view model before the new data is shown.
        activityViewModel.clearConfirmation()
        onNewData(settings, event, child, service)
    }

    private fun onNewData(
        settings: BookMeSettingsModel,
        event: BookMeEvent,
        child: FamilyMemberModel,
        service: ServiceInfoModel
    ) {
        if (adapter == null) {
            adapter = AdapterEventDetails(
                settings.isInAgeRange(child),
                service, event, settings,
                filesListener
            )
            binding?.recyclerBmDetails?.adapter = adapter
        } else {
            adapter?.updateData(settings.isInAgeRange(child), service, event, settings)
        }
        // The button appears only when the event type is not closed, the event can be booked and
        // is not booked yet, payment credit is not disabled, and the child is in the setting's age
        // range; failing any one keeps it hidden, since loadData hid it first.
        if (!event.type.isClosed() && event.canBeBooked() && !event.isBooked() &&
            !isIpayDisabled(service, settings, activityViewModel.getPaymentInfo(child, service)) &&
            isChildInAgeRange(settings)
        ) {
            updateActionButtonTitle(event)
            showBottomAction()
        }
    }

    /**
     * Open so a subclass can change how the button is hidden or shown.
     */
    open fun hideBottomAction() {
        binding?.btnBottomAction?.visibility = View.GONE
    }

    open fun showBottomAction() {
        binding?.btnBottomAction?.visibility = View.VISIBLE
    }

    private fun isIpayDisabled(
        service: ServiceInfoModel,
        settings: BookMeSettingsModel,
        paymentInfo: BmPaymentInfo?
    ): Boolean {
        // Missing payment info counts as not disabled, so it never blocks the button on its own.
        if (paymentInfo == null) {
            return false
        }
        return BookingUtil.checkPaymentInfoStatus(
            settings, service, paymentInfo, CreditInfoResult.CREDIT_DISABLED
        )
    }

    private fun isChildInAgeRange(settings: BookMeSettingsModel): Boolean {
        // Reads the child from the view model rather than the one passed to loadData; those two
        // are the same value unless it changed in between.
        return BookingUtil.checkIfAgeInRange(settings, activityViewModel.selectedChild)
    }

    /**
     * Mirrors onActionClicked: a carted event offers cancel, any other offers participate.
     */
    private fun updateActionButtonTitle(event: BookMeEvent) {
        if (activityViewModel.isInCart(event)) {
            binding?.btnBottomAction?.setText(R.string.default_btn_title_cancel)
        } else {
            binding?.btnBottomAction?.setText(R.string.default_btn_title_participate)
        }
    }

    override fun updateAdapterItem(dialogWaitingPosition: Int) {
        adapter?.updateItem(dialogWaitingPosition)
    }
}
