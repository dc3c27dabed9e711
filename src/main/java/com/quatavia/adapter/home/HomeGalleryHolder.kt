/*
 * Shows one gallery entry: its caption, date text and remotely loaded large image.
 * update(position) asks the subclass's getInfo for the row's model and binds it only when one is
 * found. Image taps go to onImageSelected.
 */
package com.quatavia.adapter.home

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.quatavia.R
import com.quatavia.base.BaseViewHolder
import com.quatavia.models.GalleryListModel
import com.quatavia.utils.ViewsUtils

abstract class HomeGalleryHolder(view: View) : BaseViewHolder(view) {
    private val imgImage: ImageView = view.findViewById(R.id.imgGallery)
    private val txtTitle: TextView = view.findViewById(R.id.txtGalleryTitle)
    private val txtDate: TextView = view.findViewById(R.id.txtDateTime)

    init {
        imgImage.setOnClickListener {
            onImageSelected()
        }
    }

    abstract fun onImageSelected()

    override fun update(position: Int) {
        getInfo(position)?.let {
            update(it)
        }
    }

    abstract fun getInfo(position: Int): GalleryListModel?

    fun update(info: GalleryListModel) {
        txtTitle.text = info.caption
        txtDate.text = info.taken_date

        // A missing large_url is passed to the loader as an empty string.
        ViewsUtils.loadRemoteImageToImageView(info.large_url ?: "", imgImage)
    }
}
