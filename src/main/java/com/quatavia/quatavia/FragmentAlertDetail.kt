/*
 * Shows the details of one alert or news item in a list. The fragment reads an id, an item type
 * and an article id from its arguments, and goes back if any of them is missing. It then sets the
 * header and asks the activity view model for either an alert detail or a news detail. Both
 * requests show a loading panel and pass their result to one shared adapter, which is created on
 * the first data and updated after that. The panel is hidden on success or error, and attachment
 * taps are forwarded to the fragments holder.
 */
package com.quatavia.quatavia

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.quatavia.R
import com.quatavia.adapter.ProfileAttachmentEditListener
import com.quatavia.adapter.alerts.AdapterAlertsDetails
import com.quatavia.adapter.bookme.AttachmentDetailsListener
import com.quatavia.databinding.FragmentAlertDetailRecyclerBinding
import com.quatavia.models.AlertDetailItemModel
import com.quatavia.models.AlertDetailsBase
import com.quatavia.models.FileInfoModel
import com.quatavia.models.NewsFeedsModels

class FragmentAlertDetail : BaseQuataViaListFragment<FragmentAlertDetailRecyclerBinding>(),
    AttachmentDetailsListener {

    var selectedItemNullable: String? = null
    var idNullable: Long? = null
    var articleIdNullable: String? = null
    var adapter: AdapterAlertsDetails? = null

    override fun getRecyclerView(): RecyclerView? = getBinding()?.recyclerAlertDetails

    override fun getBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> FragmentAlertDetailRecyclerBinding =
        FragmentAlertDetailRecyclerBinding::inflate

    /**
     * Does nothing until the first non-null result has created the adapter.
     */
    override fun updateAdapterItem(dialogWaitingPosition: Int) {
        adapter?.updateItem(dialogWaitingPosition)
    }

    override fun parseBundle(bundle: Bundle?) {
        super.parseBundle(bundle)
        bundle?.apply {
            // getLong returns 0 when the key is absent, so a non-null bundle never leaves this
            // field null; only a null bundle does.
            idNullable = getLong(BUNDLE_KEY_SELECTION_ID)
            selectedItemNullable = getString(BUNDLE_KEY_SELECTION_ITEM)
            articleIdNullable = getString(BUNDLE_KEY_SELECTION_ARTICLE_ID)
        }
    }

    /**
     * Returns null unless all three values are set, and reuses buildBundle so the keys stay the
     * same as in parseBundle.
     */
    override fun buildRecreateBundle(): Bundle? {
        return buildBundle(
            idNullable ?: return null,
            selectedItemNullable ?: return null,
            articleIdNullable ?: return null
        )
    }

    override fun refreshAfterBundle() {
        super.refreshAfterBundle()

        val selectedItem = selectedItemNullable
        if (selectedItem == null) {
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

        init(selectedItem)

        // Announcements and FAQs are loaded as alerts by id, everything else as a news article
        if (selectedItem == "Announcement" || selectedItem == "FAQ")
            // toInt keeps only the low 32 bits of the Long id; articleId.toInt() in the other
            // branch throws NumberFormatException for a non-numeric string such as "12a".
            getAlertDetail(id.toInt())
        else
            getNewsDetail(articleId.toInt())
    }

    private fun init(string: String?) {
        getBinding()?.apply {
            customHeader.ivSearch.visibility = View.GONE
            // Only "Announcement" and "FAQ" are shown as the title text; any other type, for
            // example "News", shows the news feed string resource.
            if (string == "Announcement" || string == "FAQ") {
                customHeader.textTitle.text = string
            } else {
                customHeader.textTitle.text = getString(R.string.home_section_news_feed)
            }
            customHeader.ivBack.setOnClickListener {
                goBack()
            }
        } ?: return
    }

    private fun getAlertDetail(id: Int) {
        showDetailLoader()
        // The subscription lives in the dispose bag until the fragment is destroyed, and
        // onTerminateDetach drops the callback references once the stream ends.
        getFragmentTillDestroyDisposeBag()
            .add(activityViewModel.getAlertDetail(id).onTerminateDetach().subscribe(
                { result ->
                    checkResponseResultCode(result.code)
                    setValueAlert(result.data)
                },
                { error ->
                    error.printStackTrace()
                    hideDetailLoader()
                }
            ))
    }

    private fun getNewsDetail(id: Int) {
        showDetailLoader()

        getFragmentTillDestroyDisposeBag()
            .add(
                activityViewModel.getNewsFeedDetail(id).onTerminateDetach().subscribe(
                    { updateNewsFeedResult ->
                        setValueNews(updateNewsFeedResult.data)
                    },
                    { error ->
                        error.printStackTrace()
                        hideDetailLoader()
                    }
                )
            )
    }

    /**
     * A null result clears the current adapter, the first non-null result builds one, and each
     * later result replaces its data.
     */
    private fun updateAdapter(data: AlertDetailsBase?) {
        val binding = getBinding() ?: return

        if (data != null) {
            if (adapter == null) {
                // The adapter needs the activity, so if the fragment is detached no adapter is
                // created and nothing is displayed.
                activity?.apply {
                    adapter = AdapterAlertsDetails(
                        data,
                        this@FragmentAlertDetail as ProfileAttachmentEditListener,
                        binding.recyclerAlertDetails,
                        this
                    )
                    binding.recyclerAlertDetails.adapter = adapter
                }
            } else
                adapter!!.updateData(data)
        } else {
            adapter?.clear()
        }
    }

    private fun setValueAlert(data: AlertDetailItemModel?) {
        updateAdapter(data)
        // On error the stack trace is printed and the loader is hidden as well.
        hideDetailLoader()
    }

    private fun setValueNews(data: NewsFeedsModels?) {
        updateAdapter(data)
        hideDetailLoader()
    }


    private fun showDetailLoader() {
        getBinding()?.holderLoadingPanelDetail?.visibility = View.VISIBLE
        // The panel is made visible first and then started with an empty message.
        getBinding()?.holderLoadingPanelDetail?.show("")
    }

    private fun hideDetailLoader() {
        getBinding()?.holderLoadingPanelDetail?.visibility = View.GONE
        getBinding()?.holderLoadingPanelDetail?.hide()
    }

    /**
     * Called from the adapter through AttachmentDetailsListener; does nothing when there is no
     * fragments holder.
     */
    override fun showFile(attachment: FileInfoModel) {
        getFragmentsHolder()?.showFile(attachment)
    }

    companion object {

        private const val BUNDLE_KEY_SELECTION_ID = "selectionId"
        private const val BUNDLE_KEY_SELECTION_ITEM = "selectionItem"
        private const val BUNDLE_KEY_SELECTION_ARTICLE_ID = "articleID"

        /**
         * Callers use this to build the arguments, so the key names must match the ones read in
         * parseBundle.
         */
        fun buildBundle(
            id: Long,
            type: String,
            articleId: String,
        ): Bundle {
            return Bundle().apply {
                putLong(BUNDLE_KEY_SELECTION_ID, id)
                putString(BUNDLE_KEY_SELECTION_ITEM, type)
                putString(BUNDLE_KEY_SELECTION_ARTICLE_ID, articleId)
            }
        }
    }
}
