/*
 * Base holder that shows content for each position in a web view. Subclasses supply the string
 * through getContent, and the inherited position update passes it to the web view loader helper.
 */
package com.quatavia.adapter.general

import android.view.View

import com.quatavia.R
import com.quatavia.base.BaseViewHolder
import com.quatavia.utils.ViewsUtils

import im.delight.android.webview.AdvancedWebView

abstract class BaseWebViewHolder(view: View) : BaseViewHolder(view) {
    private val webView: AdvancedWebView = view.findViewById(R.id.web_view)

    init {
        // The default font size comes from an integer resource, so web content follows the app's
        // normal text size.
        view.context.resources.getInteger(R.integer.text_size_normal_int)
            .apply { webView.settings.defaultFontSize = this  }

        webView.setHorizontalScrollBarEnabled(false)
    }

    fun update(content: String) {
        ViewsUtils.loadDataIntoAdvancedWebView(webView, content)
    }

    override fun update(position: Int) {
        update(getContent(position))
    }

    abstract fun getContent(position: Int): String
}
