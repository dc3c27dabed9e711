/*
 * Shows the program planning list by filling in the hooks of the shared educate selection screen.
 * It supplies the empty-state labels and the toolbar title. It takes its state and warning streams
 * from the Pop variants of the shared list model, and its load-more and scroll-to-top actions from
 * the matching Pop entries. A tapped item opens the planning detail screen, which receives the
 * item id together with the selected child and the service scheme.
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

class FragmentProgramPlanning : BaseEducateServiceSelectionFragment() {

    companion object {
        private val LOG_TAG = FragmentObservations::class.java.simpleName

    }

    private val noDataTitlesInfo = TwoLinesInfo(
        SingleLineLabel(R.string.educate_pp_no_data),
        SingleLineLabel(R.string.educate_invite_your_service_pp_no_data)
    )

    override fun getNoDataTitlesInfo() = noDataTitlesInfo


    /**
     * Does nothing unless a child with a short name and a service with a scheme are both selected,
     * because the detail screen needs all of them. A missing router also skips navigation
     * silently.
     */
    override fun onSelect(item: EducateBaseItemModel, position: Int) {
        val childId = selectedChild?.id ?: return
        val childName = selectedChild?.shortName ?: return
        val scheme = selectedService?.serviceScheme ?: return

        fragmentsRouter?.openProgramPlanningDetail(
            item.id,
            childId,
            scheme,
            childName
        )

    }

    override fun getToolbarTitle(): String = getString(R.string.educate_program_planning_title)

    /**
     * Subscribes only to the Pop streams of the shared list model, so this screen reacts only to
     * that list's state and warnings.
     */
    override fun getStateSubscription(listViewModel: EducateListModel): Flowable<EducateListState> =
        listViewModel.getPopStateSubscription()

    override fun getWarningsSubscription(listViewModel: EducateListModel): Flowable<ObservationLoadError> =
        listViewModel.getPopWarningSubscription()

    /**
     * These actions tell the base fragment which list to page or scroll when the user reaches the
     * end or taps the to-top button.
     */
    override fun getLoadMoreAction(): ExternalEducateLoadMoreAction = ExternalEducateLoadMoreAction.LoadMorePop
    override fun getShowToTopButtonAction(): ExternalEducateToTopAction = ExternalEducateToTopAction.ToTopPop

}
