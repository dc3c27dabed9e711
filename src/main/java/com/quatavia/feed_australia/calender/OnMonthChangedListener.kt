package com.quatavia.feed_australia.calender

import java.util.Calendar

/**
 * Told when a calendar shows another month, with the first day of that month.
 */
interface OnMonthChangedListener {
    fun onMonthChanged(monthCalendar: Calendar?)
}
