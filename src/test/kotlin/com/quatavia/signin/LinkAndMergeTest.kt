/*
 * Drives the linking activity that follows sign-in under Robolectric, against the server
 * ApiStandIn runs, and checks both the screens and the records that server keeps. Each test
 * selects a sign-in case and opens home through HomeSteps. It declines the passcode dialog,
 * catches the intent started for ActivityLinking and builds that activity from it. The test then
 * merges, skips, links by answers (directly or through an SMS code on ActivityVerification), fills
 * a mandatory field, or attaches a file through KotChooserActivity. Results are read back with
 * standIn.kept by collection name, and the server is started and stopped around every test, so
 * kept records never carry over.
 */
package com.quatavia.signin

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.quatavia.R
import com.quatavia.StartApp
import com.quatavia.home.HomeSteps
import com.quatavia.filechooser.KotChooserActivity
import com.quatavia.link_and_merge.ActivityLinking
import com.quatavia.login.ActivityLogin
import com.quatavia.quatavia.ActivityQuataVia
import com.quatavia.standin.ApiStandIn
import com.quatavia.standin.kept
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
import java.io.ByteArrayInputStream

// After sign-in the home screen offers a passcode (skipped here), then its checks open the linking activity: a child
// record is linked by answering its questions, similar child records are merged or skipped, and mandatory profile
// fields are filled (a file attached through the picker is uploaded).
@RunWith(RobolectricTestRunner::class)
class LinkAndMergeTest {

    /**
     * Replaced in start before each test; kept(...) on it reads only what the app sent during the
     * current test.
     */
    private lateinit var standIn: ApiStandIn
    /**
     * A getter, so every use reads the application of the Robolectric environment running now.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun start() {
        standIn = ApiStandIn.start()
    }

    /**
     * Stopping here means the next test's start begins with an empty server.
     */
    @After
    fun stop() = standIn.stop()

    /** The latest shown dialog whose message holds [message]. */
    private fun dialog(message: String): AlertDialog {
        // lastOrNull takes the newest match, because dismissed and older dialogs stay in
        // getShownDialogs; waitFor yields null if none matches in time.
        val dialog = StartApp.waitFor {
            ShadowDialog.getShownDialogs().filterIsInstance<AlertDialog>().lastOrNull {
                // Only dialogs still showing count, and the match is on a substring, so a fixed
                // part of a longer message such as "do not match" is enough.
                it.isShowing && it.findViewById<TextView>(android.R.id.message)?.text?.contains(message) == true
            }
        }
        // On failure the message names the latest dialog's text, to show what appeared instead.
        assertNotNull("No dialog '$message'; latest: ${ShadowDialog.getLatestDialog()?.findViewById<TextView>(android.R.id.message)?.text}", dialog)
        return dialog!!
    }

    private fun tap(dialog: AlertDialog, button: Int) {
        dialog.getButton(button).performClick()
        // Idling the main looper runs the work the click queued (dismissal, callbacks, any dialog
        // that follows) before the caller goes on.
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Signs in with [case] pending; the home screen's checks open the linking activity ([answer] the home screen's
     * dialogs on the way), and the passcode it offers on a first login is skipped.
     */
    private fun linkingScreen(case: String, answer: (ActivityQuataVia) -> Unit = {}): ActivityLinking {
        // Must come before openHome, because the case decides what the server answers at sign-in.
        standIn.useSignInCase(case)
        val main = HomeSteps.openHome()
        // answer runs before the passcode dialog is handled; dialog() searches every shown dialog
        // by text, so the order in which home showed them does not matter.
        answer(main)
        // BUTTON_NEGATIVE declines the passcode offer so the flow moves on to the linking checks.
        tap(dialog(main.getString(R.string.enable_passcode_dialog_message)), DialogInterface.BUTTON_NEGATIVE)
        // takeIf turns an intent for any other activity into null, so only the ActivityLinking
        // intent ends the wait.
        val merge = StartApp.waitFor { HomeSteps.nextActivity()?.takeIf { it.component?.className == ActivityLinking::class.java.name } }
            ?: throw StartApp.missing("linking screen", main)
        // The started activity is not launched by Robolectric; it is built from the captured
        // intent, and setup runs it to the resumed state.
        return Robolectric.buildActivity(ActivityLinking::class.java, merge).setup().get()
    }

    private fun mergeScreen(): ActivityLinking {
        val linking = linkingScreen("similar_children")
        // The similar_children screen counts as ready once a service name from the server's data
        // appears; the assertion message dumps every screen text if it never does.
        assertTrue(StartApp.screenTexts(linking).toString(),
            StartApp.waitFor { StartApp.screenTexts(linking).any { it.contains("Wattle Primary OSHC") }.takeIf { it } } ?: false)
        return linking
    }

    @Test
    fun similarChildrenAreMerged() {
        val linking = mergeScreen()
        // btn_save confirms the merge of the similar records.
        linking.findViewById<View>(R.id.btn_save).performClick()

        // The formatted success message is compared as whole text, not as a substring like in
        // dialog().
        val done = linking.getString(R.string.merge_success_message, "Mia Parker")
        assertTrue(StartApp.waitFor {
            ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.findViewById<TextView>(android.R.id.message)?.text?.toString()?.takeIf { it == done }
        } != null)
        // single() also fails if the save sent more than one merge record.
        assertEquals("merged", standIn.kept("merges").single().get("status").asString)
    }

    @Test
    fun similarChildrenAreSkipped() {
        val linking = mergeScreen()
        // btn_back skips the merge, yet the server must still keep one record for it.
        linking.findViewById<View>(R.id.btn_back).performClick()

        // singleOrNull is null until exactly one record is kept, so the status is read only from
        // that one record.
        assertEquals("ignored", StartApp.waitFor { standIn.kept("merges").singleOrNull() }?.get("status")?.asString)
    }

    /** Types into [field] as a person does: the field takes focus first. */
    private fun type(field: EditText, text: String) {
        // Focusing before setText lets any focus-change listener run before the text changes.
        field.requestFocus()
        field.setText(text)
    }

    /**
     * Depth-first in child order: it descends into a group before looking at that group's later
     * siblings, and gives null when the tree holds no EditText.
     */
    private fun firstEdit(group: ViewGroup): EditText? {
        for (i in 0 until group.childCount) {
            val child = group.getChildAt(i)
            if (child is EditText) return child
            if (child is ViewGroup) firstEdit(child)?.let { return it }
        }
        return null
    }

    @Test
    fun childRecordIsLinkedByAnsweringItsQuestions() {
        val linking = linkingScreen("pending_linker") { home ->
            tap(dialog(home.getString(R.string.link_introductory_message)), DialogInterface.BUTTON_POSITIVE)
            tap(dialog("Little Gumnuts Early Learning"), DialogInterface.BUTTON_POSITIVE)
        }
        // edit_view is filled with the question fields after the screen loads, so the wait covers
        // both the group and an EditText inside it.
        val field = StartApp.waitFor { linking.findViewById<ViewGroup>(R.id.edit_view)?.let { firstEdit(it) } } ?: throw StartApp.missing("answer field", linking)

        // a wrong answer is refused and the questions stay
        type(field, "Jane")
        // Saving the wrong answer must bring up the refusal dialog, which is dismissed; nothing
        // may be kept for it.
        linking.findViewById<View>(R.id.btn_save).performClick()
        tap(dialog("do not match"), DialogInterface.BUTTON_POSITIVE)
        assertTrue(standIn.kept("linkings").isEmpty())

        // Found again after the refusal instead of reusing field, so the typing goes into whatever
        // field edit_view holds now.
        type(StartApp.waitFor { linking.findViewById<ViewGroup>(R.id.edit_view)?.let { firstEdit(it) } } ?: throw StartApp.missing("answer field", linking), "Rose")
        linking.findViewById<View>(R.id.btn_save).performClick()

        tap(dialog(linking.getString(R.string.link_success_message, "Mia Parker")), DialogInterface.BUTTON_POSITIVE)
        // single() shows that only the right answer produced a linking.
        assertEquals(2001L, standIn.kept("linkings").single().get("child_id").asLong)
    }

    @Test
    fun childRecordIsLinkedWithAnSmsCodeForSecondaryQuestions() {
        val linking = linkingScreen("secondary_linker") { home ->
            tap(dialog(home.getString(R.string.link_introductory_message)), DialogInterface.BUTTON_POSITIVE)
            tap(dialog("Bluegum Family Day Care"), DialogInterface.BUTTON_POSITIVE)
        }
        type(StartApp.waitFor { linking.findViewById<ViewGroup>(R.id.edit_view)?.let { firstEdit(it) } } ?: throw StartApp.missing("answer field", linking), "2150")
        // These answers do not link directly; they lead to the SMS step below.
        linking.findViewById<View>(R.id.btn_save).performClick()

        // the answers send a code to the phone; the code screen links the child
        val intent = StartApp.waitFor { HomeSteps.nextActivity() } ?: throw StartApp.missing("code screen", linking)
        // The hand-off starts ActivityVerification, and the linking activity finishes itself.
        assertEquals(ActivityVerification::class.java.name, intent.component?.className)
        assertTrue(linking.isFinishing)
        val verification = Robolectric.buildActivity(ActivityVerification::class.java, intent).setup().get()
        // (the hidden root fragment below has its own Send button)
        val screen = StartApp.waitFor {
            // The last visible fragment is taken only once its btn_send has a click listener, so
            // the test never presses a button that is not wired yet.
            verification.supportFragmentManager.fragments.lastOrNull { it.isVisible }?.view?.takeIf { it.findViewById<View>(R.id.btn_send)?.hasOnClickListeners() == true }
        } ?: throw StartApp.missing("code entry", verification)
        val send = screen.findViewById<View>(R.id.btn_send)
        val code = screen.findViewById<EditText>(R.id.edit_verification_code)
        code.setText("000000")
        send.performClick()
        // A wrong code shows txt_input_error with the wrong-code text and keeps no linking.
        val error = StartApp.waitFor { screen.findViewById<TextView>(R.id.txt_input_error)?.takeIf { it.isShown } }
        assertEquals(verification.getString(R.string.verify_mobile_code_error_wrong), error?.text.toString())
        assertTrue(standIn.kept("linkings").isEmpty())

        // The same field and button are used again with the code the server accepts.
        code.setText("246810")
        send.performClick()
        tap(dialog(verification.getString(R.string.link_success_message, "Leo Parker")), DialogInterface.BUTTON_POSITIVE)
        assertEquals(2002L, standIn.kept("linkings").single().get("child_id").asLong)
        // After the success dialog is dismissed, the app goes on to ActivityLogin.
        assertEquals(ActivityLogin::class.java.name, StartApp.waitFor { HomeSteps.nextActivity() }?.component?.className)
    }

    @Test
    fun mandatoryProfileFieldsAreFilled() {
        val linking = linkingScreen("mandatory_fields")
        // Waits until edit_data is shown, not merely present in the tree.
        val field = StartApp.waitFor { linking.findViewById<EditText>(R.id.edit_data)?.takeIf { it.isShown } } ?: throw StartApp.missing("profile field", linking)
        assertTrue(StartApp.screenTexts(linking).toString(), StartApp.screenTexts(linking).any { it.contains("Family doctor") })

        // Saving with the required field empty shows the validation toast and sends nothing.
        linking.findViewById<View>(R.id.btn_save).performClick()
        assertEquals(linking.getString(R.string.mandatory_page_validation), StartApp.waitFor { ShadowToast.getTextOfLatestToast() })
        assertTrue(standIn.kept("mandatory_answers").isEmpty())

        type(field, "Dr Ruth Hale")
        linking.findViewById<View>(R.id.btn_save).performClick()
        // dialog() asserts that the success dialog appears; it is left open.
        dialog(linking.getString(R.string.conflict_resolve_success))
        // The kept answer is checked as JSON text that contains the typed value.
        assertTrue(standIn.kept("mandatory_answers").single().toString().contains("Dr Ruth Hale"))
    }

    @Test
    fun attachmentIsPickedAndUploaded() {
        val linking = linkingScreen("mandatory_attachment")
        (StartApp.waitFor { linking.findViewById<View>(R.id.icon_attach)?.takeIf { it.isShown } } ?: throw StartApp.missing("attach icon", linking)).performClick()
        // In this flow the attach dialog's negative button opens the file picker.
        tap(dialog(linking.getString(R.string.dialog_attach_title)), DialogInterface.BUTTON_NEGATIVE)

        // the picker: the person picks a PDF from a documents app
        val pick = generateSequence { shadowOf(linking).nextStartedActivityForResult }
            .first { it.intent.component?.className == KotChooserActivity::class.java.name }
        // pick came from draining the linking activity's started-for-result queue:
        // generateSequence ends at the first null, and first throws if no entry targets the
        // chooser. The chooser is then built from that same intent.
        val chooser = Robolectric.buildActivity(KotChooserActivity::class.java, pick.intent).setup().get()
        val picked = Uri.parse("content://com.example.documents/immunisation.pdf")
        // Registering bytes for the Uri lets the app open it through its contentResolver and read
        // exactly this content.
        shadowOf(app.contentResolver).registerInputStream(picked, ByteArrayInputStream("%PDF-1.4 record".toByteArray()))
        // The chooser's own request is answered with RESULT_OK and the picked Uri, as the
        // documents app would; the chooser must then finish.
        shadowOf(chooser).receiveResult(shadowOf(chooser).nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent().setData(picked))
        assertTrue(chooser.isFinishing)
        // The chooser's result code and intent are forwarded by hand to the linking activity as
        // the answer to pick.
        shadowOf(linking).receiveResult(pick.intent, shadowOf(chooser).resultCode, shadowOf(chooser).resultIntent)

        // The upload is kept under hh_files by file_name; if it never arrives, the latest toast
        // becomes the assertion message.
        val kept = StartApp.waitFor { standIn.kept("hh_files").firstOrNull { it.get("file_name").asString == "immunisation.pdf" } }
        assertNotNull(ShadowToast.getTextOfLatestToast(), kept)
        // Decoding content_base64 must give back the registered bytes unchanged.
        assertEquals("%PDF-1.4 record", String(java.util.Base64.getDecoder().decode(kept!!.get("content_base64").asString)))
        // the field shows the attached file; Save sends its id
        assertNotNull(StartApp.waitFor { StartApp.screenTexts(linking).takeIf { "immunisation.pdf" in it } })
        linking.findViewById<View>(R.id.btn_save).performClick()
        dialog(linking.getString(R.string.conflict_resolve_success))
        // Save must send the id the server gave to the uploaded file.
        assertTrue(standIn.kept("mandatory_answers").single().toString().contains(kept.get("id").asString))
    }
}
