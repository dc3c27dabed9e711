/*
 * Holds the state of one booking flow and wraps the booking endpoints as RxJava Singles. The state
 * lives in plain collections: a cart of events keyed by event id, caches of settings and payment
 * info keyed by BookingUtil.buildUniqueKey(member, scheme), the set of accepted term ids, and the
 * active event filters. Each network method runs its Retrofit call on the io scheduler. When a
 * response has no body, it is turned into a result object that carries the HTTP code and a message
 * parsed from the error body. Successful settings and payment results are cached, so later calls
 * for the same member and scheme return at once. The synchronous getters need
 * updateMemberSelection and a successful getSettings for that pair first, or they return null.
 */
package com.quatavia.bookme

import android.app.Application

import com.quatavia.R
import com.quatavia.base.BaseHHViewModelImpl
import com.quatavia.bookme.ViewModelBookMe.BookSettingsResponse
import com.quatavia.bookme.ViewModelBookMe.EnrollmentResponse
import com.quatavia.bookme.ViewModelBookMe.EventsResponse
import com.quatavia.bookme.ViewModelBookMe.PaymentInfoResponse
import com.quatavia.bookme.ViewModelBookMe.SubsidyResponse
import com.quatavia.helpers.CommonHelper
import com.quatavia.models.BaseBookMeEvent
import com.quatavia.models.BmPaymentInfo
import com.quatavia.models.BookMeAllSettings
import com.quatavia.models.BookMeBookingInfo
import com.quatavia.models.BookMeEvent
import com.quatavia.models.BookMeTermsInfo
import com.quatavia.models.EventFilter
import com.quatavia.models.FamilyMemberModel
import com.quatavia.models.MemberBmRequiredFieldsInfo
import com.quatavia.models.ServiceInfoModel
import com.quatavia.models.ServiceSchemeId
import com.quatavia.models.UpdateCardCheckoutInfo
import com.quatavia.models.UpdatePaymentCheckoutInfo
import com.quatavia.models.UpdatePaymentInfoModel
import com.quatavia.network.BookMeApi
import com.quatavia.network.QuataViaApi
import com.quatavia.network.MemberType
import com.quatavia.network.dto.DtoConfirmBooking
import com.quatavia.network.dto.DtoProfileHhFile
import com.quatavia.utils.BookingUtil
import com.quatavia.utils.FamilyMembersUtil
import com.quatavia.utils.ParserUtil
import com.quatavia.utils.UpdateCartResult
import com.quatavia.utils.UploadFileData
import com.quatavia.utils.parsers.BookMeParser

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.BackpressureStrategy
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers

import okhttp3.ResponseBody

import retrofit2.Response

class ViewModelBookMeImpl(
    application: Application
) : BaseHHViewModelImpl(application), ViewModelBookMe {

    /**
     * Built once, when the view model is created, from the staging flag and authToken as they are
     * at that moment.
     */
    private val bookMeApi = BookMeApi.buildService(sessionInfoManager.isStaging, authToken)
    /**
     * This client gets no token at build time, so each upload call passes authToken with the
     * request.
     */
    private val quataViaApis = QuataViaApi.buildService(sessionInfoManager.isStaging)

    /**
     * Keyed by event id, so adding the same event twice leaves a single entry holding the last one
     * added.
     */
    private val bookingCart = hashMapOf<String, BookMeEvent>()

    /**
     * Filled only by a successful getSettings, and no method here removes entries, so cached
     * settings last as long as the view model.
     */
    private val conditionsMap = hashMapOf<String, BookMeAllSettings>()

    /**
     * Written by both updateCreditCardInfo and checkPaymentMethod under the same member and scheme
     * key, so either call refreshes what the other returns.
     */
    private val paymentMethodsMap = hashMapOf<String, BmPaymentInfo>()

    /**
     * Ids of the BookMeTermsInfo items the user has accepted, changed through the
     * updateConfirmation overloads.
     */
    private val confirmationSet = mutableSetOf<Long>()

    private var settingsDisposable: Disposable? = null

    override var selectedChild: FamilyMemberModel? = null
    override var selectedService: ServiceInfoModel? = null

    override var selectedEvent: BookMeEvent? = null

    override var isJustOneChild: Boolean = true

    /**
     * Set to true by confirmBooking once a confirmation response is successful.
     */
    override var justFromCheckout = false

    /**
     * Replaced as a whole by updateEventsFilterSet and read by filterEvents.
     */
    override val eventsFilterSet = mutableSetOf<EventFilter>()

    override fun getPaymentInfo(child: FamilyMemberModel, service: ServiceInfoModel): BmPaymentInfo? {
        // Reads only the cache and never makes a request, so it returns null until
        // updateCreditCardInfo or checkPaymentMethod has succeeded for this pair.
        return paymentMethodsMap[BookingUtil.buildUniqueKey(child, service.serviceScheme)]
    }

    /**
     * Needs both selections to be set, and it reads only the settings cache, so it stays null
     * until getSettings has succeeded for the selected child and scheme.
     */
    override fun getCurrentSelectedSettings(): BookMeAllSettings? {
        val child = selectedChild ?: return null
        val service = selectedService ?: return null

        return getCachedServiceSettings(
            child,
            service.serviceScheme
        )
    }

    /**
     * Returns null and leaves current untouched when there is no complete selection; otherwise the
     * copy constructor merges current with fresh info.
     */
    override fun updateBookingInfo(current: BookMeBookingInfo): BookMeBookingInfo? {
        val newInfo = getNewBookingInfo() ?: return null
        return BookMeBookingInfo(current, newInfo)
    }

    override fun updateMemberSelection(
        selectedChildAndServicePair: Pair<FamilyMemberModel, ServiceInfoModel>
    ) {
        selectedChild = selectedChildAndServicePair.first
        selectedService = selectedChildAndServicePair.second
    }

    /**
     * These null checks are what make the !! below safe to reach.
     */
    override fun getNewBookingInfo(): BookMeBookingInfo? {
        if (selectedChild == null)
            return null

        if (selectedService == null)
            return null

        val settings = getCurrentSelectedSettings() ?: return null

        // Passes the live cart map, not a snapshot.
        return BookMeBookingInfo(
            bookingCart,
            selectedChild!!,
            selectedService!!,
            settings
        )
    }

    override fun isConfirmed(info: BookMeTermsInfo) = confirmationSet.contains(info.id)

    override fun clearConfirmation() {
        confirmationSet.clear()
    }

    /**
     * A true value adds the id, and adding it again changes nothing. A false value removes the id
     * if present, and the else branch covers false for an id that was never added.
     */
    override fun updateConfirmation(info: BookMeTermsInfo, isConfirmed: Boolean) {
        when {
            isConfirmed -> confirmationSet.add(info.id)
            confirmationSet.contains(info.id) -> confirmationSet.remove(info.id)
            else -> { /* nop */ }
        }
    }

    /**
     * Toggles the id: an accepted term becomes unaccepted and the reverse.
     */
    override fun updateConfirmation(info: BookMeTermsInfo) {
        if (confirmationSet.contains(info.id))
            confirmationSet.remove(info.id)
        else
            confirmationSet.add(info.id)
    }

    override fun onCleared() {
        // Disposes the subscription before the base class clears its own state.
        CommonHelper.unsubscribeDisposable(settingsDisposable)
        super.onCleared()
    }

    override fun updateEventsFilterSet(newSet: Set<EventFilter>) {
        eventsFilterSet.clear()
        eventsFilterSet.addAll(newSet)
    }

    /**
     * With no filters, the same list instance is returned, not a copy. Otherwise a new list keeps,
     * in their original order, the events whose isInFilterSet accepts the current filters.
     */
    override fun filterEvents(dataList: List<BaseBookMeEvent>): List<BaseBookMeEvent> {
        val result = mutableListOf<BaseBookMeEvent>()
        if (eventsFilterSet.isEmpty())
            return dataList

        dataList.forEach {
            if (it.isInFilterSet(eventsFilterSet))
                result += it
        }
        return result
    }

    /**
     * Asks for a reload of family members and then subscribes to the shared subject. LATEST keeps
     * only the newest list when the UI falls behind, and each list is reduced to children and
     * delivered on the main thread.
     */
    override fun getChildListSubscription(): Flowable<List<FamilyMemberModel>> {
        refreshFamilyMembers()
        return subjectFamilyMembers
            .toFlowable(BackpressureStrategy.LATEST)
            .subscribeOn(Schedulers.computation())
            .map { FamilyMembersUtil.filterChildren(it) }
            .observeOn(AndroidSchedulers.mainThread())
    }

    override fun updateCreditCardInfo(
        newInfo: UpdatePaymentInfoModel,
        member: FamilyMemberModel,
        serviceSchemeId: ServiceSchemeId,
        bmPaymentInfo: BmPaymentInfo?
    ): Single<PaymentInfoResponse> {

        // A null payment info sends an empty business id list.
        val businessIds = bmPaymentInfo?.getBusinessIdsList() ?: listOf()

        val params = BookingUtil.buildUpdatePaymentInfoBody(
            newInfo,
            member,
            serviceSchemeId,
            businessIds
        )

        return bookMeApi.updateCreditCardInfo(params, businessIds)
            .subscribeOn(Schedulers.io())
            .map { response ->
                val apiResponse = response.body()
                // A missing body marks a failed call: the message comes from the parsed error body
                // or falls back to empty, and the real status code is kept.
                if (apiResponse == null) {
                    val message = ParserUtil.parseDefaultErrorBody(response.errorBody()?.string())
                        ?: ""
                    return@map PaymentInfoResponse(response.code(), message, null)
                }

                val info = BmPaymentInfo(apiResponse)

                // Caching here lets a later checkPaymentMethod for the same member and scheme
                // return this info without a request.
                paymentMethodsMap[
                        BookingUtil.buildUniqueKey(
                            member,
                            serviceSchemeId
                        )
                ] = info

                // Success always reports 200, not response.code().
                return@map PaymentInfoResponse(200, "", info)
            }
    }

    override fun getEvents(
        selectedYear: Int,
        selectedMonth: Int,
        member: FamilyMemberModel,
        serviceSchemeId: ServiceSchemeId
    ): Single<EventsResponse> {

        // Adds one to the month the caller gives, so 0 is sent as 1 and 11 as 12.
        return bookMeApi.getEventsForMonth(
            member.id,
            serviceSchemeId.serviceId,
            serviceSchemeId.schemeId,
            selectedMonth + 1,
            selectedYear
        )
            .subscribeOn(Schedulers.io())
            .map { response ->
                val events = response.body()
                // Uses the parsed error body as the message when there is one; a missing or
                // unparsable error body gives an empty message.
                if (events == null) {
                    val message = response.errorBody()?.string()
                    if (message != null) {
                        val errorBody = ParserUtil.parseDefaultErrorBody(message)
                        if (errorBody != null) {
                            return@map EventsResponse(response.code(), errorBody, null)
                        }
                    }
                    return@map EventsResponse(response.code(), "", null)
                }

                // Events are not cached, so each month change makes a new request. The result is
                // delivered on the main thread.
                EventsResponse(response.code(), "", BookMeParser.parseEvents(events))
            }.observeOn(AndroidSchedulers.mainThread())
    }

    override fun isCartEmpty() = bookingCart.isEmpty()

    override fun getCartEventsCount() = bookingCart.size

    /**
     * Hands the cart map itself to BookingUtil.updateCartList and turns its outcome into a string
     * resource id. The two collision outcomes map to messages and every other outcome maps to
     * null.
     */
    override fun updateCart(event: BookMeEvent): Int? {
        return when (BookingUtil.updateCartList(bookingCart, event)) {
            UpdateCartResult.FailedVacInScEvents -> R.string.bm_vac_in_sc_collision
            UpdateCartResult.FailedScInVacEvents -> R.string.bm_sc_in_vac_collision
            else -> null
        }
    }

    override fun removeFromCart(event: BookMeEvent) {
        // Removes by id, so a different instance with the same id also removes the cart entry.
        bookingCart.remove(event.id)
    }

    override fun addToCart(event: BookMeEvent) {
        // Overwrites any event already stored under the same id.
        bookingCart[event.id] = event
    }

    override fun clearCart() {
        bookingCart.clear()
    }

    /**
     * Returns a new list of the cart values, in HashMap iteration order, which does not follow
     * insertion order.
     */
    override fun getBookingCart() = bookingCart.map { it.value }

    override fun isInCart(event: BookMeEvent) = bookingCart.containsKey(event.id)

    override fun getCachedServiceSettings(
        member: FamilyMemberModel,
        serviceSchemeId: ServiceSchemeId
    ): BookMeAllSettings? {
        return conditionsMap[BookingUtil.buildUniqueKey(member, serviceSchemeId)]
    }

    override fun getSettings(
        member: FamilyMemberModel,
        serviceSchemeId: ServiceSchemeId
    ): Single<BookSettingsResponse> {

        // Cache first: a hit returns a made-up 200 response with no request, so settings are not
        // fetched again for this pair during the view model's life.
        val cachedServiceSettings = getCachedServiceSettings(member, serviceSchemeId)

        if (cachedServiceSettings != null) {
            return Single.just(
                BookSettingsResponse(
                    200,
                    "",
                    cachedServiceSettings
                )
            )
        }

        return bookMeApi.getAllSettingsGrouped(
            member.id,
            serviceSchemeId.serviceId,
            serviceSchemeId.schemeId
        )
            .subscribeOn(Schedulers.io())
            .map { response ->
                val settings = response.body()
                // Falls back in order to the parsed error body, then the HTTP reason phrase, then
                // an empty string.
                if (settings == null) {
                    val message = response.errorBody()?.string()
                    if (message != null) {
                        val errorBody = ParserUtil.parseDefaultErrorBody(message)
                        if (errorBody != null) {
                            return@map BookSettingsResponse(response.code(), errorBody, null)
                        }
                    }
                    return@map BookSettingsResponse(response.code(), response.message() ?: "", null)
                }
                // Stored in the cache before returning, so getCurrentSelectedSettings and
                // getNewBookingInfo can use it right away. This Single has no observeOn, so the
                // map runs on an io thread.
                val bookMeSettings = BookMeAllSettings(settings, member.id)
                conditionsMap[BookingUtil.buildUniqueKey(member, serviceSchemeId)] = bookMeSettings
                return@map BookSettingsResponse(response.code(), "", bookMeSettings)
            }
    }

    override fun updateMandatoryFields(
        mandatoryFieldsList: List<MemberBmRequiredFieldsInfo>
    ): Single<Response<ResponseBody>> {
        // Returns the raw response without observeOn, so the caller checks success and picks the
        // thread.
        val params = BookingUtil.buildUpdateImmunisationBody(mandatoryFieldsList)
        return bookMeApi.updateImmunisationHistory(params)
            .subscribeOn(Schedulers.io())
    }

    override fun uploadAttachment(
        uploadData: UploadFileData,
        member: FamilyMemberModel,
        serviceSchemeId: ServiceSchemeId
    ): Single<Response<DtoProfileHhFile>> {

        // Child members go to the endpoint that takes the service and scheme ids. Every other
        // member type uses the parent endpoint, which ignores serviceSchemeId.
        return if (member.type == MemberType.CHILD) {
            quataViaApis.uploadFileChild(
                authToken,
                member.id,
                serviceSchemeId.serviceId,
                serviceSchemeId.schemeId,
                uploadData.name, uploadData.data, uploadData.name
            ).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
        } else {
            quataViaApis.uploadFileParent(
                authToken,
                member.id,
                uploadData.name, uploadData.data, uploadData.name
            ).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
        }
    }

    /**
     * Keeps only the children from the whole family list, builds their required fields, and
     * delivers the result on the main thread.
     */
    override fun getRequiredFieldsList(): Single<List<MemberBmRequiredFieldsInfo>> {
        return getFamilyMembersAsSingle()
            .subscribeOn(Schedulers.io())
            .map { wholeMembersList ->
                return@map FamilyMembersUtil.filterChildren(wholeMembersList)
            }
            .map { children ->
                return@map BookingUtil.buildRequiredFieldsList(children)
            }
            .observeOn(AndroidSchedulers.mainThread())
    }

    override fun checkPaymentMethod(
        member: FamilyMemberModel,
        serviceSchemeId: ServiceSchemeId
    ): Single<PaymentInfoResponse> {

        // Same cache and key as updateCreditCardInfo, so a card update just made is returned here
        // without a request.
        val cachedPayment = paymentMethodsMap[BookingUtil.buildUniqueKey(member, serviceSchemeId)]

        if (cachedPayment != null) {
            return Single.just(PaymentInfoResponse(200, "", cachedPayment))
        }

        return bookMeApi.debitMethod(
            member.id,
            serviceSchemeId.serviceId,
            serviceSchemeId.schemeId
        )
            .subscribeOn(Schedulers.io())
            .map { response ->
                val apiResponse = response.body()
                if (apiResponse == null) {
                    val message = ParserUtil.parseDefaultErrorBody(response.errorBody()?.string())
                        ?: ""
                    return@map PaymentInfoResponse(response.code(), message, null)
                }

                val info = BmPaymentInfo(apiResponse)

                paymentMethodsMap[
                        BookingUtil.buildUniqueKey(
                            member,
                            serviceSchemeId
                        )
                ] = info

                return@map PaymentInfoResponse(200, "", info)
            }
    }

    override fun getSubsidy(
        member: FamilyMemberModel,
        serviceSchemeId: ServiceSchemeId,
        eventsList: List<BookMeEvent>
    ): Single<SubsidyResponse> {
        // Sends only the ids of the given events and caches nothing, so each call asks the server
        // again.
        return bookMeApi.subsidyWithBalance(
            member.id,
            serviceSchemeId.serviceId,
            serviceSchemeId.schemeId,
            eventsList.map { it.id }
        )
            .subscribeOn(Schedulers.io())
            .map { response ->
                val apiResponse = response.body()
                if (apiResponse == null) {
                    val message = ParserUtil.parseDefaultErrorBody(response.errorBody()?.string())
                    // A null parse result becomes an empty message, and the HTTP code is kept.
                    if (message == null) {
                        return@map SubsidyResponse(response.code(), "", null)
                    }
                    return@map SubsidyResponse(response.code(), message, null)
                }

                // Success always reports 200, whatever the actual code was.
                val info = BookMeParser.parseTransactionInfo(apiResponse)

                return@map SubsidyResponse(200, "", info)
            }
    }

    override fun checkEnrollment(
        child: FamilyMemberModel,
        service: ServiceInfoModel,
        date: String?
    ): Single<EnrollmentResponse> {
        // Checks one child through a one-element id list. A null date is passed through as is.
        return bookMeApi.checkEnrolment(
            service.serviceScheme.serviceId,
            service.serviceScheme.schemeId,
            date,
            listOf(child.id)
        )
            .subscribeOn(Schedulers.io())
            .map { response ->
                val body = response.body()
                if (body == null) {
                    val message =
                        ParserUtil.parseDefaultErrorBody(response.errorBody()?.string()) ?: ""
                    return@map EnrollmentResponse(response.code(), message, null)
                }

                // Parsing uses the child id and the scheme's own id to pick this child's result.
                return@map EnrollmentResponse(
                    response.code(),
                    "",
                    BookMeParser.parseEnrollment(
                        body,
                        child.id,
                        service.serviceScheme.id
                    )
                )
            }
    }

    override fun tryToEnroll(
        child: FamilyMemberModel,
        service: ServiceInfoModel,
        bookingCart: List<BookMeEvent>
    ): Single<Response<ResponseBody>> {
        // Returns the raw response, so the caller decides what counts as enrolled.
        return bookMeApi.tryEnrolment(
            BookingUtil.buildEnrollBody(
                child,
                service,
                bookingCart
            )
        ).subscribeOn(Schedulers.io())
    }

    override fun checkout(
        service: ServiceInfoModel,
        childList: List<FamilyMemberModel>,
        bookingCart: List<BookMeEvent>,
        settings: BookMeAllSettings,
        checkoutInfo: UpdatePaymentCheckoutInfo,
        paymentInfo: UpdateCardCheckoutInfo
    ): Single<Response<ResponseBody>> {

        // Additional needs and terms are both derived from the settings for the given cart, and
        // the council id comes from the session.
        val params = BookingUtil.buildCheckoutBodyParams(
            sessionInfoManager.councilId(),
            checkoutInfo,
            settings.additionalNeeds(bookingCart),
            bookingCart,
            service,
            paymentInfo
        )

        val childIds = childList.map { it.id }
        // Term ids come from settings.terms for the cart, not from confirmationSet.
        val termIds = settings.terms(bookingCart).map { it.id }

        return bookMeApi.checkout(params, childIds, termIds)
            .subscribeOn(Schedulers.io())
    }

    override fun confirmBooking(
        service: ServiceInfoModel,
        child: FamilyMemberModel,
        bookingCart: List<BookMeEvent>
    ): Single<Response<ResponseBody>> {

        // retry(3) resubscribes after an error, so a failing call is tried up to four times. HTTP
        // error codes arrive as a Response rather than an error, so they are not retried.
        return bookMeApi.confirmBooking(
            DtoConfirmBooking.build(service, child, bookingCart)
        )
            .retry(3)
            .subscribeOn(Schedulers.io())
            .map { response ->
                if (response.isSuccessful)
                    // Set only for a successful response, and written from the io thread that runs
                    // this map.
                    justFromCheckout = true

                response
            }
    }
}
