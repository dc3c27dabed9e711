package com.quatavia.feed_australia.calender

/**
 * An event a calendar day shows: the colour of its indicator and the moment it starts.
 */
open class CalendarEvent(indicatorColor: Int, startTimeInMillis: Long) {
    var mIndicatorColor: Int = indicatorColor
    var mStartTimeInMillis: Long = startTimeInMillis
}
