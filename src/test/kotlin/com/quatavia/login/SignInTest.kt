/*
 * Runs the sign-in screen under Robolectric against the service that ApiStandIn.start() begins
 * before each test; stop() ends it after. Each test launches the app through StartApp and signs
 * in, with the default or a given password. It then reads the outcome in three places: the next
 * activity the application was asked to start, the latest toast, and the views still shown. A good
 * sign-in hands off to ActivityQuataVia and finishes the sign-in screen, while a refusal starts no
 * activity.
 */
package com.quatavia.login

import android.content.Intent
import android.view.View
import com.quatavia.R
import com.quatavia.StartApp
import com.quatavia.quatavia.ActivityQuataVia
import com.quatavia.singleton.maps.LanguageMap
import com.quatavia.standin.ApiStandIn
import com.quatavia.standin.useSignInCase
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

// The app starts to the sign-in screen; the seed's parent signs in to the home screen, a wrong password gets the app's error.
@RunWith(RobolectricTestRunner::class)
class SignInTest {

    private lateinit var standIn: ApiStandIn

    @Before
    fun start() {
        standIn = ApiStandIn.start()
    }

    @After
    fun stop() = standIn.stop()

    /**
     * Pops the next started intent from the application's shadow, so a later call will not see the
     * same one again; null when nothing was started.
     */
    private fun nextActivity(): Intent? = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity

    @Test
    fun seedParentSignsInFromTheSignInScreenToHome() {
        val login = StartApp.launch()
        val texts = StartApp.screenTexts(login).toString()
        // Each check's failure message is the whole screen's text, so a missing field shows what
        // was on screen instead.
        for (id in listOf(R.id.edit_login, R.id.edit_password, R.id.btn_login)) assertTrue(texts, login.findViewById<View>(id).isShown)

        StartApp.signIn(login)

        val home = StartApp.waitFor { nextActivity() }
        assertEquals(ActivityQuataVia::class.java.name, home?.component?.className)
        // The sign-in screen finishes itself once home is started, so going back does not return
        // to it.
        assertTrue(login.isFinishing)
        // the constants came from the stand-in on the way
        assertEquals("English", LanguageMap.getInstance(login).getMap()["1201"])
    }

    @Test
    fun wrongPasswordShowsTheAppsErrorAndStays() {
        val login = StartApp.launch()

        StartApp.signIn(login, password = "not-the-password")

        assertEquals(login.getString(R.string.login_failed), StartApp.waitFor { ShadowToast.getTextOfLatestToast() })
        assertNull(nextActivity())
        assertTrue(login.findViewById<View>(R.id.btn_login).isShown)
    }
    @Test
    fun emptyFieldIsRefusedBeforeAnyCall() {
        val login = StartApp.launch()

        StartApp.signIn(login, password = "")

        assertEquals(login.getString(R.string.validation_fill_all_fields), StartApp.waitFor { ShadowToast.getTextOfLatestToast() })
        assertNull(StartApp.waitFor(1) { nextActivity() })
    }

    @Test
    fun serverTextIsShownWithoutItsPrefix() {
        // The sign-in case is switched before the launch, so the app's first sign-in call already
        // gets it. The toast must carry the server's text with its prefix removed.
        standIn.useSignInCase("service_account")
        val login = StartApp.launch()

        StartApp.signIn(login)

        assertEquals("Currently only parents authorised to access the mobile application.",
            StartApp.waitFor { ShadowToast.getTextOfLatestToast() })
        assertNull(nextActivity())
    }
}
