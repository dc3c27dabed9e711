/*
 * Lists planning cycles for the selected child and service on the same service-selection base as
 * the observation list. It supplies the cycle (cop) state and warning streams, load-more and
 * to-top actions, empty-list texts and title. Tapping an item routes to the planning cycle detail
 * screen.
 */
package com.quatavia.educate.fragments

import com.quatavia.R
import com.quatavia.educate.EducateListModel
import com.quatavia.educate.EducateListState
import com.quatavia.educate.ExternalEducateLoadMoreAction
import com.quatavia.educate.ExternalEducateToTopAction
import com.quatavia.educate.ObservationLoadError
import com.quatavia.models.EducateBaseItemModel
import com.quatavia.models.SingleLineLabel
import com.quatavia.models.TwoLinesInfo

import io.reactivex.rxjava3.core.Flowable

class FragmentPlanningCycle : BaseEducateServiceSelectionFragment() {

    /**
     * Built once per fragment instance and returned unchanged by every getNoDataTitlesInfo call.
     */
    private val noDataTitlesInfo = TwoLinesInfo(
        title = SingleLineLabel(R.string.educate_cop_no_data),
        subtitle = SingleLineLabel(R.string.educate_invite_your_service_cop_no_data)
    )
    override fun getNoDataTitlesInfo(): TwoLinesInfo {
        return noDataTitlesInfo
    }

    /**
     * No navigation happens unless a child with a short name and a service with a scheme are all
     * selected.
     */
    override fun onSelect(item: EducateBaseItemModel, position: Int) {
        val childId = selectedChild?.id ?: return
        val childShortName = selectedChild?.shortName ?: return
        val serviceScheme = selectedService?.serviceScheme ?: return

        // The item id is sent as copId. The child and scheme come from the current selection.
        fragmentsRouter?.openPlanningCycleDetail(
            copId = item.id,
            childId = childId,
            serviceScheme = serviceScheme,
            childName = childShortName
        )
    }

    override fun getToolbarTitle(): String = getString(R.string.educate_planning_cycle_title)

    override fun getStateSubscription(listViewModel: EducateListModel): Flowable<EducateListState> {
        return listViewModel.getCopStateSubscription()
    }

    /**
     * The cycle warnings use the same ObservationLoadError type as the observation list.
     */
    override fun getWarningsSubscription(listViewModel: EducateListModel): Flowable<ObservationLoadError> {
        return listViewModel.getCopWarningSubscription()
    }

    /**
     * Must match the cop stream returned by getStateSubscription so that paging extends this list.
     */
    override fun getLoadMoreAction(): ExternalEducateLoadMoreAction {
        return ExternalEducateLoadMoreAction.LoadMoreCop
    }

    override fun getShowToTopButtonAction(): ExternalEducateToTopAction {
        return ExternalEducateToTopAction.ToTopCop
    }

    companion object {
        private val LOG_TAG: String = FragmentObservations::class.java.simpleName
    }
}
