/*
 * Shows the details of one alert or one news feed article as a list. parseBundle stores an id, a
 * type label and an article id, and refreshAfterBundle checks them, sets up the header and picks
 * one of two requests on activityViewModel. A loader panel stays visible until that request
 * succeeds or fails. Successful data goes through updateAdapter, which builds the adapter once and
 * updates it on later loads. buildRecreateBundle packs the same three values back into a Bundle
 * with buildBundle.
 */
package com.quatavia.locker.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.quatavia.R
import com.quatavia.adapter.alerts.AdapterAlertsDetails
import com.quatavia.adapter.bookme.AttachmentDetailsListener
import com.quatavia.databinding.FragmentAlertDetailViewBinding
import com.quatavia.models.AlertDetailItemModel
import com.quatavia.models.AlertDetailsBase
import com.quatavia.models.FileInfoModel
import com.quatavia.models.NewsFeedsModels

class FragmentLockerAlertDetail: BaseLockerListFragment<FragmentAlertDetailViewBinding>(),
    AttachmentDetailsListener {
    companion object {
        private const val BUNDLE_KEY_SELECTION_ID = "selectionId"
        private const val BUNDLE_KEY_SELECTION_ITEM = "selectionItem"
        private const val BUNDLE_KEY_SELECTION_ARTICLE_ID = "articleID"
        /**
         * The type "News Feed Article" selects the news request, which parses articleId as an Int.
         * Any other type selects the alert request, which uses id.
         */
        fun buildBundle(id: Long, type: String, articleId: String): Bundle {
            val bundle = Bundle()
            bundle.putLong(BUNDLE_KEY_SELECTION_ID, id)
            bundle.putString(BUNDLE_KEY_SELECTION_ITEM, type)
            bundle.putString(BUNDLE_KEY_SELECTION_ARTICLE_ID, articleId)
            return bundle
        }
    }
    override fun getBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> FragmentAlertDetailViewBinding =
        FragmentAlertDetailViewBinding::inflate

    var idNullable: Long? = null
    var selectedItemNullable: String? = null
    var articleIdNullable: String? = null
    var adapter: AdapterAlertsDetails? = null

    override fun getRecyclerView(): RecyclerView? {
        return binding?.recyclerLockerAlertDetails
    }

    /**
     * Forwards the position to the adapter, if one has been built yet.
     */
    override fun updateAdapterItem(dialogWaitingPosition: Int) {
        adapter?.updateItem(dialogWaitingPosition)
    }

    override fun parseBundle(bundle: Bundle?) {
        super.parseBundle(bundle)
        if (bundle != null) {
            // Bundle.getLong returns 0 when the key is absent, so idNullable is only null here
            // when no bundle was given.
            idNullable = bundle.getLong(BUNDLE_KEY_SELECTION_ID)
            selectedItemNullable = bundle.getString(BUNDLE_KEY_SELECTION_ITEM)
            articleIdNullable = bundle.getString(BUNDLE_KEY_SELECTION_ARTICLE_ID)
        }
    }

    /**
     * Returns null unless all three values were parsed, so there is nothing to recreate from.
     */
    override fun buildRecreateBundle(): Bundle? {
        val id = idNullable ?: return null
        val selection = selectedItemNullable ?: return null
        val articleId = articleIdNullable ?: return null
        return buildBundle(id, selection, articleId)
    }

    /**
     * Null data empties the current adapter. The first non-null data creates the adapter and
     * attaches it. If the activity or the list is missing at that point, the data is dropped.
     */
    private fun updateAdapter(data: AlertDetailsBase?) {
        if (data == null) {
            adapter?.clear()
            return
        }
        if (adapter == null) {
            val activity = activity ?: return
            val recycler = getRecyclerView() ?: return

            // Both AlertDetailItemModel and NewsFeedsModels arrive here as AlertDetailsBase.
            adapter = AdapterAlertsDetails(data, this, recycler, activity)
            recycler.adapter = adapter
        } else {
            adapter?.updateData(data)
        }
    }

    override fun refreshAfterBundle() {
        super.refreshAfterBundle()

        // Each missing value leaves the screen through goBack before any header setup or request.
        val selection = selectedItemNullable
        if (selection == null) {
            goBack()
            return
        }

        val articleId = articleIdNullable
        if (articleId == null) {
            goBack()
            return
        }

        val id = idNullable
        if (id == null) {
            goBack()
            return
        }

        init(selection)

        // This is an exact string match. articleId must be a decimal string such as "42", or toInt
        // throws.
        if(selection == "News Feed Article") {
            getNewsDetail(articleId.toInt())
        }
        else {
            // The Long id is narrowed with toInt, so only ids within Int range reach the request
            // unchanged.
            getAlertDetail(id.toInt())
        }
    }

    /**
     * For news, the header shows the localized news feed title. Otherwise it shows the raw type
     * label.
     */
    private fun init(selectedItem: String) {
        val holder = binding?.customHeader ?: return
        holder.ivSearch.visibility = View.GONE
        if(selectedItem == "News Feed Article") {
            holder.textTitle.text = getString(R.string.home_section_news_feed)
        }
        else {
            holder.textTitle.text = selectedItem
        }

        holder.ivBack.setOnClickListener {
            goBack()
        }
    }

    private fun getAlertDetail(id: Int) {
        showDetailLoader()
        // On success, the response code goes through checkResponseResultCode before the data is
        // applied; the news path skips that step. On error, only the loader is hidden, and no data
        // is shown.
        fragmentTillDestroyDisposeBag.add(activityViewModel.getAlertDetail(id).onTerminateDetach()
            .subscribe({ response ->
                checkResponseResultCode(response.code)
                setValueAlert(response.data)
            }, { error ->
                error.printStackTrace()
                hidewDetailLoader()
            }))
    }

    private fun getNewsDetail(id: Int) {
        showDetailLoader()
        fragmentTillDestroyDisposeBag.add(activityViewModel.getNewsFeedDetail(id).onTerminateDetach()
            .subscribe({ response ->
                setValueNews(response.data)
            }, { error ->
                error.printStackTrace()
                hidewDetailLoader()
            }))
    }

    private fun setValueAlert(alertDetail: AlertDetailItemModel?) {
        updateAdapter(alertDetail)
        hidewDetailLoader()
    }

    private fun setValueNews(newDetail: NewsFeedsModels?) {
        updateAdapter(newDetail)
        hidewDetailLoader()
    }

    private fun showDetailLoader() {
        binding?.holderLoadingPanelDetail?.visibility = View.VISIBLE
        // The loader is both made visible and started; hidewDetailLoader undoes both, also when a
        // request fails.
        binding?.holderLoadingPanelDetail?.show("")
    }
    private fun hidewDetailLoader() {
        binding?.holderLoadingPanelDetail?.visibility = View.GONE
        binding?.holderLoadingPanelDetail?.hide()
    }

    /**
     * Attachment taps from the adapter are passed on to fragmentsHolder; nothing happens if it is
     * null.
     */
    override fun showFile(attachment: FileInfoModel) {
        fragmentsHolder?.showFile(attachment)
    }
}
