package com.quatavia.profile

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.AbsSpinner
import android.widget.EditText
import android.widget.SpinnerAdapter
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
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
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.ShadowAdapterView

/**
 * Robolectric's spinner calls its listener within every setSelection, even to the shown position; a device's spinner
 * calls it at layout, only when the selection changed. The profile's spinners set their own value from that listener,
 * so with Robolectric's they call each other forever: this puts the device's behaviour back.
 */
@Implements(AbsSpinner::class)
class SpinnerSelectingAtLayout : ShadowAdapterView<SpinnerAdapter>()

// Profile jobs from the app's start: sign in, tap the profile avatar on home, then act as the parent.
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [SpinnerSelectingAtLayout::class])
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

    /** Taps the shown text view whose text is [text] (or its clickable parent), scrolling the shown list to it. */
    private fun tapText(activity: Activity, text: String) {
        val found = scrollTo(activity) { findText(activity, text) } ?: throw AssertionError("No '$text' on ${texts(activity)}")
        var view: View? = found
        while (view != null && !view.hasOnClickListeners()) view = view.parent as? View
        (view ?: found).performClick()
        StartApp.waitFor(1) { null }
    }

    /** What [find] finds once the screen has loaded, else once the shown list is scrolled to it. */
    private fun <V> scrollTo(activity: Activity, find: () -> V?): V? {
        StartApp.waitFor { find() }?.let { return it }
        var list: RecyclerView? = null
        fun walk(view: View) {
            if (list != null || !view.isShown) return
            if (view is RecyclerView && view.adapter != null) list = view
            if (view is android.view.ViewGroup) for (i in 0 until view.childCount) walk(view.getChildAt(i))
        }
        walk(activity.window.decorView)
        val recycler = list ?: return null
        for (position in 0 until recycler.adapter!!.itemCount) {
            recycler.scrollToPosition(position)
            shadowOf(Looper.getMainLooper()).idle()
            find()?.let { return it }
        }
        return null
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

    private fun openSection(member: String, section: Int): ActivityProfile = openMember(member).also {
        tapText(it, it.getString(section))
        StartApp.waitFor(2) { null }
    }

    /** Taps the switch of the status row labelled [label]. */
    private fun tapSwitch(activity: Activity, label: String) {
        var row: View = scrolledTo(activity, label)
        while (row !is com.quatavia.views.ViewProfileItemStatus) row = row.parent as View
        row.findViewById<View>(R.id.switch_status)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun scrolledTo(activity: Activity, text: String): TextView =
        scrollTo(activity) { findText(activity, text) } ?: throw AssertionError("No '$text' on ${texts(activity)}")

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

    /** What the user reads scrolling the shown list from top to bottom (with the screen's other texts). */
    private fun scrolledTexts(activity: Activity): String {
        var list: RecyclerView? = null
        fun walk(view: View) {
            if (list != null || !view.isShown) return
            if (view is RecyclerView && view.adapter != null) list = view
            if (view is android.view.ViewGroup) for (i in 0 until view.childCount) walk(view.getChildAt(i))
        }
        walk(activity.window.decorView)
        val seen = LinkedHashSet(StartApp.screenTexts(activity))
        val recycler = list ?: return seen.toString()
        recycler.scrollToPosition(0)
        for (position in 0 until (recycler.adapter?.itemCount ?: 0)) {
            recycler.scrollToPosition(position)
            shadowOf(Looper.getMainLooper()).idle()
            seen += StartApp.screenTexts(activity)
        }
        return seen.toString()
    }

    @Test
    fun viewsIdentityDetails() {
        val profile = openSection("Anna P.", R.string.member_menu_my_identity)
        val screen = scrolledTexts(profile)
        for (seen in listOf("Anna Parker", "14/03/1990", "Female", "anna.parker@family.example", "(04) 1234 5678")) assertTrue(screen, seen in screen)
    }

    /** The shown view with [id] (the first in the shown list when it scrolls), scrolled to when needed. */
    private fun <T : View> shown(activity: Activity, id: Int): T = scrollTo(activity) {
        var found: T? = null
        fun walk(view: View) {
            if (found != null || !view.isShown) return
            @Suppress("UNCHECKED_CAST") if (view.id == id) found = view as T
            if (view is android.view.ViewGroup) for (i in 0 until view.childCount) walk(view.getChildAt(i))
        }
        walk(activity.window.decorView)
        found
    } ?: throw AssertionError("No ${activity.resources.getResourceEntryName(id)} on ${texts(activity)}")

    private fun type(activity: Activity, id: Int, text: String) = shown<EditText>(activity, id).run {
        isFocusableInTouchMode = true
        requestFocus()
        setText(text)
    }

    private fun save(activity: Activity): String? {
        shown<View>(activity, R.id.btn_save).performClick()
        StartApp.waitFor(2) { null }
        return ShadowToast.getTextOfLatestToast()
    }

    private fun section(member: String, number: Int) = standIn.list("profile_sections").map { it.asJsonObject }.first {
        it["member_id"].asString == member && it["section"].asInt == number
    }["data"].asJsonObject

    private fun openIdentityEdit(): ActivityProfile = openSection("Anna P.", R.string.member_menu_my_identity).also {
        waitForText(it, "14/03/1990")
        edit(it)
    }

    private fun edit(activity: Activity) {
        shown<View>(activity, R.id.btn_edit).performClick()
        StartApp.waitFor(2) { null }
    }

    @Test
    fun editsIdentity() {
        val profile = openIdentityEdit()
        type(profile, R.id.edit_preferred_name, "Annie")
        type(profile, R.id.edit_phone_work, "02 9876 5432")
        assertEquals(profile.getString(R.string.profile_edit_save_success), save(profile))
        val details = scrolledTexts(profile)
        assertTrue(details, "Annie" in details && "(02) 9876 5432" in details)
        assertEquals("Annie", section("1001", 1)["preferred_names"].asJsonArray[0].asString)
    }

    @Test
    fun identityNeedsAFirstName() {
        val profile = openIdentityEdit()
        type(profile, R.id.edit_first_name, "")
        assertEquals(profile.getString(R.string.validation_enter_first_name), save(profile))
        assertEquals("Anna", section("1001", 1)["first_name"].asString)
    }

    private fun assertShows(screen: String, vararg seen: String) = seen.forEach { assertTrue("No '$it' on $screen", it in screen) }

    @Test
    fun viewsHealth() {
        val profile = openSection("Mia P.", R.string.member_menu_my_health)
        assertShows(scrolledTexts(profile), "105 cm", "17 kg", "2951 12345 1")
    }

    @Test
    fun editsHealth() {
        val profile = openSection("Mia P.", R.string.member_menu_my_health)
        waitForText(profile, "105 cm")
        edit(profile)
        type(profile, R.id.edit_height, "108")
        assertEquals(profile.getString(R.string.profile_edit_save_success), save(profile))
        assertShows(scrolledTexts(profile), "108 cm", "17 kg")
        assertEquals("108", section("2001", 3)["height"].asString)
    }

    @Test
    fun viewsWelfare() {
        val profile = openSection("Mia P.", R.string.member_menu_my_welfare)
        assertShows(scrolledTexts(profile), "Both parents", "Mia lives with both parents")
    }

    @Test
    fun editsWelfare() {
        val profile = openSection("Mia P.", R.string.member_menu_my_welfare)
        waitForText(profile, "Both parents")
        edit(profile)
        type(profile, R.id.edit_status, "Week about with each parent")
        assertEquals(profile.getString(R.string.profile_edit_save_success), save(profile))
        assertShows(scrolledTexts(profile), "Week about with each parent", "Both parents")
        assertEquals("Week about with each parent", section("2001", 5)["family_status_comment"].asString)
    }

    @Test
    fun viewsMyAccount() {
        val profile = openSection("Anna P.", R.string.member_menu_my_account)
        assertShows(scrolledTexts(profile), "anna.parker@family.example", "anna.parker")
    }

    @Test
    fun viewsMyWorld() {
        val profile = openSection("Mia P.", R.string.member_menu_my_world)
        assertShows(scrolledTexts(profile), "Anna Parker", "Rose Evans", "Grandmother", "0422 111 222")
    }

    private fun openContact(name: String): ActivityProfile = openSection("Mia P.", R.string.member_menu_my_world).also {
        tapText(it, name)
    }

    private fun participant(id: String) = section("2001", 7)["participants"].asJsonArray.map { it.asJsonObject }.firstOrNull { it["id"].asString == id }

    @Test
    fun viewsAContact() {
        val profile = openContact("Rose Evans")
        assertShows(scrolledTexts(profile), "Rose Evans", "Grandmother", "(04) 2211 1222")
    }

    @Test
    fun editsAContact() {
        val profile = openContact("Rose Evans")
        edit(profile)
        type(profile, R.id.edit_last_name, "Evans-Reid")
        save(profile)
        assertShows(scrolledTexts(profile), "Rose Evans-Reid", "Grandmother", "Anna Parker")
        assertEquals("Evans-Reid", participant("7101")!!["last_name"].asString)
    }

    @Test
    fun addsAContact() {
        val profile = openSection("Mia P.", R.string.member_menu_my_world)
        tapText(profile, "Add person")
        waitForText(profile, profile.getString(R.string.profile_my_world_new_contact))
        type(profile, R.id.edit_first_name, "Tom")
        type(profile, R.id.edit_last_name, "Nguyen")
        type(profile, R.id.edit_phone_mobile, "0433 222 111")
        save(profile)
        assertShows(scrolledTexts(profile), "Rose Evans", "Tom Nguyen", "0433 222 111")
        assertEquals("Tom", participant("7102")!!["first_name"].asString)
    }

    @Test
    fun removesAContact() {
        val profile = openContact("Rose Evans")
        edit(profile)
        tapText(profile, "Remove contact")
        val dialog = ShadowDialog.getLatestDialog()
        val remove = profile.getString(R.string.default_btn_title_remove)
        var button: View? = null
        fun walk(view: View) {
            if (button == null && view is TextView && view.text.toString().equals(remove, true)) button = view
            if (view is android.view.ViewGroup) for (i in 0 until view.childCount) walk(view.getChildAt(i))
        }
        walk(dialog.window!!.decorView)
        button!!.performClick()
        StartApp.waitFor(2) { null }
        val screen = scrolledTexts(profile)
        assertShows(screen, "Anna Parker")
        assertTrue(screen, "Rose Evans" !in screen)
        assertEquals(null, participant("7101"))
    }

    private fun changePassword(current: String): Pair<ActivityProfile, String?> {
        val profile = openSection("Anna P.", R.string.member_menu_my_account)
        waitForText(profile, "anna.parker")
        edit(profile)
        tapSwitch(profile, profile.getString(R.string.profile_my_acc_password))
        type(profile, R.id.edit_current_password, current)
        type(profile, R.id.edit_new_password, "Wattle-2025")
        type(profile, R.id.edit_confirm_password, "Wattle-2025")
        return profile to save(profile)
    }

    @Test
    fun changesThePassword() {
        val (profile, toast) = changePassword(StartApp.PASSWORD)
        assertEquals(profile.getString(R.string.profile_edit_save_success), toast)
        assertEquals("Wattle-2025", standIn.list("users")[0].asJsonObject["password"].asString)
    }

    @Test
    fun aWrongCurrentPasswordIsRefused() {
        val (_, toast) = changePassword("not-my-password")
        assertEquals("Current password is incorrect", toast)
        assertEquals(StartApp.PASSWORD, standIn.list("users")[0].asJsonObject["password"].asString)
    }

    @Test
    fun setsAPasscodeFromLoginOptions() {
        val profile = openProfile()
        tapText(profile, profile.getString(R.string.profile_main_menu_login_options))
        tapSwitch(profile, profile.getString(R.string.login_options_passcode))
        assertEquals(com.quatavia.passcode.ActivitySetPasscode::class.java.name, nextActivity()?.component?.className)
    }

    @Test
    fun acceptsADisclaimerAndExportsItsPdf() {
        val profile = openSection("Anna P.", R.string.member_menu_my_account)
        tapText(profile, "Disclaimer form for Mia Parker")
        scrolledTo(profile, "I have read the sun safety policy")
        shown<View>(profile, R.id.condition_checkbox).performClick()
        shown<View>(profile, R.id.txt_right_button).performClick()
        StartApp.waitFor(2) { null }
        val condition = section("1001", 4)["disclaimer_services_children"].asJsonArray[0].asJsonObject["conditions"].asJsonArray[0]
        assertTrue(condition.asJsonObject["accepted"].asBoolean)
        tapText(profile, "Disclaimer form for Mia Parker")
        shown<View>(profile, R.id.btn_export).performClick()
        val pdf = StartApp.waitFor { nextActivity() }!!
        assertEquals("application/pdf", pdf.clipData!!.description.getMimeType(0))
        val file = listOf(profile.filesDir, profile.cacheDir, profile.getExternalFilesDir(null)).filterNotNull()
            .flatMap { it.walk().toList() }.first { it.name == "Service Agreement.pdf" }
        val bytes = file.readBytes()
        assertTrue(String(bytes).startsWith("%PDF") && "Little Gumnuts Early Learning: Mia Parker" in String(bytes))
    }

    @Test
    fun verifiesTheEmailFromIdentity() {
        val profile = openSection("Anna P.", R.string.member_menu_my_identity)
        tapText(profile, "Verify")
        assertEquals(com.quatavia.verification.ActivityVerification::class.java.name, nextActivity()?.component?.className)
    }
}
