/*
 * Shows the details of one news feed item in a list screen. The item and a tag arrive in a Bundle
 * made by buildBundle and are read back in parseBundle. refreshAfterBundle then wires the header
 * and asks the activity view model for the detail by the item's id. The result feeds one
 * AdapterAlertsDetails, which is created on the first data and updated after that, while a loading
 * holder stays visible for the whole request. Attachment taps from the adapter are passed on to
 * the fragments holder.
 */
package com.quatavia.quatavia

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.quatavia.R
import com.quatavia.adapter.alerts.AdapterAlertsDetails
import com.quatavia.adapter.bookme.AttachmentDetailsListener
import com.quatavia.databinding.FragmentNewsfeedDetailBinding
import com.quatavia.models.AlertDetailsBase
import com.quatavia.models.FileInfoModel
import com.quatavia.models.NewsFeedsModels

class FragmentNewsFeedDetail : BaseQuataViaListFragment<FragmentNewsfeedDetailBinding>(), AttachmentDetailsListener {
    var adapter: AdapterAlertsDetails? = null
    /**
     * Null until parseBundle finds an item in the bundle; while it is null, no detail is requested
     * and buildRecreateBundle returns no bundle.
     */
    private var selectedItem: NewsFeedsModels? = null
    var tagReceived = ""

    override fun getRecyclerView(): RecyclerView? {
        return getBinding()?.recyclerNewsFeedDetails
    }

    override fun getBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> FragmentNewsfeedDetailBinding {
        return FragmentNewsfeedDetailBinding::inflate
    }

    override fun updateAdapterItem(dialogWaitingPosition: Int) {
        adapter?.updateItem(dialogWaitingPosition)
    }

    override fun parseBundle(bundle: Bundle?) {
        super.parseBundle(bundle)
        // Cleared first so that a null bundle, or a bundle without the item, does not keep the
        // previous selection.
        selectedItem = null
        if (bundle != null) {
            selectedItem = bundle.getSerializable(BUNDLE_KEY_SELECTION_ITEM) as NewsFeedsModels?
            tagReceived = bundle.getString(BUNDLE_KEY_TAG, "")
        }
    }

    override fun buildRecreateBundle(): Bundle? {
        val item = selectedItem ?: return null
        return buildBundle(item, tagReceived)
    }

    override fun refreshAfterBundle() {
        super.refreshAfterBundle()
        // The header is wired before the request starts, so the back button already works while
        // the loading holder is shown.
        init()
        selectedItem?.id?.let {
            getDetail(it.toInt())
        }
    }

    private fun init() {
        getBinding()?.customHeader?.let {
            val iv: ImageView? = it.ivBack
            iv?.setOnClickListener {
                goBack()
            }
        }

        getBinding()?.customHeader?.ivSort?.visibility = View.GONE
        getBinding()?.customHeader?.ivSearch?.visibility = View.GONE
    }

    private fun getDetail(id: Int) {
        showLoading()
        // The subscription is kept in fragmentTillDestroyDisposeBag. onTerminateDetach drops the
        // links between the source and these callbacks once the Single ends or is disposed, so the
        // lambdas, which capture this fragment, are not held by the source.
        fragmentTillDestroyDisposeBag.add(
            activityViewModel.getNewsFeedDetail(id)
                .onTerminateDetach().subscribe({ result ->
                    setValue(result.data)
                }) { throwable ->
                    showToast(R.string.load_fail_news)
                    throwable.printStackTrace()
                    // Success, through setValue, and failure both end by hiding the loading
                    // holder.
                    hideLoading()
                }
        )
    }

    private fun updateAdapter(data: AlertDetailsBase?) {
        // Returns without changes when the view binding is absent.
        val bnd = getBinding() ?: return
        if (data == null) {
            adapter?.clear()
            return
        }
        val a = adapter
        // The adapter is built once, on the first non-null data, and attached to the recycler;
        // later results go through updateData. If no activity is attached at that moment, no
        // adapter is created and this data is dropped.
        if (a == null) {
            val ac = activity
            if (ac != null) {
                adapter = AdapterAlertsDetails(
                    data, this, bnd.recyclerNewsFeedDetails, ac
                )
                bnd.recyclerNewsFeedDetails.adapter = adapter
            }
        } else {
            a.updateData(data)
        }
    }

    private fun setValue(data: NewsFeedsModels?) {
        // The news feed model is passed where AlertDetailsBase is expected, so NewsFeedsModels is
        // a subtype of it.
        updateAdapter(data)
        hideLoading()
    }

    private fun showLoading() {
        getBinding()?.holderLoadingNewsdetail?.visibility = View.VISIBLE
        getBinding()?.holderLoadingNewsdetail?.show("")
    }

    private fun hideLoading() {
        getBinding()?.holderLoadingNewsdetail?.visibility = View.GONE
        getBinding()?.holderLoadingNewsdetail?.hide()
    }

    override fun showFile(attachment: FileInfoModel) {
        getFragmentsHolder()?.showFile(attachment)
    }

    companion object {
        /**
         * These keys are shared by buildBundle and parseBundle; changing only one side loses the
         * item or the tag.
         */
        private val BUNDLE_KEY_SELECTION_ITEM: String = "selectionItem"
        private val BUNDLE_KEY_TAG: String = "tag"

        fun buildBundle(selectionItem: NewsFeedsModels, tag: String): Bundle {
            val res = Bundle()
            res.putSerializable(BUNDLE_KEY_SELECTION_ITEM, selectionItem)
            res.putString(BUNDLE_KEY_TAG, tag)
            return res
        }

    }
}
