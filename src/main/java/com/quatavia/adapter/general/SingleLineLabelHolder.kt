/*
 * Base holder with one text view that update fills from a SingleLineLabel; the view is protected
 * so subclasses can adjust it further.
 */
package com.quatavia.adapter.general

import android.view.View
import android.widget.TextView
import com.quatavia.R
import com.quatavia.base.BaseViewHolder
import com.quatavia.models.SingleLineLabel
import com.quatavia.utils.ViewsUtils

abstract class SingleLineLabelHolder(view: View) : BaseViewHolder(view) {
    protected val txtTitle: TextView = view.findViewById(R.id.txt_single_text_label)

    fun update(info: SingleLineLabel) {
        ViewsUtils.setLabelInfo(txtTitle, info)
    }
}
