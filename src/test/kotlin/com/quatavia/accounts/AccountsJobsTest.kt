/*
 * Drives the Accounts screen the way a parent would, from sign-in through the home drawer, and
 * checks both the screen text and the records an ApiStandIn instance keeps. Each test gets a fresh
 * ApiStandIn from start() and stops it afterwards, so records a test adds or removes never reach
 * the next test. Helpers stand in for the person's gestures: picking a day, dragging the
 * slide-to-pay bar, finding the view that is really on screen, and reading the top dialog.
 * Assertions then check screen text gathered through StartApp, and also the records in the standIn
 * lists that each action should have changed.
 */
package com.quatavia.accounts

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.SeekBar
import android.widget.Spinner
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.google.android.material.tabs.TabLayout
import com.google.gson.JsonArray
import com.quatavia.R
import com.quatavia.StartApp
import com.quatavia.accounts.fragments.FragmentAccountsPay
import com.quatavia.filechooser.KotResult
import com.quatavia.home.HomeSteps
import com.quatavia.standin.ApiStandIn
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog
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
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.time.temporal.TemporalAdjusters
import java.util.Locale

// Accounts jobs from the app's start: sign in, open Accounts from the home drawer's quick links, then act as a parent.
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h800dp")
class AccountsJobsTest {

    /**
     * Rebuilt before every test and stopped after it; setPaid, list and find act on this same
     * instance while the app talks to it.
     */
    private lateinit var standIn: ApiStandIn

    @Before
    fun start() {
        standIn = ApiStandIn.start()
    }

    @After
    fun stop() = standIn.stop()

    /**
     * Goes through the home screen's quick links, then the Accounts button. It returns only once
     * the first service's transaction row is on screen, so every test starts from loaded data.
     */
    private fun openAccounts(): ActivityAccounts {
        val accounts = StartApp.openFromHome(ActivityAccounts::class.java, R.id.btn_quick_links, R.id.btn_accounts)
        StartApp.waitFor { texts(accounts).takeIf { "Long day care, Mia" in it } }
        return accounts
    }

    /**
     * Flattens StartApp's list of visible texts into one string, which the assertions search and
     * also print when they fail.
     */
    private fun texts(activity: Activity) = StartApp.screenTexts(activity).toString()

    /**
     * Builds the date text the transaction list shows: short month name in the default locale,
     * two-digit day, four-digit year.
     */
    private fun day(date: LocalDate) = date.format(DateTimeFormatter.ofPattern("MMM dd, yyyy", Locale.getDefault()))

    /** The wdullaer date picker the app shows: the person taps a day, then OK. */
    private fun pickDate(activity: ActivityAccounts, date: LocalDate) {
        // The picker is looked up by its fragment tag, so this must run after the tap that opens
        // it; if it never appears the test fails with the screen's contents.
        val picker = StartApp.waitFor {
            activity.supportFragmentManager.findFragmentByTag("DatePickerDialog") as? DatePickerDialog
        } ?: throw StartApp.missing("date picker", activity)
        // The month is passed zero-based, so a LocalDate month of 3 is sent as 2.
        picker.onDayOfMonthSelected(date.year, date.monthValue - 1, date.dayOfMonth)
        picker.dialog!!.findViewById<View>(com.wdullaer.materialdatetimepicker.R.id.mdtp_ok).performClick()
        StartApp.waitFor(10) { null }
    }

    /** The slide-to-pay control, moved to its end by the person. */
    private fun slideToPay(activity: ActivityAccounts) {
        // The bar sits inside the included viewSlideToProceed layout, so it is looked up from
        // there.
        val seekBar = activity.findViewById<View>(R.id.viewSlideToProceed).findViewById<SeekBar>(R.id.seek_bar_proceed)
        // The listener comes from the Robolectric shadow and is called directly, because setting
        // progress alone does not replay a drag.
        val listener = shadowOf(seekBar).onSeekBarChangeListener
        listener.onStartTrackingTouch(seekBar)
        // Reports progress at half and then at max, each with fromUser true and between start and
        // stop tracking, as a finger would. Only the final call reaches the end.
        for (progress in listOf(seekBar.max / 2, seekBar.max)) {
            seekBar.progress = progress
            listener.onProgressChanged(seekBar, progress, true)
        }
        listener.onStopTrackingTouch(seekBar)
        StartApp.waitFor(10) { null }
    }

    /**
     * Checks that Pay Now is enabled before tapping it. The result is returned only once the pay
     * fragment has its view, so callers can find its fields straight away.
     */
    private fun openPayPage(accounts: ActivityAccounts): FragmentAccountsPay {
        val payNow = accounts.findViewById<View>(R.id.btn_pay_now)
        assertTrue(payNow.isEnabled)
        payNow.performClick()
        return StartApp.waitFor {
            accounts.supportFragmentManager.fragments.filterIsInstance<FragmentAccountsPay>().firstOrNull()?.takeIf { it.view != null }
        } ?: throw StartApp.missing("pay page", accounts)
    }

    /**
     * Every record in the account_fees list, read as JSON objects, so tests can count rows and
     * read their fields.
     */
    private fun fees() = standIn.list("account_fees").map { it.asJsonObject }

    @Test
    fun seesBalanceTransactionsAndChildrenDetails() {
        val accounts = openAccounts()

        val screen = texts(accounts)
        assertTrue(screen, "245.50" in screen)
        assertTrue(screen, "Long day care, Mia" in screen && "+ $310.00" in screen)
        assertTrue(screen, "Payment received" in screen && "- $150.00" in screen)
        assertTrue(screen, day(LocalDate.now().minusDays(2)) in screen)
        assertFalse(screen, "Enrolment fee" in screen)
        assertTrue(accounts.findViewById<View>(R.id.btn_pay_now).isEnabled)

        // Tab index 1 is the children's details page; the numbers checked next belong to the first
        // child.
        accounts.findViewById<TabLayout>(R.id.tab_layout).getTabAt(1)!!.select()
        val details = StartApp.waitForText(accounts, "Mia P.")
        assertTrue(details, "Mia P." in details && "85" in details && "72" in details)

        // the second service in the spinner: its balance and its child's details
        System.gc()
        // Choosing the second service must swap in the second child's details and rate. The forced
        // collection just before it means the change has to be handled even after unreferenced
        // objects may have been reclaimed.
        accounts.findViewById<Spinner>(R.id.serviceSpinner).setSelection(1)
        StartApp.waitForText(accounts, "Leo P.")
        val scheme = StartApp.waitForText(accounts, "28.00")
        assertTrue(scheme, "28.00" in scheme && "36" in scheme && "Mia P." !in scheme)
    }

    @Test
    fun changesTheTransactionDateRange() {
        val accounts = openAccounts()
        // Sixty days back, then back again to a Monday, so the From date lies between 60 and 66
        // days ago. That is early enough for the enrolment fee to enter the list.
        val monday = LocalDate.now().minusDays(60).with(TemporalAdjusters.previousOrSame(DayOfWeek.MONDAY))

        accounts.findViewById<View>(R.id.txt_date_from).performClick()
        pickDate(accounts, monday)

        val screen = StartApp.waitForText(accounts, "Enrolment fee")
        assertTrue(screen, "Enrolment fee" in screen && "Long day care, Mia" in screen)
        // The From field shows the picked day as dd/MM/yyyy, which is a different format from the
        // list's rows.
        assertTrue(screen, monday.format(DateTimeFormatter.ofPattern("dd/MM/yyyy")) in screen)
    }

    @Test
    fun paysNowRefusedWhileUnpaidThenSchedulesAndDeletesAPayment() {
        // Runs four steps in order on one pay page. Two are refusals checked by the app itself,
        // one is a payment the ApiStandIn declines, and one is a schedule that is kept and then
        // deleted.
        val accounts = openAccounts()
        openPayPage(accounts)
        assertTrue(texts(accounts), "Visa ending 4242" in StartApp.waitForText(accounts, "Visa ending 4242"))

        // an amount under the minimum shows the app's check
        accounts.findViewById<EditText>(R.id.editPaymentAmount).setText("0.50")
        accounts.findViewById<View>(R.id.btnPayNow).performClick()
        // Sliding with 0.50 must raise the app's own minimum-amount message, so the request is
        // refused on the device.
        slideToPay(accounts)
        assertEquals(accounts.getString(R.string.accounts_amount_greater_1_error), shownDialogMessage())
        closeDialog()

        // paying now is a card payment: the stand-in declines it and nothing is kept
        accounts.findViewById<EditText>(R.id.editPaymentAmount).setText("100.00")
        slideToPay(accounts)
        val declined = StartApp.waitFor { shownDialogMessage()?.takeIf { "declined" in it } }
        // The message text comes from the ApiStandIn's answer, because setPaid was not called in
        // this test.
        assertEquals("Payment declined: online payments are not enabled for this account", declined)
        closeDialog()
        // Still four fee records after the decline, so a refused card payment adds nothing.
        assertEquals(4, fees().size)

        // a schedule without a date shows the app's check, then with today's date it is kept
        accounts.findViewById<View>(R.id.btnSchedule).performClick()
        slideToPay(accounts)
        // Schedule mode with no date chosen is refused by the app before anything is sent.
        assertEquals(accounts.getString(R.string.accounts_schedule_date_error), shownDialogMessage())
        closeDialog()
        accounts.findViewById<View>(R.id.paymentDateSelector).performClick()
        pickDate(accounts, LocalDate.now())
        slideToPay(accounts)
        // The kept record must carry the entered 100.00 as credit_amount and today's ISO date, as
        // the next two assertions check.
        val scheduled = StartApp.waitFor { fees().firstOrNull { it.get("status_name").asString == "Scheduled" } }
        assertNotNull(scheduled)
        assertEquals(100.0, scheduled!!.get("credit_amount").asDouble, 0.001)
        assertEquals(LocalDate.now().toString(), scheduled.get("transaction_date").asString)

        // back on the list the scheduled row shows; deleting it asks first, then it goes
        val list = StartApp.waitForText(accounts, "Scheduled payment (Scheduled)")
        assertTrue(list, "Scheduled payment (Scheduled)" in list)
        // The delete button first asks for confirmation. Only the positive button removes the row,
        // and the ApiStandIn record goes with it.
        accounts.findViewById<View>(R.id.btn_delete).performClick()
        assertEquals(accounts.getString(R.string.schedule_payment_delete_confirm_text), shownDialogMessage())
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
        // Waits for the text to be gone rather than present, so the list must have reloaded
        // without the row.
        val after = StartApp.waitForText(accounts, "Scheduled payment", present = false)
        assertFalse(after, "Scheduled payment" in after)
        assertTrue(fees().none { it.get("status_name").asString == "Scheduled" })
    }

    @Test
    fun paysNowWhenTheStandInIsPaid() {
        // Set before the screen opens so that the first payment already goes through; 245.50 minus
        // the 45.50 paid leaves the 200.00 awaited below.
        standIn.setPaid(true)
        val accounts = openAccounts()
        openPayPage(accounts)
        accounts.findViewById<EditText>(R.id.editPaymentAmount).setText("45.50")
        accounts.findViewById<View>(R.id.btnPayNow).performClick()
        slideToPay(accounts)

        val screen = StartApp.waitForText(accounts, "200.00")
        assertTrue(screen, "200.00" in screen && "- $45.50" in screen)
    }

    @Test
    fun downloadsAStatementPdf() {
        // Walks the statement dialog: choose Statement, set To to yesterday, save, then expect a
        // chooser for a PDF viewer and a saved file.
        val accounts = openAccounts()
        accounts.findViewById<View>(R.id.btn_create_statement).performClick()
        // The statement dialog is a child fragment of one of the screen's fragments, so it is
        // found by tag inside their child managers.
        val dialog = StartApp.waitFor {
            accounts.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
                .firstOrNull { it.tag == "CreateStatementDialog" }?.view
        } ?: throw StartApp.missing("statement dialog", accounts)
        dialog.findViewById<View>(R.id.radioBtnStatement).performClick()
        // the statement runs to yesterday: the To date is picked in the date picker the dialog shows
        val to = LocalDate.now().minusDays(1)
        dialog.findViewById<View>(R.id.dateTo).performClick()
        // This dialog uses the platform DatePickerDialog, found as the latest shown dialog, unlike
        // the wdullaer picker used by the pay page.
        val picker = StartApp.waitFor { ShadowDialog.getLatestDialog() as? android.app.DatePickerDialog } ?: throw StartApp.missing("date picker", accounts)
        // The platform picker's month is also zero-based.
        picker.updateDate(to.year, to.monthValue - 1, to.dayOfMonth)
        System.gc()
        picker.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
        StartApp.waitFor(1) { null }
        dialog.findViewById<View>(R.id.btnSave).performClick()

        // the PDF is fetched (after the app's 3 s wait for the document), saved and offered to a PDF viewer
        val chooser = StartApp.waitFor(60) { HomeSteps.nextActivity() } ?: throw StartApp.missing("PDF viewer", accounts)
        val view = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals("application/pdf", view.type)
        // The saved file is found anywhere under filesDir by its Statement prefix and .pdf suffix;
        // first throws if none was written.
        val saved = accounts.filesDir.walk().first { it.isFile && it.name.endsWith(".pdf") && it.name.startsWith("Statement") }
        // ISO-8859-1 maps every byte to one character, so binary PDF content reads without
        // decoding errors.
        val pdf = saved.readText(Charsets.ISO_8859_1)
        // The To date inside the file is written unpadded, so month 3 and day 7 appear as -3-7,
        // not -03-07.
        assertTrue(pdf, pdf.startsWith("%PDF") && "statement" in pdf && "to ${to.year}-${to.monthValue}-${to.dayOfMonth}" in pdf)
    }

    @Test
    fun statementSheetOutlivesTheScreenBeingRecreated() {
        // Builds the screen through a Robolectric controller fed with the intent the home buttons
        // started. Unlike openFromHome, this gives access to recreate().
        val home = HomeSteps.openHome()
        StartApp.waitFor(10) { null }
        listOf(R.id.btn_quick_links, R.id.btn_accounts).forEach { home.findViewById<View>(it).performClick() }
        val screen = Robolectric.buildActivity(ActivityAccounts::class.java, HomeSteps.started(ActivityAccounts::class.java)).setup()
        StartApp.waitFor { texts(screen.get()).takeIf { "Long day care, Mia" in it } }
        screen.get().findViewById<View>(R.id.btn_create_statement).performClick()
        assertNotNull(StartApp.waitFor { statementSheet(screen.get()) })

        // the phone turns while the sheet shows: the screen is made again, the sheet closes and opens again on a tap
        screen.recreate()
        val accounts = screen.get()
        val after = StartApp.waitForText(accounts, "Long day care, Mia")
        assertTrue(after, "Long day care, Mia" in after && statementSheet(accounts) == null)
        accounts.findViewById<View>(R.id.btn_create_statement).performClick()
        val sheet = StartApp.waitFor { statementSheet(accounts) } ?: throw StartApp.missing("statement dialog", accounts)
        assertTrue(sheet.findViewById<View>(R.id.radioBtnStatement).isShown)
    }

    /**
     * Returns the statement dialog's view if any top-level fragment holds a child tagged
     * CreateStatementDialog, or null if none does.
     */
    private fun statementSheet(accounts: ActivityAccounts) = accounts.supportFragmentManager.fragments
        .flatMap { it.childFragmentManager.fragments }.firstOrNull { it.tag == "CreateStatementDialog" }?.view

    @Test
    fun childNotesAreListedAddedWithAnAttachmentEditedAndDeleted() {
        val accounts = openAccounts()
        accounts.findViewById<View>(R.id.acc_action_notes).performClick()
        val notes = StartApp.waitForText(accounts, "Sun hat")
        assertTrue(notes, "Mia needs her sun hat for outdoor play." in notes)

        // add: a subject alone is refused, then with a description and a picked PDF it is kept
        shown<View>(accounts, R.id.iv_add_notes).performClick()
        shown<EditText>(accounts, R.id.edit_subject).setText("Pick-up")
        shown<View>(accounts, R.id.btn_save).performClick()
        assertEquals(accounts.getString(R.string.empty_description), StartApp.waitFor { ShadowToast.getTextOfLatestToast() })
        shown<EditText>(accounts, R.id.edit_description).setText("Grandma collects Mia on Friday.")
        tap(accounts.window.decorView, accounts.getString(R.string.upload_supporting_document))
        tap((StartApp.waitFor { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing } } ?: throw StartApp.missing("attach dialog", accounts)).window!!.decorView,
            accounts.getString(R.string.dialog_attach_choose_file))
        // The file chooser is never run. Its launch request is captured and answered with an
        // extraFileResults list holding one KotResult of name and path.
        val request = shadowOf(accounts).nextStartedActivityForResult!!
        val file = File(accounts.cacheDir, "Pick-up letter.pdf").apply { writeText("%PDF-1.4 pick-up letter") }
        shadowOf(accounts).receiveResult(request.intent, Activity.RESULT_OK,
            Intent().putParcelableArrayListExtra("extraFileResults", arrayListOf(KotResult(file.name, file.path))))
        StartApp.waitFor(10) { null }
        saveNote(accounts)
        assertTrue(StartApp.waitForText(accounts, "Grandma collects Mia on Friday.").contains("Pick-up"))
        val added = StartApp.waitFor { notes().firstOrNull { it.getAsJsonObject("enrolment_note").get("subject").asString == "Pick-up" } } ?: throw StartApp.missing("kept note 'Pick-up'", accounts)
        // The kept note must be filed under child id 2001.
        assertEquals(2001L, added.get("hh_child_id").asLong)
        val attachment = added.getAsJsonObject("enrolment_note")
        assertEquals(file.name, attachment.get("attachment_filename").asString)
        // Fetching attachment_url must return the exact bytes written to the cache file, so the
        // upload reached the ApiStandIn intact.
        assertEquals("%PDF-1.4 pick-up letter", java.net.URL(attachment.get("attachment_url").asString).readText())

        // edit: tap the note's menu, choose Edit, change the text
        tapNoteMenu(accounts, "Grandma collects Mia on Friday.")
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
        assertEquals("Pick-up", shown<EditText>(accounts, R.id.edit_subject).text.toString())
        // While the edit form shows, the Accounts bottom bar is hidden.
        assertFalse(accounts.findViewById<View>(R.id.bottom_bar).isShown)
        shown<EditText>(accounts, R.id.edit_description).setText("Grandpa collects Mia on Friday.")
        saveNote(accounts)
        assertTrue(StartApp.waitForText(accounts, "Grandpa collects Mia on Friday.").contains("Pick-up"))
        // The edited note keeps its place after the existing one, so an edit updates the record
        // rather than adding a new note.
        assertEquals(listOf("Mia needs her sun hat for outdoor play.", "Grandpa collects Mia on Friday."), contents())

        // delete: tap the note's menu, choose Delete
        tapNoteMenu(accounts, "Grandpa collects Mia on Friday.")
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(android.content.DialogInterface.BUTTON_NEGATIVE).performClick()
        val after = StartApp.waitForText(accounts, "Grandpa collects", present = false)
        assertEquals(listOf("Mia needs her sun hat for outdoor play."), contents())
        assertTrue(after, "Sun hat" in after && "Grandpa collects" !in after)

        // a child with no notes: the list empties and says so
        System.gc()
        // Tapping the second child's name must empty the list and show the no-notes message; a
        // forced collection runs first, as in the spinner test.
        tap(accounts.window.decorView, "Leo P.")
        val leo = StartApp.waitForText(accounts, accounts.getString(R.string.no_notes_message))
        assertTrue(leo, accounts.getString(R.string.no_notes_message) in leo && "Sun hat" !in leo)
    }

    @Test
    fun aChildWithoutServicesIsNotShownAnotherChildsNotes() {
        // Before the app opens, member 2002 is given an empty services array. Selecting that child
        // must then clear the first child's notes rather than leave them on screen.
        standIn.find("family_members", 2002)!!.add("services", JsonArray())
        val accounts = openAccounts()
        accounts.findViewById<View>(R.id.acc_action_notes).performClick()
        StartApp.waitForText(accounts, "Sun hat")

        // Leo has no services: Mia's notes leave the screen, so none of them can be edited or deleted as Leo's
        System.gc()
        tap(accounts.window.decorView, "Leo P.")
        val leo = StartApp.waitForText(accounts, "Sun hat", present = false)
        assertTrue(leo, "Sun hat" !in leo && accounts.getString(R.string.no_notes_message) in leo)
    }

    /**
     * All family_notes records as JSON objects; content sits under each record's enrolment_note
     * object.
     */
    private fun notes() = standIn.list("family_notes").map { it.asJsonObject }

    private fun contents() = notes().map { it.getAsJsonObject("enrolment_note").get("content").asString }

    /**
     * A depth-first search from the window's root view. It prunes any subtree whose root is not
     * shown, since nothing under a hidden view is shown, and returns the first match in child
     * order.
     */
    private fun shownOrNull(activity: Activity, id: Int): View? {
        fun walk(view: View): View? = when {
            !view.isShown -> null
            view.id == id -> view
            view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { walk(view.getChildAt(it)) }
            else -> null
        }
        return walk(activity.window.decorView)
    }

    /** The view with [id] that is on screen (screens below keep theirs). */
    @Suppress("UNCHECKED_CAST")
    private fun <V : View> shown(activity: Activity, id: Int): V =
        (StartApp.waitFor { shownOrNull(activity, id) } ?: throw AssertionError("No view shown on ${texts(activity)}")) as V

    /** Saves the open note and waits for the list to come back. */
    private fun saveNote(activity: Activity) {
        // The form counts as closed once no shown edit_subject remains.
        shown<View>(activity, R.id.btn_save).performClick()
        StartApp.waitFor(10) { true.takeIf { shownOrNull(activity, R.id.edit_subject) == null } }
    }

    /** Taps the shown text as a person does, then gives the app a second to answer. */
    private fun tap(root: View, text: String) {
        StartApp.tap(root, text)
        StartApp.waitFor(1) { null }
    }

    /** Taps the menu of the note row that shows [text]. */
    private fun tapNoteMenu(activity: Activity, text: String) {
        // Climbs from the text to the first ancestor that holds a menu icon, which is the note's
        // row. If no ancestor has one, row ends null and the !! fails.
        var row: View? = StartApp.shownText(activity.window.decorView, text) ?: throw AssertionError("No '$text' on ${texts(activity)}")
        while (row != null && row.findViewById<View>(R.id.imgMenu) == null) row = row.parent as? View
        row!!.findViewById<View>(R.id.imgMenu).performClick()
        StartApp.waitFor(1) { null }
    }

    /**
     * Dismisses the latest dialog with its positive button, then leaves the app a moment to
     * settle.
     */
    private fun closeDialog() {
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
        StartApp.waitFor(1) { null }
    }

    /** The message of the dialog on screen (the app's dialogs are androidx AlertDialogs). */
    private fun shownDialogMessage(): String? {
        // Pauses first so a dialog raised by the last action can appear. Returns null when the
        // latest dialog is not showing or has no message view.
        StartApp.waitFor(10) { null }
        val dialog = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing } ?: return null
        return dialog.findViewById<TextView>(android.R.id.message)?.text?.toString()
    }
}
