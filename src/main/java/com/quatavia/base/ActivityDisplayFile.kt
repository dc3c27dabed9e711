/*
 * Shows a file from a URL passed in through the intent, either as a zoomable image or in a
 * WebView. Callers build the extras with buildBundle. On start the activity reads them back and
 * closes itself if the model is missing or its URL is blank. showInfo then picks one of the two
 * views, makes only that one visible and shows the loading panel. The WebView client or the Glide
 * listener hides the panel once loading ends, on success or failure. The binding is created in
 * prepareBinding, so every view access goes through a null-safe call.
 */
package com.quatavia.base

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.viewbinding.ViewBinding
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.github.chrisbanes.photoview.PhotoView
import com.quatavia.databinding.ActivityDisplayFileBinding
import com.quatavia.models.FileInfoModel

class ActivityDisplayFile : BaseActivity() {

    companion object {
        const val KEY_FILE_INFO = "FileInfoModel"

        fun buildBundle(file: FileInfoModel): Bundle {
            val bundle = Bundle()
            bundle.putSerializable(KEY_FILE_INFO, file)
            return bundle
        }
    }

    var binding: ActivityDisplayFileBinding? = null

    private fun parseBundle(): FileInfoModel? {
        // Yields null when there are no extras or no value under the key, which makes the caller
        // finish the activity.
        return intent?.extras?.getSerializable(KEY_FILE_INFO) as FileInfoModel?
    }

    override suspend fun backgroundInitAfterOnCreate() {}

    override suspend fun foregroundInitAfterOnCreate() {
        val info = parseBundle() ?: run {
            finish(); return
        }
        if (info.url.isBlank()) {
            finish(); return
        }

        initWebView()
        showInfo(info)
    }

    fun hideLoadingPanel() {
        binding?.loadingPanel?.hide()
    }

    private fun showLoadingPanel() {
        binding?.loadingPanel?.show(null)
    }

    private val webLoadListener = object : WebViewClient() {
        override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
            super.onPageStarted(view, url, favicon)
        }

        override fun onPageFinished(view: WebView, url: String) {
            hideLoadingPanel()
        }
    }

    private val loadImageListener = object : RequestListener<Drawable> {
        override fun onLoadFailed(
            e: GlideException?,
            model: Any?,
            target: Target<Drawable>?,
            isFirstResource: Boolean
        ): Boolean {
            hideLoadingPanel()
            // Returning false leaves Glide to handle the failure on the target itself; the
            // listener only hides the panel.
            return false
        }

        override fun onResourceReady(
            resource: Drawable?,
            model: Any?,
            target: Target<Drawable>?,
            dataSource: DataSource?,
            isFirstResource: Boolean
        ): Boolean {
            // Returning false lets Glide put the drawable into the PhotoView as usual.
            hideLoadingPanel()
            return false
        }
    }

    private fun initWebView() {
        binding?.webView?.webViewClient = webLoadListener
    }

    override fun prepareBinding(layoutInflater: LayoutInflater): ViewBinding {
        binding = ActivityDisplayFileBinding.inflate(layoutInflater)
        return binding as ActivityDisplayFileBinding
    }

    override fun onCreatePreparations() {}

    private fun showWebView() {
        binding?.webView?.visibility = View.VISIBLE
        binding?.imgView?.visibility = View.GONE
    }

    private fun showImageView() {
        binding?.webView?.visibility = View.GONE
        binding?.imgView?.visibility = View.VISIBLE
    }

    private fun showInfo(info: FileInfoModel) {
        // Example: an image-type file opens in the PhotoView, but the same file with
        // isForceWebView set takes the WebView path.
        if (info.fileType().isImageViewType && !info.isForceWebView) {
            showImageView()
            loadImage(info)
        } else {
            showWebView()
            showLoadingPanel()
            binding?.webView?.loadUrl(info.url)
        }
    }

    private fun loadImage(info: FileInfoModel) {
        showLoadingPanel()
        val image: PhotoView = binding?.imgView ?: return
        Glide.with(this)
            .load(info.url)
            .listener(loadImageListener)
            .into(image)
    }
}
