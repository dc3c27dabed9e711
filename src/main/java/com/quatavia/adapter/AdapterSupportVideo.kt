/*
 * Lists VimeoItemModel videos with their name, a formatted duration and a preview image. VimeoUtil
 * picks the image from the item's size list for maxPhoneSize. update(items, maxPhoneSize) replaces
 * both values and redraws every row. onBindViewHolder passes binding to the holder's update. Only
 * a tap on the preview image reports the item and its position to the weakly held listener.
 */
package com.quatavia.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.quatavia.R
import com.quatavia.base.BaseAdapterWithEmptyMessage
import com.quatavia.base.BaseViewHolder
import com.quatavia.models.VimeoItemModel
import com.quatavia.utils.ViewsUtils
import com.quatavia.utils.VimeoUtil

import java.lang.ref.WeakReference

class AdapterSupportVideo(
    listener: SelectionListener
) : BaseAdapterWithEmptyMessage(R.string.default_no_data_message) {

    interface SelectionListener {
        fun onSelect(item: VimeoItemModel, position: Int)
    }

    var dataList: List<VimeoItemModel> = listOf()
    var weakListener = WeakReference(listener)
    /**
     * Starts at 1280 and is overwritten by each update call. It is passed to
     * getBestSizeForResolution when a row is bound.
     */
    var maxPhoneSize = 1280
    lateinit var context: Context

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Any BaseViewHolder is bound, not only VideoListViewHolder.
        if (holder is BaseViewHolder) {
            holder.update(position)
        }
    }

    override fun createItemViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.list_item_support_video, parent, false)
        context = parent.context
        return VideoListViewHolder(view)
    }

    override fun getDataListSize(): Int = dataList.size

    fun update(
        items: List<VimeoItemModel>,
        maxPhoneSize: Int
    ) {
        dataList = items
        // Stored before notifying so that the rebound rows use the new size.
        this.maxPhoneSize = maxPhoneSize

        notifyDataSetChanged()
    }

    inner class VideoListViewHolder(view: View) : BaseViewHolder(view) {
        private val imageTitle = view.findViewById<ImageView>(R.id.imageTitle)
        private val imageVideo = view.findViewById<ImageView>(R.id.imageVideo)
        private val textSection = view.findViewById<TextView>(R.id.textSection)
        private val textTime = view.findViewById<TextView>(R.id.textTime)

        init {
            imageVideo.setOnClickListener {
                // NO_POSITION from an unbound holder makes getOrNull return null, and the tap is
                // ignored.
                val item = dataList.getOrNull(bindingAdapterPosition) ?: return@setOnClickListener
                weakListener.get()?.onSelect(item, bindingAdapterPosition)
            }
        }

        override fun update(position: Int) {
            val item = dataList.getOrNull(position) ?: return

            textSection.text = item.name
            textTime.text = VimeoUtil.getDurationString(textTime.context, item.duration)
            // When no size entry is returned, an empty URL string is passed to the image loader.
            val video = VimeoUtil.getBestSizeForResolution(maxPhoneSize, item.imageUrlList)
            val imageUrl = video?.link ?: ""

            ViewsUtils.loadRemoteImageToImageView(imageUrl, imageVideo)
        }
    }

}
