/*
 * Flattens a CWA change DTO into display fields, using empty strings for missing names or paths
 * and a nullable parsed submit date. pdfFileName builds a download name from the child and service
 * names.
 */
package com.quatavia.models

import com.quatavia.helpers.DateHelper
import com.quatavia.network.dto.DtoCWAChange
import java.util.Date

class CWAChangeInfo(dto: DtoCWAChange) {
    val childId: Long = dto.child_id
    val childName = dto.child_name ?: ""
    val serviceId: Long? = dto.service_id
    val schemeId: Long? = dto.scheme_id
    val serviceName = dto.service_name ?: ""
    val pdfPath = dto.pdf_path ?: ""
    val submitDate: Date? = DateHelper.parseServerDateNullable(dto.submitted_at)

    var approved: Boolean = true

    val pdfFileName: String get() {
        val fileName = "CWA_${childName}_$serviceName.pdf"
        // Spaces become underscores, so "Ann Lee" at "Sun Club" gives "CWA_Ann_Lee_Sun_Club.pdf".
        return fileName.replace(" ", "_")
    }
}
