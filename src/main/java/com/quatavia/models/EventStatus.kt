/*
 * Maps status keys to event states.
 */
package com.quatavia.models

import java.io.Serializable

enum class EventStatus(val key: String) : Serializable {
    CLOSED("not_available"),
    BOOKED("paid"),
    AVAILABLE("");

    companion object {
        private val eventsMap = values().associateBy(EventStatus::key)
        /**
         * A null or unrecognised status falls back to AVAILABLE; e.g. "paid" gives BOOKED.
         */
        fun getEventByKey(status: String?) = status?.let { eventsMap[it] } ?: AVAILABLE
    }

}
