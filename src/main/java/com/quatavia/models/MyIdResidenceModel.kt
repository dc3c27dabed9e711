/*
 * Holds a person's residence answers and fills them from a DtoMyIdResidence. fill converts each
 * DTO value through parseSoAAsString: yes/no answers go through ProfileParserUtil.parseStatus,
 * dates through DateHelper, and text falls back to an empty string. hasData then reports whether
 * any of the main yes/no answers came through.
 */
package com.quatavia.models

import com.quatavia.helpers.DateHelper
import com.quatavia.network.dto.DtoMyIdResidence
import com.quatavia.utils.parseSoAAsString
import com.quatavia.utils.parsers.ProfileParserUtil
import java.util.Date

data class MyIdResidenceModel(
    var livingInAusPermanently: Boolean? = null,
    var sponsoredStudent: Boolean? = null,
    var sponsoredStudentComment: AttachmentCommentModel = AttachmentCommentModel.build(""),
    var travelledOutside: Boolean? = null,
    var bornInAus: Boolean? = null,
    var bornInAusComment: AttachmentCommentModel = AttachmentCommentModel.build(""),
    var ausLiveFrom: Date? = null,
    var birthCountry: String = "",
    var citizenshipCountry: String = "",
    var visaType: String = "",
    var visaSubClass: String = "",
    var visaGrantedAt: Date? = null,
    var visaChanged: Boolean? = null,
    var visaChangedSubClass: String = "",
    var visaChangedAt: Date? = null) {

    /**
     * Overwrites every field from the DTO, so earlier values, including any set through
     * setNewVisaType, are replaced.
     */
    fun fill(dto: DtoMyIdResidence) {
        with(dto) {
            livingInAusPermanently = ProfileParserUtil.parseStatus(residenceAusPermanent?.parseSoAAsString())
            sponsoredStudent = ProfileParserUtil.parseStatus(residenceSponsoredStudent?.parseSoAAsString())
            travelledOutside = ProfileParserUtil.parseStatus(residenceTravelledOutside?.parseSoAAsString())
            bornInAus = ProfileParserUtil.parseStatus(residenceBornInAus?.parseSoAAsString())
            // Fills the existing comment objects in place rather than replacing them; copies made
            // with the data class copy() share these objects and see the change.
            sponsoredStudentComment.fill(residenceSponsoredStudentComments)
            bornInAusComment.fill(residenceBornInAusComments)
            // The dto has its own ausLiveFrom, so the model's field is qualified explicitly
            this@MyIdResidenceModel.ausLiveFrom = DateHelper.parseServerDateShortNullable(ausLiveFrom?.parseSoAAsString())
            // Text fields become "" when the DTO value is null or parses to null, so they are
            // never null.
            birthCountry = residenceBirthCountry?.parseSoAAsString() ?: ""
            citizenshipCountry = residenceCitizenshipCountry?.parseSoAAsString() ?: ""
            visaType = residenceVisaType?.parseSoAAsString() ?: ""
            visaSubClass = residenceVisaSubClass?.parseSoAAsString() ?: ""
            visaGrantedAt = DateHelper.parseServerDateShortNullable(residenceVisaGrantedAt?.parseSoAAsString())
            visaChanged = ProfileParserUtil.parseStatus(residenceVisaChanged?.parseSoAAsString())
            visaChangedSubClass = residenceVisaChangedSubClass?.parseSoAAsString() ?: ""
            visaChangedAt = DateHelper.parseServerDateShortNullable(residenceVisaChangedAt?.parseSoAAsString())
        }
    }

    fun setNewVisaType(key: String) {
        visaType = key
    }

    /**
     * Only the four yes/no answers count; a model with just countries, dates, visa fields or
     * visaChanged set returns false.
     */
    fun hasData(): Boolean =
        livingInAusPermanently != null || sponsoredStudent != null || travelledOutside != null || bornInAus != null
}
