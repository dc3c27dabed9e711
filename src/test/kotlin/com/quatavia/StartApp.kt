package com.quatavia

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.core.content.FileProvider
import com.quatavia.home.HomeSteps
import com.quatavia.login.ActivityLogin
import com.quatavia.standin.ApiStandIn
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

// The start: the API stand-in, then the app from its launcher entry (the manifest's Application and
// login.ActivityLogin) under Robolectric. README's start command runs this and prints what the first screen shows;
// job tests start, wait and sign in with the helpers below.
@RunWith(RobolectricTestRunner::class)
class StartApp {

    @Test
    fun start() {
        val standIn = ApiStandIn.start()
        try {
            val first = launch()
            println("API stand-in: ${standIn.url}")
            println("First screen: ${first.javaClass.name}")
            screenTexts(first).forEach { println("  $it") }
        } finally {
            standIn.stop()
        }
    }

    companion object {
        const val USERNAME = "anna.parker"
        const val PASSWORD = "Gumnut-2024"
        /** Seconds to wait for a screen or an answer that must come: enough for a machine loaded by other builds (a wait ends as soon as it comes). */
        const val LONG = 60

        /** Opens the app as the launcher does; the API stand-in must be started first. */
        fun launch(): ActivityLogin {
            forgetEarlierApplications()
            val app = RuntimeEnvironment.getApplication()
            val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
            assertEquals(ActivityLogin::class.java.name, intent.component!!.className)
            val activity = Robolectric.buildActivity(ActivityLogin::class.java, intent).setup().get()
            shadowOf(Looper.getMainLooper()).idle()
            return activity
        }

        /**
         * Each test gets a new Application, but a few statics keep the first test's (AndroidViewModelFactory, so every
         * AndroidViewModel would write files into that test's folder, and the app's own application-bound singletons;
         * FileProvider caches the first test's folders, so a later test's file would have no content URI).
         */
        private fun forgetEarlierApplications() {
            listOf(
                "androidx.lifecycle.ViewModelProvider\$AndroidViewModelFactory" to "sInstance",
                "com.quatavia.utils.ResponseSaveUtils\$Companion" to "instance",
                "com.quatavia.singleton.LoginSessionInfoManagerImpl" to "instance",
                "com.quatavia.singleton.LoginListManagerImpl" to "instance",
                "com.quatavia.singleton.UserPinManagerImpl" to "instance",
            ).forEach { (type, field) ->
                Class.forName(type).getDeclaredField(field).apply { isAccessible = true }.set(null, null)
            }
            (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as HashMap<*, *>).clear()
            // the background work that earlier tests' screens left running (their Rx workers) ends here, not in this test
            io.reactivex.schedulers.Schedulers.shutdown(); io.reactivex.schedulers.Schedulers.start()
            io.reactivex.rxjava3.schedulers.Schedulers.shutdown(); io.reactivex.rxjava3.schedulers.Schedulers.start()
        }

        /** The texts a person sees on the screen, in layout order; an empty field shows its hint in brackets. */
        fun screenTexts(activity: Activity): List<String> {
            val texts = mutableListOf<String>()
            fun walk(view: View) {
                if (!view.isShown) return
                if (view is TextView) {
                    val text = view.text?.toString().orEmpty()
                    when {
                        text.isNotBlank() -> texts += if (view is EditText && view.inputType and 0x80 != 0) "•".repeat(text.length) else text
                        !view.hint.isNullOrBlank() -> texts += "[${view.hint}]"
                    }
                }
                if (view is ViewGroup) for (i in 0 until view.childCount) walk(view.getChildAt(i))
            }
            walk(activity.window.decorView)
            return texts
        }

        /** Runs the main looper until [value] gives something, for at most [seconds], while the app's background work answers. */
        fun <T> waitFor(seconds: Int = LONG, value: () -> T?): T? {
            val end = System.currentTimeMillis() + seconds * 1000L
            while (true) {
                shadowOf(Looper.getMainLooper()).idle()
                // once found, the screen gets a moment to finish setting up (its fragment sets what a tap does after a
                // background step, as a person never taps sooner); [value] is asked once, as it may take what it finds
                value()?.let { Thread.sleep(50); shadowOf(Looper.getMainLooper()).idle(); return it }
                if (System.currentTimeMillis() > end) return null
                Thread.sleep(20)
            }
        }

        /** Types the username and password into the login screen and taps Login, as a person does. */
        fun signIn(login: ActivityLogin, username: String = USERNAME, password: String = PASSWORD) {
            login.findViewById<EditText>(R.id.edit_login).setText(username)
            login.findViewById<EditText>(R.id.edit_password).setText(password)
            login.findViewById<View>(R.id.btn_login).performClick()
        }

        /** What a wait for [what] that never came fails with: names it and what [activity] shows instead. */
        fun missing(what: String, activity: Activity) = AssertionError("No $what; the screen shows: ${screenTexts(activity)}")

        /** Signs in on [login] (the launcher's login screen unless given) and gives the intent of the screen the app opens next. */
        fun signInToNext(login: ActivityLogin = launch()): Intent {
            signIn(login)
            return waitFor { HomeSteps.nextActivity() } ?: throw missing("next screen after signing in", login)
        }

        /** Signs in, lets the home screen settle for [seconds], taps [buttons] on it in turn (a menu, then its entry) and follows to the screen of [type]. */
        fun <T : Activity> openFromHome(type: Class<T>, vararg buttons: Int, seconds: Int = 10): T {
            val home = HomeSteps.openHome()
            waitFor(seconds) { null }
            buttons.forEach { home.findViewById<View>(it).performClick() }
            return HomeSteps.follow(type)
        }

        /** The screen's texts in one line once [text] is among them (or, [present] false, no longer is); as they are when it waits no longer. */
        fun waitForText(activity: Activity, text: String, present: Boolean = true): String =
            waitFor(if (present) LONG else 10) { screenTexts(activity).toString().takeIf { (text in it) == present } } ?: screenTexts(activity).toString()

        /** The first shown text view inside [root] whose text is [text], once one shows (null: none within [seconds]). */
        fun shownText(root: View, text: String, seconds: Int = LONG): TextView? = waitFor(seconds) {
            fun find(view: View): TextView? = when {
                !view.isShown -> null
                view is TextView && view.text?.toString() == text -> view
                view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it)) }
                else -> null
            }
            find(root)
        }

        /** Taps the shown [text] inside [root] as a person does (the nearest view around it that answers taps). */
        fun tap(root: View, text: String) {
            val shown = shownText(root, text) ?: throw AssertionError("No '$text' shown")
            (answering(shown) ?: throw AssertionError("No tap answers '$text'")).performClick()
            shadowOf(Looper.getMainLooper()).idle()
        }

        /** A finger's tap at ([x], [y]) in [activity]'s window: a touch down and up there. */
        fun tapAt(activity: Activity, x: Float, y: Float) {
            listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP).forEach { action ->
                val event = MotionEvent.obtain(0, 0, action, x, y, 0)
                activity.window.decorView.dispatchTouchEvent(event)
                event.recycle()
            }
            shadowOf(Looper.getMainLooper()).idle()
        }

        /** What a tap on [view] reaches: itself or the nearest view around it that answers taps; a word laid over an image control (its label) passes the tap to that control. */
        fun answering(view: View): View? {
            var at: View? = view
            while (at != null && !at.hasOnClickListeners()) {
                val label = (at as? TextView)?.labelFor ?: View.NO_ID
                at = if (label != View.NO_ID) (at.parent as View).findViewById(label) else at.parent as? View
            }
            return at
        }

        /** Types [digits] on the passcode keypad of [activity] (setting a passcode or unlocking). */
        fun typePin(activity: Activity, digits: String) = digits.forEach {
            activity.findViewById<View>(listOf(R.id.btn_zero, R.id.btn_one, R.id.btn_two, R.id.btn_three, R.id.btn_four,
                R.id.btn_five, R.id.btn_six, R.id.btn_seven, R.id.btn_eight, R.id.btn_nine)[it - '0']).performClick()
        }
    }
}
