/*
 * A date field that shows a chosen date and lets the user pick a new one. Each subclass inflates
 * its own layout and passes it to initViews, which finds the label, date text, calendar icon and
 * error icon, and makes the text and icon open a picker. The picker is limited by edgeDate
 * according to selectedDateDialogMode, and it opens on the current date or on a default. A picked
 * day goes first to the listener and then to updateDate. updateDate stores the date, shows its
 * text, and shows the error icon only when highlighting is asked for and there is no date.
 */
package com.quatavia.views

import android.app.DatePickerDialog
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.DatePicker
import android.widget.ImageButton
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.quatavia.R
import com.quatavia.helpers.CommonHelper
import com.quatavia.helpers.DateHelper
import java.lang.ref.WeakReference
import java.util.Calendar
import java.util.Date

abstract class ViewDateInputBase : ConstraintLayout {

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    private var txtDate: TextView? = null
    private var btnIconDate: ImageButton? = null
    private var btnError: ImageButton? = null
    private var txtLabel: TextView? = null

    private var currentDate: Date? = null
    /**
     * Held weakly, so this view does not keep the listener alive. If the listener has been
     * collected, a picked date is still shown.
     */
    private var weakListener: WeakReference<DateChangeListener>? = null

    private val dobClickListener = OnClickListener {
        showDatePickerDialog()
    }

    fun initViews(view: View) {
        txtDate = view.findViewById(R.id.txt_date)
        btnIconDate = view.findViewById(R.id.icon_date)
        btnError = view.findViewById(R.id.btn_error)
        txtLabel = view.findViewById(R.id.txt_label)

        btnIconDate?.setOnClickListener(dobClickListener)
        txtDate?.setOnClickListener(dobClickListener)
    }

    /**
     * MIN makes edgeDate the earliest date that can be picked, MAX makes it the latest, and NONE
     * leaves the picker without a limit.
     */
    var selectedDateDialogMode: DateSelectionMode = DateSelectionMode.NONE
    var edgeDate: Calendar = DateHelper.getStripedTimeCalendar()

    fun setListener(listener: DateChangeListener) {
        this.weakListener = WeakReference(listener)
    }

    fun update(date: Date?, shouldHighlight: Boolean = false) {
        updateDate(date, shouldHighlight)
    }

    fun updateLabel(label: String) {
        txtLabel?.text = label
    }

    fun updateLabel(labelRes: Int) {
        txtLabel?.setText(labelRes)
    }

    fun updateDate(date: Date?, shouldHighlight: Boolean) {
        currentDate = date
        txtDate?.text = DateHelper.profileDateStringNullable(date)

        // Example: update(null, true) shows the error icon, while update(null) or any non-null
        // date hides it.
        btnError?.let { CommonHelper.updateViewVisibility(it, shouldHighlight && date == null) }
    }

    private fun showDatePickerDialog() {
        // Points to the same Calendar object as edgeDate, since assignment does not copy it.
        val selectedCalendar = edgeDate

        val datePicker = DatePickerDialog(
            context,
            { _: DatePicker, year: Int, month: Int, dayOfMonth: Int ->
                val calendar = DateHelper.getStripedTimeCalendar().apply {
                    set(Calendar.YEAR, year)
                    set(Calendar.MONTH, month)
                    set(Calendar.DAY_OF_MONTH, dayOfMonth)
                }
                // The month from the DatePicker is zero-based, like Calendar.MONTH, so it is set
                // without adjustment.
                onDaySelected(calendar)
            },
            selectedCalendar.get(Calendar.YEAR),
            selectedCalendar.get(Calendar.MONTH),
            selectedCalendar.get(Calendar.DAY_OF_MONTH)
        )

        when (selectedDateDialogMode) {
            DateSelectionMode.MIN -> datePicker.datePicker.setMinDate(selectedCalendar.timeInMillis)
            DateSelectionMode.MAX -> datePicker.datePicker.setMaxDate(selectedCalendar.timeInMillis)
            else -> Unit
        }

        // With no date chosen yet, the picker opens on DateHelper.defaultBirthdaySelection() and
        // not on edgeDate.
        val newDate = currentDate ?: DateHelper.defaultBirthdaySelection()
        val newCalendar = Calendar.getInstance()
        newCalendar.setTime(newDate)
        datePicker.datePicker.updateDate(
            newCalendar.get(Calendar.YEAR),
            newCalendar.get(Calendar.MONTH),
            newCalendar.get(Calendar.DAY_OF_MONTH)
        )
        datePicker.show()
    }

    private fun onDaySelected(calendar: Calendar) {
        // The listener hears of the picked date before this view shows it.
        weakListener?.get()?.updateDateValue(calendar.time)
        updateDate(calendar.time, false)
    }

    enum class DateSelectionMode {
        MAX, MIN, NONE
    }

    /**
     * As a fun interface, it can be given to setListener as a lambda.
     */
    fun interface DateChangeListener {
        fun updateDateValue(newValue: Date)
    }
}
