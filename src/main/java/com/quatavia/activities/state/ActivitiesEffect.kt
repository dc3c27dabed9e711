/*
 * Defines every effect the activities state can receive: acknowledgement progress, selecting a
 * filter, child, service, tab, nappy or incident item, loaded lists, and load start or failure per
 * tab. Because the class is sealed, a `when` over it can be exhaustive.
 */
package com.quatavia.activities.state

import com.quatavia.activities.ActivitiesFilter
import com.quatavia.activities.IncidentReportItem
import com.quatavia.activities.NappyChangeItem
import com.quatavia.activities.SleepReportItem
import com.quatavia.models.FamilyMemberModel
import com.quatavia.models.ServiceInfoModel

sealed class ActivitiesEffect {
    /**
     * These objects carry no payload, so each is one shared instance that equals only itself.
     */
    object ClearData : ActivitiesEffect()
    object AcknowledgeStarted : ActivitiesEffect()
    object AcknowledgeSuccess : ActivitiesEffect()
    object AcknowledgeFail : ActivitiesEffect()
    data class ApplyFilter(val filter: ActivitiesFilter) : ActivitiesEffect()
    data class SelectChild(val child: FamilyMemberModel) : ActivitiesEffect()
    data class MembersLoaded(val members: List<FamilyMemberModel>) : ActivitiesEffect()
    data class SelectService(val service: ServiceInfoModel) : ActivitiesEffect()
    data class ChangeTab(val tab: ActivitiesTabs) : ActivitiesEffect()
    data class SelectNappy(val info: NappyChangeItem) : ActivitiesEffect()
    data class SelectIncident(val item: IncidentReportItem) : ActivitiesEffect()
    /**
     * Load start and failure name their tab, but the three loaded lists do not.
     */
    data class LoadStarted(val tab: ActivitiesTabs) : ActivitiesEffect()
    data class IncidentsLoaded(val data: List<IncidentReportItem>) : ActivitiesEffect()
    data class SleepReportsLoaded(val data: List<SleepReportItem>) : ActivitiesEffect()
    data class NappyLoaded(val data: List<NappyChangeItem>) : ActivitiesEffect()
    /**
     * The error is nullable, so a failure may arrive without any message.
     */
    data class LoadFailed(val tab: ActivitiesTabs, val error: String?) : ActivitiesEffect()
}
