/*
 * Loads and shows the details of one observation. getData asks activityViewModel.observationDetail
 * for the data. On success, onResponse builds a new AdapterObservationDetails on the shared
 * recycler, requests the feedback for that item and hides the loading panel. A thrown error or a
 * response with null data goes to onResponseError instead. The adapter is kept in detailsAdapter
 * for getFeedbackAdapter and updateAdapterItem, so both see null until the first successful
 * response.
 */
package com.quatavia.educate.fragments

import com.quatavia.R
import com.quatavia.adapter.educate.AdapterObservationDetails
import com.quatavia.adapter.educate.BaseEducateDetailsAdapter
import com.quatavia.adapter.educate.DocumentSelectionListener
import com.quatavia.models.DocumentModel
import com.quatavia.models.EducateSelectionModel
import com.quatavia.models.FeedbackApiDataModel
import com.quatavia.models.ObservationDetailModel

class FragmentObservationDetail : BaseEducateDetailsFragment() {

    private var detailsAdapter: AdapterObservationDetails? = null

    /**
     * Created once per fragment and handed to every adapter built in onResponse, so document taps
     * from any reload reach educateFragmentHolder.
     */
    private val selectionListener = object : DocumentSelectionListener {
        override fun onSelectDoc(documents: DocumentModel) {
            educateFragmentHolder?.openDocument(documents)
        }
    }

    /**
     * The safe call drops the position update while no adapter has been built yet.
     */
    override fun updateAdapterItem(dialogWaitingPosition: Int) {
        detailsAdapter?.updateItem(dialogWaitingPosition)
    }

    override fun getData(item: EducateSelectionModel) {

        getObservationData(selectionModel = item)

    }

    private fun getObservationData(selectionModel: EducateSelectionModel) {
        // This panel is hidden again at the end of onResponse.
        fragmentsHolder?.showMainLoadingPanel(this)

        // The subscription lives in fragmentTillDestroyDisposeBag so it is disposed with that bag.
        // onTerminateDetach drops the references between the stream and these callbacks once it
        // ends or is cancelled.
        fragmentTillDestroyDisposeBag.add(
            activityViewModel.observationDetail(selectionModel)
                .onTerminateDetach()
                .subscribe({
                    // The result code is checked before the null test, so it runs even when the
                    // data is missing.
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

    override fun getFeedbackAdapter(): BaseEducateDetailsAdapter? {
        return detailsAdapter
    }

    private fun onResponse(item: EducateSelectionModel, data: ObservationDetailModel) {
        // Without a view binding this returns at once. No adapter, feedback request or panel
        // hiding happens.
        val binding = binding ?: return

        // With no attached activity the adapter is not rebuilt, but feedback is still requested
        // and the panel is still hidden.
        activity?.let {
            // The previous adapter's decoration is removed first. Otherwise every reload would add
            // another decoration to the same recycler.
            detailsAdapter?.let { adapter ->
                binding.recyclerFragmentWithFeedback
                    .removeItemDecoration(adapter.itemDecoration)
            }

            detailsAdapter = AdapterObservationDetails(
                details = data,
                selectionListener = selectionListener,
                listener = feedbackListener,
                attachmentEditListener = this,
                galleryDetailsOpenListener = this,
                recycler = binding.recyclerFragmentWithFeedback,
                activity = it
            )
            binding.recyclerFragmentWithFeedback.adapter = detailsAdapter
            detailsAdapter?.notifyDataSetChanged()
        }

        // Feedback
        getFeedback(
            FeedbackApiDataModel(
                itemId = data.id,
                feedbackType = data.type,
                serviceScheme = item.serviceScheme,
                childId = item.childId
            )
        )
        // The feedback post view starts hidden after each load of new details.
        hideFeedbackPostView()

        fragmentsHolder?.hideLoadingPanel(this)
    }

    override fun getToolbarTitle(): String = getString(R.string.educate_observations_title)

    companion object {
        private val LOG_TAG: String = FragmentObservationDetail::class.java.simpleName
    }
}
