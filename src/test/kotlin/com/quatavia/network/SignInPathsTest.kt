/*
 * Calls the app's QuataViaApi Retrofit service directly, with no screens, against the service
 * ApiStandIn.start() begins before each test. Responses are read the way the app reads them: the
 * login body through Gson into DtoLoginResponseSafe and then toNormalDto, and members through
 * ParserUtil's model parser. The first test chains its calls: the authToken from sign-in
 * authorises the members, constants and push-token calls, and logout then revokes it. The second
 * test checks refusals and the paths that answer without a token.
 */
package com.quatavia.network

import com.google.gson.Gson
import com.quatavia.network.dto.DtoLoginBody
import com.quatavia.network.dto.DtoUpdatePushTokenBody
import com.quatavia.standin.ApiStandIn
import com.quatavia.utils.LoginDataUtils
import com.quatavia.utils.ParserUtil
import com.quatavia.utils.parsers.DtoLoginResponseSafe
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test

// The sign-in calls of the app's own Retrofit client, answered by the API stand-in from its seed.
class SignInPathsTest {

    private lateinit var standIn: ApiStandIn
    private lateinit var api: QuataViaApi

    @Before
    fun start() {
        standIn = ApiStandIn.start()
        api = QuataViaApi.buildService(false)
    }

    @After
    fun stop() = standIn.stop()

    // the same parse as ViewModelLoginImpl.parseLogin
    private fun signIn(password: String = "Gumnut-2024") =
        api.login(body = DtoLoginBody(login = "anna.parker", password = password)).blockingGet()

    @Test
    fun seedUserSignsInToAParentWithNothingPendingAndReadsTheFamily() {
        val response = signIn()
        assertEquals(200, response.code())
        // The raw body goes through the lenient DTO and then toNormalDto. isLoginDataEmpty must be
        // false for the field checks below to mean anything.
        val login = Gson().fromJson(response.body(), DtoLoginResponseSafe::class.java).toNormalDto()
        assertFalse(LoginDataUtils.isLoginDataEmpty(login))
        assertEquals(1001L, login.idHH)
        assertEquals(501L, login.userId)
        assertEquals("parent", login.mode)
        assertEquals(false, login.needToVerifyEmail)
        assertEquals(false, login.needToVerifyMobileNumber)
        // The !! calls make a missing list fail with an exception, so it cannot pass as empty.
        assertTrue(login.cwaAgreements!!.isEmpty() && login.approvalFields!!.isEmpty() && login.updateAcnPaymentInfo!!.isEmpty())

        val members = ParserUtil.getInstance().parseDtoMembersToModels(api.members(login.authToken!!).blockingGet().body())
        assertEquals(listOf(MemberType.PARENT, MemberType.CHILD, MemberType.CHILD), members.map { it.type })
        // drop(1) skips the parent. single() requires each child to have exactly one service. One
        // child's service is linked by service id and the other's by scheme id, which is why each
        // of the two lists holds a null.
        assertEquals(listOf(301L, null), members.drop(1).map { it.servicesList.single().serviceScheme.serviceId })
        assertEquals(listOf(null, 401L), members.drop(1).map { it.servicesList.single().serviceScheme.schemeId })

        val constants = api.getConstants(login.authToken!!).blockingGet().body()!!
        assertEquals("Female", ParserUtil().parseConstantsValuesBlock(constants.first { it.name == "GENDER" }.value)["F"])
        assertTrue(api.updatePushToken(501L, login.authToken!!, DtoUpdatePushTokenBody("tok-1")).blockingGet().isSuccessful)
        // The same token with the household id in the path instead of the user id gets 404, so the
        // path id must be the user's.
        assertEquals(404, api.updatePushToken(1001L, login.authToken!!, DtoUpdatePushTokenBody("tok-1")).blockingGet().code())

        // logout goes with Basic credentials; the token is dead after it
        assertTrue(api.logout(1001L).blockingGet().isSuccessful)
        // After logout the old token gets 401 from members, the same code that an invented token
        // gets in the next test.
        assertEquals(401, api.members(login.authToken!!).blockingGet().code())
    }

    @Test
    fun wrongPasswordAndMissingTokenAreRefusedWhileOpenPathsAnswer() {
        assertEquals(401, signIn("wrong").code())
        assertEquals(401, api.members("not-a-token").blockingGet().code())
        // Document and password-reset calls answer without a token: known keys succeed and unknown
        // ones get 404.
        assertEquals("Terms of Use", api.getDocument("TOU", "All").blockingGet().body()!!.document_title)
        assertEquals(404, api.getDocument("NONE", "All").blockingGet().code())
        assertTrue(api.resetPassword("anna.parker@family.example").blockingGet().isSuccessful)
        assertEquals(404, api.resetPassword("nobody").blockingGet().code())
    }
}
