/*
 * Binds a single event's name and time, plus its description and requirements as HTML in two web
 * views. update(position) asks the subclass for the event and hands it to update(info), doing
 * nothing when the lookup returns null. Each web view is shown and loaded only when its text is
 * not blank; otherwise it is collapsed with GONE.
 */
package com.quatavia.adapter.bookme

import android.view.View
import android.webkit.WebSettings
import android.widget.TextView
import com.quatavia.R
import com.quatavia.base.BaseViewHolder
import com.quatavia.models.BookMeEvent
import com.quatavia.utils.BookingUtil
import com.quatavia.utils.ViewsUtils
import im.delight.android.webview.AdvancedWebView

abstract class BmConfirmSingleEventHolder(view: View) : BaseViewHolder(view) {
    private val txtEventName: TextView = view.findViewById(R.id.txt_event_name)
    private val txtEventTime: TextView = view.findViewById(R.id.txt_event_time)
    private val webDescription: AdvancedWebView = view.findViewById(R.id.web_event_description)
    private val webRequirements: AdvancedWebView = view.findViewById(R.id.web_event_requirements)

    init {
        // Both web views get a fixed text size and no horizontal scroll bar once, at construction,
        // rather than on every bind.
        webDescription.settings.textSize = WebSettings.TextSize.NORMAL
        webDescription.isHorizontalScrollBarEnabled = false
        webRequirements.settings.textSize = WebSettings.TextSize.NORMAL
        webRequirements.isHorizontalScrollBarEnabled = false
    }

    abstract fun getItem(position: Int): BookMeEvent?

    override fun update(position: Int) {
        getItem(position)?.let { update(it) }
    }

    fun update(info: BookMeEvent) {
        txtEventName.text = info.eventName
        txtEventTime.text = BookingUtil.eventTimeDisplayString(info)

        // Visibility is set on both branches so a recycled holder never keeps the previous event's
        // web view state.
        if (info.universalDescription().isNotBlank()) {
            webDescription.visibility = View.VISIBLE
            ViewsUtils.loadDataIntoAdvancedWebView(webDescription, info.universalDescription())
        } else {
            webDescription.visibility = View.GONE
        }

        if (info.requirements.isNotBlank()) {
            webRequirements.visibility = View.VISIBLE
            ViewsUtils.loadDataIntoAdvancedWebView(webRequirements, info.requirements)
        } else {
            webRequirements.visibility = View.GONE
        }
    }
}
