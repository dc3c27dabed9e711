package com.quatavia.home

import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import com.quatavia.R
import com.quatavia.StartApp
import com.quatavia.home.HomeSteps.follow
import com.quatavia.home.HomeSteps.nextActivity
import com.quatavia.home.HomeSteps.tapText
import com.quatavia.home.HomeSteps.waitForText
import com.quatavia.hubwiki.ActivityHubWiki
import com.quatavia.profile.ActivityProfile
import com.quatavia.show.ActivityGalleryDetailsQuataVia
import com.quatavia.standin.ApiStandIn
import android.webkit.WebView
import com.quatavia.show.ActivityShow
import android.widget.VideoView
import org.robolectric.Shadows.shadowOf
import com.quatavia.passcode.ActivitySetPasscode
import org.robolectric.shadows.ShadowDialog
import androidx.appcompat.app.AlertDialog
import android.content.DialogInterface
import android.widget.TextView
import com.quatavia.locker.ActivityLocker
import com.quatavia.support.ActivitySupport
import com.ashokvarma.bottomnavigation.BottomNavigationBar
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

// The home and content jobs, each from sign-in against the API stand-in, as a person moves through them.
// A tall screen, so every row of a list is laid out and shown.
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h3000dp")
class HomeJobsTest {

    private lateinit var standIn: ApiStandIn

    @Before
    fun start() {
        standIn = ApiStandIn.start()
    }

    @After
    fun stop() = standIn.stop()

    @Test
    fun homeShowsGreetingLatestAlertGalleryAndNews() {
        val home = HomeSteps.openHome()
        val texts = waitForText(home, "Summer holiday hours")
        waitForText(home, "Mia painting")
        waitForText(home, "New photo of Mia in the gallery")
        val shown = StartApp.screenTexts(home)
        assertTrue(shown.toString(), shown.contains("Hi Anna"))
        assertTrue(texts.toString(), shown.contains("Gallery") && shown.contains("News feed"))
    }

    @Test
    fun newsItemShowsItsContentAndOpensItsAttachment() {
        val home = HomeSteps.openHome()
        tapText(home, "Summer holiday hours")
        waitForText(home, "Jo Banks / 2026-12-11 09:30")
        val content = shadowOf(home.findViewById<WebView>(R.id.web_view)).lastLoadDataWithBaseURL.data
        assertTrue(content, content.contains("We close on 24 December"))
        tapText(home, "holiday-hours.pdf")
        val intent = StartApp.waitFor { nextActivity() }!!
        val extras = intent.extras?.also { it.keySet() }
        assertTrue("$intent $extras", "${intent.dataString} $extras".contains("holiday-hours.pdf"))
    }

    @Test
    fun galleryTeaserOpensThePhotoFullScreen() {
        val home = HomeSteps.openHome()
        waitForText(home, "Mia painting")
        home.findViewById<View>(R.id.imgGallery).performClick()
        val viewer = follow(ActivityGalleryDetailsQuataVia::class.java)
        val texts = waitForText(viewer, "Mia painting")
        assertTrue(texts.toString(), texts.any { it.contains("1/") })
    }

    @Test
    fun quickLinksOpenHubWikiWithTodaysTopicSearchAndArticle() {
        val home = HomeSteps.openHome()
        home.findViewById<View>(R.id.btn_quick_links).performClick()
        home.findViewById<View>(R.id.btn_hub_wiki).performClick()
        val wiki = follow(ActivityHubWiki::class.java)
        waitForText(wiki, "Healthy lunchboxes")

        val search = wiki.findViewById<EditText>(R.id.edtSearch)
        search.setText("bedtime")
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        tapText(wiki, "Sleep routines for toddlers")
        waitForText(wiki, "Nurse Kim")
    }

    @Test
    fun profileAvatarOpensTheProfile() {
        val home = HomeSteps.openHome()
        waitForText(home, "Hi Anna")
        home.findViewById<View>(R.id.img_btn_profile).performClick()
        HomeSteps.started(ActivityProfile::class.java)
    }
    @Test
    fun supportFromTheProfileMenuShowsAnnouncementsFaqAndTheVideoTutorial() {
        val support = openSupport()
        val announcements = waitForText(support, "New app version")
        assertFalse(announcements.toString(), announcements.contains("How do I add a child?"))

        support.findViewById<BottomNavigationBar>(R.id.bottom_bar).selectTab(2)
        val faq = waitForText(support, "How do I add a child?")
        assertFalse(faq.toString(), faq.contains("New app version"))
        tapText(support, "How do I reset my password?")
        waitForText(support, "Support team")

        support.findViewById<BottomNavigationBar>(R.id.bottom_bar).selectTab(1)
        waitForText(support, "Getting started")
    }
    @Test
    fun galleryPhotoFromANotificationOpensThatPhoto() {
        // a gallery notification opens home with the photo's id and the alerts caller tag
        HomeSteps.openHome(mapOf("galleryId" to "9104", "key" to "HomeAlerts"))
        val viewer = follow(ActivityGalleryDetailsQuataVia::class.java)
        waitForText(viewer, "Leo building blocks")
    }

    @Test
    fun latestAlertOpensTheAlertsInTheLocker() {
        val home = HomeSteps.openHome()
        tapText(home, "New photo of Mia in the gallery")
        val intent = HomeSteps.started(ActivityLocker::class.java)
        assertEquals("HomeAlerts", intent.getStringExtra("key"))
        assertEquals("2026-12-10T09:00:00+10:00", intent.getStringExtra("alert_date"))
    }
    @Test
    fun firstLoginOffersThePasscodeAndContinueOpensItsSetup() {
        val home = HomeSteps.openHome()
        val dialog = StartApp.waitFor { ShadowDialog.getLatestDialog() as? AlertDialog }!!
        assertTrue(dialog.isShowing)
        assertEquals(home.getString(R.string.enable_passcode_dialog_message), dialog.findViewById<TextView>(android.R.id.message)?.text.toString())
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        HomeSteps.started(ActivitySetPasscode::class.java)
    }
    /** Home → profile avatar → the profile menu's Support. */
    private fun openSupport(): ActivitySupport {
        val home = HomeSteps.openHome()
        waitForText(home, "Hi Anna")
        home.findViewById<View>(R.id.img_btn_profile).performClick()
        val profile = follow(ActivityProfile::class.java)
        tapText(profile, profile.getString(R.string.profile_main_menu_support))
        return follow(ActivitySupport::class.java)
    }

    @Test
    fun videoTutorialPlaysFullScreen() {
        val support = openSupport()
        support.findViewById<BottomNavigationBar>(R.id.bottom_bar).selectTab(1)
        waitForText(support, "Getting started")
        support.findViewById<View>(R.id.imageVideo).performClick()
        val show = follow(ActivityShow::class.java)
        val player = StartApp.waitFor { show.findViewById<VideoView>(R.id.video_player)?.takeIf { it.isShown } }!!
        assertTrue(shadowOf(player).videoURIString, shadowOf(player).videoURIString.endsWith("files/video/tutorial.mp4"))
    }
}
