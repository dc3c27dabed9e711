/*
 * Shows a list of FileInfoModel entries as pages of a ViewPager, one preview page per position
 * with a thumbnail image and a play button. instantiateItem inflates a page, points both views'
 * clicks at onClick with that page's position, fills the page through update and attaches it to
 * the container. destroyItem detaches it again. The page view itself is the key object for each
 * position. Taps pass the whole list and the tapped position to a weakly held
 * GalleryPagerListener.
 */
package com.quatavia.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ImageView

import androidx.viewpager.widget.PagerAdapter

import com.quatavia.R
import com.quatavia.helpers.CommonHelper
import com.quatavia.models.FileInfoModel
import com.quatavia.utils.ViewsUtils

import java.lang.ref.WeakReference

//Preview adapter for observation gallery
class AdapterObservationGalleryPreviewPager(
    private val filesList: List<FileInfoModel>,
    showDetailsListener: GalleryPagerListener?
) : PagerAdapter() {

    /**
     * Held weakly so the pager does not keep the listener alive. When the listener is null or has
     * been collected, get() returns null and taps are dropped.
     */
    private val weakListenerDetailsGallery: WeakReference<GalleryPagerListener> = WeakReference(showDetailsListener)

    override fun getCount(): Int = filesList.size

    /**
     * instantiateItem returns the inflated view as the page key, so an identity check is enough to
     * match a view to its key.
     */
    override fun isViewFromObject(view: View, item: Any): Boolean = item === view

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        // With a null root, the layout's own root layout params are not applied here. The view
        // gets the container's default params when addView attaches it below.
        val view = LayoutInflater.from(container.context).inflate(R.layout.list_item_gallery_item, null)
        val imagePreview = view.findViewById<ImageView>(R.id.img_thumbnail)
        val btnPlay = view.findViewById<ImageButton>(R.id.btn_play)

        imagePreview.setOnClickListener {
            onClick(position)
        }
        btnPlay.setOnClickListener {
            onClick(position)
        }

        update(position, imagePreview, btnPlay)
        container.addView(view)
        return view
    }

    fun onClick(position: Int) {
        // An out-of-range position is ignored, and the listener is not called.
        filesList.getOrNull(position) ?: return
        weakListenerDetailsGallery.get()?.showDetails(filesList, position)
    }

    fun update(position: Int, imageView: ImageView, playButton: ImageButton) {
        val item = filesList.getOrNull(position) ?: return
        // The play button is shown only for video file types.
        CommonHelper.updateViewVisibility(playButton, item.fileType().isVideoViewType)
        // Image types prefer the full url and fall back to the thumbnail when url is blank. For
        // example, url " " loads thumbnail. Every other type always loads the thumbnail. Both
        // paths show the placeholder drawable.
        if (item.fileType().isImageViewType) {
            val path = if (item.url.isNotBlank()) {
                item.url
            } else {
                item.thumbnail
            }
            ViewsUtils.loadImageOrDefaultWithPlaceholder(path, imageView, R.drawable.image_placeholder_bg)
        } else {
            ViewsUtils.loadImageOrDefaultWithPlaceholder(item.thumbnail, imageView, R.drawable.image_placeholder_bg)
        }
    }

    /**
     * The key is the page view returned by instantiateItem, so it can be removed from the
     * container directly.
     */
    override fun destroyItem(container: ViewGroup, position: Int, view: Any) {
        container.removeView(view as View)
    }

}
