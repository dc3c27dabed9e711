/*
 * Shows a calendar of bookable events for one family member and one of that member's services, and
 * lets the user add events to a cart. On creation the member list loads. initAfterChildLoad picks
 * a member with a service, and onSelectChild chooses the service, directly or through the spinner.
 * selectService then resets the events, the cart and the calendar. A month change from the
 * calendar runs loadNewData, which chains the settings, payment and events requests. It stores the
 * month's events, and onNewEvents makes the calendar redraw, reading the filtered list through
 * onLoadEvents. The displayedDataMonth/Year pair acts as the key for the loaded month: reset sets
 * it to -1, so the next month change reloads.
 */
package com.quatavia.bookme.fragments

import android.app.DatePickerDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.quatavia.R
import com.quatavia.adapter.BaseNewDesignSpinner
import com.quatavia.adapter.BaseSpinnerDropDownAdapterWithSelection
import com.quatavia.adapter.bookme.AdapterDateSelection
import com.quatavia.databinding.FragmentBmDateSelectionBinding
import com.quatavia.feed_australia.calender.CalendarEvent
import com.quatavia.feed_australia.calender.HhCalendarView.DayInfo
import com.quatavia.feed_australia.calender.HhCalendarView.OnDateSelectionListener
import com.quatavia.feed_australia.calender.OnLoadEventsListener
import com.quatavia.feed_australia.calender.OnMonthChangedListener
import com.quatavia.helpers.CommonHelper
import com.quatavia.helpers.DateHelper
import com.quatavia.models.BaseBookMeEvent
import com.quatavia.models.BmPaymentInfo
import com.quatavia.models.BookMeEvent
import com.quatavia.models.BookMeSettingType
import com.quatavia.models.BookMeSettingsModel
import com.quatavia.models.CreditInfoResult
import com.quatavia.models.FamilyMemberModel
import com.quatavia.models.ServiceInfoModel
import com.quatavia.utils.BookingUtil
import com.quatavia.utils.FamilyMembersUtil
import com.quatavia.views.ViewCalendarToolbar
import com.quatavia.views.ViewChildSelectionIndicator
import com.quatavia.views.ViewChildSelectionMain

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers

import java.util.Calendar
import java.util.Date

class FragmentDateSelection : BaseBookMeListFragment<FragmentBmDateSelectionBinding>(),
    AdapterDateSelection.DateSelectionAdapterHolder,
    OnLoadEventsListener,
    OnMonthChangedListener,
    OnDateSelectionListener,
    BaseSpinnerDropDownAdapterWithSelection.SelectionDataProvider {

    /**
     * Filled by loadFamilyMembersList; shown in the child selection panel, which opens only when
     * the list has more than one member.
     */
    private var membersList: List<FamilyMemberModel> = emptyList()
    /**
     * Created once by initServiceSelector and reused; it stays null if the fragment had no context
     * at that moment.
     */
    private var adapterService: BaseNewDesignSpinner<ServiceInfoModel>? = null
    /**
     * Updated on every calendar selection. It is passed on when another child is picked, so the
     * calendar can return to the same day, and saved into openCardSelectedDate when the cart
     * opens.
     */
    private var lastSelectedDate: DayInfo? = null
    private var childLoadDisposable: Disposable? = null
    /**
     * True when more than one member was loaded; gates the child selection panel and the
     * indicator's selection mode.
     */
    private var checkMultipleChild: Boolean = false
    /**
     * Services of the current child, in spinner order; spinner positions index into this list in
     * serviceSelectionListener and isSelected.
     */
    private var childServicesInSelector: List<ServiceInfoModel> = emptyList()
    private var updateAdapterEventsDisposable: Disposable? = null
    private var eventsDisposable: Disposable? = null
    /**
     * Set on each loadNewData. It is null when the payment request returned no data, and then
     * needToShowPaymentDisabledDialog returns false, because null never equals CREDIT_DISABLED.
     */
    private var selectedPaymentInfo: BmPaymentInfo? = null

    /**
     * Listeners are attached before the member load starts, because that load begins the chain
     * that ends in calendar callbacks.
     */
    override fun afterCreateViewBackground() {
        super.afterCreateViewBackground()
        initSpinner()
        initCalendarView()
        loadFamilyMembersList()
    }

    private fun initCalendarView() {
        binding?.calendarView?.setOnMonthChangedListener(this)
        binding?.calendarView?.setOnLoadEventsListener(this)
        binding?.calendarView?.setOnDateSelectedListener(this)
    }

    private fun initSpinner(){
        binding?.spinnerServiceSelection?.onItemSelectedListener = serviceSelectionListener
    }

    /**
     * Fills the spinner and picks the initial item. This method does not call selectService
     * itself; the selection made here is left to serviceSelectionListener.
     */
    private fun showServiceSelector(services: List<ServiceInfoModel>, selectedService: ServiceInfoModel?) {
        initServiceSelector()
        binding?.spinnerServiceSelection?.visibility = View.VISIBLE
        binding?.spinnerServiceSelection?.adapter = adapterService
        adapterService?.clear()
        adapterService?.addAll(services)

        // Prefers the given service, then the first one; with no given service and an empty list
        // nothing is selected. Example: services [A, B] with no given service selects A at the
        // index BookingUtil.findServiceIndex returns.
        val target = selectedService ?: services.firstOrNull() ?: return
        binding?.spinnerServiceSelection?.setSelection(BookingUtil.findServiceIndex(services, target))
    }

    private fun initServiceSelector() {
        if(adapterService != null) return
        context?.let {
            val tint = ContextCompat.getColor(it, R.color.colorPrimaryHH)
            adapterService = BaseNewDesignSpinner(it, this, tint)
        }
    }

    private fun hideServiceSelector() {
        binding?.spinnerServiceSelection?.visibility = View.GONE
    }

    /**
     * A new service invalidates the loaded events and cart, so reset always follows; targetDay
     * lets the calendar reopen on a given day.
     */
    private fun selectService(service: ServiceInfoModel, targetDay: DayInfo? = null) {
        activityViewModel.selectedService = service
        reset(targetDay)
    }


    override fun getRecyclerView(): RecyclerView? {
        return binding?.recyclerDateSelection
    }

    /**
     * Receives this fragment as its holder and calls back into selectEvent, updateCart, isInCart
     * and updateAdapterItem.
     */
    private val adapterDateSelection = AdapterDateSelection(this)

    /**
     * Raw events of the loaded month; filteredEvents is the view-model filter applied to them and
     * is what the calendar receives.
     */
    private val currentEvents: MutableList<BaseBookMeEvent> = ArrayList()

    private var filteredEvents: List<BaseBookMeEvent> = emptyList()
    /**
     * Month (Calendar.MONTH, zero-based) and year of the loaded data; -1 means nothing is loaded.
     */
    private var displayedDataMonth: Int = -1
    private var displayedDataYear: Int = -1

    /**
     * Together with selectedMonth and selectedDayEvents, these form the key isNewDayItems compares
     * against; -1 means no day yet.
     */
    private var selectedDay: Int = -1
    private var selectedMonth: Int
    private var selectedYear: Int

    /**
     * Starts selectedMonth/selectedYear at the current month from a time-stripped calendar.
     */
    init {
        val calendar = DateHelper.getStripedTimeCalendar()
        selectedMonth = calendar.get(Calendar.MONTH)
        selectedYear = calendar.get(Calendar.YEAR)
    }

    private var selectedDayEvents: List<CalendarEvent> = emptyList()

    /**
     * Both clear helpers null the field after unsubscribing, so a later clear is a no-op.
     */
    private fun clearEventsDisposable() {
        CommonHelper.unsubscribeDisposable(eventsDisposable)
        eventsDisposable = null
    }

    private fun clearUpdateAdapterEventsDisposable() {
        CommonHelper.unsubscribeDisposable(updateAdapterEventsDisposable)
        updateAdapterEventsDisposable = null
    }

    /**
     * Disposes all three subscriptions before the base detach, so no result arrives after the view
     * is gone.
     */
    override fun detachActions() {
        clearLoadFamilyMembersDisposable()
        clearEventsDisposable()
        clearUpdateAdapterEventsDisposable()
        super.detachActions()
    }

    /**
     * Called after events or filters change, so the calendar view re-reads events, redraws and
     * dispatches the current date again.
     */
    private fun onNewEvents() {
        binding?.calendarView?.updateEvents()
        binding?.calendarView?.invalidate()
        binding?.calendarView?.dispatchDateChanged()
    }

    /**
     * Clearing selectedDayEvents makes the next onDateSelected count as new even on the same day:
     * a day that had 3 events and gets 3 again compares 3 against 0. Inside loadNewData it runs in
     * a map step of the background chain.
     */
    private fun setData(eventsList: List<BaseBookMeEvent>) {
        currentEvents.clear()
        currentEvents.addAll(eventsList)
        filteredEvents = activityViewModel.filterEvents(currentEvents)
        selectedDayEvents = emptyList()
    }

    /**
     * The given service wins over the child's first service. With no service at all the screen
     * resets and shows a message.
     */
    private fun onSelectChild(item: FamilyMemberModel, selectedService: ServiceInfoModel?, selectedDay: DayInfo?) {
        activityViewModel.selectedChild = item
        childServicesInSelector = item.bookMeServices
        binding?.editToolbar?.viewChildSelectionIndicator?.update(item)
        binding?.viewChildSelection?.hideItself()

        val service = selectedService ?: childServicesInSelector.firstOrNull() ?: run {
            onNoServiceForChild(item)
            return
        }

        // With several services the spinner decides, and its listener calls selectService without
        // a target day. The loading panel is shown before that, because loading follows.
        if(childServicesInSelector.size > 1) {
            fragmentsHolder?.showMainLoadingPanel(this)
            showServiceSelector(childServicesInSelector, selectedService)
        } else {
            hideServiceSelector()
            // The selected day is carried over only when a service was given explicitly.
            if(selectedService != null)
                selectService(service, selectedDay)
            else selectService(service)
        }
    }

    /**
     * Positions outside childServicesInSelector are ignored; re-selecting the current service
     * still triggers a full reset.
     */
    private val serviceSelectionListener: AdapterView.OnItemSelectedListener = object : AdapterView.OnItemSelectedListener {
        override fun onItemSelected(
            parent: AdapterView<*>?,
            view: View?,
            position: Int,
            id: Long
        ) {
            val service = childServicesInSelector.getOrNull(position) ?: return
            selectService(service)
        }

        override fun onNothingSelected(parent: AdapterView<*>?) {

        }
    }

    /**
     * Also resets, which clears the cart and events, and hides the loading panel that
     * onSelectChild may have shown.
     */
    private fun onNoServiceForChild(child: FamilyMemberModel) {
        val message = getString(R.string.bm_no_services_for_child, child.shortName)
        showToast(message)
        reset(null)
        hideServiceSelector()
        fragmentsHolder?.hideLoadingPanel(this)
    }

    /**
     * Foreground setup: attaches the list adapter and wires the toolbar and buttons.
     */
    override fun afterCreateViewForeground() {
        super.afterCreateViewForeground()
        initToolbar()
        binding?.recyclerDateSelection?.adapter = adapterDateSelection
        initButtons()
        binding?.editToolbar?.viewChildSelectionIndicator?.whiteBackgroundMode()
    }

    private fun initButtons() {
        binding?.viewCalendarToolbar?.setListener(calendarToolbarListener)
        binding?.btnPickDate?.setOnClickListener {
            showDatePickerDialog()
        }
        // Moves the toolbar to now and resets the calendar without a target day.
        binding?.btnToday?.setOnClickListener {
            binding?.viewCalendarToolbar?.setDate(Date())
            binding?.calendarView?.reset()
        }
        binding?.btnCart?.setOnClickListener {
            onOpenCart()
        }
    }

    /**
     * Day selected when the cart was opened; initAfterChildLoad passes it to onSelectChild to
     * restore that day.
     */
    private var openCardSelectedDate: DayInfo? = null

    private fun onOpenCart() {
        openCardSelectedDate = lastSelectedDate
        fragmentsRouter?.openConfirmBooking()
    }

    private fun initToolbar() {
        binding?.editToolbar?.btnBack?.setOnClickListener {
            goBack()
        }
        binding?.editToolbar?.txtToolbarTitle?.setText(R.string.bm_title)
        binding?.editToolbar?.viewChildSelectionIndicator?.setListener(openChildSelectionListener)
        binding?.viewChildSelection?.setListener(childSelectionListener)
    }

    private val openChildSelectionListener = object : ViewChildSelectionIndicator.OpenSelectionListener {
        override fun openChildSelection() {
            onChildSelectionClicked()
        }
    }

    private val childSelectionListener = object : ViewChildSelectionMain.ChildSelectionCallback {
        override fun memberSelected(member: FamilyMemberModel) {
            onSelectChild(member, null, lastSelectedDate)
        }
    }

    /**
     * A visible panel closes on tap; a hidden one opens only when there is more than one member.
     */
    private fun onChildSelectionClicked() {
        var isVisible = binding?.viewChildSelection?.visibility == View.VISIBLE
        if(isVisible) {
            binding?.viewChildSelection?.hideItself()
        } else {
            if(checkMultipleChild) {
                binding?.viewChildSelection?.show(membersList, activityViewModel.selectedChild)
            }
        }
    }

    private fun clearLoadFamilyMembersDisposable() {
        CommonHelper.unsubscribeDisposable(childLoadDisposable)
    }

    /**
     * Runs the request on the io scheduler and handles it on the main thread. On error the items
     * are null, the list becomes empty, and initAfterChildLoad closes the screen with the
     * no-children message.
     */
    private fun loadFamilyMembersList() {
        clearLoadFamilyMembersDisposable()
        childLoadDisposable = activityViewModel.getChildListAsSingle()
            .subscribeOn(Schedulers.io())
            .onTerminateDetach()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { items: List<FamilyMemberModel>?, ex ->
                membersList = items ?: emptyList()
                ex?.printStackTrace()
                initAfterChildLoad(membersList)
            }
    }

    private fun closeWithNoChildMessage() {
        showToast(R.string.error_no_children_found)
        goBack()
    }

    /**
     * Closes the screen when no members exist or none has a service. Otherwise the member/service
     * pair is stored in the view model and selected, restoring openCardSelectedDate.
     */
    private fun initAfterChildLoad(membersList: List<FamilyMemberModel>) {
        fragmentsHolder?.hideLoadingPanel(this)

        if(membersList.isEmpty()) {
            closeWithNoChildMessage()
            return
        }

        // A single member disables selection mode on the indicator, so the panel cannot be opened.
        checkMultipleChild = membersList.size > 1
        if(checkMultipleChild) {
            binding?.editToolbar?.viewChildSelectionIndicator?.enableSelectionMode()
        } else binding?.editToolbar?.viewChildSelectionIndicator?.disableSelectionMode()

        val memberWithService = FamilyMembersUtil.getChildWithService(membersList)
        if(memberWithService == null) {
            closeWithNoChildMessage()
            return
        }

        activityViewModel.updateMemberSelection(memberWithService)
        onSelectChild(memberWithService.first, memberWithService.second, openCardSelectedDate)
    }

    /**
     * Posts the adapter update to the main thread whatever the caller's thread. Disposing the
     * previous one drops a still-pending older list, so only the latest day's events reach the
     * adapter.
     */
    private fun updateItemsFromMainThread(newItems: List<CalendarEvent>) {
        clearUpdateAdapterEventsDisposable()
        updateAdapterEventsDisposable = Single.just(1)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { _, _ ->
                adapterDateSelection.updateEvents(
                    newItems,
                    activityViewModel.getCurrentSelectedSettings(),
                    activityViewModel.selectedChild,
                    activityViewModel.selectedService
                )
            }
    }

    /**
     * Shows the error, empties the events and hides the loading panel; the caller still decides
     * whether to redraw.
     */
    private fun onNoData(message: String) {
        showErrorDialog(message, false)
        setData(emptyList())
        fragmentsHolder?.hideLoadingPanel(this)
    }

    /**
     * Needs both a service and a child, otherwise it only shows a toast. The three requests run in
     * order: settings, then payment method, then events.
     */
    private fun loadNewData(month: Int, year: Int) {
        val selectedService = activityViewModel.selectedService
        if(selectedService == null) {
            showToast("Service not selected")
            return
        }

        val child = activityViewModel.selectedChild
        if(child == null) {
            showToast("No child id data")
            return
        }

        fragmentsHolder?.showMainLoadingPanel(this)
        clearEventsDisposable()
        eventsDisposable = activityViewModel.getSettings(child, selectedService.serviceScheme)
            .onTerminateDetach()
            .map {
                // Missing settings show an error and dispose this same chain, so the payment and
                // events steps do not continue.
                if (it.data == null) {
                    checkResponseResultCode(it.code)

                    val errorMessage = getString(R.string.bm_fail_to_load_terms, it.errorMessage)
                    onNoData(errorMessage)
                    clearEventsDisposable()
                }
                it
            }
            .onTerminateDetach()
            .flatMap { activityViewModel.checkPaymentMethod(child, selectedService.serviceScheme) }
            .map {
                // Missing payment data only produces a toast; the chain continues and payment
                // checks treat the data as absent.
                selectedPaymentInfo = it.data

                if(it.data == null) {
                    val error = getString(R.string.bm_fail_to_load_payment_settings, it.errorMessage)
                    showToast(error)
                }
                it
            }
            .onTerminateDetach()
            .flatMap { activityViewModel.getEvents(year, month, child, selectedService.serviceScheme) }
            .subscribeOn(Schedulers.computation())
            .map {
                // Stores the events, or an empty list when data is null, before switching to the
                // main thread.
                setData(it.data ?: emptyList())
                it
            }
            .onTerminateDetach()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { t, e ->
                if (isDetachedFragment() || activity?.isFinishing == true) return@subscribe
                e?.let {
                    setData(emptyList())
                }

                // No data, or an error with no result, gives a message: the server's, or the
                // generic one. The calendar is still redrawn and the loading panel hidden.
                if (t?.data == null) {
                    val errorMessage = t?.errorMessage ?: getString(R.string.bm_fail_to_load_events)
                    onNoData(errorMessage)
                }

                onNewEvents()
                fragmentsHolder?.hideLoadingPanel(this)
                t?.let {
                    checkResponseResultCode(it.code)
                }
            }
    }

    /**
     * selectDate moves the calendar, which then reports through onDateSelected; the filter
     * screen's changes are applied in onPopBackStack.
     */
    private val calendarToolbarListener = object : ViewCalendarToolbar.Listener {
        override fun selectDate(today: Calendar) {
            onDaySelected(today)
        }

        override fun openFilter() {
            fragmentsRouter?.openEventsFilter()
        }
    }

    override fun getBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> FragmentBmDateSelectionBinding =
        FragmentBmDateSelectionBinding::inflate

    /**
     * Refilters because the filter screen may have changed criteria. Coming back from checkout
     * clears the flag and resets everything, including the cart; otherwise only the cart button
     * and calendar refresh.
     */
    override fun onPopBackStack() {
        super.onPopBackStack()
        filteredEvents = activityViewModel.filterEvents(currentEvents)
        if(activityViewModel.justFromCheckout) {
            activityViewModel.justFromCheckout = false
            reset(null)
        } else {
            updateCartButton()
            onNewEvents()
        }
    }

    /**
     * No state is saved for recreation.
     */
    override fun buildRecreateBundle(): Bundle? {
        return null
    }

    /**
     * Serves events only for the loaded month. Example: data for month 4 is loaded and the
     * calendar asks for month 5, so it gets null.
     */
    override fun onLoadEvents(year: Int, month: Int): List<CalendarEvent>? {
        return if (year == displayedDataYear && month == displayedDataMonth) filteredEvents else null
    }

    /**
     * Ignored until a child and service are chosen. The displayed month is set before loading, so
     * when events arrive onLoadEvents matches it.
     */
    override fun onMonthChanged(monthCalendar: Calendar?) {
        if(activityViewModel.selectedService == null || activityViewModel.selectedChild == null) return //still no data

        val newMonth = monthCalendar?.get(Calendar.MONTH) ?: return
        val newYear = monthCalendar.get(Calendar.YEAR)
        if(isNewMonth(newMonth, newYear)) {
            displayedDataMonth = newMonth
            displayedDataYear = newYear
            loadNewData(newMonth, newYear)
        }
    }

    /**
     * Synchronized so concurrent calls cannot interleave updates to the selected-day fields; the
     * adapter is refreshed only when isNewDayItems reports a change.
     */
    @Synchronized
    override fun onDateSelected(events: List<CalendarEvent>, day: Int, month: Int, year: Int) {
        lastSelectedDate = binding?.calendarView?.getSelectedDayInfo()
        if(isNewDayItems(day, month, events)) {
            selectedDay = day
            selectedDayEvents = events
            updateItemsFromMainThread(events)
        }

        // Keeps the toolbar date in step with the calendar's selection.
        lastSelectedDate?.let {
            binding?.viewCalendarToolbar?.setDate(it.day, it.month, it.year)
        }

    }

    /**
     * Year is not compared; a same-day selection with the same event count causes no adapter
     * update.
     */
    private fun isNewDayItems(day: Int, month: Int, dayEvents: List<CalendarEvent>): Boolean {
        return selectedDay != day || selectedMonth != month || selectedDayEvents.size != dayEvents.size
    }

    private fun isNewMonth(month: Int, year: Int): Boolean {
        return displayedDataMonth != month || displayedDataYear != year
    }

    /**
     * Puts the month key at -1, so onMonthChanged reloads whatever month the calendar shows, and
     * onLoadEvents returns null until then. Also empties the cart and hides its button.
     */
    private fun reset(targetDay: DayInfo?) {
        currentEvents.clear()

        selectedDay = -1
        selectedMonth = -1
        displayedDataYear = -1
        displayedDataMonth = -1

        activityViewModel.clearCart()
        updateCartButton()

        binding?.calendarView?.reset(targetDay)
    }

    /**
     * Opens on today, then moves to the calendar's selected day if there is one. DatePicker months
     * are zero-based like Calendar.MONTH, so they pass through unchanged.
     */
    private fun showDatePickerDialog() {
        val context = this.context ?: return
        val calendarNow = DateHelper.getStripedTimeCalendar()
        val datePickerDialog = DatePickerDialog(
            context,
            { _, year, month, day ->
                val selectedCalendar = DateHelper.getStripedTimeCalendar()
                selectedCalendar.set(Calendar.YEAR, year)
                selectedCalendar.set(Calendar.MONTH, month)
                selectedCalendar.set(Calendar.DAY_OF_MONTH, day)
                // Goes through the calendar, so the usual onDateSelected path runs.
                onDaySelected(selectedCalendar)
            },
            calendarNow.get(Calendar.YEAR),
            calendarNow.get(Calendar.MONTH),
            calendarNow.get(Calendar.DAY_OF_MONTH)
        )

        binding?.calendarView?.getSelectedDayInfo()?.let {
            datePickerDialog.datePicker.updateDate(it.year, it.month, it.day)
        }

        datePickerDialog.show()
    }

    private fun onDaySelected(calendar: Calendar) {
        binding?.calendarView?.selectDate(calendar)
    }

    /**
     * Only BookMeEvent items that allow details open; the event is stored in the view model before
     * navigation.
     */
    override fun selectEvent(event: BaseBookMeEvent) {
        if(event !is BookMeEvent) return
        if(!event.canOpenDetails()) return
        activityViewModel.selectedEvent = event

        fragmentsRouter?.openEventDetails(event)
    }

    /**
     * Settings are looked up by event type, using Vac when the type could not be parsed; without
     * settings or a child nothing happens.
     */
    override fun updateCart(event: BookMeEvent) {
        val allSettings = activityViewModel.getCurrentSelectedSettings() ?: return
        val eventSettings = allSettings.getSetting(event.settingTypeInfo.parsedType ?: BookMeSettingType.Vac)
        val settingsForCurrentEvent = eventSettings

        settingsForCurrentEvent ?: return

        val child = activityViewModel.selectedChild ?: return
        // Checks run in order: payment unavailable, then age range; the cart changes only when
        // both pass. A non-null result from updateCart is a string resource shown as an error.
        if(needToShowPaymentDisabledDialog(settingsForCurrentEvent))
            showDialogPaymentDisabled(activityViewModel.selectedService)
        else if(BookingUtil.checkIfAgeInRange(settingsForCurrentEvent, child)) {
            activityViewModel.updateCart(event)?.let {
                val stringId = getString(it)
                showErrorDialog(stringId, false)
            }
            updateCartButton()
        } else
            context?.let {
                val ageDialogMessage = settingsForCurrentEvent.getAgeDialogMessage(
                    activityViewModel.selectedService,
                    it
                )
                showErrorDialog(ageDialogMessage, false)
            }
    }

    /**
     * True only when the settings require payment and the credit info for the service's group is
     * CREDIT_DISABLED.
     */
    private fun needToShowPaymentDisabledDialog(settings: BookMeSettingsModel): Boolean {
        val service = activityViewModel.selectedService ?: return false
        return  settings.paymentRequired &&
                selectedPaymentInfo?.getCreditInfo(service.serviceScheme.groupId) == CreditInfoResult.CREDIT_DISABLED
    }

    /**
     * A missing service shows an empty name; the button handler does nothing.
     */
    private fun showDialogPaymentDisabled(service: ServiceInfoModel?) {
        fragmentsHolder?.showSingleButtonDialog(
            getString(R.string.bm_checkout_ipay_not_available, service?.displayName ?: ""),
            R.string.default_btn_title_ok,
            { _, _ -> } //nothing
        )
    }

    override fun isInCart(event: BookMeEvent) = activityViewModel.isInCart(event)

    /**
     * Hidden when the cart is empty; otherwise shows the event count.
     */
    private fun updateCartButton() {
        if(activityViewModel.isCartEmpty()) binding?.groupCartBtn?.visibility = View.GONE
        else {

            binding?.groupCartBtn?.visibility = View.VISIBLE
            updateCardCount(activityViewModel.getCartEventsCount())
        }
    }

    private fun updateCardCount(count: Int) {
        binding?.txtCartItemsCount?.text = count.toString()
    }

    /**
     * Redraws one list row after a dialog finishes with it.
     */
    override fun updateAdapterItem(dialogWaitingPosition: Int) {
        adapterDateSelection.notifyItemChanged(dialogWaitingPosition)
    }

    fun isJustOneChild() = activityViewModel.isJustOneChild

    /**
     * Asked by the spinner drop-down; a position outside the list is never selected.
     */
    override fun isSelected(position: Int): Boolean {
        val selection = childServicesInSelector.getOrNull(position) ?: return false
        return selection == activityViewModel.selectedService
    }

}
