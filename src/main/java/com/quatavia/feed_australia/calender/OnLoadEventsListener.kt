package com.quatavia.feed_australia.calender

/**
 * Gives a calendar the events of a month (month from 0, as in Calendar); null when that month's
 * events are not loaded yet.
 */
interface OnLoadEventsListener {
    fun onLoadEvents(year: Int, month: Int): List<CalendarEvent>?
}
