/*
 * An abstract view holder that shows a SingleLineLabel title in tvTitle, filled through ViewsUtils
 * from either the label's string resource or its plain string.
 */
package com.quatavia.adapter.educate

import android.view.View
import android.widget.TextView
import com.quatavia.R
import com.quatavia.base.BaseViewHolder
import com.quatavia.models.SingleLineLabel
import com.quatavia.utils.ViewsUtils

abstract class HolderServiceExpired(view: View) : BaseViewHolder(view) {
    private val txtTitle: TextView = view.findViewById(R.id.tvTitle)
    fun update(info: SingleLineLabel) {
        ViewsUtils.setTextFromResourceOrString(txtTitle, info.titleRes, info.title)
    }
}
