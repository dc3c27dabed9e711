/*
 * Maps an education entry between server DTOs and a model that stores years as plain ints, where
 * zero or less means the year is unknown. from reads the download DTO, and toDto builds the upload
 * DTO. periodDisplay formats the years for display.
 */
package com.quatavia.models

import com.quatavia.helpers.DateHelper
import com.quatavia.network.dto.DtoMyIdEducation
import com.quatavia.network.dto.DtoMyIdEducationUpload
import com.quatavia.utils.bodybuilders.toStatus
import com.quatavia.utils.parseSoAAsString
import com.quatavia.utils.parsers.parseStatus

data class MyIdEducationModel(
    var school: String = "", var description: String = "", var graduated: Boolean? = null, var startYear: Int = 0, var endYear: Int = 0
) {

    /**
     * Years of zero or less render as an empty string.
     */
    private fun yearDisplayString(value: Int) = if (value > 0) value.toString() else ""

    /**
     * With startYear 2010 and endYear 0 this gives "2010 - ", and with both 0 it gives "".
     */
    fun periodDisplay(): String =
        if (startYear <= 0 && endYear <= 0) "" else "${yearDisplayString(startYear)} - ${yearDisplayString(endYear)}"

    companion object {
        fun from(dtoEducation: DtoMyIdEducation): MyIdEducationModel = with(dtoEducation) {
            MyIdEducationModel(
                school = school.parseSoAAsString() ?: "",
                description = description.parseSoAAsString() ?: "",
                graduated = graduated.parseSoAAsString()?.parseStatus(),
                startYear = DateHelper.getYearFromServerDate(startDate.parseSoAAsString()),
                endYear = DateHelper.getYearFromServerDate(endDate.parseSoAAsString())
            )
        }
    }

    /**
     * The arguments are positional, so this order (description, end date, status, school, start
     * date) must match the DtoMyIdEducationUpload constructor.
     */
    fun toDto() = DtoMyIdEducationUpload(
        description,
        DateHelper.yearToServerDate(endYear),
        graduated?.toStatus(),
        school,
        DateHelper.yearToServerDate(startYear)
    )
}
