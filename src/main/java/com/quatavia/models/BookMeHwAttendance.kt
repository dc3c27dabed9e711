/*
 * Maps a DtoBookMeHwEvent into an attendance entry, defaulting missing strings to empty. The date
 * and setting flags are final so subclasses keep them. The init block sets the colour from type
 * ATTENDANCE, and subclasses such as BookMeHwAbsence reassign type and colour after it runs.
 */
package com.quatavia.models

import com.quatavia.helpers.DateHelper
import com.quatavia.network.dto.DtoBookMeHwEvent
import com.quatavia.utils.BookingUtil
import com.quatavia.utils.parseSoAAsString
import com.quatavia.utils.parsers.parseStatus
import java.util.Date

open  class BookMeHwAttendance(dto: DtoBookMeHwEvent) : BaseBookMeEvent() {


    final override var date: Date
    var eventKind: String = dto.eventKind?.parseSoAAsString() ?: ""
    var reason: String = dto.absenceReason?.parseSoAAsString() ?: ""
    /**
     * This stays null when the DTO field is absent, rather than defaulting to false.
     */
    var care24: Boolean? = dto.care24?.parseSoAAsString()?.parseStatus()

    override var startTime: String = dto.durationFrom?.parseSoAAsString() ?: ""
    override var endTime: String = dto.durationTo?.parseSoAAsString() ?: ""

    override var eventName: String = dto.name?.parseSoAAsString()  ?: ""
    override var serviceName: String = dto.serviceName?.parseSoAAsString() ?: ""

    override var fee = dto.fee
    override var type = EventFilter.ATTENDANCE
    final override var settingTypeInfo: BookMeSettingFlags

    init {
        // Construction throws when the date is missing or unparseable.
        date = DateHelper.parseServerDateShortNullable(dto.date?.parseSoAAsString()) ?: throw Throwable()

        settingTypeInfo = BookingUtil.parseEventSettingTypeFlags(dto)
        mIndicatorColor = type.color
        mStartTimeInMillis = date.time
    }
}
