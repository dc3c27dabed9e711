/*
 * Shows notes in a RecyclerView from dataList, which update() replaces. Each row binds the
 * subject, author, date, HTML content rendered as styled text, an optional attachment name and the
 * service name. It colours the service label and share icon by whether that name equals the
 * service_note string. Taps on the menu icon and attachment title look up the current row's model
 * and go to a weakly held listener; the menu icon is shown only when isOwner is true.
 */
package com.quatavia.adapter

import android.content.Context
import android.graphics.Color
import android.graphics.PorterDuff
import android.os.Build
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.quatavia.R
import com.quatavia.base.BaseAdapterWithEmptyMessage
import com.quatavia.base.BaseViewHolder
import com.quatavia.models.NotesViewModel
import com.quatavia.utils.ViewsUtils

import java.lang.ref.WeakReference

class AdapterNotesView(
    listener: AdapterNotesView.SelectionListener
) : BaseAdapterWithEmptyMessage(R.string.locker_no_data) {

    /**
     * Taken from the parent in createItemViewHolder, so it is set before any row is bound;
     * update() uses it for the service_note string and the colours.
     */
    var context: Context? = null
    var dataList: List<NotesViewModel> = emptyList()
    var weakListener: WeakReference<SelectionListener> =
        WeakReference(listener)

    /**
     * Only LogListViewHolder rows are bound here; any other holder type is skipped.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is LogListViewHolder)
            holder.update(position)
    }

    override fun createItemViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        context = parent.context

        val listView = LayoutInflater
            .from(parent.context)
            .inflate(R.layout.list_item_notes_view, parent, false)

        return LogListViewHolder(listView)
    }

    override fun getDataListSize(): Int {
        return dataList.size
    }

    inner class LogListViewHolder(view: View) : BaseViewHolder(view) {

        private val tvSubject: TextView = view.findViewById(R.id.tvSubject)
        private val tvCreatedBy: TextView = view.findViewById(R.id.tvCreatedBy)
        private val tvDate: TextView = view.findViewById(R.id.tvDate)
        private val tvDescription: TextView = view.findViewById(R.id.tvDescription)
        private val tvServices: TextView = view.findViewById(R.id.tvServices)
        private val tvAttachmentTitle: TextView = view.findViewById(R.id.tvAttachmentTitle)
        private val imgShare: ImageView = view.findViewById(R.id.imgShare)
        private val imgMenu: ImageView = view.findViewById(R.id.imgMenu)

        init {
            // The position is read when tapped; getOrNull ignores out-of-range values such as -1,
            // and a collected listener means nothing happens.
            imgMenu.setOnClickListener {
                val model =
                    (dataList.getOrNull(bindingAdapterPosition)) ?: return@setOnClickListener
                weakListener.get()?.apply {
                    onSelect(model, bindingAdapterPosition)
                }
            }
            tvAttachmentTitle.setOnClickListener {
                val model =
                    (dataList.getOrNull(bindingAdapterPosition)) ?: return@setOnClickListener
                weakListener.get()?.apply {
                    onSelectAttachment(model, bindingAdapterPosition)
                }
            }
        }

        override fun update(position: Int) {
            val item = (dataList.getOrNull(position)) ?: return
            tvSubject.text = item.subject
            tvCreatedBy.text = item.createdBy
            tvDate.text = item.createdAt

            // Null content becomes an empty string, and surrounding whitespace is trimmed before
            // HTML parsing.
            val finalContent = (item.content?.trim() ?: "")
            // API 24 and later need the flags overload; FROM_HTML_MODE_LEGACY keeps the same
            // parsing as the one-argument form used on older versions.
            tvDescription.text = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                ViewsUtils.noTrailingLines(Html.fromHtml(finalContent, Html.FROM_HTML_MODE_LEGACY))
            } else {
                ViewsUtils.noTrailingLines(Html.fromHtml(finalContent))
            }

            // Both branches set visibility so a recycled row never keeps the previous note's
            // attachment state.
            if (item.hasAttachment) {
                tvAttachmentTitle.visibility = View.VISIBLE
                tvAttachmentTitle.text = item.attachmentFileName
            } else {
                tvAttachmentTitle.visibility = View.GONE
            }

            tvServices.text = item.name
            // Example: a note whose name is the service_note text gets a black label and a share
            // icon tinted hh_white_toolbar_btn_color; any other name gets colorPrimaryHH on both.
            if (item.name != context?.getString(R.string.service_note)) {
                context?.also {
                    imgShare.setColorFilter(
                        ContextCompat.getColor(
                            it,
                            R.color.colorPrimaryHH
                        ), PorterDuff.Mode.SRC_IN
                    )
                    tvServices.setTextColor(ContextCompat.getColor(it, R.color.colorPrimaryHH))
                }
            } else {
                tvServices.setTextColor(
                    Color.BLACK
                )
                context?.also {
                    imgShare.setColorFilter(
                        ContextCompat.getColor(
                            it,
                            R.color.hh_white_toolbar_btn_color
                        ), PorterDuff.Mode.SRC_IN
                    )
                }

            }
            if (item.isOwner) {
                imgMenu.visibility = View.VISIBLE
            } else {
                // Unlike GONE, INVISIBLE keeps the icon's space in the layout.
                imgMenu.visibility = View.INVISIBLE
            }
        }
    }

    /**
     * onSelect comes from the menu icon and onSelectAttachment from the attachment title, each
     * with the row's model and adapter position.
     */
    interface SelectionListener {
        fun onSelect(item: NotesViewModel, position: Int)
        fun onSelectAttachment(item: NotesViewModel, position: Int)
    }

    fun update(items: List<NotesViewModel>) {
        dataList = items
        notifyDataSetChanged()
    }
}
