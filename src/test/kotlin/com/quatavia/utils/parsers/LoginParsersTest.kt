/*
 * Parses one sign-in response with LoginParser; the response mixes field shapes, including ids as
 * strings or arrays, unreadable values, nested and null lists, and a non-object entry. Its
 * approval sections are then passed to LoginApproveParser. Each test takes the DTO from parse and
 * checks one part: the top-level fields, the profile changes, the CWA agreements grouped by
 * service, and the payment-info changes split by service.
 */
package com.quatavia.utils.parsers

import com.google.gson.JsonParser
import com.google.gson.JsonPrimitive
import com.quatavia.models.ApproveInfoBankAcc
import com.quatavia.models.ApproveInfoCard
import com.quatavia.models.ApproveProfileInfoAttachment
import com.quatavia.models.ApproveProfileInfoVerification
import com.quatavia.models.ServiceSchemeId
import com.quatavia.utils.LoginDataUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

// The sign-in response and the approval steps that follow it (CWA, payment info, profile changes).
class LoginParsersTest {

    private val login = """{"id":"12","user_id":[34],"auth_token":["tok"],"age":"abc","gender":["female"],
        "act_as_service":true,"need_to_verify_email":false,"privileges":"none","modes":["family",{}],
        "approval_fields":[{"child_id":5,"child_name":["Ann"],"service_names":["Sun",["Sun"],"Moon"],
            "changes":[{"id":1,"key":"indigenous_status","display_value":"1"}],
            "sync_changes":[{"id":2,"key":["email"],"is_verification_field":true},
                {"id":3,"key":"photo","value":"http://x/a.png","service_name":"Sun","is_attachment":true}]}],
        "cwa_agreements":[[{"child_id":"5","service_name":"Sun","service_id":9},{"child_id":"x"}],null,
            [{"child_id":6,"service_name":"Moon","scheme_id":3},{"child_id":7,"service_name":"Sun","service_id":8}]],
        "updated_ip_payers":[{"id":1,"use_bank_account":true,"use_credit_card":true,"service_name":"Sun",
            "bank_account_bsb1":"062","bank_account_bsb2":"000"},
            {"id":2,"use_credit_card":true,"service_name":"Sun","credit_card_expiry_month":3,"credit_card_expiry_year":27},
            {"id":3,"service_name":"Moon"},"bad"]}"""

    /**
     * Parses the shared sample unless other text is given; the result is nullable.
     */
    private fun parse(text: String = login) = LoginParser().parseLogin(JsonParser.parseString(text))

    @Test
    fun loginResponseKeepsEachReadableFieldWhateverShapeItCameIn() {
        val dto = parse()!!
        // The id given as a string, and the user id and token given as one-element arrays, are
        // unwrapped. Age "abc" and privileges "none" come back null.
        assertEquals(12L, dto.idHH)
        assertEquals(34L, dto.userId)
        assertEquals("tok", dto.authToken)
        assertEquals("female", dto.gender)
        assertNull(dto.age)
        assertNull(dto.privileges)
        assertEquals(true, dto.actAsService)
        assertEquals(false, dto.needToVerifyEmail)
        // The object entry in modes becomes an empty string rather than being dropped.
        assertEquals(listOf("family", ""), dto.modes)
        // Null inner lists and agreements without a child id are dropped
        assertEquals(listOf(listOf(5L), listOf(6L, 7L)), dto.cwaAgreements!!.map { l -> l.map { it.child_id } })
        // A response with only the two ids counts as empty login data; the full sample does not.
        assertFalse(LoginDataUtils.isLoginDataEmpty(dto))
        assertTrue(LoginDataUtils.isLoginDataEmpty(parse("""{"id":1,"user_id":2}""")!!))
        // A JSON primitive in place of an object gives null.
        assertNull(LoginParser().parseLogin(JsonPrimitive("oops")))
    }

    @Test
    fun profileChangesCollectServicesVerificationsAndEachChildsChanges() {
        val info = LoginApproveParser.parseProfileChanges(parse()!!.approvalFields!!)
        // The repeated and nested "Sun" names collapse into one entry of the set.
        assertEquals(setOf("Sun", "Moon"), info.servicesSet)
        // Only the sync change flagged as a verification field, whose key email arrives as an
        // array, is listed as verified.
        assertEquals(listOf(ApproveProfileInfoVerification.ApproveChangesFieldWithVerification.EMAIL),
            info.verifiedFieldsList.map { it.type })
        val child = info.childChanges.single()
        assertEquals(5L, child.childId)
        assertEquals("Ann", child.childName)
        // Sync changes 2 and 3 come before the plain change 1. The attachment change uses its
        // value as the URL and its service name in the upload line.
        assertEquals(listOf(2L, 3L, 1L), child.allChangesList.map { it.id })
        val attachment = child.allChangesList[1] as ApproveProfileInfoAttachment
        assertEquals("http://x/a.png", attachment.attachment.url)
        assertEquals("Uploaded By: Sun", attachment.attachment.uploadDate)
        // display_value "1" of the indigenous_status key is shown as the label the test expects.
        assertEquals("Aboriginal not TS Islander", child.allChangesList[2].displayName)
        assertTrue(info.hasData())
    }

    @Test
    fun cwaChangesAreGroupedByServiceUnderTheFirstIdsSeen() {
        // Agreements from every inner list are grouped by service name. A group takes its ids from
        // its first agreement, so Sun keeps service id 9 and the 8 on child 7's entry is not used.
        val groups = LoginApproveParser.parseCwaChanges(parse()!!.cwaAgreements!!).changesList
            .associateBy { it.serviceName }
        assertEquals(setOf("Sun", "Moon"), groups.keys)
        assertEquals(ServiceSchemeId(9, null, 0), groups.getValue("Sun").serviceSchemeId)
        assertEquals(listOf(5L, 7L), groups.getValue("Sun").cwaList.map { it.childId })
        // Moon's only agreement has scheme id 3 and no service id, so that is what its group
        // carries.
        assertEquals(ServiceSchemeId(null, 3, 0), groups.getValue("Moon").serviceSchemeId)
    }

    @Test
    fun paymentInfoPrefersTheBankAccountAndSkipsEntriesWithNeitherMethod() {
        // Entry 1 offers both methods and is read as a bank account. Entry 3 offers neither, and
        // the string entry is not an object, so neither of those two appears.
        val list = LoginApproveParser.parseAcnPaymentInfo(parse()!!.updateAcnPaymentInfo!!)
        assertEquals(listOf(1L, 2L), list.map { it.id })
        // The two BSB parts 062 and 000 are joined into 062000. Month 3 and year 27 give 03/27.
        assertEquals("062000", (list[0] as ApproveInfoBankAcc).branchNumber())
        assertEquals("03/27", (list[1] as ApproveInfoCard).expiryString())
        // Both Sun entries end up in the single list for that service.
        assertEquals(mapOf("Sun" to listOf(1L, 2L)),
            LoginApproveParser.splitPaymentChangesByServices(list).mapValues { e -> e.value.map { it.id } })
    }
}
