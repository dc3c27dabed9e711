/*
 * Immutable snapshot holding a loading flag with an optional child and an optional incident report
 * item.
 */
package com.quatavia.activities.state

import com.quatavia.activities.IncidentReportItem
import com.quatavia.models.FamilyMemberModel

data class IncidentDetailsState(
    val loading: Boolean,
    val child: FamilyMemberModel?,
    val item: IncidentReportItem?
)
