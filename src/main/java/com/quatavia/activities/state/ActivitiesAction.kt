/*
 * Sealed set of actions for the activities state; because the hierarchy is closed, a when over
 * ActivitiesAction can cover every case without an else branch.
 */
package com.quatavia.activities.state

import com.quatavia.activities.ActivitiesFilter
import com.quatavia.activities.IncidentReportItem
import com.quatavia.activities.NappyChangeItem
import com.quatavia.models.FamilyMemberModel
import com.quatavia.models.ServiceInfoModel

sealed class ActivitiesAction {
    /**
     * Carries no data, so one shared object instance serves every reload.
     */
    object ReloadData : ActivitiesAction()
    data class LoadTabData(val tab: ActivitiesTabs): ActivitiesAction()
    data class ApplyFilter(val filter: ActivitiesFilter): ActivitiesAction()
    /**
     * Same payload as LoadTabData but a distinct type, so handlers can tell the two apart.
     */
    data class ChangeTab(val tab: ActivitiesTabs) : ActivitiesAction()
    data class SelectChild(val child: FamilyMemberModel) : ActivitiesAction()
    data class MembersLoaded(val members: List<FamilyMemberModel>) : ActivitiesAction()
    data class SelectNappy(val info: NappyChangeItem) : ActivitiesAction()
    data class SelectIncident(val item: IncidentReportItem) : ActivitiesAction()
    data class SelectService(val service: ServiceInfoModel) : ActivitiesAction()
    data class RequestAcknowledge(val reportId: Int) : ActivitiesAction()
}
