package com.quatavia.models

import com.quatavia.network.dto.DtoChildHealthRecord

/**
 * My Health - Child Health Record authorization entry for a specific service.
 */
data class MhChildHealthRecordModel(
    val status: Boolean?,
    val serviceName: String,
    val childName: String,
    var serviceNameLabel: String = "",
    var childNameLabel: String = ""
) {
    /**
     * Missing service or child names become empty strings. The display labels stay empty until
     * fillLabels runs.
     */
    constructor(dto: DtoChildHealthRecord) : this(
        status = dto.hasSightedChildHealthRecord,
        serviceName = dto.serviceName.orEmpty(),
        childName = dto.childName.orEmpty()
    )
}
