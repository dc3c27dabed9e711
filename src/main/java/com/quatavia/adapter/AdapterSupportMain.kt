/*
 * Lists SupportItemModel entries and chooses one of two row styles for each item by its tag.
 * Announcements get a title, an author/date line and HTML-rendered content. Every other item is a
 * plain row that shows its title with a divider. update(items) replaces the list and redraws every
 * row, and onBindViewHolder passes binding to the holder's update. Taps report the item and its
 * position to a weakly held listener. context is set in createItemViewHolder and read in the
 * holder's update, so binding before any holder has been created would hit an uninitialized
 * lateinit.
 */
package com.quatavia.adapter

import android.content.Context
import android.os.Build
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.quatavia.R
import com.quatavia.base.BaseAdapterWithEmptyMessage
import com.quatavia.base.BaseViewHolder
import com.quatavia.models.SupportItemModel
import com.quatavia.utils.ViewsUtils

import java.lang.ref.WeakReference

class AdapterSupportMain(
    listener: SelectionListener
) : BaseAdapterWithEmptyMessage(R.string.default_no_data_message) {

    interface SelectionListener {
        fun onSelect(item: SupportItemModel, position: Int)
    }

    var dataList: List<SupportItemModel> = listOf()
    var weakListener = WeakReference(listener)
    lateinit var context: Context

    /**
     * Only SupportListViewHolder instances are bound here. Any other holder type is left
     * untouched.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is SupportListViewHolder) {
            holder.update(position)
        }
    }

    override fun createItemViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.list_item_support, parent, false)
        // The context is kept for the tag comparison in the holder's update.
        context = parent.context
        return SupportListViewHolder(view)
    }

    override fun getDataListSize(): Int = dataList.size

    fun update(
        items: List<SupportItemModel>
    ) {
        dataList = items

        // Rebinds every row without diffing, since the whole list is swapped.
        notifyDataSetChanged()
    }

    inner class SupportListViewHolder(view: View) : BaseViewHolder(view) {
        private val txtTitle = view.findViewById<TextView>(R.id.textTitle)
        private val textDate = view.findViewById<TextView>(R.id.textDate)
        private val textContent = view.findViewById<TextView>(R.id.textContent)
        private val viewDivide = view.findViewById<View>(R.id.viewDivide)

        init {
            view.setOnClickListener {
                // A holder that is not bound reports NO_POSITION, and getOrNull then skips the
                // tap.
                val item = dataList.getOrNull(bindingAdapterPosition) ?: return@setOnClickListener
                weakListener.get()?.onSelect(item, bindingAdapterPosition)
            }
        }

        override fun update(position: Int) {
            val item = dataList.getOrNull(position) ?: return

            // An item counts as an announcement only when its tag equals the text of this string
            // resource in the current locale.
            if (item.tag == context.getString(R.string.support_announcements_title)) {
                viewDivide.visibility = View.GONE
                fillOrHide(txtTitle, item.title ?: "")
                txtTitle.text = item.title
                // Visibility is decided from the raw content. The text set here is then replaced
                // by the HTML-rendered version below.
                fillOrHide(textContent, item.content ?: "")
                // Produces "<author> // <formattedDate>" on the date line.
                textDate.text = item.autorName + " // " + item.formattedDate
                textDate.visibility = View.VISIBLE
                // API 24 and later use the flags overload of fromHtml. Older versions fall back to
                // the deprecated single-argument form.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    val content = item.content?.trim() ?: ""
                    val sp = Html.fromHtml(content, Html.FROM_HTML_MODE_LEGACY)
                    textContent.text = ViewsUtils.noTrailingLines(sp)
                } else {
                    @Suppress("DEPRECATION")
                    val content = item.content?.trim() ?: ""
                    @Suppress("DEPRECATION")
                    val sp = Html.fromHtml(content)
                    textContent.text = ViewsUtils.noTrailingLines(sp)
                }
            } else {
                // Plain rows show their title in the content view and hide the title view. Each
                // branch sets the visibility of all four views, because a recycled holder may
                // still carry the other style's settings.
                fillOrHide(textContent, item.title ?: "")
                textContent.text = item.title
                txtTitle.visibility = View.GONE
                viewDivide.visibility = View.VISIBLE
                // INVISIBLE keeps the date's space in the layout, whereas GONE would collapse it.
                textDate.visibility = View.INVISIBLE
            }
        }

        private fun fillOrHide(txtView: TextView, value: String) {
            // isBlank also treats whitespace-only text as empty, so "  " hides the view entirely.
            if (value.isBlank()) {
                txtView.visibility = View.GONE
            } else {
                txtView.visibility = View.VISIBLE
                txtView.text = value
            }
        }
    }

}
