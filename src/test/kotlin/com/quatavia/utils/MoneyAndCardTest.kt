/*
 * Drives the money and card TextWatchers through real EditText views under Robolectric. The
 * default locale is set to US before each test and restored after it, so number formatting does
 * not depend on the machine. Each field gets a fresh EditText with its watcher attached; input is
 * simulated with setText, append and delete, and the assertions read the text as the watcher
 * rewrote it.
 */
package com.quatavia.utils

import android.app.Application
import android.text.TextWatcher
import android.widget.EditText
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.util.Locale

// Amounts typed on the accounts pay page and the card fields of the payment forms.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MoneyAndCardTest {

    /**
     * Captured when the test instance is created, before fixLocale changes the default.
     */
    private val locale = Locale.getDefault()

    @Before
    fun fixLocale() = Locale.setDefault(Locale.US)

    @After
    fun restore() = Locale.setDefault(locale)

    private fun field(watcher: (EditText) -> TextWatcher) =
        EditText(RuntimeEnvironment.getApplication()).also { it.addTextChangedListener(watcher(it)) }

    @Test
    fun typedDigitsAreReadAsCentsAndShownAsDollars() {
        assertEquals(1234.56, StringUtilsHH.getMoneyDouble("$1,234.56"), 0.0)
        // A dollar sign with no digits reads as 0.0.
        assertEquals(0.0, StringUtilsHH.getMoneyDouble("$ "), 0.0)
        // Digits are taken as cents: "5" is 5 cents, shown as $0.05. "$1,234.56" keeps its 123456
        // cents and is shown without the grouping comma.
        assertEquals("$0.05", StringUtilsHH.toMoneyString("5"))
        assertEquals("$1234.56", StringUtilsHH.toMoneyString("$1,234.56"))
        // Input with no digits at all gives an empty string.
        assertEquals("", StringUtilsHH.toMoneyString("$."))

        val amount = field { MoneyTextWatcher(it) }
        amount.setText("1234")
        // Typing 1234 shows $12.34. One more digit shifts everything to $123.45, and the cursor
        // stays at the end.
        assertEquals("$12.34", amount.text.toString())
        amount.append("5")
        assertEquals("$123.45", amount.text.toString())
        assertEquals(amount.text.length, amount.selectionEnd)
    }

    @Test
    fun cardNumberIsGroupedInFoursAndStopsAtSixteenDigits() {
        val number = field { CreditCardNumberFormattingTextWatcher() }
        number.setText("4111111111111111")
        assertEquals("4111 1111 1111 1111", number.text.toString())
        // A seventeenth digit is discarded, leaving the sixteen grouped digits.
        number.append("2")
        assertEquals("4111 1111 1111 1111", number.text.toString())
    }

    @Test
    fun expiryGetsASlashAfterTheMonthThatBackspaceCanRemove() {
        val expiry = field { CreditCardExpiryFormattingTextWatcher() }
        expiry.setText("1225")
        assertEquals("12/25", expiry.text.toString())
        // Deleting the year leaves "12/", and the watcher drops the trailing slash. Typing a digit
        // after the month puts the slash back.
        expiry.text.delete(3, 5)
        assertEquals("12", expiry.text.toString())
        expiry.append("2")
        assertEquals("12/2", expiry.text.toString())
        // Over-long input is cut; the test expects "12/2" from "12/20255".
        expiry.setText("12/20255")
        assertEquals("12/2", expiry.text.toString())
    }
}
