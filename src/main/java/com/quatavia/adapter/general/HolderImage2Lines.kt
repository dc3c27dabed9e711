/*
 * Binds a row with an icon, title and subtitle from an RmImage2LineText that the subclass supplies
 * by position. Taps on the selectable background go back to the subclass together with the item.
 * Each text is set from a resource-or-string pair, and the icon loads from a URL with a
 * placeholder.
 */
package com.quatavia.adapter.general

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.quatavia.R
import com.quatavia.base.BaseViewHolder
import com.quatavia.models.RmImage2LineText
import com.quatavia.utils.ViewsUtils

abstract class HolderImage2Lines(view: View) : BaseViewHolder(view) {

    /**
     * Fetches the item again by bindingAdapterPosition at tap time, so a moved row reports its
     * current item; when getItem returns null the tap is ignored.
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
    private val txtSubTitle : TextView = view.findViewById(R.id.txt_subtitle)

    init {
        // Attached once at construction, so it stays across rebinds.
        backgroundView.setOnClickListener(onBackgroundClickListener)
    }
    abstract fun getItem(position: Int) : RmImage2LineText?

    abstract fun onItemClicked(adapterPosition : Int, item: RmImage2LineText)

    /**
     * A null item leaves the views showing whatever was bound before.
     */
    override fun update(position: Int) {
        getItem(position)?.let {
            update(it)
        }
    }

    fun update(info: RmImage2LineText) {
        ViewsUtils.setTextFromResourceOrString(
            txtTitle,
            info.title.titleRes,
            info.title.title
        )
        ViewsUtils.setTextFromResourceOrString(
            txtSubTitle,
            info.subtitle.titleRes,
            info.subtitle.title
        )
        ViewsUtils.loadImageOrDefault(
            info.imageInfo.imageUrl,
            imgIcon,
            info.imageInfo.imagePlaceholder,
            false
        )
    }
}
