/*
 * Drives the profile area end to end under Robolectric. Each test signs in through HomeSteps, taps
 * the profile avatar on home, and then works the screens by finding shown views by their text or
 * id rather than by position. The helpers build on one another. findText and shown walk the view
 * tree, scrollTo retries them while stepping the shown RecyclerView, and tapText climbs to a
 * clickable parent. openMember, openSection and openEdit chain these into the route to a member's
 * section in edit mode. Results are checked on screen through scrolledTexts and in ApiStandIn's
 * records through section and participant. Tests that alter a record do so before opening the
 * screen, so the app loads the altered data.
 */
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
import com.quatavia.home.HomeSteps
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
import org.robolectric.annotation.Implements
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowBiometricManager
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

    /**
     * Started in start() and stopped in stop() around every test; section, participant and the
     * checks on users, family_members and hh_files also read its records directly.
     */
    private lateinit var standIn: ApiStandIn

    @Before
    fun start() {
        standIn = ApiStandIn.start()
    }

    @After
    fun stop() = standIn.stop()

    /**
     * Pops the next started intent from the application's shadow. A second call gets the following
     * intent, or null.
     */
    private fun nextActivity(): Intent? = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity

    private fun texts(activity: Activity) = StartApp.screenTexts(activity).toString()

    private fun openProfile(): ActivityProfile {
        val home = HomeSteps.openHome()
        // Serves as a pause: the lambda never yields a value, so the call runs out its limit of 3
        // and returns null, which lets home settle before the avatar tap.
        StartApp.waitFor(3) { null }
        home.findViewById<View>(R.id.img_btn_profile).performClick()
        return HomeSteps.follow(ActivityProfile::class.java)
    }

    /** Taps the shown text view whose text is [text] (or its clickable parent), scrolling the shown list to it. */
    private fun tapText(activity: Activity, text: String) {
        // Tries first without scrolling, then through the shown list. On failure the message
        // carries every text on the screen.
        val found = scrollTo(activity) { findText(activity, text) } ?: throw AssertionError("No '$text' on ${texts(activity)}")
        var view: View? = found
        // Climbs parents until one has a click listener, since the text view inside a row is often
        // not what handles the tap. If no ancestor has a listener, the text view itself is
        // clicked.
        while (view != null && !view.hasOnClickListeners()) view = view.parent as? View
        (view ?: found).performClick()
        StartApp.waitFor(1) { null }
    }

    /** What [find] finds once the screen has loaded, else once the shown list is scrolled to it. */
    private fun <V> scrollTo(activity: Activity, find: () -> V?): V? {
        // The first, waited try covers a screen that is still loading and returns at the first hit
        // without touching any list.
        StartApp.waitFor(10) { find() }?.let { return it }
        var list: RecyclerView? = null
        fun walk(view: View) {
            // Takes the first RecyclerView that has an adapter, in depth-first order, and skips
            // hidden subtrees, so a list on a page that is not shown is never chosen.
            if (list != null || !view.isShown) return
            if (view is RecyclerView && view.adapter != null) list = view
            if (view is android.view.ViewGroup) for (i in 0 until view.childCount) walk(view.getChildAt(i))
        }
        walk(activity.window.decorView)
        // With no shown list there is nothing more to scroll, so the result is not found.
        val recycler = list ?: return null
        // Steps one position at a time and idles the main looper so the newly bound rows exist
        // before find() runs again. A list of 12 items costs up to 12 tries after the waited one.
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
        // The family selector shows compact names such as the one passed. The click goes to the
        // selection_background in the name's parent row, not to the name.
        val name = StartApp.waitFor { findText(profile, member) } ?: throw AssertionError("No $member on ${texts(profile)}")
        (name.parent as View).findViewById<View>(R.id.selection_background).performClick()
        StartApp.waitFor(1) { null }
        return profile
    }

    /**
     * The member menu entry is found by its string resource, and the pause lets the section load
     * before callers read it.
     */
    private fun openSection(member: String, section: Int): ActivityProfile = openMember(member).also {
        tapText(it, it.getString(section))
        StartApp.waitFor(2) { null }
    }

    /** The status row labelled [label]. */
    private fun statusRow(activity: Activity, label: String): com.quatavia.views.ViewProfileItemStatus {
        // Starts at the label's text view, which scrolledTo fetches and scrolls to if needed.
        var row: View = scrolledTo(activity, label)
        // Climbs to the enclosing ViewProfileItemStatus. The label must sit inside one; otherwise
        // the climb reaches a parent that is not a View and the cast throws.
        while (row !is com.quatavia.views.ViewProfileItemStatus) row = row.parent as View
        return row
    }

    /** Taps the switch of the status row labelled [label]. */
    private fun tapSwitch(activity: Activity, label: String) {
        statusRow(activity, label).findViewById<View>(R.id.switch_status)!!.performClick()
        // Idles the main looper so the switch's listener has run before the next step reads the
        // screen.
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun scrolledTo(activity: Activity, text: String): TextView =
        scrollTo(activity) { findText(activity, text) } ?: throw AssertionError("No '$text' on ${texts(activity)}")

    /**
     * Matches the whole text exactly against shown TextViews in depth-first order, and the first
     * match wins. A second view with the same text lower down is never returned.
     */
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

    /**
     * Polls until the joined screen text contains the given text, and returns that whole text so
     * callers can check more strings against the same snapshot.
     */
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
        // The member menu counts as loaded once its identity entry shows; the selector's three
        // compact names are on the same screen.
        val menu = waitForText(profile, profile.getString(R.string.member_menu_my_identity))
        for (name in listOf("Anna P.", "Mia P.", "Leo P.")) assertTrue(menu, name in menu)
        assertTrue(menu, profile.getString(R.string.member_menu_my_welfare) in menu)
        tapText(profile, profile.getString(R.string.member_menu_my_identity))
        val screen = texts(profile)
        // screenTexts is a list whose toString begins with "[", so the identity title must be the
        // first text on screen, followed later by the picked child's name.
        assertTrue(screen, screen.startsWith("[" + profile.getString(R.string.member_menu_my_identity)) && "Mia" in screen)
    }

    @Test
    fun viewsCriticalInfo() {
        val profile = openMember("Mia P.")
        tapText(profile, profile.getString(R.string.member_menu_critical))
        // Waits on one of the child's critical-info values, so the other checks run only after the
        // section has loaded.
        val screen = waitForText(profile, "555123456A")
        for (seen in listOf("Mia Rose Parker", "A+", "10/05/2022", "2951 12345 1")) assertTrue(screen, seen in screen)
    }

    @Test
    fun labelsAParentsWorkAndHomePhonesInCriticalInfo() {
        val profile = openMember("Anna P.")
        tapText(profile, profile.getString(R.string.member_menu_critical))
        val screen = waitForText(profile, "02 9555 0101")
        val work = profile.getString(R.string.profile_default_info_phone_work)
        val home = profile.getString(R.string.profile_default_info_phone_home)
        // Each phone must follow its label directly, joined by the list's ", " separator, for
        // example the work label, then ", ", then the work number.
        assertTrue(screen, "$work, 02 9555 0101" in screen && "$home, 02 9555 0202" in screen)
    }

    /** What the user reads scrolling the shown list from top to bottom (with the screen's other texts). */
    private fun scrolledTexts(activity: Activity): String {
        // Finds the shown list the same way scrollTo does: the first visible RecyclerView that has
        // an adapter.
        var list: RecyclerView? = null
        fun walk(view: View) {
            if (list != null || !view.isShown) return
            if (view is RecyclerView && view.adapter != null) list = view
            if (view is android.view.ViewGroup) for (i in 0 until view.childCount) walk(view.getChildAt(i))
        }
        walk(activity.window.decorView)
        // A LinkedHashSet keeps first-seen order and drops the texts of rows that stay on screen
        // across scroll steps, so the result reads top to bottom without repeats.
        val seen = LinkedHashSet(StartApp.screenTexts(activity))
        val recycler = list ?: return seen.toString()
        // Returns to the top first, since an earlier step may have left the list scrolled.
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
            // The cast is unchecked: a view with this id but of another type fails only where the
            // caller uses it as T.
            @Suppress("UNCHECKED_CAST") if (view.id == id) found = view as T
            if (view is android.view.ViewGroup) for (i in 0 until view.childCount) walk(view.getChildAt(i))
        }
        walk(activity.window.decorView)
        found
    } ?: throw AssertionError("No ${activity.resources.getResourceEntryName(id)} on ${texts(activity)}")

    private fun type(activity: Activity, id: Int, text: String) = shown<EditText>(activity, id).run {
        // A view that is not focusable in touch mode refuses requestFocus while in touch mode, so
        // this is turned on before focusing, as a tap would focus it.
        isFocusableInTouchMode = true
        requestFocus()
        setText(text)
    }

    /**
     * Returns the latest toast after the pause. If the save showed none, that may be a toast left
     * over from an earlier step.
     */
    private fun save(activity: Activity): String? {
        shown<View>(activity, R.id.btn_save).performClick()
        StartApp.waitFor(2) { null }
        return ShadowToast.getTextOfLatestToast()
    }

    /**
     * Finds the record whose member_id string and section number match and returns its data
     * object; first() throws if there is none. From the tests below, section 1 is identity, 3
     * health, 4 account, 5 welfare and 7 the world contacts.
     */
    private fun section(member: String, number: Int) = standIn.list("profile_sections").map { it.asJsonObject }.first {
        it["member_id"].asString == member && it["section"].asInt == number
    }["data"].asJsonObject

    /** The member's [section], once it shows [loaded], switched to editing. */
    private fun openEdit(member: String, section: Int, loaded: String): ActivityProfile = openSection(member, section).also {
        // Waits for a value from the loaded section before tapping edit, so the form starts from
        // loaded data rather than an empty one.
        waitForText(it, loaded)
        edit(it)
    }

    private fun openIdentityEdit(): ActivityProfile = openEdit("Anna P.", R.string.member_menu_my_identity, "14/03/1990")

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
        // The work phone typed as "02 9876 5432" is shown back reformatted as "(02) 9876 5432".
        assertTrue(details, "Annie" in details && "(02) 9876 5432" in details)
        // preferred_names is stored as a list, and the typed name must be its first entry.
        assertEquals("Annie", section("1001", 1)["preferred_names"].asJsonArray[0].asString)
    }

    @Test
    fun identityNeedsAFirstName() {
        val profile = openIdentityEdit()
        type(profile, R.id.edit_first_name, "")
        assertEquals(profile.getString(R.string.validation_enter_first_name), save(profile))
        // The refused save leaves the stored first name as seeded.
        assertEquals("Anna", section("1001", 1)["first_name"].asString)
    }

    @Test
    fun aGenderPickedAfterItWasMissingIsNotMarkedRequired() {
        // the service asks for the gender
        section("1001", 1).add("required_fields", com.google.gson.JsonArray().apply { add("gender") })
        val profile = openIdentityEdit()
        // Looked up afresh on each call rather than held, so each check reads whichever spinner
        // the form currently shows.
        fun gender() = shown<View>(profile, R.id.gender_input).findViewById<android.widget.Spinner>(R.id.spinner)
        // The spinner counts as marked when its background was created from the required-field
        // drawable.
        fun marked() = shadowOf(gender().background).createdFromResId == R.drawable.bg_profile_edit_spinner_required
        // An empty entry must be one of the adapter's items for pick to accept it; saving with it
        // selected is refused with the gender message.
        pick(gender(), "")
        assertEquals(profile.getString(R.string.validation_enter_gender), save(profile))
        assertTrue(marked())
        pick(gender(), "Female")
        // down the form and back up, as a person checks it before saving again
        scrolledTo(profile, profile.getString(R.string.profile_my_id_education))
        // After a real pick and a scroll away and back, the required mark must be gone from the
        // rebound spinner.
        assertFalse(marked())
    }

    @Test
    fun aChildsIdentityEditKeepsItsLastRowsAfterLanguagesAreAdded() {
        val profile = openEdit("Mia P.", R.string.member_menu_my_identity, "10/05/2022")
        // Two added languages lengthen the form; the final scrolledTo checks that its last rows
        // can still be reached.
        repeat(2) {
            System.gc()
            tapText(profile, "Add language")
        }
        scrolledTo(profile, profile.getString(R.string.profile_my_id_poi_add_other))
    }

    private fun assertShows(screen: String, vararg seen: String) = seen.forEach { assertTrue("No '$it' on $screen", it in screen) }

    @Test
    fun viewsHealth() {
        val profile = openSection("Mia P.", R.string.member_menu_my_health)
        assertShows(scrolledTexts(profile), "105 cm", "17 kg", "2951 12345 1", "A+")
    }

    @Test
    fun editsHealth() {
        val profile = openEdit("Mia P.", R.string.member_menu_my_health, "105 cm")
        type(profile, R.id.edit_height, "108")
        val sections = listOf(R.string.profile_critical_info_medical_conditions_section, R.string.profile_critical_info_behaviour_info)
            .map { profile.getString(it) }
        // Each switch is tapped after a forced collection, following pick's note about a phone
        // collecting garbage before a tap.
        sections.forEach {
            System.gc()
            tapSwitch(profile, it)
        }
        assertEquals(profile.getString(R.string.profile_edit_save_success), save(profile))
        assertShows(scrolledTexts(profile), "108 cm", "17 kg")
        assertEquals("108", section("2001", 3)["height"].asString)
        // Both switched-on sections are stored as the string "yes", and height as the typed string
        // "108", which the screen shows as "108 cm".
        assertEquals(listOf("yes", "yes"), listOf("medical_conditions", "behaviours").map { section("2001", 3)[it].asString })
        edit(profile)
        // Back in edit mode, the switches must come up checked from the saved data.
        sections.forEach { assertTrue(it, statusRow(profile, it).isChecked) }
    }

    @Test
    fun addsAHealthService() {
        val profile = openEdit("Mia P.", R.string.member_menu_my_health, "105 cm")
        // a finger on the add row's words opens the list of services, from the seed's HEALTH_SERVICE
        val words = scrolledTo(profile, profile.getString(R.string.profile_edit_add_service))
        // The tap goes to the centre of the words in window coordinates. For example, a 200 px
        // wide view at x 40 is tapped at x 140.
        val at = IntArray(2).also { words.getLocationInWindow(it) }
        System.gc()
        StartApp.tapAt(profile, at[0] + words.width / 2f, at[1] + words.height / 2f)
        StartApp.waitFor(1) { null }
        System.gc()
        // StartApp.tap picks the service by its text inside the latest dialog's window, and the
        // select button confirms it.
        StartApp.tap(ShadowDialog.getLatestDialog().window!!.decorView, "Dentist")
        tapDialogButton(profile.getString(R.string.default_btn_title_select))
        type(profile, R.id.edit_service_name, "Smile Dental")
        type(profile, R.id.edit_doc_first_name, "Sam")
        type(profile, R.id.edit_phone, "02 9111 2222")
        type(profile, R.id.edit_street, "5 Main St")
        assertEquals(profile.getString(R.string.profile_edit_save_success), save(profile))
        // The stored type is the lower-case key, while the screen shows the label.
        assertEquals("dentist", section("2001", 3)["health_services"].asJsonArray[0].asJsonObject["type"].asString)
        // Reopens the section so the check reads what loads back from the service, not the form
        // just saved.
        assertShows(scrolledTexts(openSection("Mia P.", R.string.member_menu_my_health)), "Dentist", "Smile Dental")
    }

    @Test
    fun viewsWelfare() {
        val profile = openSection("Mia P.", R.string.member_menu_my_welfare)
        assertShows(scrolledTexts(profile), "Both parents", "Mia lives with both parents")
    }

    /** Picks [value] in [spinner], as a person does (a phone may collect garbage before the tap). */
    private fun pick(spinner: android.widget.Spinner, value: String) {
        // Item labels come from each adapter item's toString and are matched exactly; when the
        // value is absent, the assertion lists every label.
        val values = (0 until spinner.adapter.count).map { spinner.adapter.getItem(it).toString() }
        assertTrue(values.toString(), value in values)
        System.gc()
        // indexOf gives the first matching position. With SpinnerSelectingAtLayout, the listener
        // fires at the next layout and only if the position changed.
        spinner.setSelection(values.indexOf(value))
        StartApp.waitFor(1) { null }
    }

    @Test
    fun editsWelfare() {
        val profile = openEdit("Mia P.", R.string.member_menu_my_welfare, "Both parents")
        // The loaded value must be preselected before it is changed.
        assertEquals("Both parents", shown<android.widget.Spinner>(profile, R.id.Family_Status).selectedItem.toString())
        type(profile, R.id.edit_status, "Week about with each parent")
        pick(shown(profile, R.id.Family_Status), "Shared custody")
        assertEquals(profile.getString(R.string.profile_edit_save_success), save(profile))
        assertShows(scrolledTexts(profile), "Week about with each parent", "Shared custody")
        assertEquals("Week about with each parent", section("2001", 5)["family_status_comment"].asString)
        // read back after a reload: the welfare details again, and its edit keeps the pick
        val again = openSection("Mia P.", R.string.member_menu_my_welfare)
        assertShows(scrolledTexts(again), "Shared custody")
        edit(again)
        // The reloaded edit form must preselect the saved pick rather than the first item.
        assertEquals("Shared custody", shown<android.widget.Spinner>(again, R.id.Family_Status).selectedItem.toString())
    }

    @Test
    fun viewsMyAccount() {
        val profile = openSection("Anna P.", R.string.member_menu_my_account)
        // the Legal rows give the dates the terms and the privacy policy were updated and agreed
        assertShows(scrolledTexts(profile), "anna.parker@family.example", "anna.parker", "01/03/2024", "05/03/2024")
        // Leo's agreement opens as a PDF that names it
        scrolledTo(profile, "Complying Written Arrangement for Leo Parker")
        System.gc()
        tapText(profile, "Complying Written Arrangement for Leo Parker")
        // The app starts a chooser that wraps the view intent, so the PDF type is read from the
        // inner intent under EXTRA_INTENT.
        val viewer = StartApp.waitFor { nextActivity()?.takeIf { it.action == Intent.ACTION_CHOOSER } } ?: throw StartApp.missing("viewer of the agreement", profile)
        assertEquals("application/pdf", viewer.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.type)
        // Searches the files, cache and external files directories, with filterNotNull dropping an
        // absent external directory. ISO-8859-1 maps every byte to one char, so binary PDF content
        // reads without decoding errors.
        val pdf = listOf(profile.filesDir, profile.cacheDir, profile.getExternalFilesDir(null)).filterNotNull()
            .flatMap { it.walk().toList() }.first { it.name == "Service Agreement.pdf" }.readText(Charsets.ISO_8859_1)
        assertTrue(pdf, pdf.startsWith("%PDF") && "Complying Written Arrangement: Leo Parker" in pdf)
    }

    @Test
    fun opensTheAgreedIPayAgreement() {
        // saveCard turns iPay on and saves a card first, so the agreement row is on the account
        // screen.
        val (profile, _) = saveCard("4242424242424242")
        // the phone has a browser for web links
        val browser = android.content.ComponentName("org.example.browser", "org.example.browser.Browser")
        // The activity plus an http VIEW filter give the package manager something to resolve the
        // web link to.
        shadowOf(profile.packageManager).addActivityIfNotPresent(browser)
        shadowOf(profile.packageManager).addIntentFilterForActivity(browser,
            android.content.IntentFilter(Intent.ACTION_VIEW).apply { addCategory(Intent.CATEGORY_DEFAULT); addDataScheme("http") })
        System.gc()
        tapText(profile, profile.getString(R.string.profile_my_acc_i_pay_agreement_name))
        val opened = StartApp.waitFor { nextActivity()?.takeIf { it.action == Intent.ACTION_VIEW } } ?: throw StartApp.missing("iPay agreement", profile)
        // The link must start with standIn.url and end in .pdf, and the bytes are then fetched
        // from it directly.
        assertTrue(opened.dataString, opened.dataString!!.startsWith(standIn.url) && opened.dataString!!.endsWith(".pdf"))
        val pdf = java.net.URL(opened.dataString).readBytes().toString(Charsets.ISO_8859_1)
        assertTrue(pdf, pdf.startsWith("%PDF") && "Wattle Primary OSHC" in pdf)
    }

    @Test
    fun viewsMyWorld() {
        val profile = openSection("Mia P.", R.string.member_menu_my_world)
        assertShows(scrolledTexts(profile), "Anna Parker", "Rose Evans", "Grandmother", "0422 111 222")
    }

    private fun openContact(name: String): ActivityProfile = openSection("Mia P.", R.string.member_menu_my_world).also {
        tapText(it, name)
    }

    /**
     * Contacts are the participants of member 2001's section 7. Returns null when no participant
     * has the id, which the removal test relies on.
     */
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
        // Rose becomes Leo's emergency contact too (Mia's own row shows no switch)
        val emergency = profile.getString(R.string.profile_my_world_edit_is_emergency_contact)
        System.gc()
        tapSwitch(profile, emergency)
        save(profile)
        assertShows(scrolledTexts(profile), "Rose Evans-Reid", "Grandmother", "Anna Parker")
        assertEquals("Evans-Reid", participant("7101")!!["last_name"].asString)
        // Shared relationships are kept per child; the entry with id 2002 belongs to the other
        // child, whose emergency flag the switch turned on.
        val leo = participant("7101")!!["shared_relationships"].asJsonArray.map { it.asJsonObject }.first { it["id"].asString == "2002" }
        assertEquals("yes", leo["is_emergency_contact"].asString)
        // Reopening the renamed contact and editing reads the stored flag back into the switch.
        tapText(profile, "Rose Evans-Reid")
        edit(profile)
        assertTrue(statusRow(profile, emergency).isChecked)
    }

    @Test
    fun addsAContact() {
        val profile = openSection("Mia P.", R.string.member_menu_my_world)
        tapText(profile, "Add person")
        waitForText(profile, profile.getString(R.string.profile_my_world_new_contact))
        type(profile, R.id.edit_first_name, "Tom")
        type(profile, R.id.edit_last_name, "Nguyen")
        type(profile, R.id.edit_phone_mobile, "0433 222 111")
        // Tom's relationship to Mia and to Leo, on each child's row
        for (child in listOf("Mia", "Leo")) {
            // The relationship template is filled with each child's first name. The climb then
            // stops at the nearest ancestor that holds spinner_relationship.
            var row: View = scrollTo(profile) { findText(profile, profile.getString(R.string.profile_my_world_relationship_template, child)) }
                ?: throw AssertionError("No relationship to $child on ${scrolledTexts(profile)}")
            while (row.findViewById<View>(R.id.spinner_relationship) == null) row = row.parent as View
            pick(row.findViewById(R.id.spinner_relationship), "Uncle")
        }
        save(profile)
        assertShows(scrolledTexts(profile), "Rose Evans", "Tom Nguyen", "0433 222 111")
        assertEquals("Tom", participant("7102")!!["first_name"].asString)
        // "Uncle" picked on screen is stored as "uncle".
        assertEquals("uncle", participant("7102")!!["relationship"].asString)
        tapText(profile, "Tom Nguyen")
        assertShows(scrolledTexts(profile), "Tom Nguyen", "Uncle")
        // Tom shows in Leo's My World too
        assertShows(scrolledTexts(openSection("Leo P.", R.string.member_menu_my_world)), "Tom Nguyen", "Uncle", "0433 222 111")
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
            // The dialog's button text is matched ignoring case; button!! fails the test if no
            // such button is found.
            if (button == null && view is TextView && view.text.toString().equals(remove, true)) button = view
            if (view is android.view.ViewGroup) for (i in 0 until view.childCount) walk(view.getChildAt(i))
        }
        walk(dialog.window!!.decorView)
        button!!.performClick()
        StartApp.waitFor(2) { null }
        val screen = scrolledTexts(profile)
        assertShows(screen, "Anna Parker")
        assertTrue(screen, "Rose Evans" !in screen)
        // participant gives null once no record with the id remains.
        assertEquals(null, participant("7101"))
    }

    @Test
    fun aContactRemovedFromOneChildStaysOutAfterAChangeFromTheOther() {
        // Rose becomes Leo's grandmother too, from Mia's world, then leaves Leo's world
        var profile = openContact("Rose Evans")
        edit(profile)
        // The other child's relationship row in the first child's contact form gives the contact a
        // relationship to that child too.
        var row: View = scrolledTo(profile, profile.getString(R.string.profile_my_world_relationship_template, "Leo"))
        while (row.findViewById<View>(R.id.spinner_relationship) == null) row = row.parent as View
        pick(row.findViewById(R.id.spinner_relationship), "Grandmother")
        save(profile)
        profile = openSection("Leo P.", R.string.member_menu_my_world)
        tapText(profile, "Rose Evans")
        edit(profile)
        tapText(profile, "Remove contact")
        // Confirms the removal by the remove button's text in the dialog.
        StartApp.tap(ShadowDialog.getLatestDialog().window!!.decorView, profile.getString(R.string.default_btn_title_remove))
        StartApp.waitFor(2) { null }
        // a change from Mia's world keeps her out of Leo's
        profile = openContact("Rose Evans")
        edit(profile)
        type(profile, R.id.edit_last_name, "Evans-Reid")
        save(profile)
        assertShows(scrolledTexts(profile), "Rose Evans-Reid")
        val leo = scrolledTexts(openSection("Leo P.", R.string.member_menu_my_world))
        // No "Rose" anywhere in the other child's world: the later edit from the first child's
        // world must not add her back.
        assertTrue(leo, "Rose" !in leo)
    }

    /**
     * Turns on the password row so its three fields show, types the current and new passwords, and
     * returns the screen with the save's toast.
     */
    private fun changePassword(current: String): Pair<ActivityProfile, String?> {
        val profile = openAccountEdit()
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
        // The first users record holds the new password after saving.
        assertEquals("Wattle-2025", standIn.list("users")[0].asJsonObject["password"].asString)
    }

    @Test
    fun aWrongCurrentPasswordIsRefused() {
        val (_, toast) = changePassword("not-my-password")
        // The refusal shows the server's own message, not one of the app's string resources.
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
        // Scrolls until the condition is on screen, so its checkbox is shown for the lookup below.
        scrolledTo(profile, "I have read the sun safety policy")
        shown<View>(profile, R.id.condition_checkbox).performClick()
        shown<View>(profile, R.id.txt_right_button).performClick()
        StartApp.waitFor(2) { null }
        // The first condition of the first child entry in section 4 must now be accepted.
        val condition = section("1001", 4)["disclaimer_services_children"].asJsonArray[0].asJsonObject["conditions"].asJsonArray[0]
        assertTrue(condition.asJsonObject["accepted"].asBoolean)
        tapText(profile, "Disclaimer form for Mia Parker")
        shown<View>(profile, R.id.btn_export).performClick()
        val pdf = StartApp.waitFor { nextActivity() } ?: throw StartApp.missing("exported PDF", profile)
        // The export's MIME type is read from the started intent's clipData.
        assertEquals("application/pdf", pdf.clipData!!.description.getMimeType(0))
        val file = listOf(profile.filesDir, profile.cacheDir, profile.getExternalFilesDir(null)).filterNotNull()
            .flatMap { it.walk().toList() }.first { it.name == "Service Agreement.pdf" }
        val bytes = file.readBytes()
        assertTrue(String(bytes).startsWith("%PDF") && "Little Gumnuts Early Learning: Mia Parker" in String(bytes))
    }

    @Test
    fun marksOnlyTheUntickedRequiredDisclaimerConditionOnSave() {
        // beside the required condition, an optional one that stays unticked
        val conditions = section("1001", 4)["disclaimer_services_children"].asJsonArray[0].asJsonObject["conditions"].asJsonArray
        // Added before the screen opens, so the form loads the seeded required condition and this
        // optional one, neither ticked.
        conditions.add(com.google.gson.JsonParser.parseString("""{"id":12,"child_id":2001,"name":"Photos may go in the newsletter","accepted":false,"is_mandatory":false,"position":2}"""))
        val profile = openSection("Anna P.", R.string.member_menu_my_account)
        tapText(profile, "Disclaimer form for Mia Parker")
        // A condition row is its text's parent, and a shown btn_error in it is the mark.
        fun row(name: String) = scrolledTo(profile, name).parent as View
        fun marked(name: String) = row(name).findViewById<View>(R.id.btn_error).isShown
        assertFalse(marked("I have read the sun safety policy"))
        System.gc()
        // The save with the required condition unticked leaves it unaccepted and must mark that
        // row only.
        shown<View>(profile, R.id.txt_right_button).performClick()
        StartApp.waitFor(2) { null }
        assertFalse(conditions[0].asJsonObject["accepted"].asBoolean)
        assertTrue(marked("I have read the sun safety policy"))
        assertFalse(marked("Photos may go in the newsletter"))
        System.gc()
        row("I have read the sun safety policy").findViewById<View>(R.id.condition_checkbox).performClick()
        // Ticking the box clears the mark at once, without another save.
        assertFalse(marked("I have read the sun safety policy"))
    }

    @Test
    fun verifiesTheEmailFromIdentity() {
        val profile = openSection("Anna P.", R.string.member_menu_my_identity)
        tapText(profile, "Verify")
        // !! fails the test if tapping Verify started nothing.
        val intent = nextActivity()!!
        assertEquals(com.quatavia.verification.ActivityVerification::class.java.name, intent.component?.className)
        // the verification screen opens the login's link and shows where the email goes
        val verification = Robolectric.buildActivity(com.quatavia.verification.ActivityVerification::class.java, intent).setup().get()
        // Waits until the masked label contains asterisks. The expected text keeps the first
        // letter and the domain and hides the rest of the local part.
        val masked = StartApp.waitFor { verification.findViewById<TextView>(R.id.lbl_masked_email)?.takeIf { it.text.contains("***") } }
        assertEquals("a***@family.example", masked?.text.toString())
    }

    @Test
    fun uploadsViewsAndRemovesAnAttachmentInHealthEdit() {
        val profile = openEdit("Mia P.", R.string.member_menu_my_health, "105 cm")
        // the immunisation slot: choose a file, which is uploaded and shown in the row
        tapText(profile, profile.getString(R.string.profile_edit_immunisation_hint))
        // In this dialog the negative button is the one that goes on to choose a file.
        val choose = ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog
        choose.getButton(android.content.DialogInterface.BUTTON_NEGATIVE).performClick()
        StartApp.waitFor(1) { null }
        // Drains started-for-result intents until the file chooser's. generateSequence stops at
        // the first null, and first() then throws.
        val request = generateSequence { shadowOf(profile).nextStartedActivityForResult }
            .first { it.intent.component?.className == com.quatavia.filechooser.KotChooserActivity::class.java.name }
        val file = java.io.File.createTempFile("immunisation", ".pdf").apply { writeText("%PDF-1.4 immunisation record") }
        // Answers the chooser with a KotResult under extraFileResults that points at a real
        // temporary file, so the upload has content to send.
        shadowOf(profile).receiveResult(request.intent, Activity.RESULT_OK,
            Intent().putParcelableArrayListExtra("extraFileResults", arrayListOf(com.quatavia.filechooser.KotResult("immunisation.pdf", file.path))))
        // Waits until hh_files holds a record for the file name, then takes its id for the
        // expected link.
        val uploaded = StartApp.waitFor { standIn.list("hh_files").map { it.asJsonObject }.firstOrNull { it["file_name"].asString == "immunisation.pdf" } } ?: throw StartApp.missing("uploaded immunisation.pdf", profile)
        fun slot(): View {
            var slot: View = scrolledTo(profile, "immunisation.pdf")
            while (slot !is com.quatavia.views.ViewFileAttachmentWithMenu) slot = slot.parent as View
            return slot
        }

        // tapping the file opens it where PDFs are viewed
        fun opened() = generateSequence { shadowOf(profile).nextStartedActivityForResult }.first { it.intent.action == Intent.ACTION_VIEW }.intent.dataString
        // opened() drains for-result starts to the first VIEW intent. The expected link ends in
        // hh_files, the id and the name; for example, id 7 gives
        // quatavia/api/hh_files/7/immunisation.pdf after standIn.url.
        val url = "${standIn.url}quatavia/api/hh_files/${uploaded["id"].asLong}/immunisation.pdf"
        slot().findViewById<View>(R.id.img_preview).performClick()
        assertEquals(url, opened())

        // saved with the file, the health details show it, and a tap there opens it too
        assertEquals(profile.getString(R.string.profile_edit_save_success), save(profile))
        assertShows(scrolledTexts(profile), "immunisation.pdf")
        System.gc()
        var shownFile: View = scrolledTo(profile, "immunisation.pdf")
        // Climbs to the ViewFileAttachmentDetails that holds the name; a click on it opens the
        // file.
        while (shownFile !is com.quatavia.views.ViewFileAttachmentDetails) shownFile = shownFile.parent as View
        shownFile.performClick()
        assertEquals(url, opened())

        // edit again, remove it, then save: the immunisation history keeps no file
        edit(profile)
        // The slot's menu opens another dialog. The wait skips the chooser dialog if it is still
        // the latest one or is hidden, and the neutral button removes the file.
        slot().findViewById<View>(R.id.btn_edit_menu).performClick()
        ((StartApp.waitFor { ShadowDialog.getLatestDialog()?.takeIf { it !== choose && it.isShowing } } ?: throw StartApp.missing("file menu", profile)) as androidx.appcompat.app.AlertDialog)
            .getButton(android.content.DialogInterface.BUTTON_NEUTRAL).performClick()
        StartApp.waitFor(1) { null }
        assertTrue(texts(profile), "immunisation.pdf" !in texts(profile))
        assertEquals(profile.getString(R.string.profile_edit_save_success), save(profile))
        assertEquals("", section("2001", 3)["immunisation_history_comments"].asJsonArray[0].asJsonObject["attachment_id"].asString)
        assertTrue("immunisation.pdf" !in scrolledTexts(profile))
    }

    /** Taps the avatar of the shown profile header and then [choice] in the dialog it opens. */
    private fun tapAvatar(activity: Activity, choice: Int) {
        // The icon is looked up inside the profile header, so another img_icon elsewhere on screen
        // is not tapped.
        shown<View>(activity, R.id.profile_header).findViewById<View>(R.id.img_icon).performClick()
        StartApp.waitFor(1) { null }
        tapDialogButton(activity.getString(choice))
    }

    /** Chooses an 800x600 photo from the gallery for the avatar and lets the crop screen do its work; gives the toast. */
    private fun chooseAvatarPhoto(activity: Activity): String? {
        // Polls started-for-result intents until one carries the given request code; intents with
        // other codes are consumed and passed over.
        fun requested(code: Int) = StartApp.waitFor { shadowOf(activity).nextStartedActivityForResult?.takeIf { it.requestCode == code } } ?: throw StartApp.missing("screen of request $code", activity)
        tapAvatar(activity, R.string.profile_dialog_change_avatar_choose)
        val photo = java.io.File(activity.cacheDir, "beach.png")
        // A real 800x600 PNG in the cache directory gives the crop step a non-square image.
        javax.imageio.ImageIO.write(java.awt.image.BufferedImage(800, 600, java.awt.image.BufferedImage.TYPE_INT_RGB), "png", photo)
        val picked = Intent().putParcelableArrayListExtra("extraFileResults", arrayListOf(com.quatavia.filechooser.KotResult(photo.name, photo.path)))
        shadowOf(activity).receiveResult(requested(20002).intent, Activity.RESULT_OK, picked)
        val crop = requested(com.yalantis.ucrop.UCrop.REQUEST_CROP).intent
        // UCropActivity runs for real on the crop intent, and its result code and intent are
        // handed back to the profile as if it had finished.
        val cropper = shadowOf(Robolectric.buildActivity(com.yalantis.ucrop.UCropActivity::class.java, crop).setup().get())
        shadowOf(activity).receiveResult(crop, cropper.resultCode, cropper.resultIntent)
        return toast(activity, R.string.profile_avatar_change_success)
    }

    private fun toast(activity: Activity, text: Int): String? =
        StartApp.waitFor { ShadowToast.getTextOfLatestToast()?.takeIf { it == activity.getString(text) } } ?: ShadowToast.getTextOfLatestToast()

    private fun assertSquareAvatar(url: String) {
        val image = javax.imageio.ImageIO.read(java.net.URL(url))
        // The 800x600 photo must come back as a 300x300 image after the crop and the upload.
        assertEquals(300 to 300, image.width to image.height)
    }

    @Test
    fun changesThenRemovesTheAvatar() {
        val profile = openIdentityEdit()
        assertEquals(profile.getString(R.string.profile_avatar_change_success), chooseAvatarPhoto(profile))
        val anna = standIn.list("family_members")[0].asJsonObject
        assertSquareAvatar(anna["avatar"].asString)

        tapAvatar(profile, R.string.profile_dialog_change_avatar_remove)
        assertEquals(profile.getString(R.string.profile_avatar_remove_success), toast(profile, R.string.profile_avatar_remove_success))
        // Removal leaves the avatar absent or JSON null. A missing key gives null, which counts as
        // removed.
        assertTrue(anna["avatar"]?.isJsonNull ?: true)
    }

    @Test
    fun changesAContactsAvatar() {
        val profile = openContact("Rose Evans")
        edit(profile)
        assertEquals(profile.getString(R.string.profile_avatar_change_success), chooseAvatarPhoto(profile))
        // A contact's avatar is stored with the contact form, so the save comes before the check.
        save(profile)
        assertSquareAvatar(participant("7101")!!["avatar"].asString)
    }

    private fun openAccountEdit(): ActivityProfile = openEdit("Anna P.", R.string.member_menu_my_account, "anna.parker")

    private fun tapDialogButton(text: String) {
        var button: View? = null
        fun walk(view: View) {
            // Matched ignoring case against the latest dialog's texts; button!! fails if nothing
            // matches.
            if (button == null && view is TextView && view.text.toString().equals(text, true)) button = view
            if (view is android.view.ViewGroup) for (i in 0 until view.childCount) walk(view.getChildAt(i))
        }
        walk(ShadowDialog.getLatestDialog().window!!.decorView)
        button!!.performClick()
        StartApp.waitFor(2) { null }
    }

    @Test
    fun changesTheEmailAfterConfirming() {
        val profile = openAccountEdit()
        type(profile, R.id.edit_email, "anna@parker.example")
        shown<View>(profile, R.id.btn_save).performClick()
        StartApp.waitFor(1) { null }
        // Before confirming, the stored email is unchanged: the save only asks for confirmation.
        assertEquals("anna.parker@family.example", section("1001", 4)["parent_email"].asString)
        tapDialogButton(profile.getString(R.string.profile_my_id_email_change_confirmation_ok))
        assertEquals("anna@parker.example", section("1001", 4)["parent_email"].asString)
        assertEquals(profile.getString(R.string.profile_need_to_verify_email), ShadowToast.getTextOfLatestToast())
        // After the change, the app returns to ActivityLogin, with the toast asking for the new
        // email to be verified.
        assertEquals(com.quatavia.login.ActivityLogin::class.java.name, StartApp.waitFor { nextActivity() }?.component?.className)
    }

    /**
     * Two years after the current year, so the typed expiry is not in the past; in year Y, "12"
     * followed by Y+2 is typed.
     */
    private val cardYear = java.util.Calendar.getInstance()[java.util.Calendar.YEAR] + 2

    /** Turns iPay on in my account, accepts its agreement and saves card details for the linked service. */
    private fun saveCard(number: String): Pair<ActivityProfile, String?> {
        val profile = openAccountEdit()
        tapSwitch(profile, profile.getString(R.string.profile_my_acc_i_pay))
        // ipay_checkbox accepts the agreement, and idling lets its effects apply before
        // switch_card is looked up.
        shown<View>(profile, R.id.ipay_checkbox).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        shown<View>(profile, R.id.switch_card).performClick()
        type(profile, R.id.edit_name_on_card, "Anna M Parker")
        type(profile, R.id.edit_card_number, number)
        // The expiry is typed as month then four-digit year with no separator; the details show it
        // as "12/" then the year.
        type(profile, R.id.edit_card_expiry, "12$cardYear")
        shown<View>(profile, R.id.linked_service_switch).performClick()
        return profile to save(profile)
    }

    @Test
    fun savesPaymentDetails() {
        val (profile, toast) = saveCard("4242424242424242")
        assertEquals(profile.getString(R.string.profile_edit_save_success), toast)
        // Only the last four digits show, for example 4242424242424242 becomes xxxx xxxx xxxx
        // 4242.
        assertShows(scrolledTexts(profile), "Anna M Parker", "xxxx xxxx xxxx 4242", "12/$cardYear")
        assertTrue(section("1001", 4)["hubdebit_services"].asJsonArray[0].asJsonObject["enabled"].asBoolean)
        // a later save (the app has only the masked number, so it sends none) keeps the saved card
        edit(profile)
        type(profile, R.id.edit_name_on_card, "A M Parker")
        assertEquals(profile.getString(R.string.profile_edit_save_success), save(profile))
        assertShows(scrolledTexts(profile), "A M Parker", "xxxx xxxx xxxx 4242")
    }

    @Test
    fun aShortCardNumberIsRefused() {
        val (profile, toast) = saveCard("424242424242")
        assertEquals(profile.getString(R.string.profile_my_acc_validation_ipay_cc_number_invalid), toast)
        // The refused card leaves payment_saved false.
        assertTrue(!section("1001", 4)["payment_saved"].asBoolean)
    }

    @Test
    fun signsACwa() {
        val profile = openAccountEdit()
        // looked over first, down to the agreements, to the end and back: the list reuses its rows as it scrolls
        shown<View>(profile, R.id.switch_signing)
        val list = shown<RecyclerView>(profile, R.id.list_recycler)
        // Scrolls to the last row and back to the first, so rows are recycled before the switch is
        // looked up and tapped again.
        for (position in listOf(list.adapter!!.itemCount - 1, 0)) {
            list.scrollToPosition(position)
            shadowOf(Looper.getMainLooper()).idle()
        }
        System.gc()
        shown<View>(profile, R.id.switch_signing).performClick()
        assertEquals(profile.getString(R.string.profile_edit_save_success), save(profile))
        // Today in dd/MM/yyyy, the form the Signed label uses.
        val today = java.time.LocalDate.now().format(java.time.format.DateTimeFormatter.ofPattern("dd/MM/yyyy"))
        assertShows(scrolledTexts(profile), "Complying Written Arrangement for Leo Parker", "Signed $today")
        // cwa_agreements is a list of lists; the first agreement of the first group must be
        // signed.
        assertTrue(section("1001", 4)["cwa_agreements"].asJsonArray[0].asJsonArray[0].asJsonObject["signed"].asBoolean)
    }

    @Test
    fun editsASavedCardWhenNoServiceIsLinked() {
        // a saved payment whose linked services list came back empty
        section("1001", 4).apply { addProperty("payment_saved", true); add("hubdebit_services", com.google.gson.JsonArray()) }
        val profile = openAccountEdit()
        type(profile, R.id.edit_name_on_card, "A M Parker")
        assertEquals(profile.getString(R.string.profile_edit_save_success), save(profile))
    }

    @Test
    fun verifiesTheMobileFromIdentity() {
        // The first mobile is marked unverified before the screen opens, so the not-verified view
        // shows.
        section("1001", 1)["contact_mobile_phones"].asJsonArray[0].asJsonObject.addProperty("is_verified", false)
        val profile = openSection("Anna P.", R.string.member_menu_my_identity)
        shown<View>(profile, R.id.verification_view_phone_mobile_not_verified).findViewById<View>(R.id.lbl_verify).performClick()
        val asked = StartApp.waitFor { shadowOf(profile).nextStartedActivityForResult } ?: throw StartApp.missing("verification screen", profile)
        val verification = Robolectric.buildActivity(com.quatavia.verification.ActivityVerification::class.java, asked.intent).setup().get()
        // the saved number's step: Verify sends the SMS code, the right code verifies it
        val number = shown<TextView>(verification, R.id.txt_mobile_number)
        // Keeps only the digits, since the number is shown with spacing.
        assertEquals("0412345678", StartApp.waitFor { number.text.filter { it.isDigit() }.toString().takeIf { it.isNotEmpty() } })
        shown<View>(verification, R.id.btn_verify).performClick()
        shown<EditText>(verification, R.id.edit_verification_code).setText("481516")
        shown<View>(verification, R.id.btn_send).performClick()
        shown<View>(verification, R.id.btn_continue).performClick()
        assertEquals(Activity.RESULT_OK, shadowOf(verification).resultCode)
        // The OK result is handed to the profile by hand, since the verification activity was
        // built on its own rather than started by the profile.
        shadowOf(profile).receiveResult(asked.intent, Activity.RESULT_OK, null)
        // the identity is loaded again and shows the number verified
        shown<View>(profile, R.id.lbl_phone_mobile_value)
        // "== true" treats a missing view the same as a hidden one.
        assertFalse(profile.findViewById<View>(R.id.verification_view_phone_mobile_not_verified)?.isShown == true)
    }

    @Test
    fun turnsOnBiometricsOnlyOnADeviceWithAFingerprintOrFace() {
        val profile = openProfile()
        val pins = com.quatavia.singleton.UserPinManagerImpl.getInstance(RuntimeEnvironment.getApplication())
        // A PIN is stored for id 1001 first, the same id the biometrics flag is read for below.
        pins.setPin(1001L, "2468")
        tapText(profile, profile.getString(R.string.profile_main_menu_login_options))
        val device = Shadow.extract<ShadowBiometricManager>(profile.getSystemService(android.hardware.biometrics.BiometricManager::class.java))
        // Robolectric's BiometricManager answers a set authenticator type (other than strong) as the check's result
        device.setAuthenticatorType(androidx.biometric.BiometricManager.BIOMETRIC_ERROR_NONE_ENROLLED)
        tapSwitch(profile, profile.getString(R.string.login_options_touch_face))
        val dialog = StartApp.waitFor { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing } } ?: throw StartApp.missing("biometrics dialog", profile)
        // The dialog's message must be the not-enrolled failure, and the flag stays off.
        assertEquals(profile.getString(R.string.biometric_set_fail_not_enrolled), dialog.findViewById<TextView>(android.R.id.message)?.text?.toString())
        assertFalse(pins.getUseBiometrics(1001L))
        dialog.dismiss()
        // Type 0 and canAuthenticate true make the next check succeed, so the second tap turns the
        // flag on.
        device.setAuthenticatorType(0)
        device.setCanAuthenticate(true)
        tapSwitch(profile, profile.getString(R.string.login_options_touch_face))
        assertTrue(pins.getUseBiometrics(1001L))
    }
}
