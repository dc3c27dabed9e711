/*
 * Parses and formats dates for the server, profile, activity and display formats, always with a
 * Locale.UK SimpleDateFormat created anew for each call. Parsers come in two kinds: the non-null
 * ones fall back to the current moment on bad input, and the Nullable ones return null. Several of
 * them try one pattern and then another. The striped helpers truncate a date to local midnight
 * through stripCalendar, then move it to the start of its month or to the Monday or Sunday of its
 * Monday-based week.
 */
package com.quatavia.helpers

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

class DateHelper {

	companion object {
		const val PROFILE_DATE_FORMAT = "dd/MM/yyyy"
		const val API_DATE_FORMAT = "yyyy-MM-dd'T'HH:mm:ss"
		private const val BOOK_ME_EVENT_DATE_FORMAT = "E MMM dd, yyyy"
		private const val SERVER_DATE_FORMAT = "yyyy-MM-dd'T'HH:mm:ssZZZZZ"
		private const val SERVER_DATE_FORMAT_DATE_TIME = "yyyy-MM-dd'T'HH:mm:ss"

		const val SHORT_MONTH_DAY_YEAR = "MMM dd yyyy"
		const val SHORT_MONTH_DAY_YEAR_WITH_COMMA = "MMM dd, yyyy"
		const val SHORT_MONTH_DAY = "MMM dd"
		private const val EDUCATE_DATE_FORMAT = "dd MMM yyyy"
		private const val ACTIVITIES_DATE_FORMAT = "dd/MM/yyyy hh:mm a"
		private const val ACTIVITIES_DATE_FORMAT2 = "dd-MM-yyyy hh:mm a"
		private const val FEEDBACK_DATE_FORMAT = "h:mma, E, MMM d, yyyy" // 2:45pm, Thu, Dec 28, 2017
		const val ACTIVITIES_TIME_FORMAT = "h:mm a" // 11:50 am

		const val MONTH_YEAR = "MMM yyyy"
		const val SERVER_DATE_SHORT = "yyyy-MM-dd"
		const val ACCOUNTS_TRANSACTION_DATE_FORMAT = "MMM dd, yyyy"

		/**
		 * Six days in milliseconds, 518400000, added to a Monday's midnight.
		 */
		private const val END_OF_WEEK_DIFFERENCE = 1000L * 60L * 60L * 24L * 6L // six days

		const val JUST_TIME = "hh:mma"


		/**
		 * Any date before today's midnight shows the full date, and a date from today onwards,
		 * including future days, shows "Today". When a time is given, it is appended after a comma
		 * in hh:mma form.
		 */
		fun eventTimeWithToday(date: Date?, time: Date?): String {
			if (date == null)
				return ""

			val today = getStripedTimeDate(Date())
			val timeText = time?.let {
				", " + time.format(JUST_TIME)
			}.orEmpty()

			return if (today.time > date.time)
				date.format(SHORT_MONTH_DAY_YEAR_WITH_COMMA) + timeText
			else
				"Today" + timeText
		}

		fun defaultBirthdaySelection(): Date {
			return Date()
		}

		/**
		 * Ten characters means a date without time, in yyyy-MM-dd or dd/MM/yyyy form; anything
		 * else must carry a zone offset.
		 */
		fun parseServerDate(date: String): Date {
			return if (date.length == 10) parseServerDateShort(date)
			else parseDate(date, SERVER_DATE_FORMAT)
		}

		fun dateToServerShortString(date: Date): String{
			return date.serverDateShort()
		}

		/**
		 * Returns null only when the full date and the short date both fail to parse.
		 */
		fun parseActivitiesDate(fulldate: String, shortDate: String): Date? {
			return DateHelper.parseDateNullable(fulldate, ACTIVITIES_DATE_FORMAT)
					?: DateHelper.parseDateNullable(shortDate, PROFILE_DATE_FORMAT)
		}

		/**
		 * A slash marks the dd/MM/yyyy form; otherwise yyyy-MM-dd is used.
		 */
		fun parseServerDateShort(date: String): Date {
			return if (date.contains("/")) parseDate(date, PROFILE_DATE_FORMAT)
			else parseDate(date, SERVER_DATE_SHORT)
		}

		fun parseServerDateShortNullable(date: String?): Date? {
			if (date == null) return null
			if (date.isBlank()) return null

			return if (date.contains("/")) parseDateNullable(date, PROFILE_DATE_FORMAT)
			else parseDateNullable(date, SERVER_DATE_SHORT)
		}

		/**
		 * The caller's format is tried first, and if it fails the short server forms are tried.
		 */
		fun parseServerDateWithDefaultFormat(date: String?, additionalFormat: String): Date? {
			if (date == null) return null
			if (date.isBlank()) return null

			return parseDateNullable(date, additionalFormat) ?: parseServerDateShortNullable(date)
		}

		fun parseServerDateNullable(date: String?): Date? {
			if (date == null) return null
			if (date.isBlank()) return null

			return try {
				if (date.length == 10) parseServerDateShortNullable(date)
				else parseDateNullable(date, SERVER_DATE_FORMAT)
			} catch (e: Exception) {
				e.printStackTrace()
				null
			}
		}

		/**
		 * Returns 0 for null, blank or unparseable input. yearToServerDate turns 0 back into an
		 * empty string and any other year into January 1st of that year, e.g. 2015 becomes
		 * "2015-01-01".
		 */
		fun getYearFromServerDate(dateString: String?): Int {
			val date = parseServerDateShortNullable(dateString) ?: return 0
			val calendar = Calendar.getInstance()
			calendar.time = date
			return calendar.get(Calendar.YEAR)
		}

		fun yearToServerDate(year: Int): String {
			return if (year == 0) ""
			else "$year-01-01"
		}

		fun educateDateString(date: Date): String {
			val sdf = SimpleDateFormat(EDUCATE_DATE_FORMAT, Locale.UK)
			return sdf.format(date)
		}

		fun feedbackDateString(date: Date): String {
			val sdf = SimpleDateFormat(FEEDBACK_DATE_FORMAT, Locale.UK)
			return sdf.format(date)
		}

		fun profileDateString(date: Date): String {
			val sdf = SimpleDateFormat(PROFILE_DATE_FORMAT, Locale.UK)
			return sdf.format(date)
		}

		fun bookMeDateString(date: Date): String {
			val sdf = SimpleDateFormat(BOOK_ME_EVENT_DATE_FORMAT, Locale.UK)
			return sdf.format(date)
		}

		fun profileDateStringNullable(date: Date?): String {
			if (date == null) return ""

			return profileDateString(date)
		}

		/**
		 * A failed parse returns the current moment, so callers cannot tell bad input from now.
		 */
		private fun parseDate(date: String, format: String): Date {
			val sdf = SimpleDateFormat(format, Locale.UK)
			return try {
				sdf.parse(date)
			} catch (e: ParseException) {
				e.printStackTrace()
				Date()
			}
		}

		fun parseActivitiesFullDate(date: String?): Date? {
			if (date == null) return null

			return parseDateNullable(date, ACTIVITIES_DATE_FORMAT)
					?: parseDateNullable(date, ACTIVITIES_DATE_FORMAT2)
		}

		/**
		 * SimpleDateFormat.parse accepts trailing characters after the pattern and fails only when
		 * the start of the text does not match.
		 */
		fun parseDateNullable(date: String?, format: String): Date? {
			if (date == null) return null

			val sdf = SimpleDateFormat(format, Locale.UK)
			return try {
				sdf.parse(date)
			} catch (e: ParseException) {
				e.printStackTrace()
				null
			}
		}

		fun getStripedTimeCalendar(): Calendar {
			val calendar = Calendar.getInstance(Locale.getDefault())
			stripCalendar(calendar)

			return calendar
		}

		fun getStripedTimeDate(date: Long): Date {
			val calendar = Calendar.getInstance(Locale.getDefault())
			calendar.timeInMillis = date
			stripCalendar(calendar)

			return calendar.time
		}

		fun getStripedTimeDate(date: Date): Date {
			val calendar = Calendar.getInstance(Locale.getDefault())
			calendar.time = date
			stripCalendar(calendar)

			return calendar.time
		}

		/**
		 * With Monday as the first day, setting Monday moves back within the same week, so a
		 * Sunday maps six days earlier, not one day later.
		 */
		fun getStripedWeekStartDate(date: Date): Date {
			val calendar = Calendar.getInstance(Locale.getDefault())
			calendar.firstDayOfWeek = Calendar.MONDAY
			calendar.time = date
			stripCalendar(calendar)
			calendar.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY)

			return calendar.time
		}

		/**
		 * Returns Sunday at 00:00, the start and not the end of that day.
		 */
		fun getStripedWeekEndDate(date: Date): Date {
			val calendar = Calendar.getInstance(Locale.getDefault())
			calendar.firstDayOfWeek = Calendar.MONDAY
			calendar.time = date
			stripCalendar(calendar)
			calendar.set(Calendar.DAY_OF_WEEK, Calendar.SUNDAY)

			return calendar.time
		}

		fun getStripedMonthStartDate(date: Date): Date {
			val calendar = Calendar.getInstance(Locale.getDefault())
			calendar.time = date
			stripCalendar(calendar)
			calendar.set(Calendar.DAY_OF_MONTH, 1)

			return calendar.time
		}

		/**
		 * Both HOUR_OF_DAY and the HOUR and AM_PM pair are zeroed, so whichever fields the
		 * calendar uses to recompute the time, it lands on 00:00 of the same day.
		 */
		private fun stripCalendar(calendar: Calendar) {
			calendar.set(Calendar.MILLISECOND, 0)
			calendar.set(Calendar.SECOND, 0)
			calendar.set(Calendar.MINUTE, 0)
			calendar.set(Calendar.HOUR_OF_DAY, 0)
			calendar.set(Calendar.HOUR, 0)
			calendar.set(Calendar.AM_PM, 0)

			calendar.clear(Calendar.MINUTE)
			calendar.clear(Calendar.SECOND)
			calendar.clear(Calendar.MILLISECOND)
		}

		/**
		 * The month is zero-based as in Calendar, and the time of day is left as it was.
		 */
		fun selectDay(calendar: Calendar, day: Int, month: Int, year: Int) {
			calendar[Calendar.YEAR] = year
			calendar[Calendar.MONTH] = month
			calendar[Calendar.DAY_OF_MONTH] = day
		}

		/**
		 * Gives the same Monday midnight as getStripedWeekStartDate.
		 */
		fun getFirstOfWeek(date: Date): Date {
			val calendar = Calendar.getInstance()
			calendar.firstDayOfWeek = Calendar.MONDAY
			calendar.time = date
			stripCalendar(calendar)
			calendar.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY)

			return calendar.time
		}

		fun getLastOfWeek(date: Date): Date {
			// Get first day of week, then add week difference to it
			val firstOfWeek = getFirstOfWeek(date)
			return Date(firstOfWeek.time + END_OF_WEEK_DIFFERENCE)
		}

		fun getFirstDayOfMonth(date: Date, fromMonday: Boolean = false): Date {
			return getFirstDayOfMonthCalendar(date, fromMonday).time
		}

		fun getFirstDayOfMonthCalendar(date: Date, fromMonday: Boolean = false): Calendar {
			val calendar = Calendar.getInstance()
			if (fromMonday)
				calendar.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY)

			calendar.time = date
			stripCalendar(calendar)
			calendar.set(Calendar.DAY_OF_MONTH, 1)

			return calendar
		}

		/**
		 * Only the year changes, so the result is today's day and month in 1990 at midnight.
		 */
		fun getFirstDayForAllTimePeriod(): Date {
			val calendar = Calendar.getInstance()
			stripCalendar(calendar)
			calendar.set(Calendar.YEAR, 1990)

			return calendar.time
		}

		/**
		 * Starting from the first of the month means adding -1 month never overflows day numbers,
		 * and January rolls back to December of the year before.
		 */
		fun getPreviousMonthDate(date: Date): Calendar {
			val calendar = getFirstDayOfMonthCalendar(date, true)
			calendar.add(Calendar.MONTH, -1)
			return calendar
		}

		fun getNextMonthDate(date: Date): Calendar {
			val calendar = getFirstDayOfMonthCalendar(date, true)
			calendar.add(Calendar.MONTH, 1)
			return calendar
		}
	}
}

/**
 * Uses the same pattern as SERVER_DATE_SHORT, so dateToServerShortString output parses back with
 * parseServerDateShort.
 */
fun Date.serverDateShort(): String =
    SimpleDateFormat("yyyy-MM-dd", Locale.UK).format(this)

fun Date.profileDisplayDate(): String =
    SimpleDateFormat("dd/MM/yyyy", Locale.UK).format(this)

fun Date.shortMonthDay(): String =
    SimpleDateFormat("MMM dd", Locale.UK).format(this)

fun Date.shortMonthDayYear(): String =
    SimpleDateFormat("MMM dd yyyy", Locale.UK).format(this)

fun Date.format(format: String): String {
    return SimpleDateFormat(format, Locale.UK).format(this)
}
