/*
 * Runs the home screen and the content reached from it as a user moves through them under
 * Robolectric: news, gallery, hub wiki, support, alerts, the passcode offer, conflicting records
 * and Educate photos. Each test starts an ApiStandIn before and stops it after, signs in through
 * HomeSteps.openHome, then taps views and follows each started intent into the next activity. Some
 * tests change the ApiStandIn's lists before home opens (list, update, setPaid, useSignInCase),
 * and some read them afterwards (kept) to check what the app sent. Waits poll StartApp.waitFor
 * until the screen's texts hold what is expected, so checks run only after the asynchronous loads
 * have arrived.
 */
package com.quatavia.home

import android.view.View
import android.view.ViewGroup
import android.os.Bundle
import android.os.Parcel
import com.quatavia.adapter.AdapterSupportVideo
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
import android.Manifest
import android.app.Dialog
import android.content.Intent
import android.net.Uri
import android.widget.Spinner
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.quatavia.home.HomeSteps.popup
import com.quatavia.home.HomeSteps.scrollUntil
import com.quatavia.home.HomeSteps.openSideMenu
import com.quatavia.home.HomeSteps.tapTextIn
import com.quatavia.standin.kept
import com.quatavia.standin.useSignInCase
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.quatavia.educate.ActivityEducate
import com.quatavia.show.ActivityGalleryDetails
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

// The home and content jobs, each from sign-in against the API stand-in, as a person moves through them.
// A tall screen, so every row of a list is laid out and shown.
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h3000dp")
class HomeJobsTest {

    /**
     * A new one for each test: start() creates it and stop() ends it, and JUnit runs stop() even
     * after a failure.
     */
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
        // Waits for the first news title. The list it returns is a snapshot of the screen's texts
        // at that moment and is used only as a failure message.
        val texts = waitForText(home, "Summer holiday hours")
        waitForText(home, "Mia painting")
        waitForText(home, "New photo of Mia in the gallery")
        // Read again after the gallery and alert texts have arrived, so the greeting and section
        // headers are checked against the fuller screen.
        val shown = StartApp.screenTexts(home)
        assertTrue(shown.toString(), shown.contains("Hi Anna"))
        assertTrue(texts.toString(), shown.contains("Gallery") && shown.contains("News feed"))
    }

    @Test
    fun newsItemShowsItsContentAndOpensItsAttachment() {
        val home = HomeSteps.openHome()
        tapText(home, "Summer holiday hours")
        waitForText(home, "Jo Banks / 2026-12-11 09:30")
        // The article body goes to the WebView through loadDataWithBaseURL, so it is read from the
        // shadow; it is not among the screen's texts.
        val content = shadowOf(home.findViewById<WebView>(R.id.web_view)).lastLoadDataWithBaseURL.data
        assertTrue(content, content.contains("We close on 24 December"))
        tapText(home, "holiday-hours.pdf")
        // Tapping the attachment starts another activity; its intent comes from the application's
        // queue of started activities.
        val intent = StartApp.waitFor { nextActivity() } ?: throw StartApp.missing("viewer of the attachment", home)
        // keySet() unparcels the extras, so their toString shows the values in the failure message
        // and in the check below.
        val extras = intent.extras?.also { it.keySet() }
        // The file name may come as the intent's data or inside an extra, so one string with both
        // is searched.
        assertTrue("$intent $extras", "${intent.dataString} $extras".contains("holiday-hours.pdf"))
    }

    @Test
    fun galleryTeaserOpensThePhotoFullScreen() {
        val home = HomeSteps.openHome()
        waitForText(home, "Mia painting")
        home.findViewById<View>(R.id.imgGallery).performClick()
        // follow waits for a started intent of this type and builds that activity from it.
        val viewer = follow(ActivityGalleryDetailsQuataVia::class.java)
        val texts = waitForText(viewer, "Mia painting")
        // The viewer's counter starts with '1/', showing the tapped photo is at the first position
        // of the pager.
        assertTrue(texts.toString(), texts.any { it.contains("1/") })
    }

    @Test
    fun quickLinksOpenHubWikiWithTodaysTopicSearchAndArticle() {
        val home = HomeSteps.openHome()
        // The quick links panel opens first, so its hub wiki button is tapped as a user would tap
        // it.
        home.findViewById<View>(R.id.btn_quick_links).performClick()
        home.findViewById<View>(R.id.btn_hub_wiki).performClick()
        val wiki = follow(ActivityHubWiki::class.java)
        val topic = waitForText(wiki, "Healthy lunchboxes")
        // Today's topic card carries the wiki_read_topic label.
        assertTrue(topic.toString(), wiki.getString(R.string.wiki_read_topic) in topic)

        val search = wiki.findViewById<EditText>(R.id.edtSearch)
        search.setText("bedtime")
        // onEditorAction with IME_ACTION_SEARCH acts as pressing the keyboard's search key.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        tapText(wiki, "Sleep routines for toddlers")
        waitForText(wiki, "Nurse Kim")
    }

    @Test
    fun hubWikiSearchFromAnArticleShowsTheResults() {
        val home = HomeSteps.openHome()
        home.findViewById<View>(R.id.btn_quick_links).performClick()
        home.findViewById<View>(R.id.btn_hub_wiki).performClick()
        val wiki = follow(ActivityHubWiki::class.java)
        // from today's topic, then from an article of the results: each search shows its own results
        for ((article, text, found) in listOf(Triple("Healthy lunchboxes", "bedtime", "Sleep routines for toddlers"),
                Triple("Sleep routines for toddlers", "Slip", "Sun safety at play"))) {
            // Each pass opens an article: first today's topic, then a result of the previous
            // search. It waits for the author line and then searches from that article's own
            // header.
            tapText(wiki, article)
            waitForText(wiki, "Nurse Kim")
            // The search icon and field are looked up inside the article detail fragment, found by
            // its tag, so they are that fragment's own views.
            val header = wiki.supportFragmentManager.findFragmentByTag("FragmentHubwikiArticleDetail")!!.requireView()
            header.findViewById<View>(R.id.iv_search).performClick()
            val search = header.findViewById<EditText>(R.id.et_search)
            search.setText(text)
            search.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
            waitForText(wiki, found)
            // A block that always returns null makes waitFor simply let one second pass, so late
            // answers arrive before the screen is read.
            StartApp.waitFor(1) { null }
            // only the new results, each once
            val shown = StartApp.screenTexts(wiki)
            // Keeping only the found title and the article title, the result must be exactly one
            // copy of the found title, so a duplicated row or a leftover old row fails.
            assertEquals(shown.toString(), listOf(found), shown.filter { it == found || it == article })
        }
    }

    /**
     * Overrides the class's tall screen, so the results are taller than the screen and the list
     * has to be scrolled.
     */
    @Test
    @Config(qualifiers = "w400dp-h700dp")
    fun hubWikiSearchResultsLoadPageAfterPageAsTheListScrolls() {
        // 17 matches: two pages of 8, then the last one on a third
        for (i in 1..17) standIn.list("wiki_articles").add(standIn.find("wiki_articles", 7302)!!.deepCopy().apply {
            // The copies of article 7302 get ids 7401 to 7417 and numbered titles, so the search
            // matches 17 rows.
            addProperty("id", 7400 + i)
            addProperty("title", "Rainy day game $i")
        })
        val home = HomeSteps.openHome()
        home.findViewById<View>(R.id.btn_quick_links).performClick()
        home.findViewById<View>(R.id.btn_hub_wiki).performClick()
        val wiki = follow(ActivityHubWiki::class.java)
        waitForText(wiki, "Healthy lunchboxes")
        val search = wiki.findViewById<EditText>(R.id.edtSearch)
        search.setText("Rainy day game")
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        // The first title shows without scrolling. Rainy day game 17 shows only after scrollUntil
        // has made the list ask for the later pages.
        waitForText(wiki, "Rainy day game 1")
        scrollUntil(wiki, wiki.findViewById(R.id.recycler_wiki_list), "Rainy day game 17")
    }

    @Test
    fun profileAvatarOpensTheProfile() {
        val home = HomeSteps.openHome()
        waitForText(home, "Hi Anna")
        home.findViewById<View>(R.id.img_btn_profile).performClick()
        // Only checks that the profile activity was started; it is never built.
        HomeSteps.started(ActivityProfile::class.java)
    }
    @Test
    fun supportFromTheProfileMenuShowsAnnouncementsFaqAndTheVideoTutorial() {
        val support = openSupport()
        // Support opens on the announcements tab, and the FAQ question must not be among its
        // texts.
        val announcements = waitForText(support, "New app version")
        assertFalse(announcements.toString(), announcements.contains("How do I add a child?"))

        // The texts each tab then shows make tab 2 the FAQ and tab 1 the video tutorial.
        support.findViewById<BottomNavigationBar>(R.id.bottom_bar).selectTab(2)
        val faq = waitForText(support, "How do I add a child?")
        assertFalse(faq.toString(), faq.contains("New app version"))
        // Opening a question shows its answer, which carries the Support team text.
        tapText(support, "How do I reset my password?")
        waitForText(support, "Support team")

        support.findViewById<BottomNavigationBar>(R.id.bottom_bar).selectTab(1)
        waitForText(support, "Getting started")
        // the tutorial, its video files and pictures, goes through a Bundle as the host parcels it
        fun adapter(view: View): AdapterSupportVideo? = (view as? RecyclerView)?.adapter as? AdapterSupportVideo
            ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { adapter(group.getChildAt(it)) } }
        // adapter() searches the whole view tree of the window for the video adapter. single()
        // requires the tutorial tab to hold exactly one item.
        val tutorial = adapter(support.window.decorView)!!.dataList.single()
        assertTrue(tutorial.videosList.isNotEmpty() && tutorial.imageUrlList.isNotEmpty())
        val parcel = Parcel.obtain()
        // The Bundle is written to a Parcel and read back, so equals() after the round trip shows
        // the video and image lists survive Java serialization.
        Bundle().apply { putSerializable("item", tutorial) }.writeToParcel(parcel, 0)
        // Rewinds to the start before reading back what was just written.
        parcel.setDataPosition(0)
        // readBundle needs the test's class loader so that getSerializable can find the tutorial's
        // class.
        assertEquals(tutorial, parcel.readBundle(javaClass.classLoader)!!.getSerializable("item"))
        parcel.recycle()
    }
    @Test
    fun galleryPhotoFromANotificationOpensThatPhoto() {
        // a gallery notification opens home with the photo's id and the alerts caller tag
        HomeSteps.openHome(mapOf("galleryId" to "9104", "key" to "HomeAlerts"))
        // The notification extras alone make home start the gallery viewer; nothing is tapped.
        val viewer = follow(ActivityGalleryDetailsQuataVia::class.java)
        waitForText(viewer, "Leo building blocks")
    }

    @Test
    fun latestAlertOpensTheAlertsInTheLocker() {
        val home = HomeSteps.openHome()
        tapText(home, "New photo of Mia in the gallery")
        // started() passes over any other activities started meanwhile and returns the Locker's
        // intent.
        val intent = HomeSteps.started(ActivityLocker::class.java)
        assertEquals("HomeAlerts", intent.getStringExtra("key"))
        // the alert's date as the server sends it (today), which the Locker reads to pick its period
        val today = java.time.LocalDate.now().atTime(9, 30).atZone(java.time.ZoneId.systemDefault())
        assertEquals(today.format(java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ssZ")), intent.getStringExtra("alert_date"))
        // the Locker it opens lists that same alert
        val locker = org.robolectric.Robolectric.buildActivity(ActivityLocker::class.java, intent).setup().get()
        waitForText(locker, "New photo of Mia in the gallery")
    }
    @Test
    fun firstLoginOffersThePasscodeAndContinueOpensItsSetup() {
        val home = HomeSteps.openHome()
        // The passcode offer appears by itself after sign-in; the latest dialog is polled until it
        // is an AlertDialog.
        val dialog = StartApp.waitFor { ShadowDialog.getLatestDialog() as? AlertDialog } ?: throw StartApp.missing("passcode offer", home)
        assertTrue(dialog.isShowing)
        assertEquals(home.getString(R.string.enable_passcode_dialog_message), dialog.findViewById<TextView>(android.R.id.message)?.text.toString())
        // The positive button must start the passcode setup activity.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        HomeSteps.started(ActivitySetPasscode::class.java)
    }
    /** Home → profile avatar → the profile menu's Support. */
    private fun openSupport(): ActivitySupport {
        val home = HomeSteps.openHome()
        // The greeting shows that home has loaded before the avatar is tapped.
        waitForText(home, "Hi Anna")
        home.findViewById<View>(R.id.img_btn_profile).performClick()
        val profile = follow(ActivityProfile::class.java)
        // The menu entry is found by its string resource, so the test follows the app's own label.
        tapText(profile, profile.getString(R.string.profile_main_menu_support))
        return follow(ActivitySupport::class.java)
    }

    @Test
    fun videoTutorialPlaysFullScreen() {
        val support = openSupport()
        support.findViewById<BottomNavigationBar>(R.id.bottom_bar).selectTab(1)
        waitForText(support, "Getting started")
        // imageVideo is the tutorial's picture; tapping it starts ActivityShow.
        support.findViewById<View>(R.id.imageVideo).performClick()
        val show = follow(ActivityShow::class.java)
        // Waits until the VideoView exists and is shown, then checks that its URI ends with the
        // tutorial file's path.
        val player = StartApp.waitFor { show.findViewById<VideoView>(R.id.video_player)?.takeIf { it.isShown } } ?: throw StartApp.missing("video player", show)
        assertTrue(shadowOf(player).videoURIString, shadowOf(player).videoURIString.endsWith("files/video/tutorial.mp4"))
        // the stand-in's file is no real video: the player reports so, and the loader gives way to the message
        shadowOf(player).onErrorListener.onError(null, 1, 0)
        // Calls the activity's own error listener through the shadow, then polls for up to five
        // seconds for the loading panel to hide; null means it stayed shown.
        val loader = StartApp.waitFor(5) { show.findViewById<View>(R.id.holder_loading_panel).takeIf { !it.isShown } }
        assertTrue("the loader stays", loader != null)
    }

    /**
     * A phone-height screen, so the home and news lists are taller than the screen and paging
     * needs scrolling.
     */
    @Test
    @Config(qualifiers = "w400dp-h640dp")
    fun newsListSortsByTitlePagesOnScrollAndSearchesLoadedTitles() {
        val home = HomeSteps.openHome()
        // The alert and gallery rows sit above the news section, so its header is below them and
        // has to be scrolled to.
        waitForText(home, "New photo of Mia in the gallery")
        waitForText(home, "Mia painting")
        scrollUntil(home, home.findViewById<RecyclerView>(R.id.recycle_home), home.getString(R.string.home_section_news_feed))
        // tapTextIn on the whole window taps the header at once; tapText would first wait for the
        // text again.
        tapTextIn(home.window.decorView, home.getString(R.string.home_section_news_feed))
        val recent = waitForText(home, "Christmas concert")
        // Default order puts Summer holiday hours above Christmas concert. If either title is
        // missing, indexOf gives -1 and the range check fails.
        assertTrue(recent.toString(), recent.indexOf("Summer holiday hours") in 0 until recent.indexOf("Christmas concert"))
        // a date reads as its own article's: right under its title, not at the row's foot above the next title
        val row = home.findViewById<RecyclerView>(R.id.recycler_news_list).getChildAt(0)
        // Compares the gap from the title's bottom to the date's top with the gap from the date's
        // bottom to the row's bottom; the first must be smaller.
        val (title, date) = row.findViewById<TextView>(R.id.textTitle) to row.findViewById<View>(R.id.textTime)
        assertTrue("${title.text} ${title.bottom} ${date.top} ${date.bottom} ${row.height}", date.top - title.bottom < row.height - date.bottom)
        home.findViewById<View>(R.id.iv_sort).performClick()
        // The sort icon opens a popup, and Title is tapped inside that popup's content.
        tapTextIn(popup(), "Title")
        val byTitle = waitForText(home, "Annual fete")
        // Sorted by title, Annual fete comes before Christmas concert.
        assertTrue(byTitle.toString(), byTitle.indexOf("Annual fete") < byTitle.indexOf("Christmas concert"))
        // 11 a page: the last title by name comes with the second page, once the list is scrolled to its end
        scrollUntil(home, home.findViewById<RecyclerView>(R.id.recycler_news_list), "Welcome to term four")

        home.findViewById<View>(R.id.iv_search).performClick()
        val search = home.findViewById<EditText>(R.id.et_search)
        // Upper case on purpose. The wait below polls for up to ten seconds: on each pass it takes
        // the screen once Annual fete is gone, or retypes the search and returns null. If time
        // runs out, the last screen is checked, so the assertion shows what was there.
        search.setText("CONCERT")
        // only the loaded titles that hold the text, whatever its case (a page that arrives later shows the whole list
        // again, so the search is typed again as a person would)
        val found = StartApp.waitFor(10) { StartApp.screenTexts(home).takeIf { !it.contains("Annual fete") } ?: run { search.setText("CONCERT"); null } }
            ?: StartApp.screenTexts(home)
        assertTrue(found.toString(), found.contains("Christmas concert") && !found.contains("Annual fete"))
    }

    @Test
    @Config(qualifiers = "w400dp-h640dp")
    fun galleryListPagesOnScrollThenShowsOneChildsPhotos() {
        val home = HomeSteps.openHome()
        waitForText(home, "Mia painting")
        // The gallery section header opens the full gallery list.
        tapText(home, home.getString(R.string.home_section_gallery))
        waitForText(home, "Leo at cricket")
        // 8 a page: the oldest photo comes with the second page, once the list is scrolled to its end
        scrollUntil(home, home.findViewById<RecyclerView>(R.id.recycler_gallery_list), "Mia dancing")
        System.gc() // as a device may at any time: the child menu's listener must outlive it
        // text_title opens the child menu popup.
        home.findViewById<View>(R.id.text_title).performClick()
        // the child menu is redrawn as the family list arrives: tap again until the pick is taken (not after: each pick
        // starts the list again from its first page)
        val leo = StartApp.waitFor {
            // Each poll reads the screen and, while the pick is not taken, taps the menu entry.
            // runCatching ignores a tap that fails while the popup is redrawn. The loop ends once
            // the title shows and at least one Leo photo has arrived.
            val shown = StartApp.screenTexts(home)
            if (!shown.contains("Photos of Leo")) runCatching { tapTextIn(popup(), "Photos of Leo") }
            shown.takeIf { it.contains("Photos of Leo") && it.any { t -> t.startsWith("Leo ") } }
        } ?: throw StartApp.missing("Photos of Leo", home)
        // No title starting with 'Mia ' may remain from the list before the pick.
        assertFalse(leo.toString(), leo.any { it.startsWith("Mia ") })
    }

    @Test
    @Config(qualifiers = "w400dp-h640dp")
    fun newsSearchKeepsItsFilterAsTheNextPageComesAndCancelShowsAllAgain() {
        val home = HomeSteps.openHome()
        waitForText(home, "Mia painting")
        scrollUntil(home, home.findViewById<RecyclerView>(R.id.recycle_home), home.getString(R.string.home_section_news_feed))
        tapTextIn(home.window.decorView, home.getString(R.string.home_section_news_feed))
        waitForText(home, "Summer holiday hours")
        home.findViewById<View>(R.id.iv_search).performClick()
        // A single letter: Christmas concert and Annual fete hold an 'n' in some case, and Summer
        // holiday hours holds none.
        home.findViewById<EditText>(R.id.et_search).setText("N")
        // the oldest article comes with the second page, and joins the titles that hold the text
        val list = home.findViewById<RecyclerView>(R.id.recycler_news_list)
        // Scrolling brings in the second page, whose Annual fete must pass the filter to be shown.
        scrollUntil(home, list, "Annual fete")
        // Back to the top with a one-second pause, so the rows read next are the filtered list's
        // first ones.
        list.scrollToPosition(0)
        StartApp.waitFor(1) { null }
        val found = StartApp.screenTexts(home)
        assertTrue(found.toString(), found.contains("Christmas concert") && !found.contains("Summer holiday hours"))
        // Cancel clears the filter, and the unmatched Summer holiday hours must come back within
        // five seconds.
        home.findViewById<View>(R.id.btn_cancel).performClick()
        waitForText(home, "Summer holiday hours", 5)
    }

    @Test
    fun galleryPhotoFullScreenSwipesAndShares() {
        val home = HomeSteps.openHome()
        waitForText(home, "Mia painting")
        home.findViewById<View>(R.id.imgGallery).performClick()
        val viewer = follow(ActivityGalleryDetailsQuataVia::class.java)
        waitForText(viewer, "Mia painting")
        // a tap on the photo hides its title, close and share, and a second tap, on the black space below the photo, shows them again
        val title = viewer.findViewById<View>(R.id.tv_title)
        // The first tap, on the photo, hides the overlay.
        viewer.findViewById<View>(R.id.image).performClick()
        assertFalse(title.isShown)
        val pager = viewer.findViewById<ViewPager>(R.id.view_slider)
        // tapAt takes window coordinates, so the point is the pager's window position plus half
        // its width, and its height less 20 pixels.
        val at = IntArray(2).also { pager.getLocationInWindow(it) }
        StartApp.tapAt(viewer, at[0] + pager.width / 2f, at[1] + pager.height - 20f)
        assertTrue(title.isShown)
        // Setting the page directly moves to the second photo, whose counter starts with '2/'.
        pager.currentItem = 1
        val swiped = waitForText(viewer, "Leo at cricket")
        assertTrue(swiped.toString(), swiped.any { it.startsWith("2/") })

        // Granted first, so sharing is not held up by a permission request.
        shadowOf(viewer.application).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        viewer.findViewById<View>(R.id.imgShare).performClick()
        // Sharing goes through a chooser; the intent actually shared is its EXTRA_INTENT.
        val chooser = StartApp.waitFor { nextActivity()?.takeIf { it.action == Intent.ACTION_CHOOSER } } ?: throw StartApp.missing("share chooser", viewer)
        val shared = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals("image/*", shared.type)
        val stream = shared.getParcelableExtra<Uri>(Intent.EXTRA_STREAM).toString()
        // The image is written to a file named after the shown photo's id and shared by Uri.
        assertTrue(stream, stream.endsWith("share_image_9102.png"))
    }

    @Test
    fun conflictingRecordsAfterSignInAreResolvedWithThePickedRecord() {
        // Switches the sign-in answer, so home opens on the conflicting-records screen.
        standIn.useSignInCase("conflicting_records")
        val home = HomeSteps.openHome()
        waitForText(home, "Conflicting records for Mia Parker")
        waitForText(home, "Allergies")
        // Picks the second record; the one-second pause lets the selection listener run before
        // Save.
        home.findViewById<Spinner>(R.id.spinner_conflict_records).setSelection(1)
        StartApp.waitFor(1) { null }
        home.findViewById<View>(R.id.btn_save).performClick()
        val done = dialogWith(home.getString(R.string.conflict_resolve_success))
        // button1 is the dialog's positive button.
        done.findViewById<View>(android.R.id.button1).performClick()
        // kept returns what the app posted; single() requires exactly one resolution request.
        val resolved = standIn.kept("conflict_resolutions").single()
        // The picked record goes as hh_child_id and the other as the only conflicting record, both
        // as strings.
        assertEquals("2001", resolved.get("hh_child_id").asString)
        assertEquals(listOf("6102"), resolved.getAsJsonArray("conflicting_records").map { it.asString })
    }

    @Test
    fun educateObservationPhotosOpenInTheMediaGallerySwipeAndShareTheLink() {
        // Set before sign-in, so the account is paid by the time home and Educate load.
        standIn.setPaid(true)
        // Two image files, each pointing at the ApiStandIn's files/gallery path for its id.
        val photos = listOf("tower.png" to "9101", "blocks.png" to "9104").map { (name, id) ->
            JsonObject().apply {
                addProperty("id", id.toLong()); addProperty("file_name", name); addProperty("is_image?", true)
                addProperty("url", "${standIn.url}files/gallery/$id.png"); addProperty("thumbnail_url", "${standIn.url}files/gallery/$id.png")
                addProperty("format_updated_at", "10 Dec 2026")
            }
        }
        // Gives observation 4101 these two photos as its hh_files.
        standIn.update("educate_observations", 4101, JsonObject().apply { add("hh_files", JsonArray().apply { photos.forEach { add(it) } }) })
        val home = HomeSteps.openHome()
        waitForText(home, "Hi Anna")
        // The Educate entry sits in the side menu, which must slide in before it can be tapped.
        openSideMenu(home)
        tapText(home, "Educate")
        val educate = follow(ActivityEducate::class.java)
        tapText(educate, "Mia's block tower")
        // the observation's photos show as thumbnails under its text
        (StartApp.waitFor { educate.findViewById<View>(R.id.img_thumbnail)?.takeIf { it.isShown } } ?: throw StartApp.missing("photo thumbnail", educate)).performClick()
        // Tapping the thumbnail starts the media gallery at the first file.
        val gallery = follow(ActivityGalleryDetails::class.java)
        val first = waitForText(gallery, "tower.png")
        // The counter reads '1 of 2' for the first of the two files.
        assertTrue(first.toString(), first.contains("1 of 2"))
        gallery.findViewById<ViewPager>(R.id.view_slider).currentItem = 1
        waitForText(gallery, "2 of 2")
        gallery.findViewById<View>(R.id.imgShare).performClick()
        val chooser = StartApp.waitFor { nextActivity()?.takeIf { it.action == Intent.ACTION_CHOOSER } } ?: throw StartApp.missing("share chooser", gallery)
        // The chooser's inner intent carries the link as EXTRA_TEXT. After the swipe it is the
        // second photo's URL.
        val link = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT)
        assertEquals("${standIn.url}files/gallery/9104.png", link)
    }

    /** The shown dialog that says [message]. */
    private fun dialogWith(message: String): Dialog = StartApp.waitFor {
        // Looks among the shown dialogs, newest first, for one still showing with exactly this
        // message. waitFor polls until it is found; otherwise the test fails naming the message.
        ShadowDialog.getShownDialogs().lastOrNull { d ->
            d.isShowing && d.findViewById<TextView>(android.R.id.message)?.text?.toString() == message
        }
    } ?: throw AssertionError("no dialog '$message'")
}
