/*
 * Base holder for a label-and-value row: update puts the TwoLinesInfo title into the label view
 * and its subtitle into the value view, each through the same ViewsUtils helper.
 */
package com.quatavia.adapter.general

import android.view.View
import android.widget.TextView
import com.quatavia.R
import com.quatavia.base.BaseViewHolder
import com.quatavia.models.TwoLinesInfo
import com.quatavia.utils.ViewsUtils

abstract class HolderTitleWithValue(view: View) : BaseViewHolder(view) {
    private val txtTitle: TextView = view.findViewById(R.id.txt_label)
    private val txtValue: TextView = view.findViewById(R.id.txt_value)

    fun update(info: TwoLinesInfo) {
        ViewsUtils.setTextFromResourceOrString(txtTitle, info.title.titleRes, info.title.title)
        ViewsUtils.setTextFromResourceOrString(txtValue, info.subtitle.titleRes, info.subtitle.title)
    }
}
