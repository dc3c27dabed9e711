/*
 * Binds an icon-and-title row from an RmImageSingleText that the subclass supplies by position,
 * and sends taps on the selectable background to the subclass with the item fetched at tap time.
 */
package com.quatavia.adapter.general

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.quatavia.R
import com.quatavia.base.BaseViewHolder
import com.quatavia.models.RmImageSingleText
import com.quatavia.utils.ViewsUtils

abstract class HolderImageSingleLine(view: View) : BaseViewHolder(view) {

    /**
     * Uses bindingAdapterPosition at tap time; a null item means onItemClicked is not called.
     */
    private val onBackgroundClickListener =
        View.OnClickListener {
            getItem(bindingAdapterPosition)?.let {
                onItemClicked(bindingAdapterPosition, it)
            }
        }

    private val imgIcon : ImageView = view.findViewById(R.id.img_icon)
    private val backgroundView: View = view.findViewById(R.id.selectable_background)
    private val txtTitle : TextView = view.findViewById(R.id.txt_title)

    init {
        backgroundView.setOnClickListener(onBackgroundClickListener)
    }
    abstract fun getItem(position: Int) : RmImageSingleText?

    abstract fun onItemClicked(adapterPosition : Int, item: RmImageSingleText)

    /**
     * When getItem returns null the row keeps its earlier content.
     */
    override fun update(position: Int) {
        getItem(position)?.let {
            update(it)
        }
    }

    fun update(info: RmImageSingleText) {
        // Unlike the two-line holder, the title is passed as a whole label.
        ViewsUtils.setLabelInfo(
            txtTitle,
            info.title
        )
        ViewsUtils.loadImageOrDefault(
            info.imageInfo.imageUrl,
            imgIcon,
            info.imageInfo.imagePlaceholder,
            false
        )
    }
}
