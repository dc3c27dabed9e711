/*
 * Pages through gallery images in a ViewPager, one zoomable PhotoView per page, loaded from each
 * item's large_url. Clicking any image calls the single listener's onClick. Pages are inflated on
 * demand in instantiateItem and removed in destroyItem. The inflated layout itself is the page key
 * that isViewFromObject matches. Pager state is not kept: saveState returns null and restoreState
 * ignores its input.
 */
package com.quatavia.adapter

import android.content.Context
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.viewpager.widget.PagerAdapter

import com.github.chrisbanes.photoview.PhotoView
import com.quatavia.R
import com.quatavia.models.GalleryListModel
import com.quatavia.utils.ViewsUtils

class AdapterGalleryDetail(
        private val context: Context,
        private val imageModelArrayList: List<GalleryListModel>,
        private val listener: Listener
) :
        PagerAdapter() {

    interface Listener {
        fun onClick()
    }

    private val inflater: LayoutInflater = LayoutInflater.from(context)

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        // This cast holds because instantiateItem returns the inflated layout as the page key.
        container.removeView(`object` as View)
    }

    override fun getCount(): Int {
        return imageModelArrayList.size
    }

    override fun instantiateItem(view: ViewGroup, position: Int): Any {
        val imageLayout = inflater.inflate(R.layout.list_item_gallery_detail, view, false)
        val imageView = imageLayout.findViewById<View>(R.id.image) as PhotoView
        imageView.setOnClickListener { listener.onClick() }
        ViewsUtils.loadRemoteImageToImageView(imageModelArrayList[position].large_url.toString(), imageView)
        view.addView(imageLayout, 0)
        // The same view that was added is returned, so the equality check in isViewFromObject can
        // match it.
        return imageLayout
    }

    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        return view == `object`
    }

    override fun restoreState(state: Parcelable?, loader: ClassLoader?) {}
    override fun saveState(): Parcelable? {
        return null
    }
}
