package com.quatavia.educate

import android.app.Activity
import android.os.Bundle
import android.os.Looper
import android.os.Parcel
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.EditText
import androidx.drawerlayout.widget.DrawerLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.google.gson.JsonNull
import com.google.gson.JsonParser
import com.quatavia.R
import com.quatavia.StartApp
import com.quatavia.home.HomeSteps
import com.quatavia.login.ActivityLogin
import com.quatavia.models.EducateOpenPageInfo
import com.quatavia.models.EducatePageType
import com.quatavia.models.GalleryBundleInfo
import com.quatavia.models.ServiceSchemeId
import com.quatavia.quatavia.ActivityQuataVia
import com.quatavia.show.ActivityGalleryDetails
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
import org.robolectric.shadows.ShadowToast

// Educate jobs from the app's start: sign in, open Educate from the home drawer, then read as a parent.
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h800dp")
class EducateJobsTest {

    private lateinit var standIn: ApiStandIn

    @Before
    fun start() {
        standIn = ApiStandIn.start()
    }

    @After
    fun stop() = standIn.stop()

    /**
     * Runs everything queued on the main looper so far, so posted UI work such as a dialog or a
     * scroll binding finishes before the next check.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Joins all screen texts into one string, so `in` checks below are substring matches across
     * the whole screen.
     */
    private fun texts(activity: Activity) = StartApp.screenTexts(activity).toString()

    /** Home's drawer → Educate; the first entry shows a splash, then Mia's observations. */
    private fun openEducate(): ActivityEducate {
        // Home comes back ready, and the Educate drawer entry is tapped from it; follow then
        // returns the ActivityEducate that home started.
        val home = HomeSteps.openHome()
        HomeSteps.openSideMenu(home)
        StartApp.tap(home.window.decorView, "Educate")
        return HomeSteps.follow(ActivityEducate::class.java)
    }

    /** What the screen's web views show (educate texts are HTML). */
    private fun pages(activity: Activity): String {
        val pages = StringBuilder()
        fun walk(view: View) {
            // Web views hold their HTML as data rather than view text, so this reads the last
            // loaded data through the shadow, and only for views that are shown.
            if (view is WebView && view.isShown) pages.append(shadowOf(view).lastLoadDataWithBaseURL?.data)
            if (view is ViewGroup) for (i in 0 until view.childCount) walk(view.getChildAt(i))
        }
        walk(activity.window.decorView)
        return pages.toString()
    }

    /** Scrolls the list the person sees, row by row, looking for [text]. */
    private fun seenInList(educate: ActivityEducate, text: String): Boolean {
        val list = educate.findViewById<RecyclerView>(R.id.recycler_fragment_with_service_selection)
        // Each position is scrolled to and the looper idled so the RecyclerView binds that row
        // before texts are read; any stops at the first match, and an empty adapter gives false.
        return (0 until list.adapter!!.itemCount).any { list.scrollToPosition(it); idle(); text in texts(educate) }
    }

    /** Taps what shows [text], as a person does. */
    private fun tap(activity: Activity, text: String) = StartApp.tap(activity.window.decorView, text)

    @Test
    fun seesObservationsPlanningCyclesAndProgramPlans() {
        standIn.setPaid(true)
        val educate = openEducate()
        var screen = StartApp.waitForText(educate, "Mia's block tower")
        // The screen text is the assertion message, so a failure prints what was actually shown.
        assertTrue(screen, "Mia stacked ten blocks and counted them aloud." in screen && "Kim Lee // 10 Dec 2026" in screen)
        assertTrue(screen, "Painting with Leo's class" in screen)
        // eight a page: the ninth comes with "Load more" at the end of the list
        assertFalse(seenInList(educate, "Sand pit tunnels"))
        assertTrue(seenInList(educate, educate.getString(R.string.default_list_load_more)))
        tap(educate, educate.getString(R.string.default_list_load_more))
        // The lambda gives true or null so waitFor keeps polling; on timeout null becomes false
        // and the assertion fails.
        assertTrue(StartApp.waitFor { true.takeIf { seenInList(educate, "Sand pit tunnels") } } ?: false)

        educate.findViewById<View>(R.id.menu_cop).performClick()
        screen = StartApp.waitForText(educate, "Counting in play")
        // The planning cycle is shown and the observation is gone, so switching tabs replaces the
        // list rather than adding to it.
        assertTrue(screen, "Count objects during block play." in screen && "Mia's block tower" !in screen)

        educate.findViewById<View>(R.id.menu_program_planning).performClick()
        screen = StartApp.waitForText(educate, "Summer program")
        // the program's row gives its start date (not the day it was written, 20 Nov) and its end date
        assertTrue(screen, "Water play and sun safety." in screen && "01 Dec 2026 // 31 Dec 2026" in screen)
        // the program's own page gives its start and end dates
        tap(educate, "Summer program")
        // Waiting for the details description label confirms the program's own page has opened
        // before its dates are read.
        screen = StartApp.waitForText(educate, educate.getString(R.string.educate_pp_details_description))
        assertTrue(screen, "01 Dec 2026 // 31 Dec 2026" in screen)
    }

    @Test
    fun pickingLeoShowsHisObservations() {
        // the child picker opens from the child shown under the toolbar
        standIn.setPaid(true)
        val educate = openEducate()
        StartApp.waitForText(educate, "Mia's block tower")
        // Opens the child picker; idling lets it show so the tap on "Leo" can find its row.
        educate.findViewById<View>(R.id.background_selection).performClick()
        idle()
        tap(educate, "Leo")
        // The wait ends once Mia's observation leaves the screen; on timeout the current texts are
        // used so the assertion still reports them.
        val screen = StartApp.waitFor(10) { texts(educate).takeIf { "Mia's block tower" !in it } } ?: texts(educate)
        assertTrue(screen, "Leo" in screen && educate.getString(R.string.educate_observation_no_data) in screen)
    }

    @Test
    fun anExpiredSubscriptionShowsThePlaceholderInsteadOfTheList() {
        val educate = openEducate()
        val expired = educate.getString(R.string.educate_service_expired)
        val screen = StartApp.waitForText(educate, expired)
        assertTrue(screen, expired in screen)
        assertFalse(screen, "Mia's block tower" in screen)
    }

    @Test
    fun readsAnObservationAndLeavesFeedback() {
        standIn.setPaid(true)
        val educate = openEducate()
        StartApp.waitForText(educate, "Mia's block tower")
        tap(educate, "Mia's block tower")
        var screen = StartApp.waitForText(educate, "Lovely to see her counting!")
        assertTrue(screen, "Observation" in screen && "Interpretations" in screen)
        // The observation body is HTML in a web view, so it is checked through pages, not screen
        // texts.
        assertTrue(pages(educate), "Mia is exploring number and balance." in pages(educate))

        educate.findViewById<View>(R.id.btn_post_feedback).performClick()
        // Idling lets the post box open before its post button is tapped.
        idle()
        // empty feedback is not sent
        educate.findViewById<View>(R.id.txt_post).performClick()
        // Polls until any toast exists, then the next line checks it is the validation message.
        StartApp.waitFor { ShadowToast.getTextOfLatestToast() }
        assertEquals(educate.getString(R.string.educate_post_feedback_validation), ShadowToast.getTextOfLatestToast())

        val feedback = educate.findViewById<EditText>(R.id.edit_feedback)
        feedback.setText("Thank you, Kim!")
        educate.findViewById<View>(R.id.txt_post).performClick()
        // once sent, the post box closes and the thread reloads
        StartApp.waitFor(10) { feedback.takeUnless { it.isShown } }
        screen = StartApp.waitForText(educate, "Thank you, Kim!")
        assertTrue(screen, "Lovely to see her counting!" in screen)
        val kept = standIn.list("educate_comments").map { it.asJsonObject }.first { it["body"].asString == "Thank you, Kim!" }
        // The stored comment points at observation 4101, the record opened by tapping "Mia's block
        // tower".
        assertEquals(4101L, kept["commentable_id"].asLong)

        // the parent's own comment can be edited, then deleted (its row's swipe buttons)
        fun rowButton(text: String, id: Int): View {
            var row: View = StartApp.shownText(educate.window.decorView, text) ?: throw StartApp.missing("'$text'", educate)
            // Climbs from the text's view through its parents until one holds the wanted button,
            // which finds the row the text belongs to.
            while (row.findViewById<View>(id) == null) row = row.parent as View
            return row.findViewById(id)
        }
        rowButton("Thank you, Kim!", R.id.btn_edit).performClick()
        idle()
        // Edit fills the box with the comment's current body.
        assertEquals("Thank you, Kim!", feedback.text.toString())
        feedback.setText("Thank you so much, Kim!")
        educate.findViewById<View>(R.id.txt_post).performClick()
        StartApp.waitFor(10) { feedback.takeUnless { it.isShown } }
        screen = StartApp.waitForText(educate, "Thank you so much, Kim!")
        // Looking the record up by its first id shows the edit changed that same comment instead
        // of adding a new one.
        assertEquals("Thank you so much, Kim!", standIn.find("educate_comments", kept["id"].asLong)!!["body"].asString)

        // the educator's comment takes a reply
        rowButton("Lovely to see her counting!", R.id.btn_reply).performClick()
        idle()
        feedback.setText("She counts everything at home too.")
        educate.findViewById<View>(R.id.txt_post).performClick()
        StartApp.waitFor(10) { feedback.takeUnless { it.isShown } }
        StartApp.waitForText(educate, "She counts everything at home too.")
        val reply = standIn.list("educate_comments").map { it.asJsonObject }.first { it["body"].asString == "She counts everything at home too." }
        // The reply is stored with a parent_id that links it to the comment it answers.
        assertEquals(4151L, reply["parent_id"].asLong)

        rowButton("Thank you so much, Kim!", R.id.btn_delete).performClick()
        screen = StartApp.waitFor(10) { texts(educate).takeIf { "Thank you so much, Kim!" !in it } } ?: texts(educate)
        assertTrue(screen, "Lovely to see her counting!" in screen)
        assertEquals(null, standIn.find("educate_comments", kept["id"].asLong))
    }

    @Test
    fun opensAnObservationWithoutAPublishDate() {
        // the server sends "published_at": null for an observation not yet published
        standIn.setPaid(true)
        // The record is changed before Educate opens, so the app loads the null date on its first
        // request.
        standIn.find("educate_observations", 4101)!!.add("published_at", JsonNull.INSTANCE)
        val educate = openEducate()
        StartApp.waitForText(educate, "Mia's block tower")
        tap(educate, "Mia's block tower")
        val page = StartApp.waitFor { pages(educate).takeIf { "Mia is exploring number and balance." in it } }
        // waitFor gives null if the body never loads, so this fails with the pages as its message.
        assertTrue(pages(educate), page != null)
    }

    @Test
    fun aFileOfAnObservationOpensInTheGallery() {
        // the first file has no url yet (only its thumbnail shows): the second file's tap opens the second file
        standIn.setPaid(true)
        // Both files are set on the observation before it is opened; the first has an empty url
        // and only a thumbnail.
        standIn.find("educate_observations", 4101)!!.add("hh_files", JsonParser.parseString(
            "[{\"id\": 1, \"file_name\": \"start.jpg\", \"url\": \"\", \"thumbnail_url\": \"files/start-thumb.jpg\"}," +
            " {\"id\": 2, \"file_name\": \"tower.jpg\", \"url\": \"files/tower.jpg\"}]"))
        val educate = openEducate()
        StartApp.waitForText(educate, "Mia's block tower")
        tap(educate, "Mia's block tower")
        // Polls until the files pager is shown with both files in its adapter.
        val pager = StartApp.waitFor { educate.findViewById<ViewPager>(R.id.view_pager_files)?.takeIf { it.isShown && it.adapter?.count == 2 } }!!
        // Jumps to the second file without animation, so its page sits at the pager's scroll
        // position once the looper idles.
        pager.setCurrentItem(1, false)
        idle()
        System.gc()
        (0 until pager.childCount).map { pager.getChildAt(it) }.first { it.left == pager.scrollX }.findViewById<View>(R.id.img_thumbnail).performClick()
        // Reads the GalleryBundleInfo put into the intent that started the gallery.
        val gallery = HomeSteps.started(ActivityGalleryDetails::class.java).getSerializableExtra(ActivityGalleryDetails.KEY_DATA) as GalleryBundleInfo
        assertEquals("files/tower.jpg", gallery.selectedItem?.url)
    }

    @Test
    fun theSideMenuOpensForALoginWithoutFeedAustraliaModules() {
        // a login that lists no Feed Australia modules: home's and Educate's side menus still open
        standIn.list("users").single().asJsonObject.getAsJsonObject("session").remove("feed_au_is_active")
        // The login's session lost feed_au_is_active before Educate opens, so the app reads that
        // session without it.
        val educate = openEducate()
        HomeSteps.openSideMenu(educate)
        val menu = educate.findViewById<View>(R.id.left_side_menu)
        // The menu's parent is the DrawerLayout, which reports whether that drawer is open.
        assertTrue((menu.parent as DrawerLayout).isDrawerOpen(menu))
    }

    @Test
    fun aPushOpensThePlanningCycleDirectly() {
        StartApp.launch()
        val app = RuntimeEnvironment.getApplication()
        // The extras of a push: the page type and the ids of the cycle, child and service it
        // should open.
        val push = Bundle().apply {
            putString("type", "edu_cop"); putString("id", "4201"); putString("hh_child_id", "2001"); putString("service_id", "301")
        }
        // The push travels in the launcher intent, as when a notification opens the app, so login
        // receives it.
        val launcher = app.packageManager.getLaunchIntentForPackage(app.packageName)!!.putExtras(push)
        val login = Robolectric.buildActivity(ActivityLogin::class.java, launcher).setup().get()
        // Home is built from the intent login starts after signing in.
        val home = Robolectric.buildActivity(ActivityQuataVia::class.java, StartApp.signInToNext(login)).setup().get()
        // The opened screen is taken either from home's shadow or from HomeSteps, whichever
        // reports it first.
        val intent = StartApp.waitFor { shadowOf(home).nextStartedActivity ?: HomeSteps.nextActivity() } ?: throw StartApp.missing("screen the push opens", home)
        assertEquals(ActivityEducate::class.java.name, intent.component?.className)
        // while the subscription is expired the push shows the app's message and nothing of the cycle
        val expired = Robolectric.buildActivity(ActivityEducate::class.java, intent).setup().get()
        val failed = expired.getString(R.string.error_failed_to_load_data)
        // The toast text is kept only when it equals the failure message, so any other toast keeps
        // the wait going.
        assertEquals(failed, StartApp.waitFor { ShadowToast.getTextOfLatestToast()?.takeIf { it == failed } })
        // The cycle's title and its HTML body are both checked as absent.
        assertFalse(texts(expired), "Counting in play" in texts(expired) || "Count objects during block play." in pages(expired))

        standIn.setPaid(true)
        // A new activity from the same intent, now answered as paid, shows the cycle.
        val educate = Robolectric.buildActivity(ActivityEducate::class.java, intent).setup().get()
        StartApp.waitForText(educate, "Counting in play")
        assertTrue(pages(educate), "Count objects during block play." in pages(educate))
        // this cycle asks for no parent feedback: no post button
        assertFalse(educate.findViewById<View>(R.id.btn_post_feedback).isShown)
    }

    @Test
    fun thePageToOpenKeepsEveryPartOfItsServiceThroughAParcel() {
        // the host parcels an intent's extras (a notification's, a recreated screen's): the page comes back whole
        val info = EducateOpenPageInfo(EducatePageType.COP.type, 4201, 2001, ServiceSchemeId(301, null, 17))
        // Writing the Bundle and reading it back through a Parcel makes the Parcelable go through
        // its own write and read code.
        val parcel = Parcel.obtain()
        Bundle().apply { putParcelable(ActivityEducate.KEY_PAGE_INFO, info) }.writeToParcel(parcel, 0)
        // Rewinds to the start; reading from the write position would find no data.
        parcel.setDataPosition(0)
        // The model's class loader lets the Bundle build the EducateOpenPageInfo while
        // unparcelling.
        val read = parcel.readBundle(EducateOpenPageInfo::class.java.classLoader)!!.getParcelable<EducateOpenPageInfo>(ActivityEducate.KEY_PAGE_INFO)
        parcel.recycle()
        // Compared with the type's equals against the object before parcelling.
        assertEquals(info, read)
    }
}
