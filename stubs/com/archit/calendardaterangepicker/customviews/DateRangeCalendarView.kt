// Stand-in for archit's DateRangeCalendarView: a small month grid that picks a first date and then a range, called members only.
package com.archit.calendardaterangepicker.customviews

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import java.text.DateFormatSymbols
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class DateRangeCalendarView : LinearLayout {
    constructor(context: Context) : super(context) {
        build()
    }

    /**
     * The attribute set goes only to LinearLayout here, so this stub reads none of the custom XML
     * attributes that the library's view takes from a layout file, and every look and week offset
     * comes from the defaults and setters below.
     */
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        build()
    }

    interface CalendarListener {
        fun onFirstDateSelected(startDate: Calendar)
        fun onDateRangeSelected(startDate: Calendar, endDate: Calendar)
    }

    private val shownMonth: Calendar = startOfDay(Calendar.getInstance()).apply { set(Calendar.DAY_OF_MONTH, 1) }
    private var firstDayOfWeek = Calendar.SUNDAY
    private var rangeStart: Calendar? = null
    private var rangeEnd: Calendar? = null
    private var calendarListener: CalendarListener? = null

    private lateinit var title: TextView
    private val texts = ArrayList<TextView>()
    private val weekDayLabels = ArrayList<TextView>()
    private val weekRows = ArrayList<LinearLayout>()
    private val dayCells = ArrayList<TextView>()

    fun setCalendarListener(listener: CalendarListener?) {
        calendarListener = listener
    }

    /** Moves the first column from Sunday by this many days, so 1 starts the weeks on Monday. */
    fun setWeekOffset(offset: Int) {
        firstDayOfWeek = ((Calendar.SUNDAY - 1 + offset) % 7 + 7) % 7 + 1
        refresh()
    }

    fun setFonts(typeface: Typeface) {
        texts.forEach { it.typeface = typeface }
        title.setTypeface(typeface, Typeface.BOLD)
    }

    /** Marks the range without telling the listener, and shows the month of its start. */
    fun setSelectedDateRange(startDate: Calendar, endDate: Calendar) {
        rangeStart = startOfDay(startDate)
        rangeEnd = startOfDay(endDate)
        shownMonth.timeInMillis = startOfDay(startDate).apply { set(Calendar.DAY_OF_MONTH, 1) }.timeInMillis
        refresh()
    }

    fun resetAllSelectedViews() {
        rangeStart = null
        rangeEnd = null
        refresh()
    }

    private fun dp(value: Float) =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, resources.displayMetrics).toInt()

    private fun cell(text: String = ""): TextView = TextView(context).apply {
        this.text = text
        gravity = Gravity.CENTER
        setPadding(0, dp(8f), 0, dp(8f))
        setTextColor(TEXT_COLOR)
        layoutParams = LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f)
        texts.add(this)
    }

    private fun row(): LinearLayout = LinearLayout(context).apply {
        orientation = HORIZONTAL
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
    }

    private fun build() {
        orientation = VERTICAL

        val header = row()
        val previous = cell("‹").apply { setOnClickListener { moveMonth(-1) } }
        title = cell().apply {
            layoutParams = LayoutParams(0, LayoutParams.WRAP_CONTENT, 5f)
            setTypeface(typeface, Typeface.BOLD)
        }
        val next = cell("›").apply { setOnClickListener { moveMonth(1) } }
        header.addView(previous)
        header.addView(title)
        header.addView(next)
        addView(header)

        val labels = row()
        repeat(7) {
            val label = cell().apply { setTextColor(LABEL_COLOR) }
            weekDayLabels.add(label)
            labels.addView(label)
        }
        addView(labels)

        repeat(6) {
            val week = row()
            repeat(7) {
                val day = cell().apply { setOnClickListener { v -> if (v.isClickable) onDayClicked(v.tag as Calendar) } }
                dayCells.add(day)
                week.addView(day)
            }
            weekRows.add(week)
            addView(week)
        }
        refresh()
    }

    private fun moveMonth(months: Int) {
        shownMonth.add(Calendar.MONTH, months)
        refresh()
    }

    private fun onDayClicked(day: Calendar) {
        val start = rangeStart
        if (start == null || rangeEnd != null || key(day) < key(start)) {
            rangeStart = day
            rangeEnd = null
            refresh()
            calendarListener?.onFirstDateSelected(day.clone() as Calendar)
        } else {
            rangeEnd = day
            refresh()
            calendarListener?.onDateRangeSelected(start.clone() as Calendar, day.clone() as Calendar)
        }
    }

    private fun refresh() {
        if (dayCells.isEmpty()) return
        title.text = SimpleDateFormat("MMMM yyyy", Locale.getDefault()).format(shownMonth.time)

        val names = DateFormatSymbols.getInstance().shortWeekdays
        weekDayLabels.forEachIndexed { i, label ->
            label.text = names[(firstDayOfWeek - 1 + i) % 7 + 1]
        }

        val day = shownMonth.clone() as Calendar
        day.add(Calendar.DATE, -((day[Calendar.DAY_OF_WEEK] - firstDayOfWeek + 7) % 7))
        val month = shownMonth[Calendar.MONTH]
        val start = rangeStart?.let { key(it) }
        val end = rangeEnd?.let { key(it) } ?: start
        dayCells.forEachIndexed { i, cell ->
            val inMonth = day[Calendar.MONTH] == month
            // A sixth week that lies wholly in the next month is not shown.
            if (i % 7 == 0) weekRows[i / 7].visibility = if (inMonth || i == 0) View.VISIBLE else View.GONE
            cell.text = if (inMonth) day[Calendar.DAY_OF_MONTH].toString() else ""
            cell.isClickable = inMonth
            cell.tag = day.clone()
            val selected = inMonth && start != null && end != null && key(day) in start..end
            cell.setBackgroundColor(if (selected) SELECTED_COLOR else Color.TRANSPARENT)
            cell.setTextColor(if (selected) Color.WHITE else TEXT_COLOR)
            day.add(Calendar.DATE, 1)
        }
    }

    private companion object {
        const val TEXT_COLOR = 0xFF212121.toInt()
        const val LABEL_COLOR = 0xFF757575.toInt()
        const val SELECTED_COLOR = 0xFF0073B6.toInt()

        fun startOfDay(c: Calendar): Calendar = (c.clone() as Calendar).apply {
            set(Calendar.HOUR_OF_DAY, 0)
            set(Calendar.MINUTE, 0)
            set(Calendar.SECOND, 0)
            set(Calendar.MILLISECOND, 0)
        }

        fun key(c: Calendar) = c[Calendar.YEAR] * 10000 + c[Calendar.MONTH] * 100 + c[Calendar.DAY_OF_MONTH]
    }
}
