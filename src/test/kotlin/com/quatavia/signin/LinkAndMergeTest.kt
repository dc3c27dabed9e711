package com.quatavia.signin

import android.content.Intent
import android.view.View
import android.widget.TextView
import com.quatavia.R
import com.quatavia.StartApp
import com.quatavia.link_and_merge.ActivityLinking
import com.quatavia.quatavia.ActivityQuataVia
import com.quatavia.standin.ApiStandIn
import com.quatavia.standin.kept
import com.quatavia.standin.useSignInCase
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
import org.robolectric.shadows.ShadowDialog

// After sign-in the home screen's checks find similar child records and open the merge screen: they are merged or skipped.
@RunWith(RobolectricTestRunner::class)
class LinkAndMergeTest {

    private lateinit var standIn: ApiStandIn
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun start() {
        standIn = ApiStandIn.start()
    }

    @After
    fun stop() = standIn.stop()

    private fun nextActivity(): Intent? = shadowOf(app).nextStartedActivity

    /** Signs in with [case] pending; the home screen's checks open the linking activity. */
    private fun linkingScreen(case: String): ActivityLinking {
        standIn.useSignInCase(case)
        val login = StartApp.launch()
        StartApp.signIn(login)
        val home = StartApp.waitFor { nextActivity() }!!
        assertEquals(ActivityQuataVia::class.java.name, home.component?.className)
        Robolectric.buildActivity(ActivityQuataVia::class.java, home).setup()
        val merge = StartApp.waitFor(20) { nextActivity()?.takeIf { it.component?.className == ActivityLinking::class.java.name } }!!
        return Robolectric.buildActivity(ActivityLinking::class.java, merge).setup().get()
    }

    private fun mergeScreen(): ActivityLinking {
        val linking = linkingScreen("similar_children")
        assertTrue(StartApp.screenTexts(linking).toString(),
            StartApp.waitFor { StartApp.screenTexts(linking).any { it.contains("Wattle Primary OSHC") }.takeIf { it } } ?: false)
        return linking
    }

    @Test
    fun similarChildrenAreMerged() {
        val linking = mergeScreen()
        linking.findViewById<View>(R.id.btn_save).performClick()

        val done = linking.getString(R.string.merge_success_message, "Mia Parker")
        assertTrue(StartApp.waitFor {
            ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.findViewById<TextView>(android.R.id.message)?.text?.toString()?.takeIf { it == done }
        } != null)
        assertEquals("merged", standIn.kept("merges").single().get("status").asString)
    }

    @Test
    fun similarChildrenAreSkipped() {
        val linking = mergeScreen()
        linking.findViewById<View>(R.id.btn_back).performClick()

        assertEquals("ignored", StartApp.waitFor { standIn.kept("merges").singleOrNull() }?.get("status")?.asString)
    }

}
