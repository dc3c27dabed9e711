/*
 * Binds a section title row from the section that the subclass's map holds for the position. The
 * section's string resource wins over its titleString whenever titleResId is set.
 */
package com.quatavia.adapter.general

import android.graphics.Typeface
import android.view.View
import android.widget.TextView

import com.quatavia.R
import com.quatavia.adapter.SectionIndex
import com.quatavia.base.BaseViewHolder

import java.util.HashMap

abstract class BaseSectionTitleJustTextView(sectionView: View) : BaseViewHolder(sectionView) {

    abstract fun getSectionMap(): HashMap<Int, SectionIndex>

    protected val txtTitle = sectionView.findViewById<TextView>(R.id.txt_section_title)

    override fun update(position: Int) {

        // When there is no section at this position, the previous title text stays in place.
        val section = getSectionMap()[position] ?: return
        val resId = section.titleResId

        if (resId == null) {
            txtTitle.text = section.titleString
        } else {
            txtTitle.setText(resId)
        }
    }

    fun updateTypeFace(typeface: Typeface) {
        txtTitle.typeface = typeface
    }
}
