/*
 * Declares the booking flow's view model, which holds the state shared across its screens
 * (selected child, service and event, cart, event filters and terms confirmations) next to Rx
 * calls that load data and run actions. Loads such as events, settings, subsidy, payment and
 * enrollment come back as Single of a response wrapper holding a code, an error message and
 * nullable data. Enrollment, checkout, confirmation and mandatory-field updates instead return the
 * raw Retrofit response, and the child list is a Flowable.
 */
package com.quatavia.bookme

import com.quatavia.base.BaseHHViewModelInterface
import com.quatavia.models.BaseBookMeEvent
import com.quatavia.models.BmPaymentInfo
import com.quatavia.models.BmTransactionSubsidyInfo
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
import com.quatavia.network.dto.DtoProfileHhFile
import com.quatavia.utils.UploadFileData

import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Single

import okhttp3.ResponseBody

import retrofit2.Response

interface ViewModelBookMe : BaseHHViewModelInterface {

    //Get data
    fun getSubsidy(member: FamilyMemberModel, serviceSchemeId: ServiceSchemeId, eventsList: List<BookMeEvent>): Single<SubsidyResponse>

    /**
     * The cart is changed only through addToCart, removeFromCart, updateCart and clearCart.
     */
    fun getBookingCart(): List<BookMeEvent>

    var selectedEvent: BookMeEvent?

    var justFromCheckout: Boolean

    fun isCartEmpty() : Boolean

    /**
     * Synchronous and nullable, unlike getSettings, which loads settings through a Single.
     */
    fun getCachedServiceSettings(member: FamilyMemberModel, serviceSchemeId: ServiceSchemeId) : BookMeAllSettings?

    fun getEvents(selectedYear: Int, selectedMonth: Int, member: FamilyMemberModel, serviceSchemeId: ServiceSchemeId): Single<EventsResponse>

    fun getCurrentSelectedSettings(): BookMeAllSettings?

    fun getSettings(member: FamilyMemberModel, serviceSchemeId: ServiceSchemeId): Single<BookSettingsResponse>

    var selectedService: ServiceInfoModel?

    var selectedChild: FamilyMemberModel?

    var isJustOneChild: Boolean

    /**
     * Synchronous and nullable, while checkPaymentMethod loads payment info through a Single.
     */
    fun getPaymentInfo(child: FamilyMemberModel, service: ServiceInfoModel) : BmPaymentInfo?

    fun getChildListSubscription(): Flowable<List<FamilyMemberModel>>

    fun getCartEventsCount() : Int

    fun getRequiredFieldsList(): Single<List<MemberBmRequiredFieldsInfo>>

    /**
     * Read-only here; the whole set is replaced through updateEventsFilterSet.
     */
    val eventsFilterSet: Set<EventFilter>

    fun getNewBookingInfo() : BookMeBookingInfo?

    //Actions
    fun checkPaymentMethod(member: FamilyMemberModel, serviceSchemeId: ServiceSchemeId): Single<PaymentInfoResponse>

    fun updateEventsFilterSet(newSet: Set<EventFilter>)

    /**
     * Returns the raw Retrofit response, so callers read the HTTP status themselves instead of a
     * code in a wrapper.
     */
    fun updateMandatoryFields(mandatoryFieldsList: List<MemberBmRequiredFieldsInfo>): Single<Response<ResponseBody>>

    /**
     * Takes the current booking info and returns a replacement that may be null.
     */
    fun updateBookingInfo(current: BookMeBookingInfo): BookMeBookingInfo?

    fun clearConfirmation()
    fun updateCreditCardInfo(newInfo: UpdatePaymentInfoModel, member: FamilyMemberModel, serviceSchemeId: ServiceSchemeId, bmPaymentInfo: BmPaymentInfo?): Single<PaymentInfoResponse>
    fun updateMemberSelection(selectedChildAndServicePair: Pair<FamilyMemberModel, ServiceInfoModel>)

    /**
     * Unlike addToCart and removeFromCart, this returns a nullable Int.
     */
    fun updateCart(event: BookMeEvent): Int?

    fun updateConfirmation(info: BookMeTermsInfo)

    /**
     * Overload with an explicit flag; isConfirmed reads the state back for the same terms.
     */
    fun updateConfirmation(info: BookMeTermsInfo, isConfirmed: Boolean)

    fun isInCart(event: BookMeEvent): Boolean

    fun addToCart(event: BookMeEvent)

    fun removeFromCart(event: BookMeEvent)

    fun clearCart()

    /**
     * Takes and returns BaseBookMeEvent, so items that are not BookMeEvent pass through the same
     * filter.
     */
    fun filterEvents(dataList: List<BaseBookMeEvent>): List<BaseBookMeEvent>

    fun isConfirmed(info: BookMeTermsInfo): Boolean

    /**
     * date is nullable.
     */
    fun checkEnrollment(child: FamilyMemberModel, service: ServiceInfoModel, date: String?): Single<EnrollmentResponse>
    /**
     * Like checkout and confirmBooking, returns the raw Retrofit response rather than a wrapper.
     */
    fun tryToEnroll(child: FamilyMemberModel, service: ServiceInfoModel, bookingCart: List<BookMeEvent>): Single<Response<ResponseBody>>
    fun checkout(
        service: ServiceInfoModel,
        childList: List<FamilyMemberModel>,
        bookingCart: List<BookMeEvent>,
        settings: BookMeAllSettings,
        checkoutInfo: UpdatePaymentCheckoutInfo,
        paymentInfo: UpdateCardCheckoutInfo
    ): Single<Response<ResponseBody>>
    fun confirmBooking(service: ServiceInfoModel, child: FamilyMemberModel, bookingCart: List<BookMeEvent>): Single<Response<ResponseBody>>

    /**
     * Unlike the other actions, the response body is typed as DtoProfileHhFile.
     */
    fun uploadAttachment(
        uploadData: UploadFileData,
        member: FamilyMemberModel,
        serviceSchemeId: ServiceSchemeId
    ): Single<Response<DtoProfileHhFile>>

    /**
     * Each wrapper pairs a code and errorMessage with a nullable payload, so callers check data
     * for null.
     */
    data class SubsidyResponse(val code: Int, val errorMessage: String, val data: BmTransactionSubsidyInfo?)

    data class BookSettingsResponse(val code: Int, val errorMessage: String, val data: BookMeAllSettings?)

    data class EventsResponse(val code: Int, val errorMessage: String, val data: List<BaseBookMeEvent>?)

    data class PaymentInfoResponse(val code: Int, val errorMessage: String, val data: BmPaymentInfo?)

    /**
     * data is a nullable Boolean, giving three states: true, false or absent.
     */
    data class EnrollmentResponse(val code: Int, val errorMessage: String, val data: Boolean?)

}
