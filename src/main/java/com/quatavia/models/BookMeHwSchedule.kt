/*
 * Maps a DtoBookMeHwEvent into a schedule entry with room details, always typed SCHEDULE. Missing
 * strings default to empty. The init block parses the date, failing construction with a Throwable
 * if it is absent or unparseable, then derives setting flags. It stores the colour of SCHEDULE and
 * the date's epoch millis in base-class fields.
 */
package com.quatavia.models

import com.quatavia.helpers.DateHelper
import com.quatavia.network.dto.DtoBookMeHwEvent
import com.quatavia.utils.BookingUtil
import com.quatavia.utils.parseSoAAsString
import java.util.Date

class BookMeHwSchedule(dto: DtoBookMeHwEvent) : BaseBookMeEvent() {

    override var date: Date
    var eventKind: String = dto.eventKind?.parseSoAAsString() ?: ""

    var roomType: String = dto.roomType?.parseSoAAsString() ?: ""
    var roomName: String = dto.roomName?.parseSoAAsString() ?: ""

    override var startTime: String = dto.durationFrom?.parseSoAAsString() ?: ""
    override var endTime: String = dto.durationTo?.parseSoAAsString() ?: ""

    override var eventName: String = dto.name?.parseSoAAsString()  ?: ""
    override var serviceName: String = dto.serviceName?.parseSoAAsString() ?: ""
    override var fee = dto.fee
    override var type = EventFilter.SCHEDULE
    override var settingTypeInfo: BookMeSettingFlags

    init {
        date = DateHelper.parseServerDateShortNullable(dto.date?.parseSoAAsString()) ?: throw Throwable()

        settingTypeInfo = BookingUtil.parseEventSettingTypeFlags(dto)
        // The colour is taken from the fixed SCHEDULE type, since this class never reassigns type.
        mIndicatorColor = type.color
        mStartTimeInMillis = date.time
    }
}
