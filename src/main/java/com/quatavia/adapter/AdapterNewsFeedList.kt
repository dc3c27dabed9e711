/*
 * Lists news feed entries. Each row is inflated from list_item_news_feeds, finds its
 * NewsFeedsModels through sectionMap and SectionIndex.getItem, and binds the title, posted time
 * and author avatar. Background taps resolve the model the same way at click time and go to a
 * weakly held listener; other item types are skipped.
 */
package com.quatavia.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.quatavia.R
import com.quatavia.base.BaseAdapterWithLoadingNew
import com.quatavia.base.BaseViewHolder
import com.quatavia.models.NewsFeedsModels
import com.quatavia.utils.ViewsUtils

import java.lang.ref.WeakReference

class AdapterNewsFeedList(listener: AdapterNewsFeedList.SelectionListener) :
    BaseAdapterWithLoadingNew(R.string.hh_no_data) {
    /**
     * Held weakly so the adapter does not keep the listener alive; once the listener is collected,
     * get() returns null and taps are ignored.
     */
    var weakListener: WeakReference<SelectionListener> =
        WeakReference(listener)

    override fun createItemViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val listView = LayoutInflater
            .from(parent.context)
            .inflate(R.layout.list_item_news_feeds, parent, false)

        return NewsListViewHolder(
            listView
        )
    }

    inner class NewsListViewHolder(view: View) : BaseViewHolder(view) {
        private val textTitle: TextView = view.findViewById(R.id.textTitle)
        private val viewBackground: View = view.findViewById(R.id.selection_background)
        private val textTime: TextView = view.findViewById(R.id.textTime)
        private val iv_Pic: ImageView = view.findViewById(R.id.iv_Pic)

        init {
            viewBackground.setOnClickListener {

                // The position is read when the tap happens, not captured at bind time; if the
                // lookup gives no SectionIndex or the item isn't a NewsFeedsModels, the tap does
                // nothing.
                val model =
                    (sectionMap[bindingAdapterPosition] as? SectionIndex)?.getItem(
                        bindingAdapterPosition
                    )
                        as? NewsFeedsModels
                        ?: return@setOnClickListener
                weakListener.get()?.onSelect(model, bindingAdapterPosition)
            }
        }

        override fun update(position: Int) {
            val item = (sectionMap[position] as? SectionIndex)?.getItem(position) as? NewsFeedsModels ?: return
            fillOrHide(textTitle, item.title ?: "")
            fillOrHide(textTime, item.postedAt ?: "")
            textTitle.text = item.title
            textTime.text = item.postedAt
            // A null autorAvatar prints as "null" through toString(), so a missing avatar loads
            // the local default_pic and any other value is loaded as a remote image.
            if (item.autorAvatar.toString() != "null")
                ViewsUtils.loadRemoteImageToImageView(item.autorAvatar.toString(),iv_Pic)
            else
                ViewsUtils.loadLocalImageToImageView(R.drawable.default_pic,iv_Pic)
        }
    }


    interface SelectionListener {
        fun onSelect(item: NewsFeedsModels, position: Int)
    }

    override fun getItemStableId(section: SectionIndex, position: Int): Long? {
        val model = section.getItem(position) as? NewsFeedsModels
        return model?.id
    }

    /**
     * Blank text, for example "" for a null title, hides the view with GONE; other text makes it
     * VISIBLE again, because a recycled row may have been hidden before.
     */
    private fun fillOrHide(txtView: TextView, value: String) {
        if (value.isBlank()) {
            txtView.visibility = View.GONE
        } else {
            txtView.visibility = View.VISIBLE
            txtView.text = value
        }
    }
}
