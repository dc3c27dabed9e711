/*
 * Lists gallery entries in a RecyclerView, showing each row's caption, taken date and image loaded
 * from large_url. Items come from BaseAdapterWithLoadingNew's sectionMap, looked up by adapter
 * position. Binding, stable ids and clicks all skip any item that is not a GalleryListModel. A
 * click reports the item and its position to a SelectionListener that is held weakly.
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
import com.quatavia.models.GalleryListModel
import com.quatavia.utils.ViewsUtils
import java.lang.ref.WeakReference

class AdapterGalleryList(
    listener: SelectionListener
) : BaseAdapterWithLoadingNew(R.string.hh_no_data) {


    var weakListener: WeakReference<SelectionListener> = WeakReference(listener)


    override fun createItemViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.list_item_gallery, parent, false)
        return WikiListViewHolder(view)
    }
    /**
     * The stable id is the galleryId. Items of any other kind return null.
     */
    override fun getItemStableId(section: SectionIndex, position: Int): Long? {
        val item = section.getItem(position)

        if (item !is GalleryListModel) {
            return null
        }

        return item.galleryId
    }

    inner class WikiListViewHolder(view: View) : BaseViewHolder(view) {

        private val selectionListener = object : View.OnClickListener {
            override fun onClick(v: View?) {
                // bindingAdapterPosition is read when the click happens, not at bind time, so a
                // row that has moved still reports its current item. If no section holds that
                // position, the click is dropped.
                val section = this@AdapterGalleryList.sectionMap[this@WikiListViewHolder.bindingAdapterPosition] ?: return
                val item = section.getItem(this@WikiListViewHolder.bindingAdapterPosition)
                if (item !is GalleryListModel) {
                    return
                }
                this@AdapterGalleryList.weakListener.get()?.onSelect(item, this@WikiListViewHolder.bindingAdapterPosition)
            }
        }

        private val tvTitle: TextView = view.findViewById(R.id.tv_title)
        private val tvDes: TextView = view.findViewById(R.id.tv_Des)
        private val imgUserAvatar: ImageView = view.findViewById(R.id.img_user_avatar)

        init {
            view.setOnClickListener(selectionListener)
        }

        override
        /**
         * Binds the row by looking up the section for this position. If the position has no
         * section or holds a non-gallery item, the views keep whatever they showed before.
         */
        fun update(position: Int) {
            val section = this@AdapterGalleryList.sectionMap[position] ?: return
            val item = section.getItem(position)
            if (item !is GalleryListModel) {
                return
            }

            this.tvTitle.text = item.caption
            this.tvDes.text = item.taken_date

            val avatarUrl = "${item.large_url}"
            ViewsUtils.loadRemoteImageToImageView(avatarUrl, imgUserAvatar)

        }


    }

    interface SelectionListener {
        fun onSelect(item: GalleryListModel, position: Int)
    }
}
