package com.quatavia.feed_australia.calender

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import java.util.Calendar

/**
 * The month calendar with events: each day shows a dot in the colour of each kind of event it
 * holds, and selecting a day hands its events to the listener. The events of the month shown are
 * asked of the OnLoadEventsListener when the month changes and on updateEvents().
 */
class HhCalendarView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : CalendarView(context, attrs, defStyleAttr) {

    /**
     * A day; month counts from 0, as in Calendar.
     */
    data class DayInfo(val day: Int, val month: Int, val year: Int)

    interface OnDateSelectionListener {
        fun onDateSelected(events: List<CalendarEvent>, day: Int, month: Int, year: Int)
    }

    private var loadEventsListener: OnLoadEventsListener? = null
    private var dateSelectionListener: OnDateSelectionListener? = null

    /** The events of the month shown, by day of month. */
    private var eventsByDay: Map<Int, List<CalendarEvent>> = emptyMap()

    private val dotPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val dotRadius = 2.5f * resources.displayMetrics.density

    fun setOnLoadEventsListener(listener: OnLoadEventsListener?) {
        loadEventsListener = listener
    }

    fun setOnDateSelectedListener(listener: OnDateSelectionListener?) {
        dateSelectionListener = listener
    }

    /**
     * Asks the listener again for the events of the month shown.
     */
    fun updateEvents() {
        val year = shownMonth.get(Calendar.YEAR)
        val month = shownMonth.get(Calendar.MONTH)
        val events = loadEventsListener?.onLoadEvents(year, month) ?: emptyList()
        val day = Calendar.getInstance()
        eventsByDay = events.filter {
            day.timeInMillis = it.mStartTimeInMillis
            day.get(Calendar.YEAR) == year && day.get(Calendar.MONTH) == month
        }.groupBy {
            day.timeInMillis = it.mStartTimeInMillis
            day.get(Calendar.DAY_OF_MONTH)
        }
    }

    /**
     * Selects the given day, or today when it is null, telling the month listener even when the
     * month shown stays the same.
     */
    fun reset(dayInfo: DayInfo?) {
        val target = Calendar.getInstance()
        if (dayInfo != null) target.set(dayInfo.year, dayInfo.month, dayInfo.day)
        select(target, true)
    }

    fun getSelectedDayInfo(): DayInfo = DayInfo(
        selectedDay.get(Calendar.DAY_OF_MONTH),
        selectedDay.get(Calendar.MONTH),
        selectedDay.get(Calendar.YEAR)
    )

    override fun onMonthShown() {
        updateEvents()
    }

    override fun dispatchDateChanged() {
        super.dispatchDateChanged()
        val info = getSelectedDayInfo()
        dateSelectionListener?.onDateSelected(eventsByDay[info.day] ?: emptyList(), info.day, info.month, info.year)
    }

    override fun drawDayExtras(canvas: Canvas, day: Calendar, cx: Float, cy: Float) {
        val colors = eventsByDay[day.get(Calendar.DAY_OF_MONTH)]?.map { it.mIndicatorColor }?.distinct() ?: return
        val shown = colors.take(MAX_DOTS)
        val y = cy + dotRadius * 5
        var x = cx - (shown.size - 1) * dotRadius * 1.5f
        for (color in shown) {
            dotPaint.color = color
            canvas.drawCircle(x, y, dotRadius, dotPaint)
            x += dotRadius * 3
        }
    }

    companion object {
        private const val MAX_DOTS = 4
    }
}
