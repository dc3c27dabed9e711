/*
 * Loads and shows one planning cycle's details. It follows the same request, adapter and feedback
 * flow as the observation detail screen. It also sets canSendFeedback from the cycle's
 * requestParentFeedback flag and sends the cycle's commentableType as the feedback type.
 * Observations listed inside the cycle can be tapped to open their own detail screen, using the
 * child and scheme of the current selection.
 */
package com.quatavia.educate.fragments

import com.quatavia.R
import com.quatavia.adapter.educate.AdapterCopDetails
import com.quatavia.adapter.educate.BaseEducateDetailsAdapter
import com.quatavia.adapter.educate.DocumentSelectionListener
import com.quatavia.models.CycleOfPlanningDetailModel
import com.quatavia.models.DocumentModel
import com.quatavia.models.EducateSelectionModel
import com.quatavia.models.FeedbackApiDataModel

class FragmentPlanningCycleDetails : BaseEducateDetailsFragment() {

    /**
     * Null until the first successful response and replaced on each later one. getFeedbackAdapter
     * and updateAdapterItem act on whichever adapter is current.
     */
    var adapterPoc: AdapterCopDetails? = null

    /**
     * Created once and passed to every adapter, so document taps reach educateFragmentHolder
     * across reloads.
     */
    private val docSelectionListener = object : DocumentSelectionListener {
        override fun onSelectDoc(documents: DocumentModel) {
            educateFragmentHolder?.openDocument(documents)
        }
    }

    /**
     * Routes a tapped observation from the cycle to the observation detail screen.
     */
    private val selectionListener = object : AdapterCopDetails.CopObservationSelectionListener {
        override fun onSelect(observation: CycleOfPlanningDetailModel.ObservationModel) {
            // planningCycleId holds the selected item itself, from which childName, childId and
            // serviceScheme are read. The tap is dropped when nothing is selected or the child
            // name is null.
            val planningCycleId = selectedItem ?: return
            val childName = planningCycleId.childName ?: return

            fragmentsRouter?.openObservationDetail(
                observationId = observation.id,
                childId = planningCycleId.childId,
                serviceScheme = planningCycleId.serviceScheme,
                childName = childName
            )
        }
    }

    override fun getData(item: EducateSelectionModel) {
        getProgramPlanningData(selectionModel = item)
    }

    override fun updateAdapterItem(dialogWaitingPosition: Int) {
        adapterPoc?.updateItem(dialogWaitingPosition)
    }

    /**
     * Shows the loading panel. onResponse hides it after a successful load.
     */
    private fun getProgramPlanningData(selectionModel: EducateSelectionModel) {
        fragmentsHolder?.showMainLoadingPanel(this)

        // Disposed with fragmentTillDestroyDisposeBag. onTerminateDetach releases the callbacks
        // once the stream ends.
        fragmentTillDestroyDisposeBag.add(
            activityViewModel.copDetail(selectionModel).onTerminateDetach()
                .subscribe({
                    // Runs before the null-data check, so the code is checked even when no data
                    // arrives.
                    checkResponseResultCode(resultCode = it.code)

                    val data = it.data
                    if (data == null) {
                        onResponseError()
                    } else {
                        onResponse(
                            item = selectionModel,
                            data = data
                        )
                    }
                }, {
                    it.printStackTrace()
                    onResponseError()
                })
        )
    }

    private fun onResponse(item: EducateSelectionModel, data: CycleOfPlanningDetailModel) {
        val binding = binding ?: return
        // Set only after the binding check, so with no view the flag keeps its old value. It is
        // still set when the activity is null.
        canSendFeedback = data.requestParentFeedback

        activity?.let {
            // The old adapter's decoration is removed before the new adapter is built. Otherwise
            // reloads would stack decorations on the recycler.
            val adapter = adapterPoc
            if (adapter != null) {
                binding.recyclerFragmentWithFeedback.removeItemDecoration(adapter.itemDecoration)
            }
            adapterPoc = AdapterCopDetails(
                details = data,
                selectionListener = selectionListener,
                feedbackListener = feedbackListener,
                docFilesListener = docSelectionListener,
                attachmentListener = this,
                galleryDetailsOpenListener = this,
                recycler = binding.recyclerFragmentWithFeedback,
                activity = it
            )

            // The new adapter replaces the old one on the same recycler, and the whole list is
            // redrawn from the new details.
            binding.recyclerFragmentWithFeedback.adapter = adapterPoc

            adapterPoc?.notifyDataSetChanged()
        }
        // Get feedback related data
        getFeedback(
            FeedbackApiDataModel(
                itemId = data.id,
                feedbackType = data.commentableType,
                serviceScheme = item.serviceScheme,
                childId = item.childId
            )
        )
        // Hides the feedback post view and then the loading panel after each load.
        hideFeedbackPostView()
        fragmentsHolder?.hideLoadingPanel(this)
    }

    override fun getFeedbackAdapter(): BaseEducateDetailsAdapter? {
        return adapterPoc
    }

    override fun getToolbarTitle(): String = getString(R.string.educate_planning_cycle_title)

    companion object {
        private val LOG_TAG: String = FragmentPlanningCycleDetails::class.java.simpleName
    }
}
