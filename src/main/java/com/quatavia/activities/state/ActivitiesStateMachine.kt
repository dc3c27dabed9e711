/*
 * Declares the contract the activities screen uses, plus helpers that set per-tab load status.
 * Callers send actions through accept, read states from distinctStateSubject and one-off events
 * from newsSubject, and call clear when finished.
 */
package com.quatavia.activities.state

import com.quatavia.models.LoadableDataState
import io.reactivex.Flowable
import io.reactivex.subjects.PublishSubject

interface ActivitiesStateMachine {
    val distinctStateSubject: Flowable<ActivitiesState>
    val newsSubject: PublishSubject<ActivitiesNews>
    fun accept(wish: ActivitiesAction)
    fun clear()
}

/**
 * Marks only the chosen tab's list as loading; the other two lists keep their current values.
 */
internal fun ActivitiesState.setLoading(tab: ActivitiesTabs) =
    when (tab) {
        ActivitiesTabs.IncidentReport -> copy(incidentsData = LoadableDataState.Loading)
        ActivitiesTabs.SleepReport -> copy(sleepReportsData = LoadableDataState.Loading)
        ActivitiesTabs.NappyChange -> copy(nappyChangeData = LoadableDataState.Loading)
    }

/**
 * A failed load becomes Empty carrying the error text, which may be null, for that tab only.
 */
internal fun ActivitiesState.setLoadingFailed(tab: ActivitiesTabs, error: String?) =
    when (tab) {
        ActivitiesTabs.IncidentReport -> copy(
            incidentsData = LoadableDataState.Empty(
                error = error
            )
        )
        ActivitiesTabs.SleepReport -> copy(
            sleepReportsData = LoadableDataState.Empty(
                error = error
            )
        )
        ActivitiesTabs.NappyChange -> copy(
            nappyChangeData = LoadableDataState.Empty(
                error = error
            )
        )
    }
