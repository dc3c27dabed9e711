/*
 * Opens the Activities screen the way a parent would and reads the seeded reports for the first
 * child. The reports are the incident, sleep and nappy tabs, the date filter, an incident's detail
 * tabs with its acknowledgement, and a nappy change's detail. A fresh ApiStandIn per test serves
 * the reports and records the acknowledgement. Helpers tap the inner views that carry the click
 * handlers, then pause so the screen can update before the next assertion reads it.
 */
package com.quatavia.activities

import android.app.Activity
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.quatavia.R
import com.quatavia.StartApp
import com.quatavia.activities.ActivityActivities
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
import org.robolectric.annotation.Config
import java.time.LocalDate

// Activities jobs from the app's start: sign in, open Activities from the home drawer's quick links, read Mia's reports.
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h800dp")
class ActivitiesJobsTest {

    /**
     * Started before and stopped after every test; find reads the incident record that
     * acknowledging should change.
     */
    private lateinit var standIn: ApiStandIn

    @Before
    fun start() {
        standIn = ApiStandIn.start()
    }

    @After
    fun stop() = standIn.stop()

    private fun texts(activity: Activity) = StartApp.screenTexts(activity).toString()

    /**
     * Opened from the home quick links; ready once the incident list shows its reporter line.
     */
    private fun openActivities(): ActivityActivities {
        val activities = StartApp.openFromHome(ActivityActivities::class.java, R.id.btn_quick_links, R.id.btn_activities)
        StartApp.waitForText(activities, "Reported by Kim Lee")
        return activities
    }

    /** Taps a report tab (its inner panel takes the taps). */
    private fun tapTab(activity: Activity, tab: Int) {
        // The click goes to the tab's background child, not the tab view itself.
        activity.findViewById<View>(tab).findViewById<View>(R.id.background).performClick()
        StartApp.waitFor(10) { null }
    }

    /** Taps the row at [position] of the list on screen. */
    private fun tapRow(activity: Activity, position: Int = 0) {
        // The row must already be laid out; if no holder exists for position, the !! throws.
        val recycler = activity.findViewById<RecyclerView>(R.id.recycler)
        recycler.findViewHolderForAdapterPosition(position)!!.itemView.findViewById<View>(R.id.background).performClick()
        StartApp.waitFor(10) { null }
    }

    /** Taps the report's tab that shows [word] (a tab answers a tap itself, without a listener). */
    private fun tapReportTab(activity: Activity, word: String) {
        // Climbs from the matching text to its enclosing TabLayout.TabView. If the text has no
        // such ancestor, the cast of a null parent throws.
        var view: View = StartApp.shownText(activity.window.decorView, word) ?: throw AssertionError("No '$word' shown")
        while (view !is TabLayout.TabView) view = view.parent as View
        view.performClick()
        StartApp.waitFor(10) { null }
    }

    @Test
    fun seesIncidentSleepAndNappyReportsWithTheFilter() {
        val activities = openActivities()

        val incidents = texts(activities)
        assertTrue(incidents, "Mia P." in incidents && "Reported by Kim Lee" in incidents)
        assertTrue(incidents, activities.getString(R.string.activities_incident_reported_unsigned) in incidents)

        tapTab(activities, R.id.tabSleep)
        val sleep = StartApp.waitForText(activities, "1 hr 30 min")
        assertTrue(sleep, "1 hr 30 min" in sleep)

        tapTab(activities, R.id.tabNappyChange)
        val nappy = StartApp.waitForText(activities, "Wet")
        assertTrue(nappy, "Wet" in nappy)

        // the filter: by date, from yesterday to yesterday; yesterday's incident stays, today's nappy change goes
        activities.findViewById<View>(R.id.btnFilter).performClick()
        StartApp.waitFor(10) { null }
        // The filter sheet is a child fragment tagged FilterDialog; first and requireView throw if
        // it has not opened.
        val dialog = activities.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
            .first { it.tag == "FilterDialog" }.requireView()
        dialog.findViewById<View>(R.id.checkboxByDate).performClick()
        // Ticking By date alone must not show the From and To fields; they appear only after the
        // Custom period is chosen.
        assertFalse("the dates show before Custom is picked", dialog.findViewById<View>(R.id.periodSelector).isShown)
        System.gc(); StartApp.shownText(dialog, "Custom")!!.performClick()
        val yesterday = LocalDate.now().minusDays(1)
        // From and To get the same day, each through its own wdullaer picker, with the month
        // passed zero-based.
        for (part in listOf(R.id.dateFrom, R.id.dateTo)) {
            System.gc()
            dialog.findViewById<View>(part).performClick()
            val picker = StartApp.waitFor { activities.supportFragmentManager.findFragmentByTag("DatePickerDialog") as? DatePickerDialog } ?: throw StartApp.missing("date picker", activities)
            picker.onDayOfMonthSelected(yesterday.year, yesterday.monthValue - 1, yesterday.dayOfMonth)
            picker.dialog!!.findViewById<View>(com.wdullaer.materialdatetimepicker.R.id.mdtp_ok).performClick()
            StartApp.waitFor(1) { null }
        }
        dialog.findViewById<View>(R.id.btnSave).performClick()
        StartApp.waitFor(10) { null }
        // The nappy tab must show its no-data label after saving.
        val filtered = StartApp.waitForText(activities, activities.getString(R.string.activities_nappy_no_data_label))
        assertFalse(filtered, "Wet" in filtered)
        tapTab(activities, R.id.tabIncidents)
        assertTrue(StartApp.waitForText(activities, "Reported by Kim Lee").contains("Reported by Kim Lee"))
    }

    @Test
    fun filterSheetOutlivesTheScreenBeingRecreated() {
        val home = HomeSteps.openHome()
        StartApp.waitFor(10) { null }
        listOf(R.id.btn_quick_links, R.id.btn_activities).forEach { home.findViewById<View>(it).performClick() }
        // A Robolectric controller around the intent the home buttons started, so that recreate()
        // can be called later.
        val screen = Robolectric.buildActivity(ActivityActivities::class.java, HomeSteps.started(ActivityActivities::class.java)).setup()
        StartApp.waitForText(screen.get(), "Reported by Kim Lee")
        screen.get().findViewById<View>(R.id.btnFilter).performClick()
        assertNotNull(StartApp.waitFor { filterSheet(screen.get()) })

        // the phone turns while the sheet shows: the screen is made again, the sheet closes and opens again on a tap
        screen.recreate()
        val activities = screen.get()
        val after = StartApp.waitForText(activities, "Reported by Kim Lee")
        assertTrue(after, "Reported by Kim Lee" in after && filterSheet(activities) == null)
        activities.findViewById<View>(R.id.btnFilter).performClick()
        val sheet = StartApp.waitFor { filterSheet(activities) } ?: throw StartApp.missing("filter dialog", activities)
        assertTrue(sheet.findViewById<View>(R.id.checkboxByDate).isShown)
    }

    /**
     * The FilterDialog child fragment's view, or null when no top-level fragment holds one.
     */
    private fun filterSheet(activities: ActivityActivities) = activities.supportFragmentManager.fragments
        .flatMap { it.childFragmentManager.fragments }.firstOrNull { it.tag == "FilterDialog" }?.view

    @Test
    fun readsAnIncidentReportAndAcknowledgesIt() {
        val activities = openActivities()
        tapRow(activities)

        val report = StartApp.waitForText(activities, "Mia P. - Incident report")
        assertTrue(report, "Mia P. - Incident report" in report && "Digging in the sandpit" in report)
        // Each detail tab replaces the text of the one before, which the !in checks confirm.
        tapReportTab(activities, "Nature")
        val nature = StartApp.waitForText(activities, "Graze on left knee")
        assertTrue(nature, "Graze on left knee" in nature && "Digging in the sandpit" !in nature)
        tapReportTab(activities, "Action")
        val action = StartApp.waitForText(activities, "Cleaned the graze and applied a bandage")
        assertTrue(action, "Kim Lee" in action && "Graze on left knee" !in action)
        val acknowledge = activities.findViewById<View>(R.id.btnAcknowledge)
        assertTrue(acknowledge.isShown)
        acknowledge.performClick()

        // Waits until record 9101's status reaches 2, the value the next line asserts.
        StartApp.waitFor { standIn.find("incident_reports", 9101)!!.get("status").asInt.takeIf { it == 2 } }
        assertEquals(2, standIn.find("incident_reports", 9101)!!.get("status").asInt)
        // back on the reloaded list both reports are signed
        val signed = activities.getString(R.string.activities_incident_reported_signed)
        // Waits until exactly two signed labels are visible, falling back to the current texts so
        // the assertion message shows what was on screen.
        val list = StartApp.waitFor { StartApp.screenTexts(activities).takeIf { it.count { text -> text == signed } == 2 } }
            ?: StartApp.screenTexts(activities)
        assertEquals(list.toString(), 2, list.count { it == signed })
        assertFalse(list.toString(), activities.getString(R.string.activities_incident_reported_unsigned) in list)
    }

    @Test
    fun readsANappyChange() {
        val activities = openActivities()
        tapTab(activities, R.id.tabNappyChange)
        StartApp.waitForText(activities, "Wet")
        tapRow(activities)

        val nappy = StartApp.waitForText(activities, "Changed after morning tea")
        assertTrue(nappy, "Changed after morning tea" in nappy && "Kim Lee" in nappy && "Cream applied" in nappy)
    }
}
