package com.quatavia.activities.state

import com.quatavia.models.LoadableDataState

/**
 * Only the slot for the given tab changes; the other two tabs keep whatever they already hold.
 */
internal fun ActivitiesState.setLoading(tab: ActivitiesTabs) =
    when (tab) {
        ActivitiesTabs.IncidentReport -> copy(incidentsState = LoadableDataState.Loading)
        ActivitiesTabs.SleepReport -> copy(sleepReportState = LoadableDataState.Loading)
        ActivitiesTabs.NappyChange -> copy(nappyReportsState = LoadableDataState.Loading)
    }

/**
 * A failed load becomes Empty carrying the message, so the tab shows its no-data view; a null
 * error gives Empty with no message.
 */
internal fun ActivitiesState.setLoadingFailed(tab: ActivitiesTabs, error: String?) =
    when (tab) {
        ActivitiesTabs.IncidentReport -> copy(
            incidentsState = LoadableDataState.Empty(
                errorMessage = error
            )
        )
        ActivitiesTabs.SleepReport -> copy(
            sleepReportState = LoadableDataState.Empty(
                errorMessage = error
            )
        )
        ActivitiesTabs.NappyChange -> copy(
            nappyReportsState = LoadableDataState.Empty(
                errorMessage = error
            )
        )
    }
