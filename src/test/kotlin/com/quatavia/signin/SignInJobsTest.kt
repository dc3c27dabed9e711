/*
 * Runs sign-in jobs of ActivityLogin under Robolectric against the server ApiStandIn runs, one job
 * per test. The jobs are accepting updated legal terms, reading a legal document, resetting a
 * password, the five-tap server switch, the approvals shown at sign-in, the passcode lock,
 * re-login and a notification extra carried to home. Where a case matters, useSignInCase is set
 * before StartApp signs in, so the server answers sign-in with that case's data. Each test then
 * drives views, dialogs and started intents, and checks the server's side through kept(...) or
 * seedUser(). start clears the pin stored under 1001L, and stop ends the server after every test.
 */
package com.quatavia.signin

import android.app.Activity
import android.app.Dialog
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.EditText
import android.widget.TextView
import com.quatavia.R
import com.quatavia.StartApp
import com.quatavia.home.HomeSteps
import com.quatavia.base.ActivityDisplayFile
import com.quatavia.login.ActivityLogin
import com.quatavia.login.FragmentForgotPassword
import com.quatavia.models.FileInfoModel
import com.quatavia.passcode.ActivityPasscode
import com.quatavia.quatavia.ActivityQuataVia
import com.quatavia.singleton.LoginSessionInfoManagerImpl
import com.quatavia.singleton.UserPinManagerImpl
import com.quatavia.standin.ApiStandIn
import com.quatavia.standin.kept
import com.quatavia.standin.seedUser
import com.quatavia.standin.useSignInCase
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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
import java.net.HttpURLConnection
import java.net.URL

// The sign-in jobs from the app's start against the API stand-in: updated terms and the legal text, password reset,
// the hidden server switch, the approvals at sign-in, the passcode lock, log out, re-login and a push notification's target.
@RunWith(RobolectricTestRunner::class)
class SignInJobsTest {

    /**
     * Replaced in start for each test, so kept(...) and seedUser() reflect that test alone.
     */
    private lateinit var standIn: ApiStandIn
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun start() {
        standIn = ApiStandIn.start()
        // Cleared so no test begins behind a passcode; lockScreen sets one where a test needs it.
        UserPinManagerImpl.getInstance(app).setPin(1001L, null)
    }

    @After
    fun stop() = standIn.stop()

    /**
     * Depth-first, it collects every non-blank TextView text under view, shown or not; buttons and
     * edit fields count because they are TextViews.
     */
    private fun texts(view: View): List<String> {
        val out = mutableListOf<String>()
        fun walk(v: View) {
            if (v is TextView && !v.text.isNullOrBlank()) out += v.text.toString()
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(view)
        return out
    }

    /**
     * Gives an empty string when no dialog is showing, so a contains check is false instead of
     * throwing.
     */
    private fun dialogTexts(): String = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.window?.decorView?.let { texts(it).toString() } ?: ""

    /**
     * True once any screen text contains text; a waitFor that gives up becomes false for
     * assertTrue.
     */
    private fun waitForText(activity: Activity, text: String): Boolean =
        StartApp.waitFor { StartApp.screenTexts(activity).any { it.contains(text) }.takeIf { it } } ?: false

    /** Opens the app with the stand-in's sign-in [case] pending and signs in. */
    private fun signInWith(case: String): ActivityLogin {
        // The case must be in place before the app signs in.
        standIn.useSignInCase(case)
        return StartApp.launch().also { StartApp.signIn(it) }
    }

    /**
     * Passes when the next started activity is home.
     */
    private fun assertHomeOpens() =
        assertEquals(ActivityQuataVia::class.java.name, StartApp.waitFor { HomeSteps.nextActivity() }?.component?.className)

    /** Signs in with updated terms ([case]) pending: the popup names the document ([document]) to accept. */
    private fun termsPopup(login: ActivityLogin, case: String = "updated_terms", document: Int = R.string.login_terms_of_use): Dialog {
        // Setting the case before signIn makes the server's answer bring up the popup.
        standIn.useSignInCase(case)
        StartApp.signIn(login)
        // The latest showing dialog is taken as the popup; its txt_tou must contain the named
        // document's string.
        val popup = StartApp.waitFor { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing } } ?: throw StartApp.missing("terms popup", login)
        val tou = popup.findViewById<TextView>(R.id.txt_tou)
        assertTrue(tou.text.toString(), tou.text.contains(login.getString(document)))
        return popup
    }

    @Test
    fun updatedTermsAreAcceptedAtSignIn() {
        val login = StartApp.launch()
        val popup = termsPopup(login)

        // Accept counts only once the box is ticked
        popup.findViewById<View>(R.id.btn_accept).performClick()
        // The first Accept, with the box unticked, leaves the popup open.
        assertTrue(popup.isShowing)
        popup.findViewById<View>(R.id.checkbox_tou).performClick()
        // Ticking the box changes the label under Accept to the continue text.
        assertEquals(login.getString(R.string.login_continue), popup.findViewById<TextView>(R.id.txt_label_continue).text.toString())
        popup.findViewById<View>(R.id.btn_accept).performClick()

        assertHomeOpens()
        // Exactly one acceptance is kept, and it is for TOU.
        assertEquals("TOU", standIn.kept("accepted_legals").single().get("legal_type").asString)
    }

    @Test
    fun legalDocumentIsReadFromTheTermsPopup() {
        // an updated privacy policy: the popup names it, and its link reads it
        val login = StartApp.launch()
        // The privacy-policy case: the popup names that document and also carries the full updated
        // text.
        val tou = termsPopup(login, "updated_privacy", R.string.login_privacy_policy).findViewById<TextView>(R.id.txt_tou)
        assertTrue(tou.text.toString(), tou.text.contains(login.getString(R.string.login_updated_pp_full)))

        (tou.text as Spanned).getSpans(0, tou.text.length, ClickableSpan::class.java).single().onClick(tou)

        // The only ClickableSpan in txt_tou was clicked above; the document then opens inside the
        // login activity and is recognised by its title.
        val title = StartApp.waitFor { login.findViewById<TextView>(R.id.legal_doc_title)?.takeIf { it.text.toString() == "Privacy Policy" } }
        // On failure, the message lists the screen texts, each fragment's class and visibility,
        // and the latest toast.
        assertNotNull("${StartApp.screenTexts(login)} ${login.supportFragmentManager.fragments.map { "${it.javaClass.simpleName}:${it.isVisible}" }} " +
            "${ShadowToast.getTextOfLatestToast()}", title)
        // The update date shown comes from the server's document.
        assertTrue(login.findViewById<TextView>(R.id.legal_doc_update_date).text.contains("2024"))
        // The body is loaded through loadDataWithBaseURL, whose last data the WebView shadow keeps
        // for this check.
        assertTrue(shadowOf(login.findViewById<WebView>(R.id.simple_webview)).lastLoadDataWithBaseURL.data.contains("shared only with the services you choose"))

        // back to sign-in: the popup shows again
        login.onBackPressed()
        // Back closes the document, and the popup must be showing again, recognised by its
        // btn_accept.
        assertNotNull(StartApp.waitFor { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.findViewById<View>(R.id.btn_accept) })
    }

    @Test
    fun forgottenPasswordIsReset() {
        val login = StartApp.launch()
        login.findViewById<View>(R.id.txt_forgot_password).performClick()
        // The link opens the reset screen inside the login activity, so the e-mail field is
        // awaited there.
        val email = StartApp.waitFor { login.findViewById<EditText>(R.id.edit_email) } ?: throw StartApp.missing("e-mail field", login)

        email.setText("anna.parker@family.example")
        login.findViewById<View>(R.id.btn_reset_password).performClick()

        val dialog = StartApp.waitFor { dialogTexts().takeIf { it.contains(login.getString(R.string.forgot_password_reset_success)) } }
        assertNotNull(dialog)
        // The server marks the request with a flag on the seeded user.
        assertTrue(standIn.seedUser().get("password_reset_requested").asBoolean)
    }

    @Test
    fun fiveTapsOnTheLogoSwitchTheServer() {
        val login = StartApp.launch()
        login.findViewById<View>(R.id.txt_forgot_password).performClick()
        val logo = StartApp.waitFor {
            // The logo is looked up inside FragmentForgotPassword's own view, not the activity's
            // whole tree.
            login.supportFragmentManager.fragments.filterIsInstance<FragmentForgotPassword>().firstOrNull()?.view?.findViewById<View>(R.id.img_label_hh)
        } ?: throw StartApp.missing("logo of the forgotten password screen", login)
        val session = LoginSessionInfoManagerImpl.getInstance(app)

        // Four taps must not switch; the fifth switches to staging, seen both in the toast and in
        // isStaging on the session singleton.
        repeat(4) { logo.performClick() }
        assertFalse(session.isStaging)
        logo.performClick()
        assertEquals(login.getString(R.string.login_api_changed_to_staging), StartApp.waitFor { ShadowToast.getTextOfLatestToast() })
        assertTrue(session.isStaging)

        // Clearing the toast record makes sure the next check sees only the toast from switching
        // back.
        ShadowToast.reset()
        // Five further taps switch back to production.
        repeat(5) { logo.performClick() }
        assertEquals(login.getString(R.string.login_api_changed_to_production), StartApp.waitFor { ShadowToast.getTextOfLatestToast() })
        assertFalse(session.isStaging)
    }

    @Test
    fun pendingCwaAgreementIsSignedAtSignIn() {
        val login = signInWith("pending_cwa")

        assertTrue(StartApp.screenTexts(login).toString(), waitForText(login, login.getString(R.string.login_approval_cwa_title)))
        // two batches name Mia, one service each: each batch's agreement opens as the PDF of its own service
        val services = listOf("Little Gumnuts Early Learning", "Wattle Primary OSHC")
        // seen holds the services already handled, so each round waits for one not yet shown, in
        // whatever order the batches arrive.
        val seen = mutableListOf<String>()
        repeat(2) {
            val service = StartApp.waitFor { services.firstOrNull { s -> s !in seen && StartApp.screenTexts(login).any { s in it } } }
                ?: throw StartApp.missing("next CWA batch", login)
            assertTrue(StartApp.screenTexts(login).toString(), waitForText(login, "Mia"))
            // the enrolment's own date, and its agreement opens as a PDF
            val date = if (service == services[0]) "01/05/2024" else "03/06/2024"
            assertTrue(StartApp.screenTexts(login).toString(), waitForText(login, login.getString(R.string.login_approval_cwa_enrolment_template, date)))
            System.gc()
            login.findViewById<View>(R.id.view_enrolment_file).performClick()
            // The viewer is opened through an ACTION_CHOOSER intent, and the real target travels
            // in EXTRA_INTENT.
            val viewer = StartApp.waitFor { HomeSteps.nextActivity()?.takeIf { it.action == android.content.Intent.ACTION_CHOOSER } } ?: throw StartApp.missing("viewer of the agreement", login)
            val target = viewer.getParcelableExtra<android.content.Intent>(android.content.Intent.EXTRA_INTENT)!!
            assertEquals("application/pdf", target.type)
            // The PDF is found by the Uri's last path segment under the files, cache and external
            // files directories. It is read as ISO-8859-1 so every byte maps to one char and
            // binary parts do not fail decoding.
            val pdf = listOf(login.filesDir, login.cacheDir, login.getExternalFilesDir(null)).filterNotNull()
                .flatMap { it.walk().toList() }.first { it.name == target.data!!.lastPathSegment }.readText(Charsets.ISO_8859_1)
            assertTrue(pdf, pdf.startsWith("%PDF") && "Complying Written Arrangement: Mia Parker, $service" in pdf)
            seen += service
            // Save signs this batch and moves on to the next.
            login.findViewById<View>(R.id.btn_save).performClick()
        }

        assertHomeOpens()
        val signed = standIn.kept("cwa_signatures")
        // Two signatures, one per service, compared as a set of service_id strings, so their order
        // does not matter.
        assertEquals(setOf("301", "13"), signed.map { it.get("service_id").asString }.toSet())
        assertTrue(signed.all { it.getAsJsonObject("child").has("c2001") })
    }

    @Test
    fun changedPaymentDetailsAreConfirmedAtSignIn() {
        val login = signInWith("changed_payment")

        // The changed payment details are shown masked, with only the trailing digits.
        assertTrue(StartApp.screenTexts(login).toString(), waitForText(login, "XXXX4321"))
        login.findViewById<View>(R.id.btn_save).performClick()

        assertHomeOpens()
        // Confirming keeps exactly one synced payer record.
        assertEquals(7001L, standIn.kept("synced_payers").single().get("id").asLong)
    }

    @Test
    fun profileChangesByAServiceAreApprovedAtSignIn() {
        val login = signInWith("profile_changes")

        assertTrue(StartApp.screenTexts(login).toString(), waitForText(login, "Mild asthma"))
        login.findViewById<View>(R.id.btn_save).performClick()

        assertHomeOpens()
        // The approved fields are kept under the child key c2001, and the first entry's id is
        // checked.
        val approved = standIn.kept("approved_fields").single().getAsJsonObject("fields").getAsJsonArray("c2001")
        assertEquals(8001L, approved[0].asJsonObject.get("id").asLong)
        // Approving also empties approval_fields in the seeded user's session.
        assertTrue(standIn.seedUser().getAsJsonObject("session").getAsJsonArray("approval_fields").isEmpty)
    }

    @Test
    fun attachedFileOfAProfileChangeIsViewed() {
        val login = signInWith("profile_attachment")
        assertTrue(StartApp.screenTexts(login).toString(), waitForText(login, "asthma-plan.png"))

        login.findViewById<View>(R.id.view_attachment).performClick()

        // The file viewer is started for a result, and its intent carries the FileInfoModel as a
        // Serializable extra.
        val intent = shadowOf(login).nextStartedActivityForResult.intent
        assertEquals(ActivityDisplayFile::class.java.name, intent.component?.className)
        val file = intent.getSerializableExtra(ActivityDisplayFile.KEY_FILE_INFO) as FileInfoModel
        // The url is the server's base url followed by the file's path, id and name.
        assertEquals("${standIn.url}quatavia/api/hh_files/9101/asthma-plan.png", file.url)
        val shown = Robolectric.buildActivity(ActivityDisplayFile::class.java, intent).setup().get()
        // This file is shown in img_view while web_view stays hidden, and the viewer must not
        // finish itself.
        assertTrue(StartApp.waitFor { shown.findViewById<View>(R.id.img_view).isShown.takeIf { it } } ?: false)
        assertFalse(shown.findViewById<View>(R.id.web_view).isShown)
        assertFalse(shown.isFinishing)
    }

    private fun lockScreen(pin: String): ActivityPasscode {
        // Sign-in comes first and the pin is set after it, so ActivityPasscode has a pin to check
        // against.
        StartApp.signInToNext()
        UserPinManagerImpl.getInstance(app).setPin(1001L, pin)
        return Robolectric.buildActivity(ActivityPasscode::class.java).setup().get()
    }

    @Test
    fun passcodeUnlocks() {
        val lock = lockScreen("2468")
        StartApp.typePin(lock, "2468")
        assertTrue(lock.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(lock).resultCode)
    }

    /**
     * Asks the server for family members with the token; only a 200 answer counts as a live
     * session.
     */
    private fun liveToken(token: String): Boolean =
        (URL("${standIn.url}quatavia/api/family/members?auth_token=$token").openConnection() as HttpURLConnection).responseCode == 200

    @Test
    fun fiveWrongPinsSignOut() {
        val lock = lockScreen("2468")
        val token = LoginSessionInfoManagerImpl.getInstance(app).authToken()
        assertTrue(liveToken(token))
        // Each of the first four wrong pins must leave the lock open.
        repeat(4) { StartApp.typePin(lock, "1111"); assertFalse(lock.isFinishing) }
        StartApp.typePin(lock, "1111")

        // The fifth wrong pin starts ActivityLogin and finishes the lock.
        val intent = HomeSteps.nextActivity()!!
        assertEquals(ActivityLogin::class.java.name, intent.component?.className)
        assertTrue(lock.isFinishing)
        // the login screen it opens ends the session at the server
        Robolectric.buildActivity(ActivityLogin::class.java, intent).setup()
        // The wait ends only on false, so null here would mean the token stayed live the whole
        // time.
        assertEquals(false, StartApp.waitFor { liveToken(token).takeIf { !it } })
    }

    @Test
    fun reLoginSignsInAgainWithTheLastCredentials() {
        StartApp.signInToNext()
        // The relogin intent is expected to sign in without input, using the stored credentials,
        // and then finish.
        val relogin = Robolectric.buildActivity(ActivityLogin::class.java, ActivityLogin.reloginIntent(app)).setup().get()

        assertHomeOpens()
        assertTrue(relogin.isFinishing)
    }

    @Test
    fun galleryNotificationOpensItsImageAfterSignIn() {
        // The launcher intent carries a gallery type and an image id, the extras a notification
        // would add.
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
            .putExtra("type", "gallery").putExtra("ig_image_id", "55")
        val login = Robolectric.buildActivity(ActivityLogin::class.java, launch).setup().get()

        // The next intent after sign-in must be home, with the image id passed on.
        val home = StartApp.signInToNext(login)
        assertEquals(ActivityQuataVia::class.java.name, home.component?.className)
        assertEquals("55", home.getStringExtra(ActivityQuataVia.KEY_GALLERY_ID))
    }
}
