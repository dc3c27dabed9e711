/*
 * Shows one alert as a RecyclerView list with three kinds of rows: a content row (title, date and
 * HTML body in a web view), the attachment rows, and a bottom padding row. rebuildSectionIndexes
 * lays out these sections in that order. getHolderForType inflates the matching holder for each
 * type, and the holders read the adapter's current data when they are bound. updateData swaps in a
 * new alert, arms a one-shot web view reset and calls redraw. Taps on attachments go to the
 * listener, which is held weakly.
 */
package com.quatavia.adapter.alerts

import android.app.Activity
import android.os.Build
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebSettings
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.quatavia.R
import com.quatavia.adapter.ProfileAttachmentEditListener
import com.quatavia.adapter.SectionIndex
import com.quatavia.adapter.bookme.AttachmentDetailsListener
import com.quatavia.adapter.general.MultiSectionAdapterWithDefinedHolders
import com.quatavia.base.BaseViewHolder
import com.quatavia.models.AlertDetailsBase
import com.quatavia.models.FileInfoModel
import com.quatavia.utils.ViewsUtils
import com.quatavia.views.ViewFileAttachmentDetails
import im.delight.android.webview.AdvancedWebView
import java.lang.ref.WeakReference

/**
 * The listener reaches the base class only if it also implements ProfileAttachmentEditListener;
 * otherwise the base gets null, while attachment taps still reach it through weakFileListener.
 */
class AdapterAlertsDetails(data: AlertDetailsBase, listener: AttachmentDetailsListener,
                           recycler: RecyclerView, activity: Activity): MultiSectionAdapterWithDefinedHolders(listener as? ProfileAttachmentEditListener, recycler, activity) {
    companion object {
        const val TYPE_CONTENT = 1
        const val TYPE_ATTACHMENT = 2
        const val TYPE_PADDING = 3
    }

    var data: AlertDetailsBase = data
    /**
     * Held weakly so the adapter does not keep the listener alive; once it is collected, taps on
     * attachments do nothing.
     */
    private val weakFileListener = WeakReference(listener)
    private var contentIndex: SectionIndex = SectionIndex(titleItemType = TYPE_CONTENT)
    private var attachmentsIndex: SectionIndex = SectionIndex(itemType = TYPE_ATTACHMENT)
    /**
     * Set by updateData and consumed by the next content bind, so the web view is reset only when
     * the alert changes, not on every rebind or scroll.
     */
    private var shouldClearWebView: Boolean = false

    /**
     * Runs after the section indexes above exist, since property initializers and init blocks
     * execute in declaration order.
     */
    init {
        redraw()
    }

    /**
     * Sections share one running index that starts at 0: content, then the attachments from
     * data.attachmentsList, then a padding row with an empty title. The final index value is
     * returned.
     */
    override fun rebuildSectionIndexes(): Int {
        val index = SectionIndex(0)

        contentIndex.setWithUpdate(index, sectionMap)
        updateIndexes(index, attachmentsIndex, data.attachmentsList)

        SectionIndex(titleItem = "", titleItemType = TYPE_PADDING).setWithUpdate(index, sectionMap)

        return index.value()
    }

    /**
     * Unknown view types yield null here instead of throwing.
     */
    override fun getHolderForType(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder? {
        return when (viewType) {
            TYPE_CONTENT -> {
                val view: View = LayoutInflater.from(parent.context).inflate(R.layout.list_item_alert_details_content,
                        parent, false)
                ContentViewHolder(view)
            }
            TYPE_ATTACHMENT -> {
                val view: View = LayoutInflater.from(parent.context).inflate(R.layout.list_item_just_attachment,
                        parent, false)
                AttachmentViewHolder(view)
            }
            TYPE_PADDING -> {
                val view: View = LayoutInflater.from(parent.context).inflate(R.layout.list_item_default_padding_bottom,
                        parent, false)
                PaddingViewHolder(view)
            }
            else -> null
        }
    }

    /**
     * Arms the one-shot reset before redrawing, so the next content bind clears what the previous
     * alert left in the web view.
     */
    fun updateData(newData: AlertDetailsBase) {
        this.data = newData
        shouldClearWebView = true
        redraw()
    }

    inner class ContentViewHolder(itemView: View): BaseViewHolder(itemView) {
        private val webViewArticleDetail = itemView.findViewById<AdvancedWebView>(R.id.web_view)!!
        private val txtDate = itemView.findViewById<TextView>(R.id.tvDate)!!
        private val txtTitle = itemView.findViewById<TextView>(R.id.tvTitle)!!


        /**
         * Text size and the hidden horizontal scroll bar are set once per holder rather than on
         * each bind.
         */
        init {
            webViewArticleDetail.settings.setTextSize(WebSettings.TextSize.NORMAL)
            webViewArticleDetail.isHorizontalScrollBarEnabled = false
        }

        /**
         * The reset must run before loadDataWithBaseURL, or it would wipe the new content.
         */
        override fun update(position: Int) {
            clearWebView()

            //title
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                txtTitle.text = ViewsUtils.noTrailingLines(Html.fromHtml(data.titleString.trim(), Html.FROM_HTML_MODE_LEGACY))
            } else {
                txtTitle.text = ViewsUtils.noTrailingLines(Html.fromHtml(data.titleString.trim()))
            }

            //date
            txtDate.text = data.subtitleString

            //web view
            webViewArticleDetail.loadDataWithBaseURL(null, "<style>a{color:#ac65c0; text-decoration:none}li{color:#ac65c0; text-decoration:none}img{display: inline;height: auto;max-width: 100%;}video{display: inline;height: auto;max-width: 100%;}</style>${data.contentString}", "text/html", "UTF-8", null)
        }

        private fun clearWebView() {
            // The flag is cleared first so only this bind does the reset, even if more binds
            // follow.
            if (shouldClearWebView) {
                shouldClearWebView = false
                webViewArticleDetail.clearCache(true)
                webViewArticleDetail.clearHistory()
                webViewArticleDetail.clearFormData()
                webViewArticleDetail.clearView()
            }
        }
    }

    inner class PaddingViewHolder(itemView: View): RecyclerView.ViewHolder(itemView)

    inner class AttachmentViewHolder(itemView: View): BaseViewHolder(itemView) {
        private val viewAttachment = itemView.findViewById<ViewFileAttachmentDetails>(R.id.view_attachment)!!

        val attachmentListener: ViewFileAttachmentDetails.PreviewClickListener = object : ViewFileAttachmentDetails.PreviewClickListener {
            override fun onImageClicked() {
                // The position is read at tap time through bindingAdapterPosition, so a row that
                // has moved since binding still resolves to its current item; if no FileInfoModel
                // is found there, the tap is ignored.
                val item = sectionMap.get(bindingAdapterPosition)?.getItem(bindingAdapterPosition)
                            as? FileInfoModel ?: return

                weakFileListener.get()?.showFile(item)
            }
        }

        init {
            viewAttachment.setListener(attachmentListener)
        }

        override fun update(position: Int) {
            // A row whose item is not a FileInfoModel keeps whatever it last showed.
            val item = sectionMap.get(position)?.getItem(position) as? FileInfoModel
            item?.let {
                update(item)
            }
        }

        fun update(attachmentItem: FileInfoModel) {
            viewAttachment.showFile(attachmentItem)
        }
    }
}
