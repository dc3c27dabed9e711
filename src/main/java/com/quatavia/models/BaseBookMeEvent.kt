/*
 * Abstract calendar event whose subclasses supply name, times, date, fee, service and setting
 * flags; it adds filter matching and a check for the Vac setting type.
 */
package com.quatavia.models

import com.quatavia.feed_australia.calender.CalendarEvent
import java.util.Date

abstract class BaseBookMeEvent : CalendarEvent(0, 0) {
    abstract var eventName: String
    abstract var type: EventFilter
    abstract var settingTypeInfo: BookMeSettingFlags
    abstract var startTime: String
    abstract var endTime: String
    abstract var date: Date
    abstract var fee: Double
    abstract var serviceName: String

    /**
     * Colour of the event's indicator, the one the calendar shows.
     */
    val color: Int get() = mIndicatorColor

    /**
     * An empty filter set matches nothing.
     */
    fun isInFilterSet(eventsFilterSet: Set<EventFilter>): Boolean = type in eventsFilterSet
    fun isVac(): Boolean = settingTypeInfo.isType(BookMeSettingType.Vac)
}
