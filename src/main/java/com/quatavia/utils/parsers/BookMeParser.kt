/*
 * Turns Gson JSON trees into event, subsidy and enrollment models. parseEvents walks an array and
 * picks a model for each object: a kind field routes through one shared DtoBookMeHwEvent to an
 * absence, schedule or attendance model, and an object with only a type field falls back to
 * BookMeEvent. parseTransactionInfo pairs a parsed balance with the non-null subsidies, and
 * parseEnrollment looks up a child under a service in a nested map. Each call creates its own Gson
 * instance, and no state is kept between calls.
 */
package com.quatavia.utils.parsers

import android.util.Log
import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.quatavia.models.BaseBookMeEvent
import com.quatavia.models.BmSubsidyInfo
import com.quatavia.models.BmTransactionSubsidyInfo
import com.quatavia.models.BookMeEvent
import com.quatavia.models.BookMeHwAbsence
import com.quatavia.models.BookMeHwAttendance
import com.quatavia.models.BookMeHwSchedule
import com.quatavia.network.dto.DtoBmBalanceItem
import com.quatavia.network.dto.DtoBookMeEvent
import com.quatavia.network.dto.DtoBookMeHwEvent
import com.quatavia.network.dto.DtoSubsidyWithBalanceResponse
import com.quatavia.utils.parseDouble

class BookMeParser {
    companion object {
        private val LOG_TAG = BookMeParser::class.java.simpleName

        /**
         * Public, unlike the kind field; parseEvents only checks that this field is present, never
         * its value, when choosing the BookMeEvent fallback.
         */
        const val FIELD_EVENT_TYPE = "event_type"

        private const val FIELD_EVENT_KIND = "event_kind"

        private const val TYPE_ATTENDANCE = "attendance"
        private const val TYPE_ABSENCE = "absence"
        private const val TYPE_SCHEDULE = "schedule"

        /**
         * Returns events in array order. It skips JSON nulls, non-objects, objects with neither
         * field, and any element whose parsing throws. A failure is logged and the loop goes on,
         * so one bad element never empties the result, and an empty array gives an empty list.
         */
        fun parseEvents(array: JsonArray): List<BaseBookMeEvent> {
            val events = mutableListOf<BaseBookMeEvent>()
            val gson = Gson()
            array.forEach {
                try {
                    if (!it.isJsonNull && it.isJsonObject) {
                        val obj = it.asJsonObject
                        //events carrying a kind field
                        if (obj.has(FIELD_EVENT_KIND) && obj[FIELD_EVENT_KIND].isJsonPrimitive) {
                            // A kind field wins even when event_type is also present. Any
                            // primitive is read as its string form, so a kind of 5 becomes "5" and
                            // matches no type.
                            val kind = obj[FIELD_EVENT_KIND].asString
                            parseHmEvent(gson, obj, events, kind)
                        } else if (obj.has(FIELD_EVENT_TYPE)) {
                            //fallback to book-me
                            val event = gson.fromJson(obj, DtoBookMeEvent::class.java)
                            events.add(BookMeEvent(event))
                        }
                    }
                } catch (e: Exception) {
                    Log.w(LOG_TAG, "parse book me error", e)
                }
            }
            return events
        }

        private fun parseHmEvent(
            gson: Gson, obj: JsonObject, events: MutableList<BaseBookMeEvent>,
            kind: String,
        ) {
            // The DTO is built before the kind is checked, so an unknown kind still costs a
            // deserialization and then adds nothing.
            val hmEvent = gson.fromJson(obj, DtoBookMeHwEvent::class.java)

            // Matching is exact and case-sensitive, so "Absence" falls through and no event is
            // added.
            when (kind) {
                TYPE_ABSENCE -> {
                    addAbsence(hmEvent, events)
                }

                TYPE_SCHEDULE -> {
                    addSchedule(hmEvent, events)
                }

                TYPE_ATTENDANCE -> {
                    addAttendance(hmEvent, events)
                }
            }
        }

        private fun addSchedule(dto: DtoBookMeHwEvent, events: MutableList<BaseBookMeEvent>) {
            events.add(BookMeHwSchedule(dto))
        }

        private fun addAttendance(dto: DtoBookMeHwEvent, events: MutableList<BaseBookMeEvent>) {
            events.add(BookMeHwAttendance(dto))
        }

        private fun addAbsence(dto: DtoBookMeHwEvent, events: MutableList<BaseBookMeEvent>) {
            events.add(BookMeHwAbsence(dto))
        }

        /**
         * A missing or JSON null element gives 0.0. Otherwise the balance string goes to
         * parseDouble, and a null at either step also ends as 0.0.
         */
        private fun parseBalanceFromBalanceElement(balance: JsonElement?): Double {
            val gson = Gson()
            var balanceParsed = 0.0
            if (balance != null && !balance.isJsonNull) {
                val balanceItem = gson.fromJson(balance, DtoBmBalanceItem::class.java)
                balanceParsed = balanceItem.balance?.parseDouble() ?: 0.0
            }
            return balanceParsed
        }

        fun parseTransactionInfo(dto: DtoSubsidyWithBalanceResponse): BmTransactionSubsidyInfo {
            val balance = parseBalanceFromBalanceElement(dto.balance)
            // Null entries in the subsidy list are dropped and a null list becomes an empty one,
            // so the items never contain nulls.
            val items = dto.subsidies?.filterNotNull()?.map { BmSubsidyInfo(it) } ?: listOf()
            return BmTransactionSubsidyInfo(balance, items)
        }

        /**
         * Expects an object keyed by service id strings, each holding an object keyed by child id
         * strings. For example, {"12":{"7":3}} with serviceId 12 and childId 7 gives true, while a
         * value of 0, a negative number or JSON null gives false, as does a missing key at either
         * level.
         */
        fun parseEnrollment(
            jsonElement: JsonElement,
            childId: Long,
            serviceId: Long,
        ): Boolean {
            var isEnrolled = false
            try {
                if (!jsonElement.isJsonObject || jsonElement.isJsonNull) return false

                val enrollments = jsonElement.asJsonObject
                val actualServiceIdStr = serviceId.toString()
                val actualChildIdStr = childId.toString()
                if (enrollments.has(actualServiceIdStr) && enrollments[actualServiceIdStr].isJsonObject) {
                    val childEnrollment = enrollments.getAsJsonObject(actualServiceIdStr)
                    // A string primitive such as "abc" makes asLong throw; the catch below logs
                    // the error and false is returned.
                    if (childEnrollment.has(actualChildIdStr)
                        && !childEnrollment[actualChildIdStr].isJsonNull
                        && childEnrollment[actualChildIdStr].isJsonPrimitive
                        && childEnrollment[actualChildIdStr].asLong > 0
                    ) {
                        isEnrolled = true
                    }
                }

            } catch (ex: Exception) {
                Log.w(LOG_TAG, "Parse Enrollment fail", ex)
            }

            return isEnrolled
        }
    }
}
