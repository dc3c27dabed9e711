/*
 * Shows gallery items as pages of a ViewPager, building an image page, a video player page or a
 * web page for each position according to the item's type. Every built page is tagged with its
 * item's hashCode, and itemsHashesList keeps those hashes in list order. That lets getItemPosition
 * match surviving pages after updateData, and lets the pause and resume helpers find a page by
 * position through findViewWithTag. Listeners are held through WeakReference, so the adapter does
 * not keep them reachable. stopAllPlayers and reInitAllPlayers walk the container's current
 * children instead of the item list.
 */
package com.quatavia.adapter

import android.content.Context
import android.graphics.Bitmap
import android.os.Build
import android.os.Looper
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.CookieManager
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.github.chrisbanes.photoview.PhotoView
import com.quatavia.R
import com.quatavia.base.ToastListener
import com.quatavia.models.DefaultGalleryItem
import com.quatavia.utils.ViewsUtils
import com.quatavia.views.ViewPlayerWithControls
import java.lang.ref.WeakReference

/**
 * selectedPosition decides which player page is activated when it is built; updateData replaces
 * it.
 */
class AdapterGalleryGeneralDetails(
    context: Context,
    toastListener: ToastListener,
    private var itemsList: List<DefaultGalleryItem>,
    var selectedPosition: Int,
    listener: Listener,
) : PagerAdapter() {

    companion object {
        val LOG_TAG: String = AdapterGalleryGeneralDetails::class.java.simpleName
    }

    private val weakListener = WeakReference(listener)
    private val weakToastListener = WeakReference(toastListener)
    private val inflater: LayoutInflater = LayoutInflater.from(context)
    /**
     * Kept parallel to itemsList: index i holds the hash of item i. If two items have equal
     * hashes, indexOf and findViewWithTag both resolve to the first match.
     */
    var itemsHashesList = itemsList.map { it.hashCode() }

    /**
     * The list and the hashes are replaced before notifyDataSetChanged, because ViewPager calls
     * getItemPosition on each live page during the notify and must see the new hashes.
     */
    fun updateData(newItemsList: List<DefaultGalleryItem>, position: Int) {
        this.selectedPosition = position
        itemsList = newItemsList
        itemsHashesList = newItemsList.map { it.hashCode() }
        this.notifyDataSetChanged()
    }

    /**
     * The key object returned by instantiateItem is the page View itself, so removing it and
     * comparing it with the view is all the bookkeeping needed.
     */
    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        container.removeView(`object` as View)
    }

    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        return view == `object`
    }

    override fun getCount(): Int {
        return itemsList.size
    }

    private fun buildImageView(view: ViewGroup, item: DefaultGalleryItem): View {
        val result = inflater.inflate(R.layout.list_item_gallery_detail,
            view, false)
        val imageWrapper = result.findViewById<PhotoView>(R.id.image)
        imageWrapper.setOnClickListener {
            weakListener.get()?.onClick()
        }
        ViewsUtils.loadRemoteImageToImageView(item.url, imageWrapper)
        return result
    }

    private fun buildPlayerView(view: ViewGroup, item: DefaultGalleryItem, position: Int): View {
        val result = inflater.inflate(R.layout.list_item_gallery_item_player,
            view, false)
        val videoPlayerWithControls = result as? ViewPlayerWithControls
        videoPlayerWithControls?.setToastListener(weakToastListener.get())
        // Only the selected page of a real ViewPager is activated. Neighbouring pages built ahead
        // of time still get playVideo but stay inactive until resumeAt activates them.
        if (view is ViewPager && selectedPosition == position && videoPlayerWithControls != null) {
            videoPlayerWithControls.activateView()
        }
        videoPlayerWithControls?.playVideo(item)
        return result
    }

    private fun buildWebView(view: ViewGroup, item: DefaultGalleryItem): View {
        val result = inflater.inflate(R.layout.list_item_gallery_item_web_view,
            view, false)
        val webView = result.findViewById<WebView>(R.id.web_view)
        val loadingIndicator = result.findViewById<View>(R.id.loading_indicator)
        initWebView(webView, loadingIndicator)
        webView.loadUrl(item.url)
        return result
    }

    override fun instantiateItem(view: ViewGroup, position: Int): Any {
        // A position past the end of the list gets an untagged image layout that is never added to
        // the container, so getItemPosition reports it as POSITION_NONE.
        val item = itemsList.getOrNull(position) ?: return inflater.inflate(
            R.layout.list_item_gallery_detail,
            view, false)
        val result = if (item.type.isImageViewType) {
            buildImageView(view, item)
        } else if (item.type.isVideoViewType) {
            buildPlayerView(view, item, position)
        } else {
            buildWebView(view, item)
        }
        // Image pages already forward clicks from the PhotoView in buildImageView, so only the
        // other page types get a click listener on the whole page.
        if (!item.type.isImageViewType) {
            result.setOnClickListener {
                weakListener.get()?.onClick()
            }
        }
        result.tag = item.hashCode()
        // Index 0 inserts the page before the existing children. ViewPager orders pages by its own
        // position records, not by child order.
        view.addView(result, 0)
        return result
    }

    /**
     * For example, the old list is [A,B,C] and the new list is [B,C]. B's page finds its hash at
     * index 0 and is kept at position 0. A's page finds no hash and gets POSITION_NONE, so it is
     * destroyed.
     */
    override fun getItemPosition(`object`: Any): Int {
        val view = `object` as? View ?: return POSITION_NONE
        val hash = view.tag as? Int ?: return POSITION_NONE
        val index = itemsHashesList.indexOf(hash)
        if (index < 0) {
            return POSITION_NONE
        }
        val item = itemsList.getOrNull(index)
        // The hash is checked again against the item at that index, so a page is kept only while
        // the item there still has the same hashCode.
        return if (item?.hashCode() == hash) index else POSITION_NONE
    }

    private fun initWebView(webView: WebView, loadingIndicator: View) {
        webView.settings.useWideViewPort = true
        webView.settings.loadWithOverviewMode = true
        webView.settings.javaScriptCanOpenWindowsAutomatically = true
        webView.settings.javaScriptEnabled = true
        webView.settings.domStorageEnabled = true
        webView.settings.setAppCacheEnabled(true)
        webView.settings.loadsImagesAutomatically = true
        webView.settings.mediaPlaybackRequiresUserGesture = true
        webView.webChromeClient = WebChromeClient()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webView.settings.mixedContentMode = WebSettings.MIXED_CONTENT_ALWAYS_ALLOW
            CookieManager.getInstance().setAcceptThirdPartyCookies(webView, true)
        }
        webView.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView?, url: String?) {
                view?.settings?.loadsImagesAutomatically = true
                // The loading indicator is changed only when the callback runs on the main thread;
                // on any other thread it is left as it is.
                if (Looper.myLooper() == Looper.getMainLooper()) {
                    loadingIndicator.visibility = View.GONE
                }
                super.onPageFinished(view, url)
            }

            override fun onPageStarted(view: WebView, url: String?, favicon: Bitmap?) {
                if (Looper.myLooper() == Looper.getMainLooper()) {
                    loadingIndicator.visibility = View.VISIBLE
                }
            }

            override fun onReceivedError(view: WebView, errorCode: Int, description: String?, failingUrl: String?) {
                Log.w(LOG_TAG, "onReceivedError $errorCode")
                if (Looper.myLooper() == Looper.getMainLooper()) {
                    loadingIndicator.visibility = View.GONE
                }
                // The toast names video even though this client serves every web page type.
                weakToastListener.get()?.showToast("Could not load video. $description")
            }
        }
    }

    /**
     * Finds the page by its hash tag. Player pages are deactivated and paused, web pages get
     * WebView.onPause, and image pages have neither, so nothing happens for them. Positions whose
     * page is not currently built are skipped.
     */
    private fun pauseAt(pager: ViewPager, refId: Int) {
        val view: View = pager.findViewWithTag(refId) ?: return
        if (view is ViewPlayerWithControls) {
            view.deactivateView()
            view.pausePlayer()
            return
        }
        val webView = view.findViewById<WebView>(R.id.web_view) ?: return
        webView.onPause()
    }

    private fun resumeAt(pager: ViewPager, refId: Int) {
        val view: View = pager.findViewWithTag(refId) ?: return
        if (view is ViewPlayerWithControls) {
            view.activateView()
            view.resumePlayer()
            return
        }
        val webView = view.findViewById<WebView>(R.id.web_view) ?: return
        webView.onResume()
    }

    /**
     * Goes over every index of the data, not just the built pages. Indices without a live page
     * fall through pauseAt's null checks.
     */
    fun pauseAllBut(viewPager: ViewPager, position: Int) {
        itemsHashesList.indices.forEach { indexAt ->
            if (indexAt != position) {
                pauseAt(viewPager, itemsHashesList[indexAt])
            }
        }
    }

    fun pauseAtPosition(viewPager: ViewPager, position: Int) {
        pauseAt(viewPager, itemsHashesList.getOrNull(position) ?: return)
    }

    fun resumeAtPosition(viewPager: ViewPager, position: Int) {
        resumeAt(viewPager, itemsHashesList.getOrNull(position) ?: return)
    }

    /**
     * With both lists empty, getCount becomes 0 and getItemPosition returns POSITION_NONE for
     * every tagged page, so the notify makes ViewPager destroy every page.
     */
    fun releaseAllItems(viewPager: ViewGroup) {
        this.itemsHashesList = emptyList()
        this.itemsList = emptyList()
        this.notifyDataSetChanged()
    }

    /**
     * Looks at the container's children directly rather than at tags, so every attached player
     * page is released whatever its position. reInitAllPlayers does the reverse step on the same
     * children.
     */
    fun stopAllPlayers(viewPager: ViewGroup) {
        val count = viewPager.childCount
        if (count > 0) {
            (0 until count).forEach { index ->
                this.stopPlayerAt(viewPager, index)
            }
        }
    }

    fun reInitAllPlayers(viewPager: ViewGroup) {
        val count = viewPager.childCount
        if (count > 0) {
            (0 until count).forEach { index ->
                this.reInitPlayerAt(viewPager, index)
            }
        }
    }

    private fun stopPlayerAt(viewPager: ViewGroup, index: Int) {
        val view = viewPager.getChildAt(index) ?: return
        if (view is ViewPlayerWithControls) {
            view.releasePlayer()
        }
    }

    private fun reInitPlayerAt(viewPager: ViewGroup, index: Int) {
        val view = viewPager.getChildAt(index) ?: return
        if (view is ViewPlayerWithControls) {
            view.reInit()
        }
    }

    interface Listener {
        fun onClick()
    }
}
