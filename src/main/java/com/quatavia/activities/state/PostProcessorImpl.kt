/*
 * Chooses a follow-up action for each effect. Selecting a child or service, applying a filter,
 * loading members and a successful acknowledgement all trigger ReloadData. Clearing data loads the
 * selected tab, and a tab change loads only a tab that was never initialised. The remaining
 * effects return null, which ends the chain.
 */
package com.quatavia.activities.state

import com.quatavia.models.LoadableDataState

class PostProcessorImpl :
    (ActivitiesAction, ActivitiesEffect, ActivitiesState) -> ActivitiesAction? {
    override fun invoke(
        action: ActivitiesAction,
        effect: ActivitiesEffect,
        state: ActivitiesState
    ): ActivitiesAction? =
        when (effect) {
            // ClearData resets every tab to NotInitialized in the reducer, so only the selected
            // tab is fetched here, and the others load when switched to.
            ActivitiesEffect.ClearData -> ActivitiesAction.LoadTabData(state.selectedTab)
            ActivitiesEffect.AcknowledgeSuccess -> ActivitiesAction.ReloadData
            is ActivitiesEffect.LoadStarted,
            is ActivitiesEffect.LoadFailed,
            is ActivitiesEffect.NappyLoaded,
            is ActivitiesEffect.IncidentsLoaded,
            is ActivitiesEffect.SleepReportsLoaded,
            ActivitiesEffect.AcknowledgeStarted,
            ActivitiesEffect.AcknowledgeFail,
            is ActivitiesEffect.SelectNappy,
            is ActivitiesEffect.SelectIncident -> null
            is ActivitiesEffect.SelectService -> ActivitiesAction.ReloadData
            is ActivitiesEffect.ChangeTab ->
                if (state.dataByTab(effect.tab) == LoadableDataState.NotInitialized) {
                    // A tab whose data is anything but NotInitialized is left as it is, so
                    // switching back to it fetches nothing.
                    ActivitiesAction.LoadTabData(state.selectedTab)
                } else null
            is ActivitiesEffect.SelectChild -> ActivitiesAction.ReloadData
            is ActivitiesEffect.ApplyFilter -> ActivitiesAction.ReloadData
            is ActivitiesEffect.MembersLoaded -> ActivitiesAction.ReloadData
        }
}
