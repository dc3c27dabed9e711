/*
 * Shows the hub wiki start screen. It has a search box that opens the article list for a non-empty
 * query, and a today's-topic title and preview that open the article detail when tapped. After the
 * view is created, init wires the listeners and then requests today's topic from the activity view
 * model while the main loading panel is shown. The result is stored in data and drawn by setValue,
 * which hides the panel again; the error path hides it as well. Until data arrives, taps on the
 * title or text do nothing.
 */
package com.quatavia.hubwiki

import android.os.Build
import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import com.quatavia.R
import com.quatavia.databinding.FragmentHubwikiHomeBinding
import com.quatavia.models.WikiModel
import com.quatavia.utils.ViewsUtils

class FragmentHubwikiHome: BaseHubwikFragment<FragmentHubwikiHomeBinding>() {

    var data: WikiModel? = null

    override fun afterCreateViewForeground() {
        super.afterCreateViewForeground()

        init()
    }

    private fun init() {
        binding?.edtSearch?.setOnEditorActionListener { _, actionId, _ ->
            when (actionId) {
                EditorInfo.IME_ACTION_SEARCH -> {
                    // If the binding is gone, returning false reports the search action as not
                    // handled.
                    val edtSearch = binding?.edtSearch ?: return@setOnEditorActionListener false
                    // Only a zero-length query is skipped, and the action is still reported as
                    // handled. A query such as " " is not empty, so it is passed on unchanged.
                    if (edtSearch.text.toString().isNotEmpty()) {
                        activity?.let { ViewsUtils.hideKeyboard(it) }
                        hubwikiFragmentHolder?.openArticleList(edtSearch.text.toString())
                        // The query string is read and handed over before the box is cleared, so
                        // clearing does not affect the opened list.
                        edtSearch.text.clear()
                    }
                    true
                }
                else -> false
            }
        }

        binding?.tvTopicText?.setOnClickListener {
            // The title listener below repeats this, so a tap on either view opens the same topic.
            if (data != null) {
                data?.let { res ->
                    hubwikiFragmentHolder?.openArticleDetail(res)
                }
            }
        }

        binding?.tvTopicTitle?.setOnClickListener {
            if (data != null) {
                data?.let { res ->
                    hubwikiFragmentHolder?.openArticleDetail(res)
                }
            }
        }

        getTodayTopic()
    }

    private fun getTodayTopic() {
        fragmentsHolder?.showMainLoadingPanel(this)

        fragmentTillDestroyDisposeBag.add(
                activityViewModel.getTodayTopic()
                        .onTerminateDetach()
                        .subscribe({ result: ViewModelHubwikiImpl.WikiResult ->
                            checkResponseResultCode(result.code)
                            // data can be null when the response carried no parsable body.
                            // setValue then shows empty text instead of failing.
                            data = result.data
                            setValue()
                        }) { e: Throwable ->
                            showToast(R.string.load_fail_topic)
                            e.printStackTrace()
                            // The success path hides this panel inside setValue, so both outcomes
                            // close the panel opened in getTodayTopic.
                            fragmentsHolder?.hideLoadingPanel(this)
                        }
        )
    }

    @Suppress("DEPRECATION")
    private fun setValue() {
        // FROM_HTML_MODE_LEGACY needs API 24 or later. Older devices use the single-argument form,
        // which is why the method suppresses deprecation warnings.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            binding?.tvTopicDescription?.apply {
                // The raw text is trimmed before HTML parsing, and a null field becomes an empty
                // string.
                val description = Html.fromHtml(data?.previewContent?.trim() ?: "", Html.FROM_HTML_MODE_LEGACY)
                text = ViewsUtils.noTrailingLines(description)
            }
            binding?.tvTopicTitle?.apply {
                val title = Html.fromHtml(data?.title?.trim() ?: "", Html.FROM_HTML_MODE_LEGACY)
                text = ViewsUtils.noTrailingLines(title)
            }
        } else {
            binding?.tvTopicDescription?.apply {
                val description = Html.fromHtml(data?.previewContent?.trim() ?: "")
                text = ViewsUtils.noTrailingLines(description)
            }
            binding?.tvTopicTitle?.apply {
                val title = Html.fromHtml(data?.title?.trim() ?: "")
                text = ViewsUtils.noTrailingLines(title)
            }
        }
        fragmentsHolder?.hideLoadingPanel(this)
    }

    override fun updateAdapterItem(dialogWaitingPosition: Int) {
        // nothing
    }

    override fun getBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> FragmentHubwikiHomeBinding {
        return FragmentHubwikiHomeBinding::inflate
    }

    /**
     * Returns no state, so nothing is saved for recreating this screen.
     */
    override fun buildRecreateBundle(): Bundle? {
        return null
    }

    companion object {
        private val LOG_TAG = FragmentHubwikiHome::class.java.simpleName
    }

}
