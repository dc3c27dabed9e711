package com.quatavia.home

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.quatavia.R
import com.quatavia.StartApp
import com.quatavia.quatavia.ActivityQuataVia
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Steps a person takes in the home and content screens (the API stand-in must be started first). */
object HomeSteps {

    fun nextActivity(): Intent? = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity

    /** Signs in from the launcher and follows to the home screen. */
    fun openHome(extras: Map<String, String> = mapOf()): ActivityQuataVia {
        val intent = StartApp.signInToNext()
        assertEquals(ActivityQuataVia::class.java.name, intent.component?.className)
        extras.forEach { (key, value) -> intent.putExtra(key, value) }
        return Robolectric.buildActivity(ActivityQuataVia::class.java, intent).setup().get()
    }

    /** Follows a started activity's intent to that activity. */
    fun <T : Activity> follow(type: Class<T>): T = Robolectric.buildActivity(type, started(type)).setup().get()

    /** The intent that started an activity of [type] (others started meanwhile are passed over). */
    fun started(type: Class<out Activity>): Intent {
        val intent = StartApp.waitFor { nextActivity()?.takeIf { it.component?.className == type.name } }
        assertNotNull("${type.simpleName} not started", intent)
        return intent!!
    }

    /** Waits until the screen shows [text]; gives the screen's texts. */
    fun waitForText(activity: Activity, text: String, seconds: Int = StartApp.LONG): List<String> =
        StartApp.waitFor(seconds) { StartApp.screenTexts(activity).takeIf { t -> t.any { it.contains(text) } } }
            ?: throw AssertionError("'$text' not shown; screen: ${StartApp.screenTexts(activity)}")

    /** Taps the shown view whose text is [text] (or the nearest clickable view holding it). */
    fun tapText(activity: Activity, text: String) {
        waitForText(activity, text)
        tapTextIn(activity.window.decorView, text)
    }

    /** Opens the side menu of [activity] as a person does: taps its button and lets the drawer slide in (it moves as frames are drawn). */
    fun openSideMenu(activity: Activity) {
        activity.findViewById<View>(R.id.btn_side_menu).performClick()
        val frame = Canvas(Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888))
        repeat(40) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
            activity.window.decorView.draw(frame)
        }
    }

    /** What the popup window shown last holds (a sort or child menu). */
    fun popup(): View = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView

    /** Scrolls [list] down in small steps, as a finger does (a list asks for its next page on a second scroll at its end), until the screen shows [text]. */
    fun scrollUntil(activity: Activity, list: View, text: String): List<String> =
        StartApp.waitFor { list.scrollBy(0, 50); StartApp.screenTexts(activity).takeIf { it.contains(text) } }
            ?: throw AssertionError("'$text' not shown; screen: ${StartApp.screenTexts(activity)}")

    /** Taps, inside [root] (a screen or a popup), the last shown text equal to [text], else the last that holds it. */
    fun tapTextIn(root: View, text: String) {
        val hits = mutableListOf<TextView>()
        fun walk(view: View) {
            if (view.visibility != View.VISIBLE) return
            if (view is TextView && view.text?.toString()?.contains(text) == true) hits += view
            if (view is ViewGroup) for (i in 0 until view.childCount) walk(view.getChildAt(i))
        }
        walk(root)
        val found = hits.lastOrNull { it.text.toString() == text } ?: hits.lastOrNull() ?: throw AssertionError("no '$text' to tap")
        (StartApp.answering(found) ?: found).performClick()
        StartApp.waitFor(1) { null }
    }
}
