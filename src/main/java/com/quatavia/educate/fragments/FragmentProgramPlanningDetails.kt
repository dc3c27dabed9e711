/*
 * Loads and shows one program planning detail for a selected item. A loading panel appears first.
 * The detail request is then added to a dispose bag that lives until the fragment is destroyed. On
 * success, a new adapter is built over the response, attached to the recycler, and the feedback
 * for the detail is requested. The loading panel is hidden at the end of the success path. Null
 * data and stream errors both go to the shared error handler.
 */
package com.quatavia.educate.fragments

import com.quatavia.R
import com.quatavia.adapter.educate.AdapterProgramPlanningDetails
import com.quatavia.adapter.educate.BaseEducateDetailsAdapter
import com.quatavia.adapter.educate.DocumentSelectionListener
import com.quatavia.models.DocumentModel
import com.quatavia.models.EducateSelectionModel
import com.quatavia.models.FeedbackApiDataModel
import com.quatavia.models.ProgramPlanningDetailModel

class FragmentProgramPlanningDetails : BaseEducateDetailsFragment() {


    var adapterProgramPlannings: AdapterProgramPlanningDetails? = null

    /**
     * Opens a document picked inside the adapter through the holder, if one is attached.
     */
    private val selectionListener = object : DocumentSelectionListener {
        override fun onSelectDoc(documents: DocumentModel) {
            educateFragmentHolder?.openDocument(documents)
        }
    }

    override fun getData(item: EducateSelectionModel) {
        getProgramPlanningData(item)
    }

    private fun getProgramPlanningData(item: EducateSelectionModel) {
        getFragmentsHolder()?.showMainLoadingPanel(this)

        // The dispose bag ties the subscription to the fragment's lifetime. onTerminateDetach
        // drops references to the callbacks once the stream ends.
        getFragmentTillDestroyDisposeBag()
            .add(
                activityViewModel
                    .programPlanningDetail(item)
                    .onTerminateDetach()
                    .subscribe({ response ->
                        checkResponseResultCode(response.code)

                        val data = response.data

                        // A successful call with no data is handled the same way as a failed call.
                        if (data == null) {
                            onResponseError()
                        } else {
                            onResponse(item, data)
                        }
                    },
                        {
                            it.printStackTrace()
                            onResponseError()
                        })
            )
    }

    private fun onResponse(
        item: EducateSelectionModel,
        data: ProgramPlanningDetailModel
    ) {
        // Drops the response without touching the UI when the view binding is already gone.
        val binding = getBinding() ?: return

        // Without an activity no new adapter is built, so the previous adapter, possibly null, is
        // reattached below.
        activity?.let { act ->

            adapterProgramPlannings?.let {
                // Removes the old adapter's decoration before replacing the adapter, so
                // decorations do not stack up when the detail loads again.
                binding.recyclerFragmentWithFeedback.removeItemDecoration(it.itemDecoration)
            }

            adapterProgramPlannings = AdapterProgramPlanningDetails(
                data,
                selectionListener,
                feedbackListener,
                this,
                this,
                act,
                binding.recyclerFragmentWithFeedback
            )
        }

        binding.recyclerFragmentWithFeedback.adapter = adapterProgramPlannings
        adapterProgramPlannings?.notifyDataSetChanged()

        // The feedback key combines the id and commentable type from the response with the scheme
        // and child from the selection item.
        getFeedback(
            FeedbackApiDataModel(
                data.id,
                data.commentableType,
                item.serviceScheme,
                item.childId
            )
        )

        hideFeedbackPostView()

        getFragmentsHolder()?.hideLoadingPanel(this)
    }

    /**
     * Lets the base fragment reach the current adapter to show feedback. It is null until the
     * first successful load.
     */
    override fun getFeedbackAdapter(): BaseEducateDetailsAdapter? = adapterProgramPlannings

    override fun getToolbarTitle(): String = getString(R.string.educate_program_planning_title)

    /**
     * Forwards the position to the current adapter, if one exists, to refresh that row.
     */
    override fun updateAdapterItem(dialogWaitingPosition: Int) {
        adapterProgramPlannings?.updateItem(dialogWaitingPosition)
    }


}
