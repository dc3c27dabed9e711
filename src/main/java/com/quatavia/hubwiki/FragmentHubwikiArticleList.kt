/*
 * Shows a paged, searchable list of wiki articles and opens an article's detail when one is
 * selected. refreshAfterBundle reads the query from the bundle, sets up the list and header in
 * init, and makes the first getWikiList call. Each result goes through onNewData into the growing
 * itemsNew list and then to the adapter. The scroll listener asks for further pages while
 * isLoading and isLastPage allow it, and clearList resets that paging state before any new query.
 * The companion's getDetailQuery is shared by all instances: buildBundle sets it, onSelect clears
 * it, and onPopBackStack reads it to decide whether to reload.
 */
package com.quatavia.hubwiki

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.quatavia.R
import com.quatavia.adapter.AdapterWikiList
import com.quatavia.databinding.FragmentWikiListBinding
import com.quatavia.models.WikiModel
import com.quatavia.recycleview.PaginationScrollListener
import com.quatavia.utils.ViewsUtils

class FragmentHubwikiArticleList :
    BaseHubwikFragment<FragmentWikiListBinding>(),
    AdapterWikiList.SelectionListener {

    override fun getBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> FragmentWikiListBinding =
        FragmentWikiListBinding::inflate

    companion object {
        private const val BUNDLE_KEY_SELECTION_ITEM: String = "selectionItem"

        /**
         * Written by every buildBundle call and emptied in onSelect; a non-empty value makes
         * onPopBackStack run a fresh search with it.
         */
        var getDetailQuery = ""
        fun buildBundle(query: String): Bundle {
            val bundle = Bundle()
            bundle.putString(BUNDLE_KEY_SELECTION_ITEM, query)
            getDetailQuery = query
            return bundle
        }
    }

    var adapterDataList: AdapterWikiList? = null
    var layoutManager: LinearLayoutManager? = null
    private var isLastPage: Boolean = false
    private var isLoading: Boolean = false
    protected var selectedItem: String? = null
    var items: List<WikiModel> = emptyList()
    /**
     * Page and limit stay strings and go unchanged to getWikiSearch; page is parsed to Int only
     * when advancing, and clearList restores "1" and "8".
     */
    var page = "1"
    var limit = "8"
    /**
     * When true, the next loadMoreItems callback is ignored; clearList sets it back to true.
     */
    private var isComingFirstTime: Boolean = true
    /**
     * Holds every page fetched for the current query and is what the adapter receives, whereas
     * items keeps only the latest page.
     */
    val itemsNew = mutableListOf<WikiModel>()
    var query = ""

    override fun parseBundle(bundle: Bundle?) {
        super.parseBundle(bundle)

        selectedItem = null

        if (bundle != null) {
            // With a null bundle selectedItem stays null, so buildRecreateBundle then returns
            // null.
            selectedItem = bundle.getSerializable(BUNDLE_KEY_SELECTION_ITEM) as String?
        }
    }

    override fun updateAdapterItem(dialogWaitingPosition: Int) {
        adapterDataList?.updateItem(dialogWaitingPosition)
    }

    override fun buildRecreateBundle(): Bundle? {
        if (selectedItem == null) {
            return null
        }
        // Calling buildBundle here also overwrites the shared getDetailQuery with selectedItem.
        return buildBundle(selectedItem ?: "")
    }

    override fun refreshAfterBundle() {
        super.refreshAfterBundle()
        init()
        showwikiListLoader()
        // If selectedItem is null, toString yields the text "null" and that becomes the query.
        query = selectedItem.toString()
        getWikiList(query, page, limit)
    }

    private fun init() {
        hideTopBar()
        layoutManager = buildLayoutManager()
        binding?.recyclerWikiList?.setHasFixedSize(false)
        binding?.recyclerWikiList?.layoutManager = layoutManager
        setUpPageScrollListener()
        binding?.customHeader?.ivBack?.setOnClickListener {
            showTopBar()
            goBack()
        }
        binding?.customHeader?.ivSearch?.setOnClickListener {
            val editSearch = binding?.customHeader?.etSearch ?: return@setOnClickListener
            activity?.let { ViewsUtils.showKeyboard(it, editSearch) }
            showSearchBar()
        }
        binding?.customHeader?.btnCancel?.setOnClickListener {
            val editSearch = binding?.customHeader?.etSearch ?: return@setOnClickListener
            activity?.let { ViewsUtils.hideKeyboardView(it, editSearch) }
            hideSearchBar()
        }
        binding?.customHeader?.etSearch?.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                onSearch()
                return@setOnEditorActionListener true
            }
            return@setOnEditorActionListener false
        }
    }

    private fun onSearch() {
        val editSearch = binding?.customHeader?.etSearch ?: return
        // Only empty text is rejected, so whitespace-only input still starts a search.
        if (editSearch.text.toString().isNotEmpty()) {
            activity?.let { ViewsUtils.hideKeyboard(it) }
            query = editSearch.text.toString()
            // Resets page to "1" and drops earlier results so the new query's data is not appended
            // to the old list.
            clearList()
            showwikiListLoader()
            getWikiList(query, page, limit)
        }
    }

    private fun hideSearchBar() {
        val customHeader = binding?.customHeader ?: return
        customHeader.ivSearch.visibility = View.VISIBLE
        customHeader.ivBack.visibility = View.VISIBLE
        customHeader.textTitle.visibility = View.VISIBLE
        customHeader.etSearch.visibility = View.GONE
        customHeader.btnCancel.visibility = View.GONE
    }

    private fun showSearchBar() {
        val customHeader = binding?.customHeader ?: return
        customHeader.ivSearch.visibility = View.GONE
        customHeader.ivBack.visibility = View.GONE
        customHeader.textTitle.visibility = View.GONE
        customHeader.etSearch.visibility = View.VISIBLE
        customHeader.btnCancel.visibility = View.VISIBLE
        // The field is emptied each time the search bar opens.
        customHeader.etSearch.setText(null)
        customHeader.etSearch.requestFocus()
    }

    private fun getWikiList(query: String, page: String, limit: String) {
        fragmentTillDestroyDisposeBag.add(
            activityViewModel.getWikiSearch(query, page, limit).onTerminateDetach()
                .subscribe(
                    {
                        // A null data field becomes an empty list, which onNewData treats as the
                        // last page.
                        checkResponseResultCode(it.code)
                        onNewData(it.data ?: emptyList())
                    },
                    {
                        // The error path also passes an empty list, so paging stops until
                        // clearList runs.
                        showToast(R.string.load_fail_article_list)
                        it.printStackTrace()
                        onNewData(emptyList())
                    }
                )
        )
    }

    /**
     * Non-empty data is appended to itemsNew. Empty data marks the last page, so the scroll
     * listener stops requesting. Either way isLoading is cleared.
     */
    private fun onNewData(data: List<WikiModel>) {
        hidewikiListLoader()
        // For example, a first page of 8 items gives itemsNew a size of 8, and a second page of 3
        // gives 11. An empty page then sets isLastPage while the adapter still gets all 11.
        if (data.isNotEmpty()) {
            items = data
            itemsNew.addAll(data)
            isLoading = false
        } else {
            isLastPage = true
            isLoading = false
        }
        showDataAdapter(itemsNew)
    }

    private fun showDataAdapter(items: List<WikiModel>) {
        val binding = binding ?: return

        // The list is empty here only when the first page of a query returned nothing, so the
        // no-data message replaces the list.
        if (items.isNotEmpty()) {
            // The adapter is created once per fragment instance, and later calls only pass it the
            // new list.
            if (adapterDataList == null) {
                adapterDataList = AdapterWikiList(this@FragmentHubwikiArticleList)
                adapterDataList?.initAfterCreate()
                binding.recyclerWikiList.adapter = adapterDataList
            }
            binding.recyclerWikiList.visibility = View.VISIBLE
            binding.txtErrorMessage.visibility = View.GONE
            adapterDataList?.update(items)
        } else {
            binding.txtErrorMessage.visibility = View.VISIBLE
            binding.txtErrorMessage.text = getString(R.string.wiki_no_data)
            binding.recyclerWikiList.visibility = View.GONE
        }
    }

    fun buildLayoutManager(): LinearLayoutManager {
        return LinearLayoutManager(context, RecyclerView.VERTICAL, false)
    }

    private fun setUpPageScrollListener() {
        val recyclerManager = layoutManager ?: return
        binding?.recyclerWikiList?.addOnScrollListener(object : PaginationScrollListener(recyclerManager) {
            override fun isLastPage(): Boolean = this@FragmentHubwikiArticleList.isLastPage
            override fun isLoading(): Boolean = this@FragmentHubwikiArticleList.isLoading

            override fun loadMoreItems() {
                val recycleWikiList = binding?.recyclerWikiList ?: return
                // The first callback after a (re)load is skipped; only later ones fetch the next page.
                if (!isComingFirstTime) {
                    // Set before posting so isLoading() reports true right away and further scroll
                    // callbacks start no duplicate request.
                    this@FragmentHubwikiArticleList.isLoading = true
                    recycleWikiList.post {
                        adapterDataList?.addLoadingFooter()
                        // Scrolls to the adapter's last position as given by its itemsSize after
                        // the footer is added.
                        adapterDataList?.apply { recycleWikiList.smoothScrollToPosition(itemsSize - 1) }
                        // Requests page + 1 from the current page value and keeps it as the current page.
                        getWikiList(query, (page.toInt() + 1).toString().also { page = it }, limit)
                    }
                }
                // Runs on every callback, so only the first one after a reset is skipped.
                isComingFirstTime = false
            }
        })
    }

    override fun isReadyToCloseOnBackPress(): Boolean {
        // Paging state, the top bar and the search bar are reset before the base class decides
        // whether the fragment closes.
        clearList()
        showTopBar()
        hideSearchBar()
        return super.isReadyToCloseOnBackPress()
    }

    override fun onSelect(item: WikiModel, position: Int) {
        // Clearing the query here means returning from the detail does not reload the list unless
        // buildBundle has set a query again in the meantime.
        getDetailQuery = ""
        hubwikiFragmentHolder?.openArticleDetail(item)
    }

    private fun clearList() {
        if (itemsNew.size > 0) itemsNew.clear()
        page = "1"
        limit = "8"
        isLoading = false
        isLastPage = false
        isComingFirstTime = true
    }

    private fun showTopBar() {
        hubwikiFragmentHolder?.showTopBar()
    }

    private fun hideTopBar() {
        hubwikiFragmentHolder?.hideTopBar()
    }

    override fun onPopBackStack() {
        super.onPopBackStack()
        // For example, if buildBundle("news") ran while the detail was open, the list restarts at
        // page 1 with query "news".
        if (getDetailQuery != "") {
            query = getDetailQuery
            clearList()
            showwikiListLoader()
            getWikiList(query, page, limit)
        }
        hideTopBar()
        hideSearchBar()
    }

    private fun showwikiListLoader() {
        binding?.holderLoadingPanel?.visibility = View.VISIBLE
        // The loading panel is shown with an empty string argument.
        binding?.holderLoadingPanel?.show("")
    }

    private fun hidewikiListLoader() {
        binding?.holderLoadingPanel?.visibility = View.GONE
        binding?.holderLoadingPanel?.hide()
    }
}
