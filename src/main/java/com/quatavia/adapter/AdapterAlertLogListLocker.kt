package com.quatavia.adapter

import android.os.Build
import android.text.Html
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.quatavia.R
import com.quatavia.base.BaseAdapterWithEmptyMessage
import com.quatavia.base.BaseViewHolder
import com.quatavia.models.AlertLogItemModel
import com.quatavia.models.LinkingAlertItemModel
import com.quatavia.models.MergingAlertItemModel
import com.quatavia.models.SpanRange
import com.quatavia.utils.MergingUtil
import com.quatavia.utils.SpanUtil
import com.quatavia.utils.ViewsUtils
import java.lang.ref.WeakReference

class AdapterAlertLogListLocker(listener: SelectionListener) : BaseAdapterWithEmptyMessage(R.string.locker_no_data) {

    interface SelectionListener {
        fun onSelect(item: AlertLogItemModel, position: Int)
        fun onSelectMergeAlert(item: MergingAlertItemModel, position: Int)
    }

    var dataList = listOf<AlertLogItemModel>()
    var weakListener = WeakReference(listener)

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as? BaseViewHolder)?.update(position)
    }

    override fun createItemViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val v = LayoutInflater.from(parent.context)
            .inflate(R.layout.list_item_alert_locker, parent, false)
        return LogListViewHolder(v)
    }

    override fun getDataListSize() = dataList.size

    fun update(items: List<AlertLogItemModel>) {
        dataList = items
        notifyDataSetChanged()
    }

    inner class LogListViewHolder(view: View) : BaseViewHolder(view) {
        private val txtTitle: TextView = view.findViewById(R.id.textTitle)
        private val viewBackground: View = view.findViewById(R.id.background_view)

        private val textDate: TextView = view.findViewById(R.id.textDate)
        private val textDescription: TextView = view.findViewById(R.id.textDescription)
        private val textDescriptionVault: TextView = view.findViewById(R.id.textDescriptionVault)

        private val imgForward: ImageButton = view.findViewById(R.id.imgForward)

        private val mainColor = ContextCompat.getColor(view.context, R.color.colorPrimaryHH)

        private val iv_status: ImageView = view.findViewById(R.id.iv_status)


        private fun fillDescription(item: AlertLogItemModel) {
            when (item) {
                is MergingAlertItemModel -> fillMergingDescription(item)
                is LinkingAlertItemModel -> fillLinkingDescription(item)
                else -> fillDefaultDescription(item)
            }
        }

        private fun fillMergingDescription(item: MergingAlertItemModel) {
            item.mergingData?.let {
                val mergingString = MergingUtil.getMergeAlertString(textDescription.context, it)
                val builder = SpannableString(mergingString)
                val spanRangeSpanClicked =
                    SpanRange(mergingString.length - SPANNABLE_CLICK_WORD_LENGTH, mergingString.length)
                setClickSpannedTextDescription(spanRangeSpanClicked, builder, mergeClickSpannable)
            } ?: fillDefaultDescription(item)
        }

        private fun fillLinkingDescription(item: LinkingAlertItemModel) {
            val str = item.fullMessage ?: ""
            val builder = SpannableString(ViewsUtils.getHtmlFormattedText(str))
            builder.indexOf(SPANNABLE_CLICK_WORD_LINK, ignoreCase = true).let { index ->
                if (index < 0) fillDefaultDescription(item) else
                    setClickSpannedTextDescription(
                        SpanRange(index, index + SPANNABLE_CLICK_WORD_LINK.length),
                        builder,
                        linkClickSpannable)
            }
        }

        private fun setClickSpannedTextDescription(
            spanRange: SpanRange,
            spannableText: SpannableString,
            span: ClickableSpan) {
            textDescription.movementMethod = LinkMovementMethod.getInstance()
            viewBackground.setOnClickListener(null)
            SpanUtil.applyClickSpannable(spannableText, spanRange, span)
            SpanUtil.applyColorSpan(spannableText, spanRange, mainColor)
            textDescription.text = spannableText
        }

        private fun fillDefaultDescription(item: AlertLogItemModel) {
            textDescription.movementMethod = null
            fillOrHide(textDescription, item.fullMessage ?: "")
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                textDescription.text = ViewsUtils.noTrailingLines(
                    Html.fromHtml(item.fullMessage?.trim() ?: "", Html.FROM_HTML_MODE_LEGACY))

            } else {
                @Suppress("DEPRECATION")
                textDescription.text = ViewsUtils.noTrailingLines(
                    Html.fromHtml(item.fullMessage?.trim() ?: ""))

            }

        }

        private fun fillDefaultTextAndTitle(item: AlertLogItemModel) {
            fillOrHide(txtTitle, item.type ?: "")
            fillOrHide(textDate, item.formattedDate.toString())
            txtTitle.text = item.type
            textDate.text = "${item.from}, ${item.formattedDate}"
        }

        private fun fillDefaultItem(item: AlertLogItemModel) {
            textDescriptionVault.visibility = View.GONE

            updateStatusImage(item)

            fillDefaultTextAndTitle(item)
            updateForwardImage(item)

            fillDescription(item)

        }

        private fun updateForwardImage(item: AlertLogItemModel) {
            if (item is MergingAlertItemModel || item is LinkingAlertItemModel) {
                imgForward.visibility = View.GONE
            } else {
                if (item.type.equals("Announcement", false) || item.type.equals("FAQ", false) ||
                    item.type.equals("News Feed Article", false) ||
                    item.type.equals("Tips & Tricks", false) ||
                    item.type.equals("What's New", false) ||
                    item.type.equals("Educate", false) ||
                    item.type.equals("Gallery", false)
                ) {
                    imgForward.visibility =
                        View.VISIBLE
                } else {
                    imgForward.visibility =
                        View.GONE
                }
            }
        }

        fun updateStatusImage(item: AlertLogItemModel) {
            if (item.unread == true) {
                iv_status.visibility = View.VISIBLE
            } else {
                iv_status.visibility = View.INVISIBLE
            }
        }

        override fun update(position: Int) {
            viewBackground.setOnClickListener(defaultClickListener)
            val item = dataList.getOrNull(position) ?: return
            if (item.detail == null) {
                fillDefaultItem(item)
            } else {
                iv_status.visibility = View.GONE
                textDescription.visibility = View.GONE
                imgForward.visibility = View.INVISIBLE
                fillOrHide(txtTitle, item.fullMessage ?: "")
                fillOrHide(textDate, item.formattedDate.toString())
                txtTitle.text = item.fullMessage
                textDate.text = item.formattedDate.toString()
                fillElementsBlock(textDescriptionVault, item.detail)
            }
        }

        private fun fillOrHide(txtView: TextView, value: String) {
            if (value.isBlank()) {
                txtView.visibility = View.GONE
            } else {
                txtView.visibility = View.VISIBLE
                txtView.text = value
            }
        }

        private val linkClickSpannable: ClickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                val item = dataList.getOrNull(bindingAdapterPosition) ?: return
                weakListener.get()?.onSelect(item, bindingAdapterPosition)
            }

            override fun updateDrawState(ds: TextPaint) {
                ds.isUnderlineText = false
            }
        }

        private val mergeClickSpannable: ClickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                val item = dataList.getOrNull(bindingAdapterPosition) as? MergingAlertItemModel ?: return
                weakListener.get()?.onSelectMergeAlert(item, bindingAdapterPosition)
            }

            override fun updateDrawState(ds: TextPaint) {
                ds.isUnderlineText = false
            }
        }

        private val defaultClickListener = object : View.OnClickListener {
            override fun onClick(v: View?) {
                val item = dataList.getOrNull(bindingAdapterPosition) ?: return
                if (item is MergingAlertItemModel) return
                weakListener.get()?.onSelect(item, bindingAdapterPosition)
            }
        }

    }

    private
    fun fillElementsBlock(txtView: TextView, detailList: List<String>?) {
        if (detailList != null) {
            if (detailList.isEmpty()) {
                txtView.visibility = View.GONE
                return
            }
            txtView.visibility = View.VISIBLE
        }
        val txt = buildString(detailList)
        txtView.text = txt
    }

    // Joins the detail entries, capitalized, one per line
    private fun buildString(detailList: List<String>?): SpannableString {
        val list = arrayListOf<SpanRange>()
        val elementsLineNumbers = arrayListOf<SpanRange>()
        var formattedString = ""

        detailList?.let {
            if (it.isNotEmpty()) {
                var curIndexPos = 0
                it.forEachIndexed { index, s ->
                    if (index < detailList.size - 1) formattedString += "${s?.capitalize()} \n" else
                        formattedString += "${s?.capitalize()} "
                    s?.let { e ->
                        list.add(SpanRange(curIndexPos, curIndexPos + e.length))
                    }
                    elementsLineNumbers.add(SpanRange(curIndexPos, formattedString.length))
                    curIndexPos = formattedString.length
                }
            }
        }
        return SpannableString(formattedString)
    }


    fun updateItem(item: AlertLogItemModel) {
        val indexOf = dataList.indexOf(item)
        if (indexOf >= 0) {
            notifyItemChanged(indexOf)
        }
    }

    companion object {
        const val SPANNABLE_CLICK_WORD_LINK = "LINK NOW"
        const val SPANNABLE_CLICK_WORD = "Continue"
        const val SPANNABLE_CLICK_WORD_LENGTH = 8
    }
}
