/*
 * Base holder for a two-line row: update fills the title and subtitle views from a TwoLinesInfo,
 * handing each line's resource id and string to the same ViewsUtils helper.
 */
package com.quatavia.adapter.general

import android.view.View
import android.widget.TextView
import com.quatavia.R
import com.quatavia.base.BaseViewHolder
import com.quatavia.models.TwoLinesInfo
import com.quatavia.utils.ViewsUtils

abstract class HolderTitleWithSubtitle(view: View) : BaseViewHolder(view) {
    private val txtTitle: TextView = view.findViewById(R.id.txt_title)
    private val txtSubTitle: TextView = view.findViewById(R.id.txt_subtitle)

    fun update(info: TwoLinesInfo) {
        ViewsUtils.setTextFromResourceOrString(txtTitle, info.title.titleRes, info.title.title)
        ViewsUtils.setTextFromResourceOrString(txtSubTitle, info.subtitle.titleRes, info.subtitle.title)
    }
}
