/*
 * Exercises the booking cart, subsidy sums and request bodies built by BookingUtil, and the fees
 * parsing and error-state mapping of AccountsUtils. Events and settings are parsed from JSON into
 * DTOs with Gson, then wrapped in the models under test. Request bodies are flat maps whose keys
 * use bracketed indexes such as events[0][id], so each assertion names one exact key.
 */
package com.quatavia.utils

import com.google.gson.Gson
import com.google.gson.JsonParser
import com.quatavia.R
import com.quatavia.models.AdditionalNeedsInfo
import com.quatavia.models.AttachmentCommentModel
import com.quatavia.models.BaseNetworkError
import com.quatavia.models.BmSubsidyInfo
import com.quatavia.models.BmTransactionSubsidyInfo
import com.quatavia.models.BmWholeSubsidyInfo
import com.quatavia.models.BookMeEvent
import com.quatavia.models.BookMeSettingFlags
import com.quatavia.models.BookMeSettingType
import com.quatavia.models.BookMeSettingsModel
import com.quatavia.models.FamilyMemberModel
import com.quatavia.models.MemberBmRequiredFieldsInfo
import com.quatavia.models.ServiceInfoModel
import com.quatavia.models.ServiceSchemeId
import com.quatavia.models.UpdateCardCheckoutInfo
import com.quatavia.models.UpdatePaymentCheckoutInfo
import com.quatavia.models.UpdatePaymentInfoModel
import com.quatavia.network.MemberType
import com.quatavia.network.dto.DtoBookMeEvent
import com.quatavia.network.dto.DtoBookMeSettings
import com.quatavia.network.dto.DtoSubsidyWithBalanceResponse
import com.quatavia.utils.parsers.BookMeParser
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import retrofit2.Response
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.ObjectInputStream
import java.io.ObjectOutputStream

// BookMe cart, sums and request bodies; the accounts fees response and its error states.
class BookingAndAccountsTest {

    /**
     * Builds an event from DTO JSON, as the network layer receives it. Only the id, the vac flag
     * and the fee vary between calls.
     */
    private fun event(id: String, vac: Boolean, fee: Double = 10.0) = BookMeEvent(Gson().fromJson(
        """{"id":"$id","date":"2024-07-01","fee":$fee,"service_id":3,"vac":$vac}""", DtoBookMeEvent::class.java))

    /**
     * Settings are parsed from partial JSON, so each test names only the flags it relies on.
     */
    private fun settings(json: String) = BookMeSettingsModel(Gson().fromJson(json, DtoBookMeSettings::class.java), 42)

    /**
     * Only the gap fee and the transaction fee vary. Summing two of these gives accs 2.0 below, so
     * each one contributes 1.0 there.
     */
    private fun subsidy(gapFee: Double, transactionFee: Double = 0.0) =
        BmSubsidyInfo(1.0, 0.0, 10.0, gapFee, 0.0, 0.0, 0.0, false, transactionFee)

    private val member = FamilyMemberModel(
        42, "Ann", "", "", MemberType.CHILD, null, null, "", false, ServiceSchemeId.empty(), null, 3, 0, emptyList()
    )
    private val service = ServiceInfoModel(1, ServiceSchemeId(3, null, 0), "Sun", "", true)

    @Test
    fun cartTogglesEventsAndRefusesToMixVacationAndSchoolCare() {
        val cart = HashMap<String, BookMeEvent>()
        // The first event fixes the cart's kind: once a vacation event is in it, a school-care
        // event is refused and the map is left unchanged.
        assertEquals(UpdateCartResult.Added, BookingUtil.updateCartList(cart, event("a", vac = true)))
        assertEquals(UpdateCartResult.FailedScInVacEvents, BookingUtil.updateCartList(cart, event("b", vac = false)))
        // Updating with an id that is already in the cart removes it, so the call toggles. Once
        // the cart is empty, it accepts either kind again.
        assertEquals(UpdateCartResult.Removed, BookingUtil.updateCartList(cart, event("a", vac = true)))
        assertEquals(UpdateCartResult.Added, BookingUtil.updateCartList(cart, event("b", vac = false)))
        assertEquals(UpdateCartResult.FailedVacInScEvents, BookingUtil.updateCartList(cart, event("c", vac = true)))
        // Only b remains: refused events never enter the map, which is keyed by event id.
        assertEquals(setOf("b"), cart.keys)
    }

    @Test
    fun aSettingTypeReadBackFromABundleIsStillThatType() {
        // a Bundle keeps a Serializable as its serialized bytes and reads it back from them
        val bytes = ByteArrayOutputStream().also { ObjectOutputStream(it).use { out -> out.writeObject(BookMeSettingType.Bsc) } }
        // Round-trips the constant through Java serialization. It checks that the value read back
        // equals the constant and still satisfies isType when only the middle flag is set.
        val read = ObjectInputStream(ByteArrayInputStream(bytes.toByteArray())).readObject() as BookMeSettingType
        assertEquals(BookMeSettingType.Bsc, read)
        assertTrue(BookMeSettingFlags(false, true, false).isType(read))
    }

    @Test
    fun subsidiesAreSummedAndPaymentIsNeededOnlyForAPositiveTotal() {
        // Gap fees 2.5 + 3.0 give 5.5. The transaction fee is expected to be 2.0, the second
        // subsidy's value, not a sum of the two. The whole sum 25.5 is the first argument 20.0
        // plus the 5.5 in gap fees.
        val whole = BookingUtil.buildSubsidySum(BmTransactionSubsidyInfo(20.0, listOf(subsidy(2.5, 1.0), subsidy(3.0, 2.0))))
        assertEquals(2.0, whole.subsidy.accs, 1e-9)
        assertEquals(5.5, whole.subsidy.gapFee, 1e-9)
        assertEquals(2.0, whole.subsidy.transactionFee, 1e-9)
        assertEquals(25.5, whole.wholeSum, 1e-9)
        val paid = settings("""{"payment_required":true}""")
        // Payment is needed only when the settings require it and the whole sum is above zero. A
        // whole sum of -5.5 needs none, and settings without payment_required need none even for
        // 25.5.
        assertTrue(BookingUtil.needPayment(paid, whole))
        assertFalse(BookingUtil.needPayment(paid, BmWholeSubsidyInfo(-5.5, subsidy(5.5))))
        assertFalse(BookingUtil.needPayment(settings("{}"), whole))
        // Minimum part payment: the percentage of the gap fee, but at least the gap fee up to $1
        assertEquals(5.0, subsidy(50.0).calculateRequiredMinPortion(10), 0.0)
        assertEquals(0.4, subsidy(0.4).calculateRequiredMinPortion(10), 0.0)
    }

    @Test
    fun checkoutBodyIndexesEventsAndSendsOnlyTheAmountsThatApply() {
        // The whole sum is 0.0 and the gap fee 19.5. The body is expected to send 19.5 as
        // payment_amount, and 1.95 (10% of it) as payment_portion.
        val whole = BmWholeSubsidyInfo(0.0, subsidy(19.5))
        val checkout = UpdatePaymentCheckoutInfo(settings("""{"payment_portion_enabled":true,"payment_portion_percentage":10}"""), whole)
        // Events are indexed by their position in the list, while additional needs are keyed by
        // their own id, here 4.
        val body = BookingUtil.buildCheckoutBodyParams(0, checkout, listOf(AdditionalNeedsInfo(true, "nut free", 4)),
            listOf(event("a", true, 12.5), event("b", true, 7.0)), service, UpdateCardCheckoutInfo(null).apply { cardCVC = "123" })
        assertEquals("a", body["events[0][id]"])
        assertEquals(7.0, body["events[1][amount]"])
        assertEquals("nut free", body["additional_needs[4][additional_needs_description]"])
        assertEquals(true, body["additional_needs[4][additional_needs]"])
        // With no council id, the key is still sent, as an empty string.
        assertEquals("", body["council_id"])
        assertEquals(19.5, body["payment_amount"])
        assertEquals(1.95, body["payment_portion"])
        assertEquals("123", body["cvc"])
        // service_id comes from the service scheme as a Long. payment_method, outstanding_balance
        // and scheme_id are left out; in this setup the scheme id is null.
        assertEquals(3L, body["service_id"])
        assertFalse(body.containsKey("payment_method"))
        assertFalse(body.containsKey("outstanding_balance"))
        assertFalse(body.containsKey("scheme_id"))
    }

    @Test
    fun cardEnrolAndImmunisationBodiesUseTheServerKeys() {
        // Expiry month 3 and year 27 become "03 / 27", with the month padded to two digits and
        // spaces around the slash. Member id 42 is sent as hh_child_id.
        val card = BookingUtil.buildUpdatePaymentInfoBody(UpdatePaymentInfoModel("Ann", "4111", 3, 27), member, service.serviceScheme, listOf(7))
        assertEquals("03 / 27", card["expiry_date"])
        assertEquals("4111", card["hubdebit_method[credit_card_number]"])
        assertEquals(42L, card["hh_child_id"])
        // The enrol body takes its date from the event it is given.
        val enrol = BookingUtil.buildEnrollBody(member, service, listOf(event("a", true)))
        assertEquals("2024-07-01", enrol["date"])
        assertEquals("a", enrol["events[0][id]"])
        val attachment = { id: String -> AttachmentCommentModel.build("").apply { this.id.value = id } }
        // The immunisation key holds the member id after an underscore, and the attachment id
        // string "15" is read as the Long 15.
        assertEquals(hashMapOf("immunisation_history[_42][attachment_id]" to 15L),
            BookingUtil.buildUpdateImmunisationBody(listOf(MemberBmRequiredFieldsInfo(member, attachment("15")))))
        // An attachment id that is not a number is sent as 0 rather than being dropped.
        assertEquals(0L, BookingUtil.buildUpdateImmunisationBody(listOf(MemberBmRequiredFieldsInfo(member, attachment("x"))))
            .values.single())
    }

    @Test
    fun aNullBalanceOfTheSubsidiesResponseCountsAsNone() {
        // A null balance in the subsidies response parses to 0.0 instead of failing.
        val dto = Gson().fromJson("""{"balance":null,"subsidies":[]}""", DtoSubsidyWithBalanceResponse::class.java)
        assertEquals(0.0, BookMeParser.parseTransactionInfo(dto).balance, 0.0)
    }

    @Test
    fun feesResponseNeedsTheTotalBalanceAndFamilyIds() {
        // parseFees takes a Retrofit success response whose body is the raw JSON tree.
        fun fees(json: String) = AccountsUtils().parseFees(Response.success(JsonParser.parseString(json)))
        val model = fees("""{"family_ids":[1,2],"total_balance":{"balance":"-12.50","educator_balances":[
            {"name":"Jo","id":"3","balance":"4"},{"id":4}]},"items":[{"description":"Fee"}]}""")!!
        assertEquals(listOf(1, 2), model.familyIds)
        assertEquals(-12.5, model.totalBalance, 0.0)
        assertEquals(listOf("Jo"), model.educatorBalances.map { it.name })
        assertEquals(listOf("Fee"), model.items.map { it.description })
        // Without total_balance, or with family_ids given as a string, the whole response gives
        // null.
        assertNull(fees("""{"family_ids":[1]}"""))
        assertNull(fees("""{"family_ids":"x","total_balance":{}}"""))
    }

    @Test
    fun accountErrorsPreferSessionExpiryThenTheGivenTypeThenAMessage() {
        val utils = AccountsUtils()
        val given = BaseNetworkError.DataLoadingError("given")
        // Status 401 takes precedence over every other argument and yields SessionExpired.
        assertEquals(BaseNetworkError.SessionExpired, utils.makeResponseErrorState(401, null, "msg", given))
        // For other statuses, a given state is returned as is. Without one, the exception message
        // becomes a DataLoadingError.
        assertEquals(given, utils.makeResponseErrorState(500, null, "msg", given))
        assertEquals(BaseNetworkError.DataLoadingError("boom"), utils.makeResponseErrorState(500, Exception("boom")))
        // With discardStateIfErrorEmpty set and no given state, null comes back instead of a state
        // built from the exception.
        assertNull(utils.makeResponseErrorState(500, Exception("boom"), discardStateIfErrorEmpty = true))
        // With neither an exception nor a given state, the fallback is the error built from a
        // string resource.
        assertEquals(BaseNetworkError.DataLoadingErrorRes(R.string.error_fail_to_load_data), utils.makeResponseErrorState(500, null))
    }
}
