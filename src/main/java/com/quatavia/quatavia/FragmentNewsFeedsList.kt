/*
 * Shows a paged news feed list that can be sorted through a popup and filtered by title from a
 * search field in the header. `afterCreateViewForeground` runs `init` to wire the recycler, scroll
 * listener, adapter, popup and header controls, then requests page 1. Each response goes to
 * `onNewData`, which appends it to `itemsNew` and sends either that whole list or a title-filtered
 * subset to the adapter through `showDataAdapter`. Scrolling to the end requests the next page,
 * gated by `isLoading` and `isLastPage`. Picking a sort option resets all paging state with
 * `clearList` and reloads from page 1.
 */
package com.quatavia.quatavia

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.PopupWindow

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.quatavia.R
import com.quatavia.adapter.AdapterNewsFeedList
import com.quatavia.databinding.FragmentNewsfeedslistBinding
import com.quatavia.models.NewsFeedsModels
import com.quatavia.recycleview.PaginationScrollListener
import com.quatavia.utils.ViewsUtils

import java.util.Locale

class FragmentNewsFeedsList : BaseQuataViaFragment<FragmentNewsfeedslistBinding>(),
    AdapterNewsFeedList.SelectionListener {
    /**
     * Created in `init`; stays null until then, so every use goes through a safe call.
     */
    private var adapterDataList: AdapterNewsFeedList? = null
    /**
     * Set once a response comes back empty, which stops the scroll listener from asking for more
     * pages; `clearList` resets it.
     */
    private var isLastPage = false
    /**
     * True from `loadMoreItems` until the next response reaches `onNewData`, so the scroll
     * listener cannot start a second request for the same page.
     */
    private var isLoading = false
    /**
     * One-based page number of the latest request; `onAddMoreItems` pre-increments it, so the
     * first extra request asks for page 2.
     */
    var page = 1
    private var myPopupWindow: PopupWindow? = null
    /**
     * Sort key sent with every request; the popup sets it to "posted_at", "title" or "author".
     */
    var sortBy: String = "posted_at"
    /**
     * Untrimmed length of the search text at the last filter pass; titles shorter than this are
     * skipped.
     */
    internal var textlength = 0

    /**
     * Holds only the most recent non-empty page.
     */
    private var items: List<NewsFeedsModels> = emptyList()
    /**
     * Reused buffer of filter matches, cleared on every text change and handed straight to the
     * adapter.
     */
    private var arraySort: MutableList<NewsFeedsModels> = ArrayList()
    /**
     * Every page loaded since the last reset, in arrival order; this is what searching filters
     * over.
     */
    private val itemsNew: MutableList<NewsFeedsModels> = ArrayList()
    var tagNewsList: String = "NewsList"
    /**
     * True after each fresh load; it makes the first `loadMoreItems` callback do nothing and lets
     * `attachDataAdapter` set the adapter.
     */
    private var isComingFirstTime = true
    /**
     * `init` must run first so the binding, adapter and listeners are in place before any result
     * arrives.
     */
    override fun afterCreateViewForeground() {
        super.afterCreateViewForeground()
        init()
        showLoading()
        getNewsFeeds(page, NEWS_LIMIT, sortBy)
    }

    override fun updateAdapterItem(dialogWaitingPosition: Int) {
        adapterDataList?.updateItem(dialogWaitingPosition)
    }

    /**
     * Returns early when there is no binding; the layout manager and scroll listener are only set
     * up while a context is available.
     */
    private fun init() {
        val binding = this.binding ?: return
        context?.let { context ->
            val linearLayoutManagerCategory = buildLayoutManager(context)
            setUpPageScrollListener(linearLayoutManagerCategory)

            binding.recyclerNewsList.setHasFixedSize(false)
            binding.recyclerNewsList.layoutManager = linearLayoutManagerCategory
        }
        // The adapter must exist before `attachDataAdapter`, otherwise a null adapter would be
        // attached.
        adapterDataList = AdapterNewsFeedList(this)
        adapterDataList?.initAfterCreate()
        attachDataAdapter()
        showPopup()
        binding.customHeader.ivSearch.setOnClickListener {
            onSearchClicked()
        }
        binding.customHeader.ivBack.setOnClickListener {
            goBack()
        }
        binding.customHeader.btnCancel.setOnClickListener {
            onCancelClicked()
        }
        binding.customHeader.ivSort.setOnClickListener {
            onSortClicked(it)
        }
        // Registers the text watcher once; later edits, including programmatic `setText(null)`,
        // re-run the filter.
        filterVaultList()
    }

    private fun onSortClicked(view: View) {
        val binding = this.binding ?: return
        binding.newsOverlay.visibility = View.VISIBLE
        // The overlay shown here is hidden again by the popup's dismiss listener set in
        // `showPopup`.
        myPopupWindow?.showAsDropDown(view, -13, 45)
    }

    private fun onSearchClicked() {
        val binding = this.binding ?: return
        activity?.let { activity ->
            ViewsUtils.showKeyboard(
                activity,
                binding.customHeader.etSearch
            )
        }
        showSearchBar()
    }

    private fun onCancelClicked() {
        val binding = this.binding ?: return
        activity?.let {
            ViewsUtils.hideKeyboardView(it, binding.customHeader.etSearch)
        }
        // Clearing the text fires the watcher, so the list is filtered with an empty query and
        // every item with a non-null title shows again.
        binding.customHeader.etSearch.setText(null)
        hideSearchBar()
    }

    private fun showSearchBar() {
        val binding = this.binding ?: return
        binding.customHeader.ivSearch.visibility = View.GONE
        binding.customHeader.ivBack.visibility = View.GONE
        binding.customHeader.textTitle.visibility = View.GONE
        binding.customHeader.ivSort.visibility = View.GONE
        binding.customHeader.etSearch.visibility = View.VISIBLE
        binding.customHeader.btnCancel.visibility = View.VISIBLE
        // Also fires the watcher, so the list is refreshed with an empty query when the bar opens.
        binding.customHeader.etSearch.setText(null)
        binding.customHeader.etSearch.requestFocus()
    }

    private fun hideSearchBar() {
        val binding = this.binding ?: return
        binding.customHeader.ivSearch.visibility = View.VISIBLE
        binding.customHeader.ivBack.visibility = View.VISIBLE
        binding.customHeader.ivSort.visibility = View.VISIBLE
        binding.customHeader.textTitle.visibility = View.VISIBLE
        binding.customHeader.etSearch.visibility = View.GONE
        binding.customHeader.btnCancel.visibility = View.GONE
    }

    private fun filterVaultList() {
        val binding = this.binding ?: return
        arraySort = java.util.ArrayList<NewsFeedsModels>()
        binding.customHeader.etSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                onTextChanged()
            }

            override fun afterTextChanged(s: Editable) {}
        })
    }

    /**
     * Case-insensitive substring match of the trimmed query against each trimmed title; items with
     * a null title never match. Example: query "Rain" (length 4) keeps "Rain warning" and skips
     * "Sun", because 3 is less than 4. When nothing matches, `showDataAdapter` shows the no-data
     * text.
     */
    private fun onTextChanged() {
        val binding = this.binding ?: return
        textlength = binding.customHeader.etSearch.text.length
        arraySort.clear()
        for (i in 0 until itemsNew.size) {
            if (itemsNew[i].title != null) {
                if (textlength <= itemsNew[i].title!!.length) {
                    if (itemsNew[i].title!!.lowercase(Locale.getDefault()).trim()
                            .contains(
                                binding.customHeader.etSearch.text.toString().lowercase(
                                    Locale.getDefault()
                                ).trim { it <= ' ' }
                            )) {
                        arraySort.add(itemsNew[i])
                    }
                }
            }
        }
        showDataAdapter(arraySort)
    }

    /**
     * Builds the focusable sort popup once. "Recent" starts checked to match the initial `sortBy`.
     * Each option moves the check mark, sets `sortBy`, dismisses the popup and calls `clearList`
     * before fetching, so `page` is back to 1 when the request is made.
     */
    private fun showPopup() {
        val inflater = activity?.getSystemService(
            Context.LAYOUT_INFLATER_SERVICE
        ) as LayoutInflater
        val view = inflater.inflate(R.layout.popup_newsfeeds, null)

        myPopupWindow = PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true)
        val constrainRecent = view.findViewById<View>(R.id.constrainRecent) as ConstraintLayout
        val constrainTitle = view.findViewById<View>(R.id.constrainTitle) as ConstraintLayout
        val constrainAuthor = view.findViewById<View>(R.id.constrainAuthor) as ConstraintLayout
        val ivCheckRecent = view.findViewById<View>(R.id.iv_check_recent) as ImageView
        ivCheckRecent.visibility = View.VISIBLE
        val ivCheckTitle = view.findViewById<View>(R.id.iv_check_title) as ImageView
        ivCheckTitle.visibility = View.GONE
        val ivCheckAuthor = view.findViewById<View>(R.id.iv_check_author) as ImageView
        ivCheckAuthor.visibility = View.GONE
        constrainRecent.setOnClickListener {
            ivCheckRecent.visibility = View.VISIBLE
            ivCheckTitle.visibility = View.GONE
            ivCheckAuthor.visibility = View.GONE
            sortBy = "posted_at"
            myPopupWindow?.dismiss()
            clearList()
            showLoading()
            getNewsFeeds(page, NEWS_LIMIT, sortBy)
        }
        constrainTitle.setOnClickListener {
            ivCheckRecent.visibility = View.GONE
            ivCheckTitle.visibility = View.VISIBLE
            ivCheckAuthor.visibility = View.GONE
            sortBy = "title"
            myPopupWindow?.dismiss()
            clearList()
            showLoading()
            getNewsFeeds(page, NEWS_LIMIT, sortBy)
        }
        constrainAuthor.setOnClickListener {
            ivCheckRecent.visibility = View.GONE
            ivCheckTitle.visibility = View.GONE
            ivCheckAuthor.visibility = View.VISIBLE
            sortBy = "author"
            myPopupWindow?.dismiss()
            clearList()
            showLoading()
            getNewsFeeds(page, NEWS_LIMIT, sortBy)
        }
        myPopupWindow?.setOnDismissListener {
            binding?.newsOverlay?.visibility = View.GONE
        }
    }

    private fun getNewsFeeds(page: Int, limit: Int, sortBy: String) {
        // The subscription lives in the fragment's dispose bag, and `onTerminateDetach` releases
        // references once the stream ends.
        fragmentTillDestroyDisposeBag.add(
            activityViewModel.getNewsFeeds(page, limit, sortBy)
                .onTerminateDetach()
                .subscribe({ result: ViewModelQuataViaImpl.NewsFeedsResult ->
                    checkResponseResultCode(result.code)
                    // A null data list is treated like an empty page, which marks the end of the
                    // list.
                    onNewData(result.data ?: emptyList())
                }
                ) { throwable: Throwable ->
                    showToast(R.string.load_fail_news)
                    throwable.printStackTrace()
                    // An error is handled as an empty result, so it also sets `isLastPage` and
                    // stops further paging until the next reset.
                    onNewData(emptyList())
                })
    }

    /**
     * Clears the loading state either way; an empty page removes the loading footer added by
     * `onAddMoreItems` and ends paging.
     */
    private fun onNewData(data: List<NewsFeedsModels>) {
        hideLoading()
        if (data.isNotEmpty()) {
            isLoading = false
            items = data
            itemsNew.addAll(data)
        } else {
            isLastPage = true
            isLoading = false
            adapterDataList?.removeLoadingFooter()
            adapterDataList?.notifyDataSetChanged()
        }
        // The full accumulated list is passed each time, not just the new page, so the adapter
        // receives the complete list on every update, filtered by any search text.
        if (binding?.customHeader?.etSearch?.text.isNullOrEmpty()) showDataAdapter(itemsNew) else onTextChanged()
    }

    /**
     * With an empty list the adapter is not updated; the recycler is hidden behind the no-data
     * text and keeps its earlier contents.
     */
    private fun showDataAdapter(items: List<NewsFeedsModels>) {
        val binding = this.binding ?: return
        if (items.isNotEmpty()) {
            binding.txtErrorNews.visibility = View.GONE
            binding.recyclerNewsList.visibility = View.VISIBLE
            adapterDataList?.update(items)
        } else {
            binding.txtErrorNews.visibility = View.VISIBLE
            binding.txtErrorNews.text = getString(R.string.hh_no_data)
            binding.recyclerNewsList.visibility = View.GONE
        }
    }

    /**
     * Sets the adapter only while `isComingFirstTime` is true; `init` calls it after creating the
     * adapter.
     */
    fun attachDataAdapter() {
        val binding = this.binding ?: return
        if (isComingFirstTime) {
            binding.recyclerNewsList.adapter = adapterDataList
        }
    }

    fun buildLayoutManager(context: Context): LinearLayoutManager {
        return LinearLayoutManager(context, RecyclerView.VERTICAL, false)
    }

    /**
     * `PaginationScrollListener` reads `isLastPage` and `isLoading` to decide when to call
     * `loadMoreItems`.
     */
    private fun setUpPageScrollListener(layoutManager: LinearLayoutManager) {
        val binding = this.binding ?: return
        binding.recyclerNewsList.addOnScrollListener(
                object : PaginationScrollListener(layoutManager) {
                    override fun isLastPage(): Boolean {
                        return this@FragmentNewsFeedsList.isLastPage
                    }

                    override fun isLoading(): Boolean {
                        return this@FragmentNewsFeedsList.isLoading
                    }

                    // After a fresh load the first callback only clears `isComingFirstTime`; later
                    // callbacks mark loading and post `onAddMoreItems` to run after the current
                    // scroll callback.
                    override fun loadMoreItems() {
                        if (!isComingFirstTime) {
                            this@FragmentNewsFeedsList.isLoading = true
                            binding.recyclerNewsList.post(::onAddMoreItems)
                        }
                        isComingFirstTime = false
                    }
                })
    }

    /**
     * Adds the loading footer, scrolls to position `itemsSize - 1`, then requests the next page
     * with the current sort key.
     */
    private fun onAddMoreItems() {
        val binding = this.binding ?: return
        adapterDataList?.addLoadingFooter()
        adapterDataList?.itemsSize?.let {
            binding.recyclerNewsList.smoothScrollToPosition(it - 1)
        }
        getNewsFeeds(++page, NEWS_LIMIT, sortBy)
    }

    /**
     * Resets paging to its starting state without touching the adapter; the next `showDataAdapter`
     * call replaces what it shows.
     */
    private fun clearList() {
        if (itemsNew.size > 0) {
            itemsNew.clear()
        }
        page = 1
        isLoading = false
        isLastPage = false
        isComingFirstTime = true
    }

    /**
     * Opens the detail screen and passes `tagNewsList` with the item.
     */
    override fun onSelect(item: NewsFeedsModels, position: Int) {
        quataViaFragmentHolder?.openNewsFeedDetail(item, tagNewsList)
    }

    /**
     * Returning null means no state is kept for recreation, so the list reloads from page 1.
     */
    override fun buildRecreateBundle(): Bundle? {
        return null
    }

    override fun getBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> FragmentNewsfeedslistBinding {
        return FragmentNewsfeedslistBinding::inflate
    }

    private fun showLoading() {
        binding?.holderLoadingNews?.visibility = View.VISIBLE
        // Makes the holder visible before starting it, and `hideLoading` reverses both steps.
        binding?.holderLoadingNews?.show("")
    }

    private fun hideLoading() {
        binding?.holderLoadingNews?.visibility = View.GONE
        binding?.holderLoadingNews?.hide()
    }

    companion object {
        /**
         * Number of items requested per page.
         */
        const val NEWS_LIMIT = 11
    }
}
