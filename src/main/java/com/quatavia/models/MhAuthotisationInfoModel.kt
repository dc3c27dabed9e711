/*
 * Turns an authorisation DTO into nullable Boolean flags and a list of child health record
 * services, all parsed through ProfileParserUtil.
 */
package com.quatavia.models

import com.quatavia.network.dto.MhAuthorisationInfoDto
import com.quatavia.utils.parseSoAAsString
import com.quatavia.utils.parsers.ProfileParserUtil

data class MhAuthotisationInfoModel(
    val ambulanceSubscriptionStatus: Boolean?,
    val childHealthRecord: Boolean?,
    val childHealthRecordsServices: List<MhChildHealthRecordModel>,
    val selfAdminStatus: Boolean?,
    val medicalTreatmentStatus: Boolean?,
    val transportationStatus: Boolean?,
) {

    /**
     * Secondary constructor that delegates to the primary one. Only childHealthRecord is first
     * turned into a string with parseSoAAsString; the other flags go to parseStatus as the DTO
     * gives them.
     */
    constructor(dto: MhAuthorisationInfoDto) : this(
        ambulanceSubscriptionStatus = ProfileParserUtil.parseStatus(dto.ambulanceSubscription),
        childHealthRecord = ProfileParserUtil.parseStatus(dto.childHealthRecord?.parseSoAAsString()),
        childHealthRecordsServices = ProfileParserUtil.parseHealthRecordServices(dto.childHealthRecordsServices),
        selfAdminStatus = ProfileParserUtil.parseStatus(dto.selfAdmin),
        medicalTreatmentStatus = ProfileParserUtil.parseStatus(dto.medicalTreatment),
        transportationStatus = ProfileParserUtil.parseStatus(dto.transportation),
    )
}
