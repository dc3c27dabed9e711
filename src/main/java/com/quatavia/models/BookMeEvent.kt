/*
 * Builds a bookable event from a DtoBookMeEvent, defaulting missing text to empty strings and
 * missing flags to false. The init block parses the date, derives setting flags from the whole
 * DTO, then maps status to a filter type. The colour of that type and the date's epoch millis go
 * into base-class fields. The query methods combine isOpen, available, type and the setting flags,
 * with canBeBooked building on fullyBooked. The description helpers choose between description,
 * settingDescription and requirements.
 */
package com.quatavia.models

import com.quatavia.helpers.DateHelper
import com.quatavia.network.dto.DtoBookMeEvent
import com.quatavia.utils.BookingUtil
import com.quatavia.utils.parseNumberedBool
import com.quatavia.utils.parseSoAAsString
import com.quatavia.utils.StringUtilsHH
import java.util.Date

class BookMeEvent(dto: DtoBookMeEvent) :BaseBookMeEvent() {

    var isPenrith: Boolean = dto.belongsToPenrithEnterprise?.parseNumberedBool() ?: false
    var id: String = dto.id ?: ""
    var capacity: Int? = dto.capacity
    /**
     * A null here is kept rather than defaulted, because fullyBooked treats a null count
     * differently from zero.
     */
    var available: Int? = dto.available
    override var date: Date
    var status: EventStatus = EventStatus.getEventByKey(dto.status?.parseSoAAsString())

    var isOpen: Boolean = dto.isOpen ?: false
    var isHidden: Boolean = dto.isHidden ?: false
    var isViewOnly: Boolean = dto.isViewOnly ?: false

    private var description: String = dto.description?.parseSoAAsString() ?: ""
    private var settingDescription: String = dto.settingDescription?.parseSoAAsString() ?: ""
    val closedCustomMessage : String? = dto.closedCustomMessage?.parseSoAAsString()
    val descriptionFiles: List<FileInfoModel>? = dto.descriptionAttachFiles?.map { FileInfoModel.from(it) }

    var requirements: String = dto.requirements?.parseSoAAsString() ?: ""
    val requirementsFiles: List<FileInfoModel>? = dto.requirementAttachFiles?.map { FileInfoModel.from(it) }

    override var startTime: String = dto.durationFrom?.parseSoAAsString() ?: ""
    override var endTime: String = dto.durationTo?.parseSoAAsString() ?: ""

    override var eventName: String = dto.name?.parseSoAAsString()  ?: ""
    override var serviceName: String = dto.serviceName?.parseSoAAsString() ?: ""
    var serviceId: Long= dto.serviceId ?: 0L
    override var fee = dto.fee
	override var type: EventFilter
    override var settingTypeInfo: BookMeSettingFlags

    init {
        // Construction fails with a bare Throwable when the date field is missing or the parser
        // yields null, so no instance ever has an unset date.
        date = DateHelper.parseServerDateShortNullable(dto.date?.parseSoAAsString()) ?: throw Throwable()
        type = EventFilter.ALL
        settingTypeInfo = BookingUtil.parseEventSettingTypeFlags(dto)
        // The when covers every EventStatus value, so the placeholder ALL assigned above is always
        // replaced.
        type = when (status) {
            EventStatus.CLOSED -> EventFilter.CLOSED
            EventStatus.BOOKED -> EventFilter.BOOKED
            EventStatus.AVAILABLE -> EventFilter.AVAILABLE
        }
        // Set only after type holds its final value, so the colour matches the status-derived
        // filter and not the placeholder.
        mIndicatorColor = type.color
        mStartTimeInMillis = date.time
    }

    fun getAllFiles(): List<FileInfoModel> {
        val out = arrayListOf<FileInfoModel>()
        descriptionFiles?.let { out.addAll(it) }
        requirementsFiles?.let { out.addAll(it) }
        return out
    }

    fun universalDescription(): String {
        return if (description.isNotBlank()) {
            description
        } else {
            settingDescription
        }
    }

    /**
     * Unlike universalDescription, this never falls back to settingDescription; a blank
     * description becomes "" before being joined with requirements by a newline delimiter.
     */
    fun fullDescription():String {
        val descriptionRaw = if (description.isNotBlank()) {
            description
        } else {
            ""
        }
        return if (requirements.isNotBlank()) {
            StringUtilsHH.addStringWithDelimiter("\n", descriptionRaw, requirements)
        } else {
            descriptionRaw
        }
    }

    /**
     * Requires isOpen and not fullyBooked. For example, isOpen true with available 2 gives true,
     * and available 0 gives false.
     */
    fun canBeBooked(): Boolean {
        return isOpen && !fullyBooked()
    }

    /**
     * A known count decides alone: available 0 or negative gives true, and 3 gives false. Only
     * when available is null does the Vac setting flag decide.
     */
    fun fullyBooked(): Boolean {
        return available?.let { it < 1 }
                ?: settingTypeInfo.isType(BookMeSettingType.Vac)
    }

    fun canOpenDetails(): Boolean {
        return when(type) {
            // These filters open details regardless of isOpen.
            EventFilter.BOOKED, EventFilter.CLOSED -> true
            else -> isOpen || isViewOnly
        }
    }

    fun isBooked():Boolean {
        return type == EventFilter.BOOKED
    }

    /**
     * With startTime "09:00" and endTime "10:30", the result is the formatted date followed by ",
     * 09:00 - 10:30"; empty times still leave the separators.
     */
    fun timeDisplayString(): String {
        return DateHelper.bookMeDateString(date) + ", " + startTime + " - " + endTime
    }
}
