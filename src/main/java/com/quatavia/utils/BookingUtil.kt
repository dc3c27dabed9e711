/*
 * Stateless helpers for a booking flow, all kept in the companion object. They toggle events in a
 * cart map keyed by event id, group and filter events, and sum subsidy lines. They build
 * form-style request bodies with bracketed keys for checkout, enrolment, immunisation and card
 * updates, and check settings, payment and age rules. No state is shared between calls, though
 * updateCartList changes the map it is given. The checkout and enrolment bodies both use
 * getEventIdKey and getEventAmountKey, so each event's id and fee sit under the same list index,
 * for example events[0][id] and events[0][amount].
 */
package com.quatavia.utils

import android.content.Context
import android.text.SpannableString
import com.quatavia.R
import com.quatavia.helpers.DateHelper
import com.quatavia.helpers.serverDateShort
import com.quatavia.models.AdditionalNeedsInfo
import com.quatavia.models.AttachmentCommentModel
import com.quatavia.models.BmPaymentInfo
import com.quatavia.models.BmSubsidyInfo
import com.quatavia.models.BmTransactionSubsidyInfo
import com.quatavia.models.BmWholeSubsidyInfo
import com.quatavia.models.BookMeAllSettings
import com.quatavia.models.BookMeBookingInfo
import com.quatavia.models.BookMeEvent
import com.quatavia.models.BookMeSettingFlags
import com.quatavia.models.BookMeSettingType
import com.quatavia.models.BookMeSettingsModel
import com.quatavia.models.CreditInfoResult
import com.quatavia.models.FamilyMemberModel
import com.quatavia.models.MemberBmRequiredFieldsInfo
import com.quatavia.models.ServiceInfoModel
import com.quatavia.models.ServiceSchemeId
import com.quatavia.models.SpanRange
import com.quatavia.models.UpdateCardCheckoutInfo
import com.quatavia.models.UpdatePaymentCheckoutInfo
import com.quatavia.models.UpdatePaymentInfoModel
import com.quatavia.network.dto.DtoBookMeEvent
import com.quatavia.network.dto.DtoBookMeHwEvent
import com.quatavia.network.dto.DtoBookMeSettings

class BookingUtil {

    companion object {
        /**
         * Works as a toggle: an id already in the cart is removed whatever its type. Otherwise the
         * new event is compared with the first entry in the map's iteration order. If the map is
         * only filled through this function, all entries share one isVac value, so any entry
         * stands for the rest. An empty cart always accepts the event. For example, a cart holding
         * one school-care event rejects a vacation event with FailedVacInScEvents and is left
         * unchanged.
         */
        fun updateCartList(
            cartList: HashMap<String, BookMeEvent>,
            event: BookMeEvent
        ): UpdateCartResult {
            if (cartList.containsKey(event.id)) {
                cartList.remove(event.id)
                return UpdateCartResult.Removed
            }

            val firstValue: BookMeEvent? = cartList.entries.firstOrNull()?.value

            // Vacation and school care events cannot be mixed in one cart
            if (firstValue != null && firstValue.isVac() != event.isVac()) {
                return if (event.isVac()) UpdateCartResult.FailedVacInScEvents
                else UpdateCartResult.FailedScInVacEvents
            }

            cartList[event.id] = event
            return UpdateCartResult.Added
        }

        fun eventTimeDisplayString(event: BookMeEvent): String {
            // Start and end times are inserted unformatted after the formatted date, for example
            // "<date>, 9:00 - 15:00".
            return DateHelper.bookMeDateString(event.date) + ", ${event.startTime} - ${event.endTime}"
        }

        /**
         * Events keep their input order within each service's list, but the order of the map's
         * keys is unspecified; an empty input gives an empty map.
         */
        fun splitEventsByServices(eventsList: List<BookMeEvent>): HashMap<Long, MutableList<BookMeEvent>> {
            val result = hashMapOf<Long, MutableList<BookMeEvent>>()

            eventsList.forEach { event ->
                if (result.containsKey(event.serviceId)) {
                    result[event.serviceId]?.add(event)
                } else {
                    result[event.serviceId] = mutableListOf(event)
                }
            }

            return result
        }

        fun buildUniqueKey(
            member: FamilyMemberModel,
            serviceSchemeId: ServiceSchemeId
        ): String {
            // Joins the member id and the scheme id with an underscore, so member 12 with scheme 5
            // gives "12_5".
            return "${member.id}_${serviceSchemeId.id}"
        }

        fun buildRequiredFieldsList(
            membersList: List<FamilyMemberModel>
        ): List<MemberBmRequiredFieldsInfo> {
            // Only members without immunisation get an entry, each starting with an attachment
            // comment built from an empty string; members that have it are dropped.
            return membersList.mapNotNull { member ->
                if (!member.hasImmunisation) {
                    MemberBmRequiredFieldsInfo(
                        member,
                        AttachmentCommentModel.build("")
                    )
                } else {
                    null
                }
            }
        }

        fun buildUpdateImmunisationBody(
            dataList: List<MemberBmRequiredFieldsInfo>
        ): HashMap<String, Long> {
            val body = HashMap<String, Long>()

            // Each entry becomes "immunisation_history[_<memberId>][attachment_id]" mapped to the
            // attachment id parsed as a Long. An id that is not numeric is sent as 0, and a
            // repeated member id overwrites the earlier value.
            dataList.forEach { item ->
                val immKey = buildImmunisationFieldName(item)

                body[immKey] = item.immunisation.id.value.toLongOrNull() ?: 0L
            }
            return body
        }

        fun buildCheckoutBodyParams(
            councilId: Long,
            checkoutInfo: UpdatePaymentCheckoutInfo,
            additionalNeeds: List<AdditionalNeedsInfo>,
            eventsList: List<BookMeEvent>,
            serviceInfo: ServiceInfoModel,
            paymentInfo: UpdateCardCheckoutInfo
        ): HashMap<String, Any> {
            val body = HashMap<String, Any>()
            // The list position becomes the bracket index, so the first event is sent as
            // events[0].
            eventsList.forEachIndexed { index, event ->
                body[getEventIdKey(index)] = event.id
                body[getEventAmountKey(index)] = event.fee
            }

            // The key ending in [additional_needs_description] carries item.note, and the key
            // ending in [additional_needs] carries item.status; both are grouped by child id.
            additionalNeeds.forEach { item ->
                val additionalNeedsKey = "additional_needs[${item.childId}][additional_needs_description]"
                val additionalNeedsDescription = "additional_needs[${item.childId}][additional_needs]"
                body[additionalNeedsKey] = item.note
                body[additionalNeedsDescription] = item.status
            }

            // council_id is always present: the id when positive, otherwise an empty string, so
            // the body holds either a Long or a String here.
            if (councilId > 0) {
                body["council_id"] = councilId
            } else {
                body["council_id"] = ""
            }

            // payment_method is left out entirely when it is zero or negative.
            if (paymentInfo.paymentMethod > 0) {
                body["payment_method"] = paymentInfo.paymentMethod
            }

            // The amount charged is the whole sum of the summed subsidy info; the CVC is sent on
            // every checkout.
            body["payment_amount"] = checkoutInfo.sumSubsidy.wholeSum
            body["cvc"] = paymentInfo.cardCVC

            // outstanding_balance and payment_portion are added only when there is a positive
            // balance or a portion payment.
            if (checkoutInfo.wholeSubsidyInfoSum.outstandingBalance > 0) {
                body["outstanding_balance"] = checkoutInfo.wholeSubsidyInfoSum.outstandingBalance
            }

            if (checkoutInfo.isPortion) {
                body["payment_portion"] = checkoutInfo.portion
            }

            // service_id and scheme_id are each added only when the scheme carries that value,
            // converted to Long.
            serviceInfo.serviceScheme.serviceId?.let {
                body["service_id"] = it.toLong()
            }

            serviceInfo.serviceScheme.schemeId?.let {
                body["scheme_id"] = it.toLong()
            }

            return body
        }

        /**
         * Shared by the checkout and enrolment bodies, so both index events the same way.
         */
        fun getEventIdKey(index: Int): String {
            return "events[${index}][id]"
        }

        fun getEventAmountKey(index: Int): String {
            return "events[${index}][amount]"
        }

        private fun buildImmunisationFieldName(item: MemberBmRequiredFieldsInfo): String {
            // The underscore before the member id inside the brackets is part of the key.
            return "immunisation_history[_${item.member.id}][attachment_id]"
        }

        /**
         * For example, two entries with fees 10.0 and 20.0 give feeSum 30.0, and the result takes
         * isCcs and transactionFee from the second entry. An empty list yields all-zero sums,
         * isCcs false and a zero transaction fee. The balance is passed through unchanged.
         */
        fun buildSubsidySum(subsidyInfo: BmTransactionSubsidyInfo): BmWholeSubsidyInfo {
            var accsSum = 0.0;
            var ccsSum = 0.0;
            var feeSum = 0.0;
            var gapFeeSum = 0.0;
            var ccbSum = 0.0;
            var ccrSum = 0.0;
            var jetSum = 0.0;
            var isCcs = false;
            var transactionFee = 0.0;

            // Amounts are summed up; the flag and the transaction fee come from the last entry
            subsidyInfo.subsidiesList.forEach { item ->
                accsSum += item.accs
                ccsSum += item.ccs
                feeSum += item.fee
                gapFeeSum += item.gapFee
                ccbSum += item.ccb
                ccrSum += item.ccr
                jetSum += item.jet
                isCcs = item.isCcs
                transactionFee = item.transactionFee
            }

            val result = BmWholeSubsidyInfo(
                subsidyInfo.balance,
                BmSubsidyInfo(
                    accs = accsSum,
                    ccs = ccsSum,
                    fee = feeSum,
                    gapFee = gapFeeSum,
                    ccb = ccbSum,
                    ccr = ccrSum,
                    jet = jetSum,
                    isCcs = isCcs,
                    transactionFee = transactionFee,
                )
            )

            return result
        }

        fun needToFillPaymentInfo(
            settings: BookMeSettingsModel,
            paymentInfo: BmPaymentInfo?,
            member: FamilyMemberModel,
            serviceScheme: ServiceSchemeId
        ): Boolean {
            // True only when payment is required and the credit info for the scheme's group
            // reports DO_NOT_HAVE_INFO. A null paymentInfo makes the comparison false, so no
            // payment form is requested.
            return (settings.paymentRequired) &&
                    (paymentInfo?.getCreditInfo(serviceScheme.groupId) == CreditInfoResult.DO_NOT_HAVE_INFO)
        }

        fun buildUpdatePaymentInfoBody(
            newInfo: UpdatePaymentInfoModel,
            member: FamilyMemberModel,
            serviceSchemeId: ServiceSchemeId,
            businessIdsList: List<Long>
        ): HashMap<String, Any> {
            // The acknowledgement flag is always sent as true. Month and year are sent both as
            // separate fields and as one combined expiry string.
            val body = HashMap<String, Any>()
            body[KEY_CARD_NAME] = newInfo.cardName
            body[KEY_AGREED_TOACKNOLEDDGEMENTS] = true
            body[KEY_CARD_NUMBER] = newInfo.cardNumber
            body[KEY_CARD_EXPIRY_YEAR] = newInfo.expiryYear
            body[KEY_CARD_EXPIRY_MONTH] = newInfo.expiryMonth

            // The format pads each part to two digits, so month 3 with year 27 gives "03 / 27".
            val cardExpiry = FORMAT_CARD_EXPIRY_DATE.format(newInfo.expiryMonth, newInfo.expiryYear)
            body[KEY_CARD_EXPIRY_DATE] = cardExpiry
            serviceSchemeId.schemeId?.let { body["scheme_id"] = it.toLong() }
            serviceSchemeId.serviceId?.let { body["service_id"] = it.toLong() }
            body["hh_child_id"] = member.id
            return body
        }

        fun needPayment(
            settings: BookMeSettingsModel,
            subsidyInfoSum: BmWholeSubsidyInfo
        ): Boolean {
            // Payment is needed only when settings require it and the summed total is positive; a
            // zero total skips payment even when it is required.
            return (settings.paymentRequired) && (subsidyInfoSum.wholeSum > 0)
        }

        fun buildEnrollBody(
            member: FamilyMemberModel,
            service: ServiceInfoModel,
            eventsList: List<BookMeEvent>
        ): HashMap<String, Any> {
            val enrollBody = HashMap<String, Any>()

            service.serviceScheme.serviceId?.let { enrollBody["service_id"] = it.toLong() }
            service.serviceScheme.schemeId?.let { enrollBody["scheme_id"] = it.toLong() }
            enrollBody["hh_child_id"] = member.id
            // The date comes from the first event only, formatted by serverDateShort, and is an
            // empty string when the list is empty or the date is null.
            enrollBody["date"] = eventsList.firstOrNull()?.date?.let { it.serverDateShort() } ?: ""

            eventsList.forEachIndexed { index, event ->
                enrollBody[getEventIdKey(index)] = event.id
                enrollBody[getEventAmountKey(index)] = event.fee
            }

            return enrollBody
        }

        /**
         * Keeps the input order and returns a new list.
         */
        fun filterBookMeEnabledServices(originList: List<ServiceInfoModel>): List<ServiceInfoModel> {
            val result = arrayListOf<ServiceInfoModel>()
            originList.forEach { item ->
                if (item.bookMeEnabled) {
                    result.add(item)
                }
            }
            return result
        }

        /**
         * Stops at the first child with services; an empty list gives false.
         */
        fun hasAnyBookMeInfo(childList: List<FamilyMemberModel>): Boolean {
            childList.forEach { child ->
                if (child.hasBookMeServices()) {
                    return true
                }
            }

            return false
        }

        /**
         * Matches on the service scheme id, not on object equality. A miss returns 0, which cannot
         * be told apart from a match at the first position.
         */
        fun findServiceIndex(
            services: List<ServiceInfoModel>,
            selectedService: ServiceInfoModel
        ): Int {
            for (i in services.indices) {
                val element = services.getOrNull(i) ?: return 0
                if (element.serviceScheme.id == selectedService.serviceScheme.id) {
                    return i
                }
            }

            return 0
        }

        fun getVacSettingValue(
            dto: DtoBookMeSettings,
            type: BookMeSettingType
        ): Boolean? {
            // The result is null when the DTO lacks the field for the requested type.
            return when (type) {
                BookMeSettingType.Vac -> dto.vac?.parseNumberedBool()
                BookMeSettingType.Bsc -> dto.bsc?.parseNumberedBool()
                BookMeSettingType.Asc -> dto.asc?.parseNumberedBool()
            }
        }

        /**
         * Returns the first setting whose flag for the type parses to true; flags that are false
         * or missing are skipped, and an empty list gives null.
         */
        fun findSetting(
            dtoList: List<DtoBookMeSettings>,
            type: BookMeSettingType
        ): DtoBookMeSettings? {
            for (setting in dtoList) {
                if (setting != null) {
                    if (getVacSettingValue(setting, type) == true)
                        return setting
                }
            }
            return null
        }

        /**
         * Both overloads map the same three flags, one from the regular event DTO and one from the
         * other event DTO type.
         */
        fun parseEventSettingTypeFlags(
            dto: DtoBookMeEvent
        ): BookMeSettingFlags {
            return BookMeSettingFlags(
                vac = dto.vac?.parseNumberedBool(),
                bsc = dto.bsc?.parseNumberedBool(),
                asc = dto.asc?.parseNumberedBool()
            )
        }

        fun parseEventSettingTypeFlags(
            dto: DtoBookMeHwEvent
        ): BookMeSettingFlags {
            return BookMeSettingFlags(
                vac = dto.vac?.parseNumberedBool(),
                bsc = dto.bsc?.parseNumberedBool(),
                asc = dto.asc?.parseNumberedBool()
            )
        }

        fun checkIfAgeInRange(
            bmSettings: BookMeSettingsModel?,
            selectedChild: FamilyMemberModel?
        ): Boolean {
            // A null child always gives false. With a child but null settings, the result is
            // whatever orDefault yields for null.
            val isAgeInRange =
                selectedChild != null && bmSettings?.isInAgeRange(selectedChild).orDefault()
            return isAgeInRange
        }

        fun checkChildAge(
            allSettings: BookMeAllSettings,
            child: FamilyMemberModel,
            event: BookMeEvent
        ): Boolean {
            // Events whose setting type was not parsed are checked against the Vac settings.
            return checkIfAgeInRange(
                allSettings.getSetting(event.settingTypeInfo.parsedType ?: BookMeSettingType.Vac),
                child
            )
        }

        fun checkPaymentInfoStatus(
            event: BookMeEvent,
            settings: BookMeAllSettings,
            service: ServiceInfoModel,
            bmPaymentInfo: BmPaymentInfo,
            status: CreditInfoResult
        ): Boolean {
            // An event with no matching settings counts as not matching the status, rather than
            // raising an error.
            val eventSettings =
                settings.getSetting(event) ?: return false
            return (eventSettings.paymentRequired) &&
                    (bmPaymentInfo.getCreditInfo(service.serviceScheme.groupId) == status)
        }

        fun checkPaymentInfoStatus(
            eventSettings: BookMeSettingsModel,
            service: ServiceInfoModel,
            bmPaymentInfo: BmPaymentInfo,
            status: CreditInfoResult
        ): Boolean {

            // Same rule as the other overload, but with the settings already resolved by the
            // caller.
            return (eventSettings.paymentRequired) &&
                    (bmPaymentInfo.getCreditInfo(service.serviceScheme.groupId) == status)
        }

        fun filterEvents(
            events: HashMap<String, BookMeEvent>,
            type: BookMeSettingType
        ): List<BookMeEvent> {
            // Only cart values whose setting type matches are returned; the cart itself is not
            // changed.
            return events.values.filter { it.settingTypeInfo.isType(type) }
        }

        fun buildImmunisationMessage(info: BookMeBookingInfo, context: Context): SpannableString {
            val childName = info.child.shortName

            val message =
                context.getString(R.string.bm_bookings_immunisation_required, info.service.displayName, childName)
            val spannable = SpannableString(message)

            // indexOf returns -1 when "'s" is absent, so the check below also skips messages
            // without it.
            val apostropheIndex = spannable.indexOf("'s")

            // The child's name ends right before the possessive "'s"
            if (apostropheIndex > childName.length) {
                // With the name "Ann" and "'s" at index 20, characters 17 to 20 are made heavy.
                // The strict comparison keeps the span start above zero.
                SpanUtil.applyHeavySpans(
                    spannable,
                    listOf(
                        SpanRange(
                            start = apostropheIndex - childName.length,
                            end = apostropheIndex
                        )
                    ),
                    context
                )
            }

            return spannable
        }

        const val KEY_SERVICES = "hubdebit_services[]"

        /**
         * Card fields use bracketed hubdebit_method keys, while expiry_date is a flat key holding
         * the combined string.
         */
        private const val KEY_CARD_NAME = "hubdebit_method[credit_card_name]"
        private const val KEY_CARD_NUMBER = "hubdebit_method[credit_card_number]"
        private const val KEY_CARD_EXPIRY_DATE = "expiry_date"
        private const val KEY_CARD_EXPIRY_YEAR = "hubdebit_method[credit_card_expiry_year]"
        private const val KEY_CARD_EXPIRY_MONTH = "hubdebit_method[credit_card_expiry_month]"
        private const val KEY_AGREED_TOACKNOLEDDGEMENTS = "hubdebit_method[agreed_ddr_acknowledgement]"
        private const val FORMAT_CARD_EXPIRY_DATE = "%02d / %02d"
    }
}
