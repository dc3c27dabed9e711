/*
 * Runs Book Me user journeys end to end under Robolectric. A fresh ApiStandIn is started before
 * each test and stopped after it; tests edit its lists before launching the app and read them
 * afterwards for the records the app wrote. openBookMe starts the app, signs in, builds the home
 * activity from the next started intent, then opens Book Me through two taps and builds
 * ActivityBookMe from the intent they start. Every other helper works on that activity's topmost
 * visible fragment. Helpers find list rows by their exact shown text, tap views, and pause or poll
 * through StartApp.waitFor, while assertions read screen texts, dialogs, toasts and the cart
 * badge.
 */
package com.quatavia.bookme

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonObject
import com.quatavia.R
import com.quatavia.StartApp
import com.quatavia.filechooser.KotChooserActivity
import com.quatavia.filechooser.KotResult
import com.quatavia.quatavia.ActivityQuataVia
import com.quatavia.standin.ApiStandIn
import com.quatavia.standin.ApiStandIn.Companion.objects
import com.quatavia.standin.ApiStandIn.Companion.text
import com.quatavia.views.ViewSlideToProceed
import com.quatavia.views.spinners.SpinnerCardExpiryYear
import com.quatavia.views.spinners.SpinnerMonth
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
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.util.Calendar

// BookMe jobs from the app's start: sign in, open Book Me from the home drawer's quick links, then book as a parent.
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h3000dp")
class BookMeJobsTest {

    /**
     * Set anew in start before each test and stopped in stop after it.
     */
    private lateinit var standIn: ApiStandIn
    /**
     * Set only by openBookMe, so every helper that reads it needs openBookMe to have run first,
     * directly or through openCartWithZooExcursion.
     */
    private lateinit var bookMe: ActivityBookMe

    @Before
    fun start() {
        standIn = ApiStandIn.start()
    }

    @After
    fun stop() = standIn.stop()

    /**
     * Takes the next queued start intent off the application's shadow, or null when none is
     * queued, which lets waitFor poll it until one appears.
     */
    private fun nextActivity(): Intent? = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity

    private fun screen() = StartApp.screenTexts(bookMe)

    /**
     * text in it looks for a list element equal to the whole text, so a text that is only part of
     * a shown string never matches. On timeout the AssertionError carries the current screen
     * texts.
     */
    private fun waitForText(text: String): List<String> =
        StartApp.waitFor { screen().takeIf { text in it } } ?: throw AssertionError("No \"$text\" in ${screen()}")

    private fun string(id: Int) = bookMe.getString(id)

    /** Home → drawer quick links → Book Me; the day list of today shows once the month's events are in. */
    private fun openBookMe() {
        val login = StartApp.launch()
        StartApp.signIn(login)
        // The intent started by sign-in opens the home screen, and setup takes that activity
        // through create, start and resume.
        val home = Robolectric.buildActivity(ActivityQuataVia::class.java, StartApp.waitFor { nextActivity() }).setup().get()
        // The block always gives null, so this waits out the whole span given to waitFor, as a
        // pause before the drawer is used.
        StartApp.waitFor(2) { null }
        ShadowDialog.getLatestDialog()?.dismiss() // home's offer of a passcode
        home.findViewById<View>(R.id.btn_quick_links).performClick()
        home.findViewById<View>(R.id.btn_book_me).performClick()
        // Polls for the intent the Book Me button starts; StartApp.missing builds the failure when
        // none comes.
        val intent = StartApp.waitFor { nextActivity() } ?: throw StartApp.missing("Book Me screen", home)
        // Checks the target before building the activity, so a wrong screen fails here rather than
        // in a later lookup.
        assertEquals(ActivityBookMe::class.java.name, intent.component?.className)
        bookMe = Robolectric.buildActivity(ActivityBookMe::class.java, intent).setup().get()
    }

    /** The screen on top (earlier screens of the stack keep their views). */
    private fun top(): View = bookMe.supportFragmentManager.fragments.last { it.isVisible }.requireView()

    /** The shown row of a list that holds [text]. */
    private fun row(listId: Int, text: String): View {
        val list = top().findViewById<RecyclerView>(listId)
        // Matches a TextView whose whole text equals text, or a view group holding one at any
        // depth.
        fun holds(view: View): Boolean = (view is TextView && view.text.toString() == text) ||
            (view is ViewGroup && (0 until view.childCount).any { holds(view.getChildAt(it)) })
        // Only rows the list has laid out as children are searched; the tall screen in @Config
        // lets more rows be laid out at once.
        return (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull { holds(it) }
            ?: throw AssertionError("No row \"$text\" in ${screen()}")
    }

    /**
     * Clicks a view inside the row found by text, then pauses through waitFor before the next
     * lookup.
     */
    private fun tapInRow(listId: Int, text: String, viewId: Int) {
        row(listId, text).findViewById<View>(viewId).performClick()
        StartApp.waitFor(1) { null }
    }

    private fun tap(viewId: Int) {
        top().findViewById<View>(viewId).performClick()
        StartApp.waitFor(1) { null }
    }

    /**
     * Pauses first, then returns the message of the latest dialog only while it is still showing.
     * null means no dialog is up, so a test can wait for one by polling this.
     */
    private fun dialogMessage(): String? {
        StartApp.waitFor(1) { null }
        val dialog = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing } ?: return null
        return dialog.findViewById<TextView>(android.R.id.message)?.text?.toString()
    }

    /**
     * Presses the positive button of the latest dialog, which must be an AlertDialog, then pauses.
     */
    private fun closeDialog() {
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        StartApp.waitFor(1) { null }
    }

    /**
     * null while the badge is hidden, so in assertions null stands for an empty cart and "1" for
     * one booking in it.
     */
    private fun cartCount() = bookMe.findViewById<TextView>(R.id.txt_cart_items_count).takeIf { it.isShown }?.text?.toString()

    /** Zoo excursion booked from the day list, then the cart button opens the booking to confirm. */
    private fun openCartWithZooExcursion() {
        openBookMe()
        waitForText("Zoo excursion")
        // The row's Book button puts the event in the cart, and the cart button then opens the
        // booking.
        tapInRow(R.id.recycler_date_selection, "Zoo excursion", R.id.btn_book)
        tap(R.id.btn_cart)
        // Waiting for the terms row makes sure the booking screen is up before any test taps on
        // it.
        waitForText("Excursion permission")
    }

    @Test
    fun browsesTodaysBookableEventsForTheChild() {
        openBookMe()
        val shown = waitForText("Zoo excursion")
        // Besides the three events, the child's name and the not-available-anymore notice must be
        // on screen; the whole screen text is the failure message.
        assertTrue(shown.toString(), shown.containsAll(listOf("Mia", "Music and movement", "Puppet show", string(R.string.bm_bookings_not_available_anymore))))
        assertTrue(row(R.id.recycler_date_selection, "Zoo excursion").findViewById<View>(R.id.btn_book).isShown)
        // Puppet show is listed but, unlike Zoo excursion, has no shown Book button.
        assertFalse(row(R.id.recycler_date_selection, "Puppet show").findViewById<View>(R.id.btn_book).isShown)
        assertEquals(null, cartCount())
    }

    @Test
    fun showsTheTwentyFourHourRowOfAnAttendance() {
        // Adds an attendance event for child 2001 today (days_ahead 0), flagged as starting a
        // 24-hour care period, before the app loads the list.
        standIn.list("bookme_events").add(JsonObject().apply {
            addProperty("event_kind", "attendance"); addProperty("hh_child_id", 2001); addProperty("service_id", 301)
            addProperty("days_ahead", 0); addProperty("name", "Long day care"); addProperty("start_of_24hour_care_period", "yes")
        })
        openBookMe()
        waitForText("Long day care")
        // The flag shows as the row's info label.
        assertTrue(row(R.id.recycler_date_selection, "Long day care").findViewById<View>(R.id.label_info).isShown)
    }

    @Test
    fun addsAnEventToTheCartFromItsDetailsAndRemovesIt() {
        openBookMe()
        waitForText("Zoo excursion")
        // Tapping the row's background, not its Book button, opens the event's details.
        tapInRow(R.id.recycler_date_selection, "Zoo excursion", R.id.selectable_background)
        waitForText(string(R.string.default_btn_title_participate))
        assertTrue(screen().toString(), "Zoo excursion" in screen())
        assertFalse(top().findViewById<View>(R.id.txt_not_open_reason).isShown) // a bookable event has no not-open reason

        // Participate goes on to the booking screen with the terms row.
        tap(R.id.btn_bottom_action)
        waitForText("Excursion permission")
        // Going back shows the details again, which now offer cancel.
        bookMe.onBackPressed()
        waitForText(string(R.string.default_btn_title_cancel))
        // Cancel returns to the day list with nothing left in the cart.
        tap(R.id.btn_bottom_action)
        waitForText("Music and movement")
        assertEquals(null, cartCount())

        // the day list's Book buttons: vacation care and school care events don't go in one cart
        tapInRow(R.id.recycler_date_selection, "Zoo excursion", R.id.btn_book)
        // The Book button alone adds Zoo excursion to the cart.
        assertEquals("1", cartCount())
        tapInRow(R.id.recycler_date_selection, "Music and movement", R.id.btn_book)
        // With Zoo excursion already in the cart, booking Music and movement brings up the
        // collision dialog.
        assertEquals(string(R.string.bm_sc_in_vac_collision), dialogMessage())
        closeDialog()
        // After the dialog is closed the cart still holds one booking, so the second event was not
        // added.
        assertEquals("1", cartCount())
    }

    @Test
    fun confirmsTheBookingOnceTheTermsAreAccepted() {
        openCartWithZooExcursion()
        // Confirming before the terms are ticked gives the terms validation dialog.
        tap(R.id.btn_bottom_action)
        assertEquals(string(R.string.bm_checkout_ipay_terms_validation), dialogMessage())
        closeDialog()

        // Tapping the status image ticks the terms on the list.
        tapInRow(R.id.recycler_bm_with_bb, "Excursion permission", R.id.img_agreed_status)
        tap(R.id.btn_bottom_action)
        waitForText(string(R.string.bm_checkout_confirm))
        // The confirm screen keeps its bottom action shown for the next step.
        assertTrue(top().findViewById<View>(R.id.btn_bottom_action).isShown)
    }

    @Test
    fun readsTheTermsOnTheirOwnScreenAndAgreesOrDisagreesThere() {
        openCartWithZooExcursion()
        // The terms are ticked on the list first, so the disagree below has a tick to take back.
        tapInRow(R.id.recycler_bm_with_bb, "Excursion permission", R.id.img_agreed_status)
        tapInRow(R.id.recycler_bm_with_bb, "Excursion permission", R.id.selectable_background)
        // Polls until the top fragment holds a WebView, which marks the terms screen.
        val terms = StartApp.waitFor { top().takeIf { it.findViewById<View?>(R.id.webview) != null } } ?: throw AssertionError("No terms screen in ${screen()}")
        assertEquals(string(R.string.bm_confirm_booking_terms), terms.findViewById<TextView>(R.id.txt_profile_edit_toolbar_title).text.toString())
        assertEquals("Excursion permission", terms.findViewById<TextView>(R.id.txt_condition_name).text.toString())
        // The PDF path is checked in its Uri.encode form, slashes escaped, as it appears inside
        // the loaded URL.
        assertTrue(shadowOf(terms.findViewById<WebView>(R.id.webview)).lastLoadedUrl.contains(Uri.encode("files/81/excursion-permission.pdf")))

        // disagreeing takes back the tick given on the list; agreeing lets the booking go on
        tap(R.id.btn_disagree)
        // Disagreeing returns to the booking list.
        assertNotNull(StartApp.waitFor { top().findViewById<View?>(R.id.recycler_bm_with_bb) })
        assertFalse(row(R.id.recycler_bm_with_bb, "Excursion permission").findViewById<View>(R.id.img_agreed_status).isSelected)
        // Without the tick, confirming is refused again.
        tap(R.id.btn_bottom_action)
        assertEquals(string(R.string.bm_checkout_ipay_terms_validation), dialogMessage())
        closeDialog()
        tapInRow(R.id.recycler_bm_with_bb, "Excursion permission", R.id.selectable_background)
        tap(R.id.btn_agree)
        // Agreeing also returns to the list, this time with the tick set.
        assertNotNull(StartApp.waitFor { top().findViewById<View?>(R.id.recycler_bm_with_bb) })
        assertTrue(row(R.id.recycler_bm_with_bb, "Excursion permission").findViewById<View>(R.id.img_agreed_status).isSelected)
        tap(R.id.btn_bottom_action)
        waitForText(string(R.string.bm_checkout_confirm))
    }

    @Test
    fun checksOutAndBooksOnlyWhenThePaymentGoesThrough() {
        openCartWithZooExcursion()
        tapInRow(R.id.recycler_bm_with_bb, "Excursion permission", R.id.img_agreed_status)
        tap(R.id.btn_bottom_action)
        waitForText(string(R.string.bm_checkout_confirm))

        // setPaid has not been called yet, so this payment is declined.
        tap(R.id.btn_bottom_action)
        assertEquals("Payment was declined", StartApp.waitFor { dialogMessage() })
        closeDialog()
        // Nothing is written to bookme_bookings when the payment fails.
        assertTrue(standIn.list("bookme_bookings").isEmpty)

        // From here on, payments go through.
        standIn.setPaid(true)
        tap(R.id.btn_bottom_action)
        // The declined dialog may still be the latest one, so the poll skips its message and waits
        // for the success text.
        assertEquals(string(R.string.bm_checkout_success), StartApp.waitFor { dialogMessage()?.takeIf { it != "Payment was declined" } })
        val booking = standIn.list("bookme_bookings").objects().single()
        // The one booking is for event 4601 and child 2001, and it is confirmed.
        assertEquals(listOf("4601", "2001", "true"), listOf(booking.text("event_id"), booking.text("hh_child_id"), booking.text("confirmed")))
        closeDialog()
        waitForText("Music and movement")
        // Back on the day list, the booked Zoo excursion no longer offers a shown Book button; a
        // row with no button at all also passes.
        assertFalse(row(R.id.recycler_date_selection, "Zoo excursion").findViewById<View?>(R.id.btn_book)?.isShown ?: false)
    }

    @Test
    fun attachesImmunisationEvidenceBeforeTheBookingGoesOn() {
        // Child 2001 is marked as having no immunisation history.
        standIn.list("family_members").objects().single { it.text("id") == "2001" }.addProperty("set_immunisations_history", false)
        // The first settings entry's vac settings now require an immunisation history.
        standIn.list("bookme_settings").objects().first().getAsJsonObject("settings").getAsJsonObject("vac").addProperty("immunisation_history", true)
        openCartWithZooExcursion()
        tapInRow(R.id.recycler_bm_with_bb, "Excursion permission", R.id.img_agreed_status)
        tap(R.id.btn_bottom_action)
        assertEquals(string(R.string.bm_checkout_immunisation_validation), dialogMessage())
        closeDialog()

        // choose a file: it is uploaded, then sent as the child's immunisation history when the booking goes on
        tap(R.id.icon_attach)
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_NEGATIVE).performClick() // "Choose a file"
        // The attach dialog's negative button opens the file chooser, started for a result that is
        // collected below.
        StartApp.waitFor(1) { null }
        // Takes started-for-result intents one by one until it reaches the one aimed at
        // KotChooserActivity. Any others are dropped, and if none matches, first throws.
        val request = generateSequence { shadowOf(bookMe).nextStartedActivityForResult }
            .first { it.intent.component?.className == KotChooserActivity::class.java.name }
        // A small temporary file with PDF content, to be returned as the chosen file.
        val file = File.createTempFile("immunisation", ".pdf").apply { writeText("%PDF-1.4 immunisation record") }
        // Answers the chooser request with RESULT_OK and a KotResult naming the file and its path
        // under extraFileResults.
        shadowOf(bookMe).receiveResult(request.intent, Activity.RESULT_OK,
            Intent().putParcelableArrayListExtra("extraFileResults", arrayListOf(KotResult("immunisation.pdf", file.path))))
        // Polls until the upload shows in hh_files under the chosen name.
        assertNotNull(StartApp.waitFor { standIn.list("hh_files").objects().firstOrNull { it.text("file_name") == "immunisation.pdf" } })
        StartApp.waitFor(1) { null }
        tap(R.id.btn_bottom_action)
        waitForText(string(R.string.bm_checkout_confirm))
        // Once the booking goes on, child 2001's record reads set_immunisations_history true.
        assertEquals("true", standIn.list("family_members").objects().single { it.text("id") == "2001" }.text("set_immunisations_history"))
    }

    @Test
    fun entersCardDetailsThenPaysWithTheSavedCard() {
        openBookMe()
        waitForText("Zoo excursion")
        // Opens the child selector so the list can be switched to Leo, whose day list holds
        // Holiday club.
        tap(R.id.background_selection)
        tapInRow(R.id.list_child_selection, "Leo", R.id.selectable_background)
        waitForText("Holiday club")
        tapInRow(R.id.recycler_date_selection, "Holiday club", R.id.btn_book)
        tap(R.id.btn_cart)
        waitForText(string(R.string.bm_confirm_booking_title))
        tap(R.id.btn_bottom_action)
        // Checkout for this booking opens the card form, with its note and expiry labels.
        waitForText(string(R.string.default_btn_title_submit))
        assertTrue(screen().toString(), string(R.string.bm_checkout_ipay_note) in screen())
        for (label in listOf(R.string.bm_checkout_ipay_expiry_month, R.string.bm_checkout_ipay_expiry_year)) assertTrue(screen().toString(), string(label) in screen())

        // the card form's own checks: a card number of 12 digits is refused before anything is sent
        tap(R.id.img_agreement)
        // With the agreement ticked and a valid name and expiry, the short card number is the only
        // field left at fault.
        top().findViewById<EditText>(R.id.edit_card_name).setText("Anna Parker")
        top().findViewById<EditText>(R.id.edit_card_number).setText("4111 1111 1111")
        top().findViewById<SpinnerMonth>(R.id.spinner_expiry_month).setValue(12)
        // Two years ahead keeps the expiry in the future whatever year the test runs in.
        top().findViewById<SpinnerCardExpiryYear>(R.id.spinner_expiry_year).setValue(Calendar.getInstance().get(Calendar.YEAR) + 2)
        tap(R.id.btn_save)
        // The refusal comes as a toast holding the invalid-number text.
        assertTrue(ShadowToast.getTextOfLatestToast(), string(R.string.profile_my_acc_validation_ipay_cc_number_invalid) in ShadowToast.getTextOfLatestToast())

        // unpaid, the stand-in declines the card; paid, the card is kept and checkout shows it
        top().findViewById<EditText>(R.id.edit_card_number).setText("4111 1111 1111 1111")
        // Sixteen digits pass the form's own checks, so this save reaches ApiStandIn.
        tap(R.id.btn_save)
        assertEquals("The card was declined", StartApp.waitFor { dialogMessage() })
        closeDialog()
        standIn.setPaid(true)
        tap(R.id.btn_save)
        // The saved card shows masked, with only its last four digits.
        waitForText("**** **** **** 1111")

        // no CVC: the slider is blocked and tells so
        tap(R.id.btn_validation_block)
        // Tapping the block over the slider while the CVC is empty shows the CVC toast.
        assertEquals(string(R.string.validation_enter_valid_cvc), ShadowToast.getTextOfLatestToast())
        top().findViewById<EditText>(R.id.edit_cvc).apply { requestFocus(); setText("123") }
        StartApp.waitFor(1) { null }
        // Calls the slider's end-of-drag callback directly instead of dragging.
        top().findViewById<ViewSlideToProceed>(R.id.view_slide_to_proceed).onMaxProgressReached()
        // Skips the earlier declined dialog while polling for the success text.
        assertEquals(string(R.string.bm_checkout_success), StartApp.waitFor { dialogMessage()?.takeIf { it != "The card was declined" } })
        val booking = standIn.list("bookme_bookings").objects().single()
        // The booking records event 4611, child 2002 (Leo, chosen above) and the amount paid,
        // 40.0.
        assertEquals(listOf("4611", "2002", "40.0"), listOf(booking.text("event_id"), booking.text("hh_child_id"), booking.text("payment_amount")))
    }

    @Test
    fun filtersTheEventListByType() {
        listOf(4601, 4602).forEach { id -> // two of today's events are booked for Mia
            standIn.list("bookme_bookings").add(JsonObject().apply { addProperty("event_id", id); addProperty("hh_child_id", 2001) })
        }
        openBookMe()
        waitForText("Zoo excursion")
        // Opens the filter options list.
        tap(R.id.btn_filter)
        waitForText(string(R.string.bm_filter_closed))
        // Tapping the Closed option's row selects it.
        row(R.id.list_recycler, string(R.string.bm_filter_closed)).performClick()
        StartApp.waitFor(1) { null }
        // The chosen option's indicator must be shown and hold a drawable.
        val tick = row(R.id.list_recycler, string(R.string.bm_filter_closed)).findViewById<ImageView>(R.id.img_selection_indicator)
        assertTrue("the chosen option shows its tick", tick.isShown && tick.drawable != null)
        bookMe.onBackPressed()
        waitForText("Puppet show")
        // With Closed chosen, Puppet show is listed and neither Zoo excursion nor Music and
        // movement is.
        assertFalse(screen().toString(), "Zoo excursion" in screen() || "Music and movement" in screen())

        // Booked instead of Closed: the two booked events, and a booked event's details say so
        tap(R.id.btn_filter)
        waitForText(string(R.string.bm_filter_booked))
        // Each option row is tapped in turn, Closed first and then Booked.
        for (option in listOf(R.string.bm_filter_closed, R.string.bm_filter_booked)) {
            System.gc()
            row(R.id.list_recycler, string(option)).performClick()
            StartApp.waitFor(1) { null }
        }
        bookMe.onBackPressed()
        waitForText("Zoo excursion")
        // The Booked filter lists Music and movement but not Puppet show.
        assertTrue(screen().toString(), "Music and movement" in screen() && "Puppet show" !in screen())
        System.gc()
        tapInRow(R.id.recycler_date_selection, "Zoo excursion", R.id.selectable_background)
        // The details of a booked event show the booked label once they load.
        assertNotNull(StartApp.waitFor { top().findViewById<View?>(R.id.label_booked)?.takeIf { it.isShown } })
    }
}
