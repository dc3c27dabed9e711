/*
 * Drives the Locker from the home screen against an ApiStandIn started for each test: the alerts
 * tab, the logs tab with its period menu, and the document vault with search, paging, upload,
 * view, rename and delete, plus a load that fails once the ApiStandIn stops. The helpers find
 * views only in the fragment the user currently sees (shown, shownOrNull), because the tabs'
 * screens share view ids. Others pick a period from the popup menu, tap dialog entries and scroll
 * lists row by row, since rows arrive after the screen opens. Several tests then read the
 * ApiStandIn's lists to check what the app changed there.
 */
package com.quatavia.locker

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.ListView
import androidx.recyclerview.widget.RecyclerView
import com.quatavia.R
import com.quatavia.StartApp
import com.quatavia.educate.ActivityEducate
import com.quatavia.filechooser.KotResult
import com.quatavia.home.HomeSteps
import com.quatavia.locker.fragments.FragmentAlert
import com.quatavia.locker.fragments.FragmentLog
import com.quatavia.network.QuataViaApi
import com.quatavia.quatavia.ActivityQuataVia
import com.quatavia.standin.ApiStandIn
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import java.io.File
import java.time.LocalDate
import java.time.format.DateTimeFormatter

// Locker jobs from the app's start: sign in, open the Locker from the home drawer's quick links, then act as a parent.
// The app's "this week" runs Monday to Sunday, so today is always in.
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "en-rGB-w360dp-h800dp")
class LockerJobsTest {

    private lateinit var standIn: ApiStandIn

    @Before
    fun start() {
        standIn = ApiStandIn.start()
    }

    @After
    fun stop() = standIn.stop()

    /**
     * Runs the tasks waiting on the main looper, so clicks and adapter updates take effect before
     * the next check.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Joined into one string, used both for 'in' checks and as assertion messages.
     */
    private fun texts(activity: Activity) = StartApp.screenTexts(activity).toString()

    /**
     * Goes through home's quick links panel and then its Locker button.
     */
    private fun openLocker(): ActivityLocker =
        StartApp.openFromHome(ActivityLocker::class.java, R.id.btn_quick_links, R.id.btn_locker, seconds = 0)

    /** As [openLocker], keeping the controller with which the parent leaves the app and comes back. */
    private fun openLockerApp(): ActivityController<ActivityLocker> {
        // idle() lets home settle before the two buttons are clicked. The Locker is built from the
        // intent home started, and its controller is returned so the test can pause and resume it.
        val home = HomeSteps.openHome()
        idle()
        listOf(R.id.btn_quick_links, R.id.btn_locker).forEach { home.findViewById<View>(it).performClick() }
        return Robolectric.buildActivity(ActivityLocker::class.java, HomeSteps.started(ActivityLocker::class.java)).setup()
    }

    /** Picks the period at [index] (This Week, This Month, ...) from the header's period menu. */
    private fun choosePeriod(locker: ActivityLocker, index: Int) {
        // iv_setting in the fragment being shown opens the period popup.
        shown<View>(locker, R.id.iv_setting).performClick()
        // Depth first, returns the first ListView under the given view, or null.
        fun listIn(view: View): ListView? = view as? ListView
            ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { listIn(group.getChildAt(it)) } }
        // performItemClick at the index selects a period as a tap would, with no view and id 0.
        listIn(shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView)!!.performItemClick(null, index, 0)
    }

    /** The view [id] of the screen the person sees (the tabs' screens share their header's ids). */
    private fun <T : View> shown(locker: ActivityLocker, id: Int): T = shownOrNull(locker, id) ?: throw StartApp.missing("view $id", locker)

    /**
     * Only fragments whose root view is shown are searched, in order, so a hidden tab's view with
     * the same id is passed over.
     */
    private fun <T : View> shownOrNull(locker: ActivityLocker, id: Int): T? =
        locker.supportFragmentManager.fragments.mapNotNull { it.view }.filter { it.isShown }.firstNotNullOfOrNull { it.findViewById<T>(id) }

    /**
     * Waits for the newest dialog that is showing, then taps the entry with this text inside its
     * window.
     */
    private fun tapInDialog(locker: ActivityLocker, text: String) = StartApp.tap((StartApp.waitFor { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing } }
        ?: throw StartApp.missing("dialog with '$text'", locker)).window!!.decorView, text)

    private fun openTab(locker: ActivityLocker, index: Int, title: String): String {
        // By the texts the tests wait for, index 0 is alerts, 1 logs and 2 the vault.
        locker.binding!!.bottomBar.selectTab(index)
        return StartApp.waitForText(locker, title)
    }

    private fun vault(locker: ActivityLocker): String {
        // The vault tab shows the service's name first. The 'mine' group then lists the user's
        // documents, and the wait is for Fee receipt 09.
        openTab(locker, 2, "Little Gumnuts Early Learning")
        StartApp.tap(locker.window.decorView, locker.getString(R.string.locker_doc_group_mine))
        return StartApp.waitForText(locker, "Fee receipt 09")
    }

    /** Scrolls the list the person sees, row by row, looking for [text] (false while the list has no rows yet). */
    private fun seenInList(locker: ActivityLocker, text: String): Boolean {
        val list = shownOrNull<RecyclerView>(locker, R.id.recycler_fragment_with_service_selection)
        // the list gets its adapter with the first answer, which may come after the screen opens
        val count = list?.adapter?.itemCount ?: return false
        // Scrolls to each row in turn and idles so it binds; the first row whose text is on screen
        // ends the search with true.
        return (0 until count).any { list.scrollToPosition(it); idle(); text in texts(locker) }
    }

    /**
     * Names as the ApiStandIn holds them now, so renames and deletes can be checked there.
     */
    private fun vaultNames() = standIn.list("vaults").map { it.asJsonObject["display_file_name"].asString }

    @Test
    fun seesThisWeeksAlertsAndOpensAnAnnouncement() {
        val locker = openLocker()
        // This week's alerts include the app version, observation and news ones; Term planning
        // night is older and stays out.
        val screen = StartApp.waitForText(locker, "New app version is out")
        assertTrue(screen, "New observation: Mia's block tower" in screen && "News: Sun safety reminder" in screen)
        assertFalse(screen, "Term planning night" in screen)

        StartApp.tap(locker.window.decorView, "New app version is out")
        // Opening the alert shows its author and date line.
        val detail = StartApp.waitForText(locker, "Support team// 1 Dec 2026")
        assertTrue(detail, "New app version" in detail)
        // opening an unread alert marks it read on the server
        assertEquals(0, standIn.list("alerts").first { it.asJsonObject["id"].asLong == 6601L }.asJsonObject["unread"].asInt)
    }

    @Test
    fun anOldAlertOnHomeOpensTheAlertsOfAllTimeWithoutTabs() {
        // home's alerts open the Locker with the alert's date; the period is the narrowest that holds it
        val signedIn = openLocker()
        // Written in the server's format with a +1000 offset; 400 days back is older than any
        // week, month or year period.
        val date = LocalDate.now().minusDays(400).atTime(9, 30).format(DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss")) + "+1000"
        val intent = Intent(signedIn, ActivityLocker::class.java)
        // fillAlertIntent adds what home's alert tap adds, and fillAlertDate sets the date the
        // Locker uses to pick its period.
        ActivityQuataVia.fillAlertIntent(intent)
        ActivityLocker.fillAlertDate(intent, date)
        val locker = Robolectric.buildActivity(ActivityLocker::class.java, intent).setup().get()
        // the list holds more rows than the screen shows: the old alert, last, shows once scrolled to
        StartApp.waitFor { true.takeIf { seenInList(locker, "Term planning night") } }
        // Read after a poll that repeats seenInList until the old alert has been scrolled into
        // view.
        val screen = texts(locker)
        assertTrue(screen, "Term planning night" in screen)
        // When opened for an old alert, the bottom tabs stay hidden.
        assertFalse(locker.binding!!.bottomBar.isShown)
    }

    @Test
    fun readsTheNewsArticleOfAnAlert() {
        val locker = openLocker()
        StartApp.waitForText(locker, "News: Sun safety reminder")
        StartApp.tap(locker.window.decorView, "News: Sun safety reminder")
        // The article detail shows its title along with the News feed section label.
        val detail = StartApp.waitForText(locker, "Sun safety reminder")
        assertTrue(detail, locker.getString(R.string.home_section_news_feed) in detail)
    }

    @Test
    fun anEducateAlertOpensTheObservation() {
        val locker = openLocker()
        StartApp.waitForText(locker, "New observation: Mia's block tower")
        StartApp.tap(locker.window.decorView, "New observation: Mia's block tower")
        // This alert starts Educate; it does not show a detail inside the Locker.
        val intent = StartApp.waitFor { shadowOf(locker).nextStartedActivity } ?: throw StartApp.missing("observation screen", locker)
        assertEquals(ActivityEducate::class.java.name, intent.component?.className)
        // Paid is set before Educate is built, so the observation can load.
        standIn.setPaid(true)
        val educate = Robolectric.buildActivity(ActivityEducate::class.java, intent).setup().get()
        // (the observation's own text shows in a web view, out of the screen's texts)
        val detail = StartApp.waitForText(educate, "Lovely to see her counting!")
        assertTrue(detail, "Mia's block tower" in detail && "Lovely to see her counting!" in detail)
    }

    @Test
    fun seesTheLogsOfThisMonthAndThisWeek() {
        val locker = openLocker()
        // The default period shows Mia signed in and Leo's booking confirmed, but not Leo signed
        // out.
        var screen = openTab(locker, 1, "Mia signed in")
        assertTrue(screen, "Leo's booking confirmed" in screen)
        assertFalse(screen, "Leo signed out" in screen)

        // the period menu: This Week
        shown<View>(locker, R.id.iv_setting).performClick()
        // The period popup's content, searched for its list below.
        val menu = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView
        fun listIn(view: View): ListView? = view as? ListView
            ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { listIn(group.getChildAt(it)) } }
        val periods = listIn(menu)!!
        // The first item of the period menu is This Week.
        assertEquals("This Week", periods.adapter.getItem(0).toString())
        periods.performItemClick(null, 0, 0)
        screen = StartApp.waitForText(locker, "Mia signed in")
        assertTrue(screen, "Leo's booking confirmed" in screen && "Leo signed out" !in screen)
        // The log fragment then records WEEK as its selected period.
        assertEquals(FragmentAlert.LockerPeriod.WEEK, locker.supportFragmentManager.fragments.filterIsInstance<FragmentLog>().first().selectedPeriod)
    }

    @Test
    fun aWeekWithoutEntriesShowsItsMessageAndNoOldRows() {
        val locker = openLocker()
        StartApp.waitForText(locker, "New app version is out")
        openTab(locker, 1, "Mia signed in")
        // the service has since cleared this month's alerts and logs; the parent looks at this week's logs, this month's alerts
        listOf("alerts", "locker_logs").map(standIn::list).forEach { rows -> rows.filter { it.asJsonObject["days_ago"].asInt < 30 }.forEach { rows.remove(it) } }
        // filter builds a separate list first, so removing from rows does not disturb that pass.
        // Period 0 on the logs tab must then show the empty message instead of the earlier rows.
        choosePeriod(locker, 0)
        var screen = StartApp.waitForText(locker, locker.getString(R.string.locker_no_log))
        assertFalse(screen, "Mia signed in" in screen)
        openTab(locker, 0, "New app version is out")
        // Period 1 on the alerts tab, the second entry of the menu.
        choosePeriod(locker, 1)
        screen = StartApp.waitForText(locker, locker.getString(R.string.locker_no_alert))
        assertFalse(screen, "New app version is out" in screen)
    }

    @Test
    fun anAlertThatCannotLoadStopsItsSpinner() {
        val locker = openLocker()
        StartApp.waitForText(locker, "New app version is out")
        // the phone loses its connection before the parent opens the alert
        standIn.stop()
        // Points QuataViaApi's URL setting at the stopped address, so the detail request gets no
        // answer.
        System.setProperty(QuataViaApi.API_URL_SETTING, standIn.url)
        StartApp.tap(locker.window.decorView, "New app version is out")
        // The detail loader has to appear first, then hide within ten seconds after the failed
        // load.
        val loader = StartApp.waitFor { shownOrNull<View>(locker, R.id.holder_loading_panel_detail) } ?: throw StartApp.missing("alert detail", locker)
        StartApp.waitFor(10) { true.takeUnless { loader.isShown } }
        assertFalse(loader.isShown)
    }

    @Test
    fun vaultListsSearchesExpandsAndLoadsMore() {
        val locker = openLocker()
        vault(locker)
        // the newest ten of the parent's documents, and the service's documents folded
        assertTrue(seenInList(locker, "Leo immunisation record"))
        assertFalse(seenInList(locker, "Mia birth certificate"))
        assertFalse(seenInList(locker, "Parent handbook 2026"))

        assertTrue(seenInList(locker, locker.getString(R.string.locker_doc_group_policies)))
        // Tapping the group header unfolds it.
        StartApp.tap(locker.window.decorView, locker.getString(R.string.locker_doc_group_policies))
        assertTrue(seenInList(locker, "Parent handbook 2026"))

        // scrolling to the end of the documents loads the next page
        shown<RecyclerView>(locker, R.id.recycler_fragment_with_service_selection).smoothScrollBy(0, 200)
        // The scroll at the end of the list asks for the next page, which brings the birth
        // certificate.
        StartApp.waitFor { true.takeIf { seenInList(locker, "Mia birth certificate") } }
        assertTrue(seenInList(locker, "Mia birth certificate"))

        shown<View>(locker, R.id.iv_search).performClick()
        idle()
        shown<EditText>(locker, R.id.et_search).setText("immunisation")
        // Fee receipt 09 dropping out shows the search has taken effect.
        StartApp.waitFor(10) { true.takeUnless { seenInList(locker, "Fee receipt 09") } }
        assertTrue(seenInList(locker, "Leo immunisation record"))
        assertFalse(seenInList(locker, "Mia birth certificate"))

        // closing the search and searching again looks the new words up too
        shown<View>(locker, R.id.iv_search).performClick()
        // That first tap closed the search, so the full list with Fee receipt 09 comes back before
        // the search is opened again.
        StartApp.waitFor(10) { true.takeIf { seenInList(locker, "Fee receipt 09") } }
        shown<View>(locker, R.id.iv_search).performClick()
        // Taken again only once it is shown after the search reopens.
        val search = StartApp.waitFor(10) { shownOrNull<EditText>(locker, R.id.et_search)?.takeIf { it.isShown } } ?: throw StartApp.missing("search field", locker)
        search.setText("birth")
        // A new word must filter again: Fee receipt 09 disappears once more.
        StartApp.waitFor(10) { true.takeUnless { seenInList(locker, "Fee receipt 09") } }
        assertFalse(seenInList(locker, "Fee receipt 09"))
    }

    @Test
    fun uploadsAFileToTheVault() {
        val locker = openLocker()
        vault(locker)
        // Upload opens a dialog, and choosing a file starts an activity for a result.
        shown<View>(locker, R.id.iv_upload).performClick()
        tapInDialog(locker, locker.getString(R.string.dialog_attach_choose_file))
        val request = shadowOf(locker).nextStartedActivityForResult!!
        // A real file in the cache folder, so its path can be handed back as the picker's result.
        val file = File(RuntimeEnvironment.getApplication().cacheDir, "Swimming certificate.pdf").apply { writeText("%PDF-1.4 certificate") }
        // The result carries one KotResult with the file's name and path under extraFileResults.
        val result = Intent().putParcelableArrayListExtra("extraFileResults", arrayListOf(KotResult(file.name, file.path)))
        // Delivers RESULT_OK to the request, as if the picker had finished.
        shadowOf(locker).receiveResult(request.intent, Activity.RESULT_OK, result)

        val screen = StartApp.waitForText(locker, "Swimming certificate.pdf")
        assertTrue(screen, "Swimming certificate.pdf" in screen)
        val kept = standIn.list("vaults").map { it.asJsonObject }.first { it["display_file_name"].asString == file.name }
        // The stored record has a PDF content type, and its attachment URL serves back the text
        // that was written.
        assertEquals("application/pdf", kept["attachment_content_type"].asString)
        val url = java.net.URL(kept["attachment_url"].asString)
        assertEquals("%PDF-1.4 certificate", url.readText())
    }

    @Test
    fun viewsRenamesAndDeletesADocument() {
        // The controller is kept so the activity can be paused and resumed later.
        val app = openLockerApp()
        val locker = app.get()
        vault(locker)
        // Climbs from the text view through its parents until one holds the edit menu button, then
        // opens that row's menu.
        fun edit(name: String) {
            var row: View = StartApp.shownText(locker.window.decorView, name) ?: throw StartApp.missing("'$name'", locker)
            while (row.findViewById<View>(R.id.btn_edit_menu) == null) row = row.parent as View
            row.findViewById<View>(R.id.btn_edit_menu).performClick()
            idle()
        }

        edit("Fee receipt 09")
        tapInDialog(locker, locker.getString(R.string.locker_dialog_show))
        val viewer = StartApp.waitFor { shadowOf(locker).nextStartedActivity } ?: throw StartApp.missing("document viewer", locker)
        assertEquals(Intent.ACTION_VIEW, viewer.action)
        // The view intent's data URL serves the document's content.
        assertEquals("%PDF-1.4 Fee receipt 09", java.net.URL(viewer.dataString).readText())

        edit("Fee receipt 09")
        tapInDialog(locker, locker.getString(R.string.locker_dialog_edit))
        val name = StartApp.waitFor { locker.findViewById<EditText>(R.id.text_Name)?.takeIf { it.isShown } } ?: throw StartApp.missing("name field", locker)
        assertEquals("Fee receipt 09", name.text.toString())
        name.setText("December fees")
        // Done on the keyboard submits the new name.
        name.onEditorAction(EditorInfo.IME_ACTION_DONE)
        // the parent leaves the app a moment while the new name is sent
        app.pause().resume()
        // The name field hides once the list is back.
        StartApp.waitFor(10) { name.takeUnless { it.isShown } } ?: throw StartApp.missing("vault list after renaming", locker)
        var screen = StartApp.waitForText(locker, "December fees")
        assertTrue(screen, "Fee receipt 09" !in screen)
        // The new name must also be in the ApiStandIn's vault list.
        assertTrue(vaultNames().toString(), "December fees" in vaultNames())

        edit("December fees")
        tapInDialog(locker, locker.getString(R.string.locker_dialog_delete))
        // Delete asks for confirmation, and OK sends it.
        tapInDialog(locker, locker.getString(R.string.btn_ok))
        // present = false waits until the text is gone from the screen.
        screen = StartApp.waitForText(locker, "December fees", present = false)
        assertFalse(screen, "December fees" in screen)
        assertFalse(vaultNames().toString(), "December fees" in vaultNames())
    }
}
