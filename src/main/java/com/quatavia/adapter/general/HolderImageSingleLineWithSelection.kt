/*
 * Binds an icon-and-title row with a selection indicator that follows the item's selected flag.
 * Taps on the selectable background report only the adapter position, and the subclass resolves
 * and toggles the item itself. The icon loads from URL and placeholder fields that sit directly on
 * the item.
 */
package com.quatavia.adapter.general

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.quatavia.R
import com.quatavia.base.BaseViewHolder
import com.quatavia.helpers.CommonHelper
import com.quatavia.models.RmImageSingleTextSelection
import com.quatavia.utils.ViewsUtils

abstract class HolderImageSingleLineWithSelection(view: View) : BaseViewHolder(view) {

    private val onBackgroundClickListener =
        View.OnClickListener {
            // Does not fetch the item, so the subclass gets the raw bindingAdapterPosition even if
            // getItem would return null there.
            onItemClicked(bindingAdapterPosition)
        }

    private val imgIcon : ImageView = view.findViewById(R.id.img_icon)
    private val imgSelectionIndicator : ImageView = view.findViewById(R.id.img_selection_indicator)
    private val backgroundView: View = view.findViewById(R.id.selectable_background)
    private val txtTitle : TextView = view.findViewById(R.id.txt_title)

    init {
        backgroundView.setOnClickListener(onBackgroundClickListener)
    }
    abstract fun getItem(position: Int) : RmImageSingleTextSelection?

    abstract fun onItemClicked(adapterPosition : Int)

    override fun update(position: Int) {
        getItem(position)?.let {
            update(it)
        }
    }

    fun update(info: RmImageSingleTextSelection) {
        // Set from info.selected on every bind, so the indicator comes from the item now being
        // shown.
        CommonHelper.updateViewVisibility(imgSelectionIndicator, info.selected)

        ViewsUtils.setTextFromResourceOrString(
            txtTitle,
            info.title.titleRes,
            info.title.title
        )
        // Uses the placeholder-aware loader with fields read straight from info rather than an
        // imageInfo object.
        ViewsUtils.loadImageOrDefaultWithPlaceholder(
            info.imageUrl,
            imgIcon,
            info.imagePlaceholder,
            false
        )
    }
}
