/*
 * Checks how DateHelper turns server date strings into Dates and Dates into display strings, how
 * it finds Monday-to-Sunday weeks and month steps, and how DateUtil.calculateAge counts an age.
 * Before each test the default time zone is set to Australia/Sydney and the default locale to US,
 * and both are put back afterwards. Expected values come from the local date() helper, which
 * builds them in that same zone, so the comparisons do not depend on the machine's own settings.
 */
package com.quatavia.helpers

import com.quatavia.utils.DateUtil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

// Dates as the server sends them and as the screens show them, in a fixed zone and a non-UK locale.
class DateHelperTest {

    private val zone = TimeZone.getDefault()
    private val locale = Locale.getDefault()

    @Before
    fun fixZoneAndLocale() {
        // With a fixed zone the '+1000' offset in the date-time case equals local time: in May,
        // Sydney is UTC+10, so 10:00+1000 is 10:00 local.
        TimeZone.setDefault(TimeZone.getTimeZone("Australia/Sydney"))
        // US starts its weeks on Sunday, so the week tests show that DateHelper sets Monday as the
        // first day itself instead of taking it from the locale.
        Locale.setDefault(Locale.US)
    }

    @After
    fun restore() {
        // JUnit runs @After even when a test fails, so a failed assertion cannot leave the zone or
        // locale changed.
        TimeZone.setDefault(zone)
        Locale.setDefault(locale)
    }

    /**
     * Takes a 1-based month and passes m - 1 because Calendar counts months from 0. clear() zeroes
     * the seconds and milliseconds, so equals() compares only the fields given. Example:
     * date(2017, 12, 31, 18) is 31 Dec 2017 18:00:00.000 in the default zone.
     */
    private fun date(y: Int, m: Int, d: Int, h: Int = 0, min: Int = 0): Date =
        Calendar.getInstance().apply { clear(); set(y, m - 1, d, h, min) }.time

    @Test
    fun serverDatesParseAsDateOnlyOrAsDateTimeWithZone() {
        // The dashed date here and the slashed date on the next line both give midnight of 1 May
        // 2020, so 01/05/2020 is read day first.
        assertEquals(date(2020, 5, 1), DateHelper.parseServerDate("2020-05-01"))
        assertEquals(date(2020, 5, 1), DateHelper.parseServerDate("01/05/2020"))
        // The JVM's SimpleDateFormat reads the zone only without a colon; Android's reads both
        assertEquals(date(2020, 5, 1, 10), DateHelper.parseServerDate("2020-05-01T10:00:00+1000"))
        // Blank input and a date-time that has a space but no seconds or zone both give null from
        // the Nullable variants, not an exception.
        assertNull(DateHelper.parseServerDateNullable(" "))
        assertNull(DateHelper.parseServerDateNullable("2020-05-01 10:00"))
        assertNull(DateHelper.parseServerDateShortNullable("2020/05"))
        assertEquals("2020-05-01", date(2020, 5, 1).serverDateShort())
        // A null date gives year 0, and yearToServerDate turns 0 into an empty string, so 0 means
        // 'no year' in both directions.
        assertEquals(2019, DateHelper.getYearFromServerDate("2019-03-04"))
        assertEquals(0, DateHelper.getYearFromServerDate(null))
        assertEquals("2019-01-01", DateHelper.yearToServerDate(2019))
        assertEquals("", DateHelper.yearToServerDate(0))
    }

    @Test
    fun activityDatesAcceptBothServerFormatsAndFallBackToTheShortDate() {
        // Day first with a 12-hour clock: 02:45 PM becomes 14:45. The dashed form with a
        // lower-case 'pm' parses to the same instant.
        assertEquals(date(2017, 12, 28, 14, 45), DateHelper.parseActivitiesFullDate("28/12/2017 02:45 PM"))
        assertEquals(date(2017, 12, 28, 14, 45), DateHelper.parseActivitiesFullDate("28-12-2017 02:45 pm"))
        assertNull(DateHelper.parseActivitiesFullDate("yesterday"))
        // An empty full date falls back to the second argument, which is parsed as a short date at
        // midnight.
        assertEquals(date(2017, 12, 28), DateHelper.parseActivitiesDate("", "28/12/2017"))
    }

    // Passport and licence expiry dates come in the section's own format or as a short server date.
    @Test
    fun expiryDatesInTheOtherFormatFallBackToTheShortServerDate() {
        // The same expiry day parses whether it matches the pattern it is given or arrives as
        // yyyy-MM-dd.
        assertEquals(date(2021, 6, 30), DateHelper.parseServerDateWithDefaultFormat("30/06/2021", "dd/MM/yyyy"))
        assertEquals(date(2021, 6, 30), DateHelper.parseServerDateWithDefaultFormat("2021-06-30", "dd/MM/yyyy"))
    }

    @Test
    fun displayFormatsStayInUkEnglish() {
        // Thursday 28 Dec 2017 at 14:45, used by every display format below.
        val d = date(2017, 12, 28, 14, 45)
        assertEquals("2:45pm, Thu, Dec 28, 2017", DateHelper.feedbackDateString(d))
        assertEquals("Thu Dec 28, 2017", DateHelper.bookMeDateString(d))
        assertEquals("28 Dec 2017", DateHelper.educateDateString(d))
        assertEquals("28/12/2017", DateHelper.profileDateString(d))
        assertEquals("", DateHelper.profileDateStringNullable(null))
        // A date that is not today gives month, day, year and a 12-hour time. The current time
        // gives the word Today, even when the second argument is null.
        assertEquals("Dec 28, 2017, 02:45pm", DateHelper.eventTimeWithToday(d, d))
        assertEquals("Today", DateHelper.eventTimeWithToday(Date(), null))
    }

    @Test
    fun weeksRunMondayToSundayAndMonthStepsStartOnTheFirst() {
        // UK starts its weeks on Monday, so this test covers the case where locale and app agree;
        // the next test uses the US default.
        Locale.setDefault(Locale.UK)
        // Sunday 31 Dec 2017 at 18:00 is the last day of its week, so the week runs back to Monday
        // 25 Dec.
        val sunday = date(2017, 12, 31, 18)
        assertEquals(date(2017, 12, 25), DateHelper.getFirstOfWeek(sunday))
        assertEquals(date(2017, 12, 31), DateHelper.getLastOfWeek(sunday))
        // From 31 Jan, both steps return Calendars set to midnight on the first of the month (1
        // Dec and 1 Feb), whatever the day they start from.
        assertEquals(date(2017, 12, 1), DateHelper.getPreviousMonthDate(date(2018, 1, 31)).time)
        assertEquals(date(2018, 2, 1), DateHelper.getNextMonthDate(date(2018, 1, 31)).time)
        // Stripping the time keeps 31 Dec and drops the 18:00.
        assertEquals(date(2017, 12, 31), DateHelper.getStripedTimeDate(sunday))
    }

    // A US phone starts its weeks on Sunday; the app's weeks still run Monday to Sunday.
    @Test
    fun weeksRunMondayToSundayAlsoWhereTheLocaleStartsThemOnSunday() {
        // Under the US default the locale's own week would start on this very Sunday; the expected
        // value is still Monday 25 Dec.
        val sunday = date(2017, 12, 31, 18)
        assertEquals(date(2017, 12, 25), DateHelper.getFirstOfWeek(sunday))
        assertEquals(date(2017, 12, 25), DateHelper.getStripedWeekStartDate(sunday))
        // Wednesday 27 Dec ends its week on Sunday 31 Dec at midnight.
        assertEquals(date(2017, 12, 31), DateHelper.getStripedWeekEndDate(date(2017, 12, 27)))
    }

    @Test
    fun ageCountsWholeYearsAndTheMonthsSinceTheLastBirthday() {
        // Builds a birth date that many years and months before now; a negative count gives a date
        // in the future.
        fun ago(years: Int, months: Int) = Calendar.getInstance().apply {
            add(Calendar.YEAR, -years); add(Calendar.MONTH, -months)
        }.time
        // Whole years first, then the months since the last birthday: two years and three months
        // ago gives AgeInfo(2, 3).
        assertEquals(DateUtil.AgeInfo(2, 3), DateUtil.calculateAge(ago(2, 3)))
        assertEquals(DateUtil.AgeInfo(1, 9), DateUtil.calculateAge(ago(1, 9)))
        // A birth date one year in the future gives 0 years, not a negative age.
        assertEquals(0, DateUtil.calculateAge(ago(-1, 0)).years)
    }
}
