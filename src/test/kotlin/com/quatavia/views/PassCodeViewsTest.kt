/*
 * Drives the two passcode pad views under Robolectric by clicking their digit buttons, and records
 * which listener callbacks fire and in what order. The lock pad tests check that it ignores input
 * before init, opens on the stored code, and reports a single failure after five wrong codes,
 * after which the right code no longer opens it but biometric still does. The set pad tests check
 * that it asks for the new code twice, and for the current code first when there is one. Between
 * wrong entries, endShake advances the error animation by hand.
 */
package com.quatavia.views

import android.app.Application
import android.view.View
import android.view.ViewGroup
import android.view.animation.Transformation
import com.quatavia.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

// The passcode pads of the lock screen and of setting a passcode.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PassCodeViewsTest {

    private val context = RuntimeEnvironment.getApplication()
    private val keys = listOf(R.id.btn_zero, R.id.btn_one, R.id.btn_two, R.id.btn_three, R.id.btn_four,
        R.id.btn_five, R.id.btn_six, R.id.btn_seven, R.id.btn_eight, R.id.btn_nine)

    /**
     * Each digit character picks its button by its offset from '0', so "1234" clicks btn_one
     * through btn_four; the keys list must stay in order from zero to nine.
     */
    private fun ViewGroup.type(code: String) = code.forEach { findViewById<View>(keys[it - '0']).performClick() }

    /** Runs the error shake to its end, as drawing would. */
    private fun ViewGroup.endShake() {
        val shake = findViewById<View>(R.id.view_char_enter_indicator).animation
        // The first call starts the animation clock at 1,000 ms, and the second lies 9,000 ms
        // later, so this ends the shake only if it runs shorter than that.
        shake.getTransformation(1_000L, Transformation())
        shake.getTransformation(10_000L, Transformation())
    }

    /**
     * One recorder serves both pads, storing each callback's name in call order.
     */
    private class Calls : ViewPassCodeLock.NumpadListener, ViewSetPassCode.NumpadListener {
        val calls = mutableListOf<String>()
        override fun onEnter() { calls += "enter" }
        override fun onFail() { calls += "fail" }
        override fun onUseBiometricClicked() { calls += "biometric" }
    }

    @Test
    fun lockPadOpensOnTheRightCodeAndSignsOutAfterFiveWrongOnes() {
        val listener = Calls()
        val opened = ViewPassCodeLock(context).apply { setListener(listener) }
        // Input before init is dropped, so the typed code never builds up.
        opened.type("1234")
        assertEquals("", opened.currentPassCode)
        opened.init("1234", biometricAllowed = false)
        // With biometrics not allowed, the click records nothing; the only call left is the one
        // from the right code.
        opened.findViewById<View>(R.id.btn_biometric).performClick()
        opened.type("9999")
        opened.type("1234")
        assertEquals(listOf("enter"), listener.calls)

        listener.calls.clear()
        val lock = ViewPassCodeLock(context).apply { setListener(listener); init("1234", biometricAllowed = true) }
        // Four wrong codes give no callback, and attemptsCount reads 1, which suggests it counts
        // down from 5 to 1 attempt left.
        repeat(4) { lock.type("1111") }
        assertEquals(emptyList<String>(), listener.calls)
        assertEquals(1, lock.attemptsCount)
        lock.type("1111")
        assertEquals(listOf("fail"), listener.calls)
        // After the failure the right code is ignored, but the biometric button still reports.
        lock.type("1234")
        assertEquals(listOf("fail"), listener.calls)
        lock.findViewById<View>(R.id.btn_biometric).performClick()
        assertEquals(listOf("fail", "biometric"), listener.calls)
    }

    @Test
    fun setPadTakesTheNewCodeTwiceAfterTheCurrentOne() {
        val listener = Calls()
        val fresh = ViewSetPassCode(context).apply { setListener(listener); initialize("") }
        // With no current code, the first entry is not taken yet, and only the matching second
        // entry sets the code and calls onEnter.
        fresh.type("1234")
        assertEquals("", fresh.getPasscodeToEnter())
        fresh.type("1234")
        assertEquals(listOf("enter"), listener.calls)
        assertEquals("1234", fresh.getPasscodeToEnter())

        listener.calls.clear()
        val change = ViewSetPassCode(context).apply { setListener(listener); initialize("5555") }
        // The current code is 5555. A wrong guess is rejected, then 5555 is accepted, then 1111
        // and 2222 do not match, which leaves no new code. The pad then goes straight back to
        // asking for the new code twice.
        change.type("1234")
        change.endShake()
        change.type("5555")
        change.type("1111")
        change.type("2222")
        change.endShake()
        assertEquals("", change.getPasscodeToEnter())
        change.type("3333")
        change.type("3333")
        assertEquals(listOf("enter"), listener.calls)
        assertEquals("3333", change.getPasscodeToEnter())

        listener.calls.clear()
        val locked = ViewSetPassCode(context).apply { setListener(listener); initialize("5555") }
        // Five wrong guesses at the current code, with the shake ended after each one, give one
        // onFail.
        repeat(4) { locked.type("1111"); locked.endShake() }
        assertEquals(emptyList<String>(), listener.calls)
        locked.type("1111")
        assertEquals(listOf("fail"), listener.calls)
    }
}
