package com.quatavia.activities

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.quatavia.R
import com.quatavia.StartApp
import com.quatavia.activities.ActivityActivities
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
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

// Activities jobs from the app's start: sign in, open Activities from the home drawer's quick links, read Mia's reports.
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h800dp")
class ActivitiesJobsTest {

    private lateinit var standIn: ApiStandIn

    @Before
    fun start() {
        standIn = ApiStandIn.start()
    }

    @After
    fun stop() = standIn.stop()

    private fun nextActivity(): Intent? = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity

    private fun texts(activity: Activity) = StartApp.screenTexts(activity).toString()

    private fun waitForText(activity: Activity, text: String, present: Boolean = true): String =
        StartApp.waitFor { texts(activity).takeIf { (text in it) == present } } ?: texts(activity)

    private fun openActivities(): ActivityActivities {
        val login = StartApp.launch()
        StartApp.signIn(login)
        val home = Robolectric.buildActivity(ActivityQuataVia::class.java, StartApp.waitFor { nextActivity() }).setup().get()
        StartApp.waitFor { null }
        home.findViewById<View>(R.id.btn_quick_links).performClick()
        home.findViewById<View>(R.id.btn_activities).performClick()
        val intent = StartApp.waitFor { nextActivity() }!!
        assertEquals(ActivityActivities::class.java.name, intent.component?.className)
        val activities = Robolectric.buildActivity(ActivityActivities::class.java, intent).setup().get()
        waitForText(activities, "Reported by Kim Lee")
        return activities
    }

    /** Taps a report tab (its inner panel takes the taps). */
    private fun tapTab(activity: Activity, tab: Int) {
        activity.findViewById<View>(tab).findViewById<View>(R.id.background).performClick()
        StartApp.waitFor { null }
    }

    /** Taps the row at [position] of the list on screen. */
    private fun tapRow(activity: Activity, position: Int = 0) {
        val recycler = activity.findViewById<RecyclerView>(R.id.recycler)
        recycler.findViewHolderForAdapterPosition(position)!!.itemView.findViewById<View>(R.id.background).performClick()
        StartApp.waitFor { null }
    }

    @Test
    fun seesIncidentSleepAndNappyReportsWithTheFilter() {
        val activities = openActivities()

        val incidents = texts(activities)
        assertTrue(incidents, "Mia P." in incidents && "Reported by Kim Lee" in incidents)
        assertTrue(incidents, activities.getString(R.string.activities_incident_reported_unsigned) in incidents)

        tapTab(activities, R.id.tabSleep)
        val sleep = waitForText(activities, "1 hr 30 min")
        assertTrue(sleep, "1 hr 30 min" in sleep)

        tapTab(activities, R.id.tabNappyChange)
        val nappy = waitForText(activities, "Wet")
        assertTrue(nappy, "Wet" in nappy)

        // the filter: by date, today only; today's nappy change stays, yesterday's incident goes
        activities.findViewById<View>(R.id.btnFilter).performClick()
        StartApp.waitFor { null }
        val dialog = activities.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
            .first { it.tag == "FilterDialog" }.requireView()
        dialog.findViewById<View>(R.id.checkboxByDate).performClick()
        dialog.findViewById<View>(R.id.checkboxToday).performClick()
        dialog.findViewById<View>(R.id.btnSave).performClick()
        StartApp.waitFor { null }
        assertTrue(waitForText(activities, "Wet").contains("Wet"))
        tapTab(activities, R.id.tabIncidents)
        val filtered = waitForText(activities, activities.getString(R.string.activities_incident_no_data_label))
        assertFalse(filtered, "Reported by Kim Lee" in filtered)
    }

    @Test
    fun readsAnIncidentReportAndAcknowledgesIt() {
        val activities = openActivities()
        tapRow(activities)

        val report = waitForText(activities, "Mia P. - Incident report")
        assertTrue(report, "Mia P. - Incident report" in report && "Digging in the sandpit" in report)
        val acknowledge = activities.findViewById<View>(R.id.btnAcknowledge)
        assertTrue(acknowledge.isShown)
        acknowledge.performClick()

        StartApp.waitFor { standIn.find("incident_reports", 9101)!!.get("status").asInt.takeIf { it == 2 } }
        assertEquals(2, standIn.find("incident_reports", 9101)!!.get("status").asInt)
        // back on the reloaded list both reports are signed
        val signed = activities.getString(R.string.activities_incident_reported_signed)
        val list = StartApp.waitFor { StartApp.screenTexts(activities).takeIf { it.count { text -> text == signed } == 2 } }
            ?: StartApp.screenTexts(activities)
        assertEquals(list.toString(), 2, list.count { it == signed })
        assertFalse(list.toString(), activities.getString(R.string.activities_incident_reported_unsigned) in list)
    }

    @Test
    fun readsANappyChange() {
        val activities = openActivities()
        tapTab(activities, R.id.tabNappyChange)
        waitForText(activities, "Wet")
        tapRow(activities)

        val nappy = waitForText(activities, "Changed after morning tea")
        assertTrue(nappy, "Changed after morning tea" in nappy && "Kim Lee" in nappy && "Cream applied" in nappy)
    }
}
