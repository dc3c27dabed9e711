/*
 * Lists observations for the selected child and service. The service-selection base class drives
 * the list, and this class only supplies the observation variants: state and warning streams from
 * EducateListModel, the load-more and to-top actions, the empty-list texts and the title. Tapping
 * an item routes to the observation detail screen.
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

class FragmentObservations : BaseEducateServiceSelectionFragment() {

    /**
     * Built once per fragment instance and returned unchanged by every getNoDataTitlesInfo call.
     */
    private val noDataTitlesInfo = TwoLinesInfo(
        title = SingleLineLabel(R.string.educate_observation_no_data),
        subtitle = SingleLineLabel(R.string.educate_invite_your_service_observation_no_data)
    )
    override fun getNoDataTitlesInfo(): TwoLinesInfo {
        return noDataTitlesInfo
    }

    /**
     * The tap is ignored unless a child with a short name and a service with a scheme are all
     * selected.
     */
    override fun onSelect(item: EducateBaseItemModel, position: Int) {
        val childId = selectedChild?.id ?: return
        val childShortName = selectedChild?.shortName ?: return
        val serviceScheme = selectedService?.serviceScheme ?: return

        // Only the id comes from the tapped item. The child and scheme come from the current
        // selection.
        fragmentsRouter?.openObservationDetail(
            observationId = item.id,
            childId = childId,
            serviceScheme = serviceScheme,
            childName = childShortName
        )
    }

    /**
     * Pairs with getLoadMoreAction and getShowToTopButtonAction. All three pick the observation
     * variant, so the list state, paging and scrolling refer to the same data.
     */
    override fun getStateSubscription(listViewModel: EducateListModel): Flowable<EducateListState> {
        return listViewModel.getObservationStateSubscription()
    }

    override fun getWarningsSubscription(listViewModel: EducateListModel): Flowable<ObservationLoadError> {
        return listViewModel.getObservationWarningSubscription()
    }

    override fun getToolbarTitle(): String = getString(R.string.educate_observations_title)

    override fun getLoadMoreAction(): ExternalEducateLoadMoreAction {
        return ExternalEducateLoadMoreAction.LoadMoreObservation
    }

    override fun getShowToTopButtonAction(): ExternalEducateToTopAction {
        return ExternalEducateToTopAction.ToTopObservation
    }

    companion object {
        private val LOG_TAG: String = FragmentObservations::class.java.simpleName
    }
}
