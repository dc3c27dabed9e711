package com.quatavia.profile

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.TextView
import com.quatavia.R
import com.quatavia.StartApp
import com.quatavia.quatavia.ActivityQuataVia
import com.quatavia.standin.ApiStandIn
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

// Profile jobs from the app's start: sign in, tap the profile avatar on home, then act as the parent.
@RunWith(RobolectricTestRunner::class)
class ProfileJobsTest {

    private lateinit var standIn: ApiStandIn

    @Before
    fun start() {
        standIn = ApiStandIn.start()
    }

    @After
    fun stop() = standIn.stop()

    private fun nextActivity(): Intent? = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity

    private fun texts(activity: Activity) = StartApp.screenTexts(activity).toString()

    private fun openProfile(): ActivityProfile {
        val login = StartApp.launch()
        StartApp.signIn(login)
        val home = Robolectric.buildActivity(ActivityQuataVia::class.java, StartApp.waitFor { nextActivity() }).setup().get()
        StartApp.waitFor(3) { null }
        home.findViewById<View>(R.id.img_btn_profile).performClick()
        val intent = StartApp.waitFor { nextActivity() }!!
        assertEquals(ActivityProfile::class.java.name, intent.component?.className)
        return Robolectric.buildActivity(ActivityProfile::class.java, intent).setup().get()
    }

    /** Taps the shown text view whose text is [text] (or its clickable parent). */
    private fun tapText(activity: Activity, text: String) {
        var found: View? = null
        fun walk(view: View) {
            if (found != null || !view.isShown) return
            if (view is TextView && view.text?.toString() == text) found = view
            if (view is android.view.ViewGroup) for (i in 0 until view.childCount) walk(view.getChildAt(i))
        }
        StartApp.waitFor { walk(activity.window.decorView); found }
        var view: View? = found ?: throw AssertionError("No '$text' on ${texts(activity)}")
        while (view != null && !view.hasOnClickListeners()) view = view.parent as? View
        (view ?: found)!!.performClick()
        StartApp.waitFor(1) { null }
    }

    /** Profile home → Profile → the member menu, with [member] (compact name) picked in the family selector. */
    private fun openMember(member: String): ActivityProfile {
        val profile = openProfile()
        tapText(profile, profile.getString(R.string.profile_main_menu_profile))
        val name = StartApp.waitFor { findText(profile, member) } ?: throw AssertionError("No $member on ${texts(profile)}")
        (name.parent as View).findViewById<View>(R.id.selection_background).performClick()
        StartApp.waitFor(1) { null }
        return profile
    }

    private fun findText(activity: Activity, text: String): TextView? {
        var found: TextView? = null
        fun walk(view: View) {
            if (found != null || !view.isShown) return
            if (view is TextView && view.text?.toString() == text) found = view
            if (view is android.view.ViewGroup) for (i in 0 until view.childCount) walk(view.getChildAt(i))
        }
        walk(activity.window.decorView)
        return found
    }

    private fun waitForText(activity: Activity, text: String): String =
        StartApp.waitFor { texts(activity).takeIf { text in it } } ?: throw AssertionError("No '$text' on ${texts(activity)}")

    @Test
    fun opensTheProfileHome() {
        val profile = openProfile()
        val screen = waitForText(profile, "Hi Anna")
        println("PROFILE HOME: $screen")
        for (item in listOf(R.string.profile_main_menu_profile, R.string.profile_main_menu_support, R.string.profile_main_menu_login_options))
            assertTrue(screen, profile.getString(item) in screen)
    }

    @Test
    fun picksAMemberAndASection() {
        val profile = openMember("Mia P.")
        val menu = waitForText(profile, profile.getString(R.string.member_menu_my_identity))
        for (name in listOf("Anna P.", "Mia P.", "Leo P.")) assertTrue(menu, name in menu)
        assertTrue(menu, profile.getString(R.string.member_menu_my_welfare) in menu)
        tapText(profile, profile.getString(R.string.member_menu_my_identity))
        val screen = texts(profile)
        assertTrue(screen, screen.startsWith("[" + profile.getString(R.string.member_menu_my_identity)) && "Mia" in screen)
    }

    @Test
    fun viewsCriticalInfo() {
        val profile = openMember("Mia P.")
        tapText(profile, profile.getString(R.string.member_menu_critical))
        val screen = waitForText(profile, "555123456A")
        for (seen in listOf("Mia Rose Parker", "A+", "10/05/2022", "2951 12345 1")) assertTrue(screen, seen in screen)
    }
}
