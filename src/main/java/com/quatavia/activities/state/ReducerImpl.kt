/*
 * Builds the next ActivitiesState from the current state and an effect by copying it with the
 * changed fields. ClearData is the only branch that does more than copy: it first recycles bitmaps
 * held by the outgoing state. Each tab's data is set on its own. LoadStarted and LoadFailed go
 * through state helpers keyed by the effect's tab, while each loaded effect wraps its data in Info
 * in that tab's own field.
 */
package com.quatavia.activities.state

import com.quatavia.models.LoadableDataState
import com.quatavia.models.exhaustive

class ReducerImpl : (ActivitiesState, ActivitiesEffect) -> ActivitiesState {

    /**
     * Selecting a child pairs that child with its first service. MembersLoaded does the same for
     * the first member, or sets null when the list is empty. SelectService replaces only the
     * service and leaves the pair null when none is selected.
     */
    override fun invoke(state: ActivitiesState, effect: ActivitiesEffect): ActivitiesState =
        when (effect) {
            is ActivitiesEffect.ChangeTab -> state.copy(selectedTab = effect.tab)
            is ActivitiesEffect.SelectNappy -> state.copy(selectedNappy = effect.info)
            is ActivitiesEffect.SelectIncident -> state.copy(selectedIncident = effect.item)
            is ActivitiesEffect.SelectChild ->
                state.copy(selectedChildServicePair = effect.child.toPairWithFirstService())
            is ActivitiesEffect.MembersLoaded ->
                state.copy(
                    childList = effect.members,
                    selectedChildServicePair = effect.members.firstOrNull()?.toPairWithFirstService()
                )
            is ActivitiesEffect.ApplyFilter -> state.copy(filter = effect.filter)
            is ActivitiesEffect.SelectService ->
                state.copy(selectedChildServicePair = state.selectedChildServicePair?.copy(service = effect.service))

            ActivitiesEffect.ClearData -> {
                // This runs before the copy, while the old state still holds the data that is
                // about to be dropped.
                state.recycleBitmaps()
                state.copy(
                    incidentsData = LoadableDataState.NotInitialized,
                    nappyChangeData = LoadableDataState.NotInitialized,
                    sleepReportsData = LoadableDataState.NotInitialized
                )
            }
            // acknowledgeInProcess stays true from the start until either success or failure
            // clears it.
            ActivitiesEffect.AcknowledgeStarted -> state.copy(acknowledgeInProcess = true)
            ActivitiesEffect.AcknowledgeSuccess -> state.copy(acknowledgeInProcess = false)
            ActivitiesEffect.AcknowledgeFail -> state.copy(acknowledgeInProcess = false)

            is ActivitiesEffect.LoadStarted -> state.setLoading(effect.tab)
            is ActivitiesEffect.LoadFailed -> state.setLoadingFailed(effect.tab, effect.error)
            is ActivitiesEffect.NappyLoaded ->
                state.copy(
                    nappyChangeData = LoadableDataState.Info(effect.data)
                )
            is ActivitiesEffect.IncidentsLoaded ->
                state.copy(
                    incidentsData = LoadableDataState.Info(effect.data)
                )
            is ActivitiesEffect.SleepReportsLoaded ->
                state.copy(
                    sleepReportsData = LoadableDataState.Info(effect.data)
                )
        }.exhaustive
}
