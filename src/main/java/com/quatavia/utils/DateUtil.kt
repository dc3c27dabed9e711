/*
 * Date helpers that split seconds into minutes, step to a weekday, compute an age in years and
 * months, and open date pickers. The material library picker gets a CustomDateRangeLimiter whose
 * min and max dates match the dialog's own. The platform DatePickerDialog opens on today's date,
 * and setDates then moves it to the chosen date and applies the bounds.
 */
package com.quatavia.utils

import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import com.quatavia.R
import com.quatavia.helpers.DateHelper
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog
import java.util.Calendar
import java.util.Date

object DateUtil {

    const val SECONDS_IN_MINUTE = 60

    /**
     * Integer division, so 125 seconds gives 2 minutes, and getJustSeconds gives the remaining 5.
     */
    fun getMinutesFromSeconds(seconds: Int) = seconds / SECONDS_IN_MINUTE

    fun getJustSeconds(seconds: Int) = seconds % SECONDS_IN_MINUTE

    /**
     * Steps one day at a time, backward by default, until the weekday matches. A date that already
     * matches is returned unchanged. toDayOfWeek must be a Calendar weekday value from 1 to 7, or
     * the loop never ends.
     */
    fun getDate(fromDate: Date, toDayOfWeek: Int, isForward: Boolean = false): Date {
        val pastCalendar = Calendar.getInstance().apply { time = fromDate }
        val rollStep = if (isForward) 1 else -1
        while (pastCalendar.get(Calendar.DAY_OF_WEEK) != toDayOfWeek)
            pastCalendar.add(Calendar.DAY_OF_MONTH, rollStep)
        return pastCalendar.time
    }

    fun calculateAge(birthday: Date): AgeInfo {
        val birth = Calendar.getInstance().apply { time = birthday }
        val today = Calendar.getInstance()

        // Only months and years are compared. With Calendar months counted from 0, a November
        // birth and a February today give 1 - 10 = -9, which becomes 3 months with one year
        // borrowed.
        var months = today.get(Calendar.MONTH) - birth.get(Calendar.MONTH)
        var broughtYearOver = false
        if (months < 0) {
            months += 12
            broughtYearOver = true
        }
        val years = today.get(Calendar.YEAR) -
                birth.get(Calendar.YEAR) - (if (broughtYearOver) 1 else 0)

        // A birthday in the future gives negative years, which are clamped to 0.
        return AgeInfo(years.coerceAtLeast(0), months)
    }

    fun getAgeString(context: Context, birthday: Date?): String {
        // A null birthday yields an empty result instead of a formatted age.
        birthday ?: return ""
        val ageInfo = calculateAge(birthday)
        return context.getString(
            R.string.profile_default_info_age_template,
            ageInfo.years, ageInfo.month
        )
    }

    fun showDatePickerDialog(
        context: Context, date: Date, listener: DatePickerDialog.OnDateSetListener,
        minDate: Date? = null, maxDate: Date? = null,
        enabledDays: Array<Int>? = null
    ) {
        val calendar = Calendar.getInstance().apply { time = date }
        val dialog = DatePickerDialog.newInstance(
            listener, calendar.get(Calendar.YEAR),
            calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)
        )

        // The limiter is always attached, but enabled days are set only when given. Min and max
        // dates are then set on both the dialog and the limiter.
        val dateRangeLimiter = CustomDateRangeLimiter()
        enabledDays?.let { dateRangeLimiter.setEnabledDays(enabledDays) }
        dialog.setDateRangeLimiter(dateRangeLimiter)

        if (minDate != null) {
            val minCalendar = Calendar.getInstance().apply { time = minDate }
            dialog.minDate = minCalendar
            dateRangeLimiter.minDate = minCalendar
        }
        if (maxDate != null) {
            val maxCalendar = Calendar.getInstance().apply { time = maxDate }
            dialog.maxDate = maxCalendar
            dateRangeLimiter.maxDate = maxCalendar
        }
        dialog.setFirstDayOfWeek(Calendar.MONDAY)
        // The dialog needs a support fragment manager, so any context that is not an
        // AppCompatActivity shows nothing.
        if (context is AppCompatActivity)
            dialog.show(context.supportFragmentManager, "DatePickerDialog")
    }

    fun showDefaultDatePickerDialog(
        context: Context, dateSelection: (Calendar) -> Unit, selectedDate: Date,
        minDate: Date? = null, maxDate: Date? = null
    ) {

        val calendar = DateHelper.getStripedTimeCalendar()

        android.app.DatePickerDialog(
            context,
            { _, year, month, day ->
                val selectedCalendar = DateHelper.getStripedTimeCalendar()
                // The picked year, month and day are copied onto a fresh calendar from DateHelper
                // before the callback is called.
                selectedCalendar.set(Calendar.YEAR, year)
                selectedCalendar.set(Calendar.MONTH, month)
                selectedCalendar.set(Calendar.DAY_OF_MONTH, day)
                dateSelection(selectedCalendar)
            },
            calendar.get(Calendar.YEAR),
            calendar.get(Calendar.MONTH),
            calendar.get(Calendar.DAY_OF_MONTH)
        ).apply {
            setDates(this, selectedDate, minDate, maxDate)
        }.show()
    }

    fun showDefaultDatePickerDialog(
        context: Context, listener: android.app.DatePickerDialog.OnDateSetListener, selectedDate: Date,
        minDate: Date? = null, maxDate: Date? = null,
    ) {

        val calendar = DateHelper.getStripedTimeCalendar()

        android.app.DatePickerDialog(
            context,
            listener,
            calendar.get(Calendar.YEAR),
            calendar.get(Calendar.MONTH),
            calendar.get(Calendar.DAY_OF_MONTH)
        ).apply {
            setDates(this, selectedDate, minDate, maxDate)
        }.show()
    }

    private fun setDates(
        dialog: android.app.DatePickerDialog, selectedDate: Date,
        minDate: Date? = null, maxDate: Date? = null,
    ) {
        // updateDate takes a separate year, month and day, so the date goes through a Calendar
        // first. The bounds are set in epoch milliseconds.
        val selectedDateCalendar = Calendar.getInstance().apply { time = selectedDate }
        dialog.datePicker.updateDate(
            selectedDateCalendar.get(Calendar.YEAR),
            selectedDateCalendar.get(Calendar.MONTH),
            selectedDateCalendar.get(Calendar.DAY_OF_MONTH)
        )
        minDate?.let { dialog.datePicker.minDate = it.time }
        maxDate?.let { dialog.datePicker.maxDate = it.time }
    }

    data class AgeInfo(
        val years: Int,
        val month: Int
    )
}
