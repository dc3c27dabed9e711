/*
 * Bundles one incident report; every field is nullable except the nature items and the general and
 * action sections.
 */
package com.quatavia.activities

import android.graphics.Bitmap
import java.util.Date

data class IncidentReportItem(
    val id: Int?,
    val date: Date?,
    val start: Date?,
    val lastModified: Date?,
    val signingDate: Date?,
    val status: IncidentReportStatus?,
    val location: String?,
    val witness: String?,
    val reportedBy: String?,
    val image: Bitmap?,
    val natureItems: List<IncidentNatureItem>,
    val generalInfo: IncidentGeneralInfo,
    val actionInfo: IncidentActionInfo
) {
    companion object {
        /**
         * Same value as the code of IncidentReportStatus.SIGNED.
         */
        const val STATUS_SIGNED = 2
    }
}
