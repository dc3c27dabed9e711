/*
 * Groups one service's CWA changes under its name and scheme id.
 */
package com.quatavia.models

data class ApproveCwaServiceChanges(
    val serviceName: String,
    val serviceSchemeId: ServiceSchemeId,
    val cwaList: List<CWAChangeInfo>
)
