/*
 * Holds the immutable state of the activities screen: one loadable list per tab, the active filter
 * and tab, the child list and the current selections. Each change makes a copy, so every step
 * yields a new instance, and dataByTab lets callers read the list for a tab without branching
 * themselves.
 */
package com.quatavia.activities.state

import com.quatavia.activities.ActivitiesFilter
import com.quatavia.activities.IncidentReportItem
import com.quatavia.activities.ActivitiesFilter.Latest
import com.quatavia.activities.NappyChangeItem
import com.quatavia.activities.SleepReportItem
import com.quatavia.models.FamilyMemberModel
import com.quatavia.models.LoadableDataState
import com.quatavia.models.SelectedChildServicePair
import com.quatavia.utils.BitmapUtil

data class ActivitiesState(
    val acknowledgeInProcess: Boolean = false,
    val incidentsData: LoadableDataState<List<IncidentReportItem>> = LoadableDataState.NotInitialized,
    val sleepReportsData: LoadableDataState<List<SleepReportItem>> = LoadableDataState.NotInitialized,
    val nappyChangeData: LoadableDataState<List<NappyChangeItem>> = LoadableDataState.NotInitialized,
    val filter: ActivitiesFilter = Latest.Latest5,
    val selectedTab: ActivitiesTabs = ActivitiesTabs.IncidentReport,
    val childList: List<FamilyMemberModel> = emptyList(),
    val selectedChildServicePair: SelectedChildServicePair? = null,

    val selectedNappy: NappyChangeItem? = null,
    val selectedIncident: IncidentReportItem? = null
) {
    /**
     * Returns null until a child-service pair has been chosen.
     */
    fun selectedChild(): FamilyMemberModel? {
        return selectedChildServicePair?.child
    }

    /**
     * Only incident items have their images recycled; when incidentsData yields no list, nothing
     * happens.
     */
    fun recycleBitmaps() {
        incidentsData.data()?.forEach {
            BitmapUtil.recycle(it.image)
        }
    }

    /**
     * Each tab maps to exactly one list, and the when must cover every tab, so a new tab needs its
     * own branch here.
     */
    fun dataByTab(tabs: ActivitiesTabs): LoadableDataState<List<Any>> {
        return when (tabs) {
            ActivitiesTabs.IncidentReport -> incidentsData
            ActivitiesTabs.SleepReport -> sleepReportsData
            ActivitiesTabs.NappyChange -> nappyChangeData
        }
    }
}
