/*
 * Shows one wiki article inside the hubwiki screen. A WikiModel passed in a Bundle supplies the
 * id, the article is fetched through the activity view model, and its title, author line and HTML
 * body are written into the binding. parseBundle stores the item, refreshAfterBundle wires the
 * custom header and starts the fetch, and buildRecreateBundle rebuilds the same bundle from the
 * stored item. The header switches between a title row and a search field; submitting a search
 * leaves this screen and asks the holder to open the article list with the query.
 */
package com.quatavia.hubwiki

import android.os.Build
import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.webkit.WebSettings
import com.quatavia.R
import com.quatavia.databinding.FragmentWikiArticleViewBinding
import com.quatavia.models.WikiModel
import com.quatavia.utils.ViewsUtils

class FragmentHubwikiArticleDetail : BaseHubwikFragment<FragmentWikiArticleViewBinding>() {

    /**
     * Set only by parseBundle. It is null when the bundle is missing or has no item; then no
     * detail fetch starts and buildRecreateBundle returns null.
     */
    protected var selectedItem: WikiModel? = null


    companion object {
        private const val BUNDLE_KEY_SELECTION_ITEM = "selectionItem"

        /**
         * Stores the whole item as a Serializable under the private key, so parseBundle reads it
         * back with the same key; buildRecreateBundle also goes through here.
         */
        fun buildBundle(
            selectionItem: WikiModel
        ): Bundle {
            val bundle = Bundle()
            bundle.putSerializable(BUNDLE_KEY_SELECTION_ITEM, selectionItem)

            return bundle
        }
    }

    override fun parseBundle(bundle: Bundle?) {
        super.parseBundle(bundle)

        // Cleared first so that a null bundle cannot leave an earlier article selected.
        selectedItem = null
        if (bundle == null) {

        } else {
            val value: WikiModel? = bundle.getSerializable(BUNDLE_KEY_SELECTION_ITEM) as WikiModel?
            selectedItem = value
        }
    }

    override fun buildRecreateBundle(): Bundle? {
        // With no item there is nothing to restore, so null is returned instead of an empty
        // bundle.
        val value = selectedItem ?: return null
        return buildBundle(value)
    }

    override fun refreshAfterBundle() {
        super.refreshAfterBundle()

        // init runs before the fetch so the header listeners are set and the holder's top bar is
        // hidden while the loader shows; an item with a null id skips loading entirely.
        init()
        selectedItem?.id?.let {
            getwikiDetail(it)
        }
    }

    override fun getBindingInflater(): (
        LayoutInflater, ViewGroup?, Boolean) -> FragmentWikiArticleViewBinding {
        return FragmentWikiArticleViewBinding::inflate
    }

    // on back press: reset the web view and the header before closing
    override fun isReadyToCloseOnBackPress(): Boolean {
        clearWebView()
        showTopBar()
        hideSearchBar()
        return super.isReadyToCloseOnBackPress()
    }

    override fun updateAdapterItem(dialogWaitingPosition: Int) {
    }

    private fun showTopBar() {
        hubwikiFragmentHolder?.showTopBar()
    }

    private fun init() {
        val binding = this.binding?.customHeader ?: return
        // The holder's top bar is hidden because this screen draws its own header; the back icon
        // and the back press both call showTopBar to bring it back.
        hubwikiFragmentHolder?.hideTopBar()

        binding.ivBack.setOnClickListener {
            showTopBar()
            goBack()
        }

        binding.ivSearch.setOnClickListener {
            activity?.let {
                ViewsUtils.showKeyboard(it, binding.etSearch)
            }
            showSearchBar()
        }

        binding.btnCancel.setOnClickListener {
            activity?.let {
                ViewsUtils.hideKeyboardView(it, binding.etSearch)
            }
            hideSearchBar()
        }

        // Only the IME search action is consumed; returning false for any other action leaves it
        // to the default handling.
        binding.etSearch.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                onSearchAction()
                return@setOnEditorActionListener true
            }

            false
        }
    }

    private fun onSearchAction() {
        val binding = binding?.customHeader ?: return
        // An empty query does nothing, so the keyboard and the search field stay as they are.
        if ( binding.etSearch.text.toString().length > 0 ) {
            activity?.let {
                ViewsUtils.hideKeyboard(it)
            }
            var value = FragmentHubwikiArticleList.buildBundle( binding.etSearch.text.toString());
            goBack()
            // Back on the list, it reloads the query itself; back on the hubwiki home (the detail
            // was opened from today's topic) the list is opened with it.
            hubwikiFragmentHolder?.openArticleList(binding.etSearch.text.toString())
        }
    }


    private fun hideSearchBar() {
        val binding = binding?.customHeader ?: return
        binding.ivSearch.visibility = View.VISIBLE
        binding.ivBack.visibility = View.VISIBLE
        binding.textTitle.visibility = View.VISIBLE

        binding.etSearch.visibility = View.GONE
        binding.btnCancel.visibility = View.GONE
    }

    /**
     * Mirrors hideSearchBar over the same five header views. It also clears any earlier text and
     * focuses the field, so the keyboard opened by the search icon types into it.
     */
    private fun showSearchBar() {
        val binding = binding?.customHeader ?: return
        binding.ivSearch.visibility = View.GONE
        binding.ivBack.visibility = View.GONE
        binding.textTitle.visibility = View.GONE

        binding.etSearch.visibility = View.VISIBLE
        binding.btnCancel.visibility = View.VISIBLE

        binding.etSearch.setText(null)
        binding.etSearch.requestFocus()
    }

    private fun getwikiDetail(id: Int) {
        showwikiDetailLoader()
        // The subscription is added to fragmentTillDestroyDisposeBag so it is disposed with the
        // fragment. onTerminateDetach drops the callback references once the stream ends. On
        // success setValue hides the loader; on error it is hidden here after the toast.
        fragmentTillDestroyDisposeBag.add(
                activityViewModel.getWikiArticleDetail(id)
                        .onTerminateDetach()
                        .subscribe({ result ->  // response
                            checkResponseResultCode(result.code)

                            setValue(result.data)
                        }, { // error
                            showToast(R.string.load_fail_article)
                            it.printStackTrace()
                            this.hidewikiDetailLoader()
                        })
        )
    }

    private fun setValue(mediaContentList: WikiModel?) {
        val binding = this.binding ?: return
        // The two-argument Html.fromHtml with FROM_HTML_MODE_LEGACY exists from API 24 (N); older
        // versions use the one-argument form. A null title becomes an empty string before parsing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            binding.tvTitle.setText( ViewsUtils.noTrailingLines(Html.fromHtml(
                mediaContentList?.title?.trim() ?: "",
                Html.FROM_HTML_MODE_LEGACY
            )))
        } else {
            binding.tvTitle.setText( ViewsUtils.noTrailingLines(Html.fromHtml(
                mediaContentList?.title?.trim() ?: ""
            )))
        }

        binding.tvDate.text = "${mediaContentList?.user}// ${mediaContentList?.updatedAt}"

        binding.webViewHubwiki.getSettings()
            .setTextSize(WebSettings.TextSize.NORMAL);

        binding.webViewHubwiki.setHorizontalScrollBarEnabled(false)
        // A style block is put in front of the article HTML so that links and list items are
        // tinted, and images and videos shrink to the view width (max-width 100%) with auto
        // height, keeping their aspect ratio.
        binding.webViewHubwiki.loadDataWithBaseURL(null, "<style>a{color:#ac65c0; text-decoration:none}li{color:#ac65c0; text-decoration:none}img{display: inline;height: auto;max-width: 100%;}video{display: inline;height: auto;max-width: 100%;}</style>" + mediaContentList?.content, "text/html", "UTF-8", null);
        hidewikiDetailLoader()
    }

    private fun showwikiDetailLoader() {
        this.binding?.holderLoadingPanel?.visibility = View.VISIBLE
        this.binding?.holderLoadingPanel?.show("")
    }

    private fun hidewikiDetailLoader() {
        this.binding?.holderLoadingPanel?.visibility = View.GONE
        this.binding?.holderLoadingPanel?.hide()
    }


    /**
     * Clears the cache, including disk files because of the true flag, plus the back/forward
     * history and stored form data, so the next article starts from an empty view.
     */
    private fun clearWebView() {
        this.binding?.webViewHubwiki?.clearCache( true);
        this.binding?.webViewHubwiki?.clearHistory();
        this.binding?.webViewHubwiki?.clearFormData();
        this.binding?.webViewHubwiki?.clearView();
    }
}
