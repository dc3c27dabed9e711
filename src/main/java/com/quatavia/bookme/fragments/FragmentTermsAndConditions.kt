/*
 * Displays a terms document in a WebView and records whether the user agrees to it. The terms
 * arrive as a serializable BookMeTermsInfo under KEY_TERMS_INFO. buildBundle writes them,
 * parseBundle reads them back, and refreshAfterBundle then either loads them or leaves the screen
 * when they are absent. PDF attachments open through the Google Docs embedded viewer and other
 * files load directly, while a loading panel covers the page until the WebView reports it
 * finished. Agree and Disagree pass the terms with true or false to the activity view model and go
 * back.
 */
package com.quatavia.bookme.fragments

import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient

import com.quatavia.R
import com.quatavia.databinding.FragmentBmTermsBinding
import com.quatavia.models.BookMeTermsInfo
import com.quatavia.models.HhFileType

/**
 * Show confirmation agreement terms by WebView
 */
class FragmentTermsAndConditions : BaseBookMeFragment<FragmentBmTermsBinding>() {
    /**
     * Rebuilds the arguments from the current terms so they can be restored, and returns null when
     * no terms are held.
     */
    override fun buildRecreateBundle(): Bundle? {
        return terms?.let { buildBundle(it) }
    }

    override fun afterCreateViewForeground() {
        super.afterCreateViewForeground()
        initToolbar()
        initButtons()
        initWebView()
    }

    private fun initWebView() {
        binding?.webview?.scrollBarStyle = View.SCROLLBARS_OUTSIDE_OVERLAY
        binding?.webview?.settings?.builtInZoomControls = true
        binding?.webview?.settings?.useWideViewPort = true
        binding?.webview?.settings?.loadWithOverviewMode = true
        binding?.webview?.settings?.javaScriptEnabled = true
        binding?.webview?.webViewClient = object : WebViewClient() {

            // Turns image loading on once the page is done and removes the loading panel shown by
            // loadTerms.
            override fun onPageFinished(view: WebView, url: String?) {
                view.settings.loadsImagesAutomatically = true
                fragmentsHolder?.hideLoadingPanel(this@FragmentTermsAndConditions)
                // Drops the WebView back and forward history, so the loaded terms page is its only
                // entry.
                binding?.webview?.clearHistory()
                super.onPageFinished(view, url)
            }

            override fun onReceivedError(view: WebView, errorCode: Int, description: String?, failingUrl: String?) {
                Log.w(LOG_TAG, "onReceivedError $errorCode")
                showToast(description ?: "")
            }

            override fun onPageStarted(view: WebView, url: String?, favicon: Bitmap?) {
            }
        }
    }

    fun initToolbar() {
        binding?.editToolbar?.btnSave?.visibility = View.GONE
        binding?.editToolbar?.btnBack?.visibility = View.GONE
        binding?.editToolbar?.txtProfileEditToolbarTitle?.setText(R.string.bm_confirm_booking_terms)
    }

    fun initButtons() {
        binding?.btnAgree?.setOnClickListener {
            // A click while no terms are held does nothing. Otherwise the choice is recorded
            // before the screen is left.
            terms?.let {
                activityViewModel.updateConfirmation(it, true)
                goBack()
            }
        }
        binding?.btnDisagree?.setOnClickListener {
            terms?.let {
                activityViewModel.updateConfirmation(it, false)
                goBack()
            }
        }
    }

    private var terms: BookMeTermsInfo? = null
    private var oldTermsId = 0L

    override fun updateAdapterItem(dialogWaitingPosition: Int) {
    }

    /**
     * Clears terms before reading, so a bundle that is null, lacks the key, or holds another type
     * leaves no stale terms behind. refreshAfterBundle then goes back.
     */
    override fun parseBundle(bundle: Bundle?) {
        super.parseBundle(bundle)

        // Keeps the id of the previously shown terms before they are replaced, or 0 when there
        // were none.
        oldTermsId = terms?.id ?: 0L
        terms = null

        if (bundle != null) {
            val value = bundle.getSerializable(KEY_TERMS_INFO)
            if (value is BookMeTermsInfo) {
                terms = value
            }
        }
    }

    override fun refreshAfterBundle() {
        super.refreshAfterBundle()
        val termsInfo = terms
        if (termsInfo == null) {
            goBack()
            return
        }
        loadTerms(termsInfo)
    }

    private fun loadTerms(terms: BookMeTermsInfo) {
        binding?.txtConditionName?.text = terms.name
        // Percent-encodes the attachment URL so it fits inside the viewer's url query parameter;
        // for example "/" becomes "%2F". Non-PDF files use the raw URL.
        val fileUrl = Uri.encode(terms.attachment.url)
        val url: String = if (terms.attachment.fileType() == HhFileType.PDF) {
            "https://docs.google.com/viewer?url=$fileUrl&embedded=true"
        } else {
            terms.attachment.url
        }
        // The panel stays up until onPageFinished hides it.
        fragmentsHolder?.showMainLoadingPanel(this@FragmentTermsAndConditions)
        binding?.webview?.loadUrl(url)
    }

    override fun getBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> FragmentBmTermsBinding =
        { layoutInflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean ->
            FragmentBmTermsBinding.inflate(layoutInflater, parent, attachToParent)
        }

    companion object {
        private val LOG_TAG = FragmentTermsAndConditions::class.java.simpleName
        const val KEY_TERMS_INFO = "Terms"

        /**
         * Counterpart of parseBundle: it stores the terms under the same key that parseBundle
         * reads.
         */
        fun buildBundle(terms: BookMeTermsInfo): Bundle {
            val args = Bundle()
            args.putSerializable(KEY_TERMS_INFO, terms)
            return args
        }
    }
}
