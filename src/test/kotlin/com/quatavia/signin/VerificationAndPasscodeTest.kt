/*
 * Covers mobile and e-mail verification on ActivityVerification after sign-in, and setting or
 * clearing a passcode, under Robolectric against the server ApiStandIn runs. Earlier verification
 * steps leave their fragments in the view tree, so lookups go through shown and waitForView. These
 * return only views on screen, and when asked, only views that already have a click listener.
 * Verification tests start with useSignInCase, build the verification activity from the intent
 * that sign-in starts, and finish with homeAfter, which hands ActivityLogin the result so that it
 * starts home.
 */
package com.quatavia.signin

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import com.quatavia.R
import com.quatavia.StartApp
import com.quatavia.home.HomeSteps
import com.quatavia.login.ActivityLogin
import com.quatavia.passcode.ActivityPasscode
import com.quatavia.passcode.ActivitySetPasscode
import com.quatavia.profile.ActivityProfile
import com.quatavia.quatavia.ActivityQuataVia
import com.quatavia.singleton.UserPinManagerImpl
import com.quatavia.standin.ApiStandIn
import com.quatavia.standin.kept
import com.quatavia.standin.seedUser
import com.quatavia.standin.useSignInCase
import com.quatavia.verification.ActivityVerification
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

// Mobile verification at sign-in (verify with an SMS code, or put it off), and setting or turning off a passcode.
@RunWith(RobolectricTestRunner::class)
class VerificationAndPasscodeTest {

    private lateinit var standIn: ApiStandIn
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun start() {
        standIn = ApiStandIn.start()
        // Cleared so passcode tests start with no pin; the login-options test sets its own.
        UserPinManagerImpl.getInstance(app).setPin(1001L, null)
    }

    @After
    fun stop() = standIn.stop()

    /** The shown view with [id] that lies on top (fragments of earlier steps stay in the tree). */
    private fun <T : View> shown(activity: Activity, id: Int): T? {
        // found is overwritten by each later match in child order, so the last one drawn wins, and
        // a whole subtree is skipped under any view that is not shown.
        var found: View? = null
        fun walk(view: View) {
            if (!view.isShown) return
            if (view.id == id) found = view
            if (view is ViewGroup) for (i in 0 until view.childCount) walk(view.getChildAt(i))
        }
        walk(activity.window.decorView)
        // The cast is unchecked, so a view of another type with this id fails only where the
        // caller uses it.
        @Suppress("UNCHECKED_CAST")
        return found as T?
    }

    /** The view [id] once shown; with [tappable], once its screen has also set what a tap does (it shows before that). */
    private fun <T : View> waitForView(activity: Activity, id: Int, tappable: Boolean = false): T {
        // If nothing qualifies, waitFor gives null and the message lists screen texts,
        // verification fragments, the finishing state, the next started activity and the latest
        // toast.
        val view = StartApp.waitFor { shown<T>(activity, id)?.takeIf { !tappable || it.hasOnClickListeners() } }
        assertNotNull("${StartApp.screenTexts(activity)} ${(activity as? ActivityVerification)?.supportFragmentManager?.fragments?.map { it.javaClass.simpleName }} " +
            "finishing=${activity.isFinishing} next=${shadowOf(app).peekNextStartedActivity()?.component?.className} toast=${ShadowToast.getTextOfLatestToast()}", view)
        return view!!
    }

    /** Signs in as the parent who must verify the mobile number; gives the login screen and the verification screen. */
    private fun signInToMobileVerification(): Pair<ActivityLogin, ActivityVerification> {
        standIn.useSignInCase("verify_mobile")
        val login = StartApp.launch()
        val intent = StartApp.signInToNext(login)
        assertEquals(ActivityVerification::class.java.name, intent.component?.className)
        // Verification is built from the intent that sign-in started; the login activity is
        // returned too, because it must receive the result later.
        return login to Robolectric.buildActivity(ActivityVerification::class.java, intent).setup().get()
    }

    private fun homeAfter(login: ActivityLogin, verification: ActivityVerification): Intent? {
        // Verification must end with RESULT_OK, which is fed to the login activity for the request
        // it started. An empty Intent stands in when none was recorded, and the next started
        // activity is returned.
        assertTrue(verification.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(verification).resultCode)
        shadowOf(login).receiveResult(shadowOf(login).nextStartedActivityForResult?.intent ?: Intent(), Activity.RESULT_OK, null)
        return StartApp.waitFor { HomeSteps.nextActivity() }
    }

    @Test
    fun mobileIsVerifiedWithTheSmsCode() {
        val (login, verification) = signInToMobileVerification()
        // The first Verify opens the number step, and the second, below, sends the code.
        waitForView<View>(verification, R.id.btn_verify, tappable = true).performClick()
        // the saved number is offered; Verify sends the code
        val number = waitForView<TextView>(verification, R.id.txt_mobile_number)
        // Only digits are compared, so spacing in the shown number does not matter.
        assertTrue(number.text.toString(), number.text.filter { it.isDigit() }.toString() == "0412345678")
        waitForView<View>(verification, R.id.btn_verify, tappable = true).performClick()

        val code = waitForView<EditText>(verification, R.id.edit_verification_code)
        code.setText("000000")
        waitForView<View>(verification, R.id.btn_send, tappable = true).performClick()
        val error = waitForView<TextView>(verification, R.id.txt_input_error)
        // The wrong code shows the wrong-code error in txt_input_error.
        assertEquals(verification.getString(R.string.verify_mobile_code_error_wrong), error.text.toString())

        waitForView<View>(verification, R.id.btn_resend, tappable = true).performClick()
        assertEquals(verification.getString(R.string.verify_mobile_resend_code_success), StartApp.waitFor { ShadowToast.getTextOfLatestToast() })
        // The same code field is reused after the resend, and the right code then brings up
        // btn_continue.
        code.setText("481516")
        waitForView<View>(verification, R.id.btn_send, tappable = true).performClick()
        waitForView<View>(verification, R.id.btn_continue, tappable = true).performClick()

        assertEquals(ActivityQuataVia::class.java.name, homeAfter(login, verification)?.component?.className)
        val kept = standIn.kept("mobile_numbers").single { it.get("id").asLong == 6001L }
        assertTrue(kept.get("verified").asBoolean)
        // The number's record is verified and counts two sends: the first code and the resend.
        assertEquals(2, kept.get("sms_sent").asInt)
    }

    @Test
    fun mobileVerificationIsPutOff() {
        val (login, verification) = signInToMobileVerification()
        waitForView<View>(verification, R.id.btn_late, tappable = true).performClick()

        // getText keeps styling; toString drops it so the check looks only at the words.
        val now = verification.getText(R.string.verify_mobile_now).toString()
        assertNotNull(StartApp.screenTexts(verification).toString(),
            StartApp.waitFor { shown<TextView>(verification, R.id.txt_verify_content)?.takeIf { it.text.contains(now) } })
        waitForView<View>(verification, R.id.btn_continue, tappable = true).performClick()

        assertEquals(ActivityQuataVia::class.java.name, homeAfter(login, verification)?.component?.className)
        // Putting it off is kept as a flag on the seeded user.
        assertTrue(standIn.seedUser().get("skip_mobile_verification").asBoolean)
    }

    @Test
    fun emailIsVerifiedAtANewAddress() {
        standIn.useSignInCase("verify_email")
        val login = StartApp.launch()
        val intent = StartApp.signInToNext(login)
        assertEquals(ActivityVerification::class.java.name, intent.component?.className)
        // For e-mail, the login activity finishes when verification starts.
        assertTrue(login.isFinishing)
        val verification = Robolectric.buildActivity(ActivityVerification::class.java, intent).setup().get()

        val masked = StartApp.waitFor { verification.findViewById<TextView>(R.id.lbl_masked_email)?.takeIf { it.text.contains("***") } }
        assertEquals("a***@family.example", masked?.text.toString())
        // Choosing a different address reveals edit_enter_email, and Send uses the new address.
        verification.findViewById<View>(R.id.use_different_email).performClick()
        verification.findViewById<EditText>(R.id.edit_enter_email).setText("anna.p@family.example")
        waitForView<View>(verification, R.id.btn_send, tappable = true).performClick()

        val sent = verification.getString(R.string.verify_email_send_success)
        assertTrue(StartApp.waitFor { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.findViewById<TextView>(android.R.id.message)?.text?.toString()?.takeIf { it == sent } } != null)
        assertEquals("anna.p@family.example", standIn.seedUser().get("email").asString)
        // The server changed the user's address and counts exactly one verification e-mail.
        assertEquals(1, standIn.seedUser().get("verification_emails_sent").asInt)
    }

    @Test
    fun passcodeIsSetByEnteringItTwice() {
        StartApp.signInToNext()
        // Built without an intent, after sign-in has stored a session.
        val set = Robolectric.buildActivity(ActivitySetPasscode::class.java).setup().get()

        StartApp.typePin(set, "1357")
        // The first entry only records the pin, so the activity stays open until the second entry
        // matches it.
        assertTrue(!set.isFinishing)
        StartApp.typePin(set, "1357")

        assertTrue(set.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(set).resultCode)
        // The confirmed pin is stored under 1001L.
        assertEquals("1357", UserPinManagerImpl.getInstance(app).getPin(1001L))
    }

    @Test
    fun passcodeIsTurnedOffInLoginOptions() {
        val login = StartApp.launch()
        StartApp.signIn(login)
        val pins = UserPinManagerImpl.getInstance(app)
        // Set after sign-in and before home is built, so login options show the passcode switch
        // turned on.
        pins.setPin(1001L, "2468")
        val home = Robolectric.buildActivity(ActivityQuataVia::class.java, StartApp.waitFor { HomeSteps.nextActivity() }).setup().get()
        StartApp.waitFor(2) { null }
        home.findViewById<View>(R.id.img_btn_profile).performClick()
        val profile = Robolectric.buildActivity(ActivityProfile::class.java, StartApp.waitFor { HomeSteps.nextActivity() }).setup().get()
        StartApp.tap(profile.window.decorView, profile.getString(R.string.profile_main_menu_login_options))

        // the passcode switch is on; turning it off asks for the passcode first
        val title = StartApp.shownText(profile.window.decorView, profile.getString(R.string.login_options_passcode)) ?: throw StartApp.missing("passcode switch", profile)
        assertNotNull(StartApp.shownText(profile.window.decorView, profile.getString(R.string.login_options_passcode_change)))
        (title.parent as View).findViewById<View>(R.id.switch_status).performClick()
        // The switch is found through the title's parent view. Turning it off starts
        // ActivityPasscode for a result.
        val ask = StartApp.waitFor { shadowOf(profile).nextStartedActivityForResult?.takeIf { it.intent.component?.className == ActivityPasscode::class.java.name } } ?: throw StartApp.missing("passcode screen", profile)
        val lock = Robolectric.buildActivity(ActivityPasscode::class.java, ask.intent).setup().get()
        StartApp.typePin(lock, "2468")
        assertTrue(lock.isFinishing)
        // The lock's result code is handed back to profile as the answer to that request, and
        // profile then clears the pin.
        shadowOf(profile).receiveResult(ask.intent, shadowOf(lock).resultCode, null)

        assertEquals(null, pins.getPin(1001L))
        val change = profile.getString(R.string.login_options_passcode_change)
        // Waits until the change-passcode entry is gone from the screen texts.
        assertNotNull(StartApp.waitFor(10) { StartApp.screenTexts(profile).takeIf { change !in it } })
    }
}
