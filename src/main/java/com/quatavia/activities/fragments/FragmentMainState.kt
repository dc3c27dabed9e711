/*
 * Holds one immutable snapshot of the activities screen: the selected tab and whether it is
 * loading, the active filter, the incident, sleep and nappy-change lists each wrapped in a
 * LoadableDataState, and the child list with the chosen child and service.
 */
package com.quatavia.activities.fragments

import com.quatavia.activities.ActivitiesFilter
import com.quatavia.activities.IncidentReportItem
import com.quatavia.activities.NappyChangeItem
import com.quatavia.activities.SleepReportItem
import com.quatavia.activities.state.ActivitiesTabs
import com.quatavia.models.FamilyMemberModel
import com.quatavia.models.LoadableDataState
import com.quatavia.models.ServiceInfoModel

/**
 * As a data class, it gets copy and value equality from these properties; selectedTabData is typed
 * List<Any>, so its items carry no element type.
 */
data class FragmentMainState(val loadingTab: Boolean,
                             val selectedTab: ActivitiesTabs,
                             val selectedTabData: LoadableDataState<List<Any>>,
                             val filter: ActivitiesFilter,
                             val incidentsData: LoadableDataState<List<IncidentReportItem>>,
                             val sleepReportsData: LoadableDataState<List<SleepReportItem>>,
                             val nappyChangeData: LoadableDataState<List<NappyChangeItem>>,
                             val childList: List<FamilyMemberModel>,
                             val selectedChild: FamilyMemberModel?,
                             val selectedService: ServiceInfoModel?)
