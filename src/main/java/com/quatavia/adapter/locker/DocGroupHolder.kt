/*
 * Abstract holder for a collapsible group header row. A tap on its selectable background passes
 * the holder's current adapter position to the subclass's selected. update reflects the group's
 * open flag through the selected state of both icons and sets the title from a resource id or a
 * plain string.
 */
package com.quatavia.adapter.locker

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.quatavia.R
import com.quatavia.base.BaseViewHolder
import com.quatavia.models.GroupLabelInfo
import com.quatavia.utils.ViewsUtils

abstract class DocGroupHolder(view: View) : BaseViewHolder(view) {
    /**
     * bindingAdapterPosition is read at tap time, so it reflects the holder's current binding. It
     * may be RecyclerView.NO_POSITION when the holder is not bound.
     */
    private val selectionListener = View.OnClickListener { selected(bindingAdapterPosition) }

    private val imgGroupIcon: ImageView = view.findViewById(R.id.img_group_icon)
    private val imgOpenStatus: ImageView = view.findViewById(R.id.img_open_status)
    private val txtTitle: TextView = view.findViewById(R.id.txt_title)
    private val background: ConstraintLayout = view.findViewById(R.id.selectableBackground)

    init {
        background.setOnClickListener(selectionListener)
    }

    abstract fun selected(position: Int)

    fun update(info: GroupLabelInfo) {
        imgGroupIcon.isSelected = info.open
        imgOpenStatus.isSelected = info.open
        ViewsUtils.setTextFromResourceOrString(txtTitle, info.labelInfo.titleRes, info.labelInfo.title)
    }
}
