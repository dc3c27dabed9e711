/*
 * Checks the request bodies that the login-approval and profile-edit builders assemble from parsed
 * models. Models are made from DTOs or Gson-parsed JSON and then changed the way the screens
 * change them (approved flags, enabled sections, edited copies). Bodies are compared as JSON
 * trees, so key order does not matter. The last test covers the wiki search query map from
 * HttpQueryBuilder.
 */
package com.quatavia.utils.bodybuilders

import android.app.Application
import com.google.gson.Gson
import com.google.gson.JsonParser
import com.quatavia.models.ApproveCwaServiceChanges
import com.quatavia.models.ApproveProfileChangesInfo
import com.quatavia.models.ApproveProfileInfo
import com.quatavia.models.CWAChangeInfo
import com.quatavia.models.ChildApproveProfileChangesInfo
import com.quatavia.models.FamilyMemberModel
import com.quatavia.models.MyAccountInfoModel
import com.quatavia.models.ServiceSchemeId
import com.quatavia.network.MemberType
import com.quatavia.network.dto.DtoCWAChange
import com.quatavia.network.dto.DtoDisclaimerServiceCondition
import com.quatavia.network.dto.DtoDisclaimerServicesChildren
import com.quatavia.network.dto.DtoMyAccountResponse
import com.quatavia.network.dto.DtoSyncChange
import com.quatavia.utils.HttpQueryBuilder
import com.quatavia.utils.parsers.ProfileParserUtil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

// The bodies sent to the server by the sign-in approvals and the profile edit screens.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BodyBuildersTest {

    private fun json(text: String) = JsonParser.parseString(text)

    /**
     * Each test picks the member type; every other field stays fixed.
     */
    private fun member(type: MemberType) = FamilyMemberModel(
        1, "Ann", "", "", type, null, null, "", true, ServiceSchemeId.empty(), null, null, 0, emptyList()
    )

    /**
     * A change with only its id set. Its approved flag keeps the default, which the body below
     * reports as accepted.
     */
    private fun change(id: Long) = ApproveProfileInfo(DtoSyncChange(id, null, null, null, null, null, null, null, null))

    @Test
    fun profileApprovalBodyListsEachChildsDecisionsUnderItsId() {
        val declined = change(2).apply { approved = false }
        // Only the child with changes appears, keyed as "c" plus its id. The entries of the first
        // list come before those of the second, each with its accepted flag.
        val info = ApproveProfileChangesInfo(emptySet(), emptyList(), listOf(
            ChildApproveProfileChangesInfo(5, "Ann", listOf(change(1)), listOf(declined)),
            ChildApproveProfileChangesInfo(6, "Bob", emptyList(), emptyList())
        ))
        assertEquals(json("""{"c5":[{"accepted":true,"id":1},{"accepted":false,"id":2}]}"""),
            LoginApprovalBodyBuilder.buildApproveProfileInfoChangesBody(info).fields)
    }

    @Test
    fun cwaSignBodyHasOneSignItemPerChildAndTheServiceIds() {
        // Each agreement is keyed by "c" plus the child id, carries the id as a string, and sets
        // signed from its approved flag. Service id 9 is sent as a string and the null scheme id
        // as an empty string.
        val dto = { child: Long -> DtoCWAChange(child, "Ann", null, 9, null, "Sun", null) }
        val declined = CWAChangeInfo(dto(6)).apply { approved = false }
        val body = LoginApprovalBodyBuilder.buildSignCwaBody(
            ApproveCwaServiceChanges("Sun", ServiceSchemeId(9, null, 0), listOf(CWAChangeInfo(dto(5)), declined))
        )
        assertEquals(json("""{"c5":{"id":"5","signed":true},"c6":{"id":"6","signed":false}}"""), body.child)
        assertEquals("9", body.service_id)
        assertEquals("", body.scheme_id)
    }

    @Test
    fun accountBodySendsOnlyTheSectionsTheUserTurnedOn() {
        // The DTO carries card details, bank details and one business id. With no section turned
        // on, only the email and disclaimer entries are sent.
        val dto = Gson().fromJson("""{"parent_email":"a@b.c","have_hubdebit_services":true,"payment_saved":true,
            "hubdebit_services":[{"business_id":"B1"}],"enable_credit_card":"yes","credit_card_name":"Ann",
            "bank_name":"Bank"}""", DtoMyAccountResponse::class.java)
        val info = MyAccountInfoModel(dto, member(MemberType.PARENT), ServiceSchemeId.empty())
        assertEquals(setOf("parent_email", "disclaimer_child"), MyAccountEditBuilder.buildParentBody(info).child!!.keySet())

        // Turning on the payment section sends the card name but not the bank name, the business
        // ids as an array, and the acknowledgement flag. The password section adds the current
        // password and its confirmation.
        info.ipayInfo.status = true
        info.changePasswordInfo.apply { status = true; current = "old"; new = "new1"; confirm = "new1" }
        val body = MyAccountEditBuilder.buildParentBody(info).child!!
        assertEquals("Ann", body["credit_card_name"].asString)
        assertFalse(body.has("bank_name"))
        assertEquals(json("""["B1"]"""), body["hubdebit_services"])
        assertEquals(true, body["agreed_ddr_acknowledgement"].asBoolean)
        assertEquals("old", body["current_password"].asString)
        assertEquals("new1", body["password_confirmation"].asString)
    }

    @Test
    fun disclaimerBodyReplacesTheEditedServiceAndSendsAcceptedConditionIds() {
        // Condition arguments: the accepted flag first, then the child id and the condition id.
        fun cond(child: Long, id: Long, accepted: Boolean?) = DtoDisclaimerServiceCondition(accepted, child, id, null, null, null)
        val first = DtoDisclaimerServicesChildren(hhChildId = 7, serviceId = 1, conditions = listOf(cond(7, 3, null)))
        val second = DtoDisclaimerServicesChildren(hhChildId = 8, serviceId = 1, conditions = listOf(cond(8, 4, false)))
        // The edited copy replaces the entry for the same child and service, so its now-accepted
        // condition is sent.
        val edited = first.clone().apply { conditions!![0].accepted = true }
        val body = MyAccountEditBuilder.buildDisclaimerBody(listOf(first, second), 99, edited)
        assertEquals(99L, body.hhParentId)
        // Keys join the child and condition ids with an underscore. An accepted condition sends
        // its id; the declined one sends an empty string. 99 is passed through as hhParentId.
        assertEquals(json("""{"7_3":"3","8_4":""}"""), body.child!!["disclaimer_conditions"])
    }

    @Test
    fun identityBodyCarriesEditedFieldsInServerFormats() {
        val response = json("""{"first_name":"Ann","last_name":"Lee","middle_names":" ","preferred_names":["Annie"],
            "birthday":"2019-03-04","work_start":"09:00","residence_born_in_aus":"no","residence_visa_type":"3",
            "residence_visa_sub_class":"500","residence_visa_changed":"no","residence_birth_country":"NZ"}""").asJsonObject
        // The identity response is parsed by ProfileParserUtil, as the screen would receive it,
        // and the body is built from that model.
        val info = ProfileParserUtil().parseMyIdentityResponse(member(MemberType.PARENT), response, ServiceSchemeId.empty(), true)
        val body = MyIdentityEditBuilder.buildParentBody(info)
        assertEquals(1, body.section)
        val parent = body.child!!
        assertEquals("Ann", parent["first_name"].asString)
        // A blank middle name becomes an empty array. The birthday is sent both as given and as
        // day/month/year, so 2019-03-04 also appears as 04/03/2019.
        assertEquals(json("[]"), parent["middle_names"])
        assertEquals(json("""["Annie"]"""), parent["preferred_names"])
        assertEquals("2019-03-04", parent["birthday"].asString)
        assertEquals("04/03/2019", parent["birthday_display"].asString)
        assertEquals("09:00", parent["work_start"].asString)
        assertEquals("no", parent["residence_born_in_aus"].asString)
        assertEquals("NZ", parent["residence_birth_country"].asString)
        // The visa subclass is sent under its own key. With visa_changed "no", the
        // changed-subclass key is left out.
        assertEquals("500", parent["residence_visa_sub_class"].asString)
        assertFalse(parent.has("residence_visa_changed_sub_class"))

        // Even with the work section disabled, work_start is still sent, as an empty string.
        info.workInfo.enabled = false
        assertEquals("", MyIdentityEditBuilder.buildParentBody(info).child!!["work_start"].asString)
    }

    @Test
    fun wikiQuerySendsTheParentOnlyWhenGiven() {
        // Page 2 is sent as a string with a limit of 8. Without a parent id, hh_parent_id is
        // absent; when one is given, it is sent as a string.
        val query = HttpQueryBuilder.buildWikiQuery("tok", "bedtime", page = 2)
        assertEquals("tok", query["auth_token"])
        assertEquals("2", query["page"])
        assertEquals("8", query["limit"])
        assertFalse(query.containsKey("hh_parent_id"))
        assertEquals("4", HttpQueryBuilder.buildWikiQuery("tok", "bedtime", parentId = 4)["hh_parent_id"])
        // the search sends the given text
        assertEquals("bedtime", query["q"])
    }
}
