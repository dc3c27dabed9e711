/*
 * Base holder for rows made of a title and a description, both filled from the LabelInfo pair in
 * Data.
 */
package com.quatavia.adapter

import android.view.View
import android.widget.TextView
import com.quatavia.models.LabelInfo
import com.quatavia.utils.ViewsUtils

abstract class Holder2DetailsColumnBase(
    root: View, val title: TextView, val description: TextView
) : BaseHolder(root) {

    data class Data(
        val label: LabelInfo,
        val description: LabelInfo,
    )

    override fun update(position: Int, data: Any?) {
        /**
         * Any other data type leaves the row unchanged, so a recycled row keeps its old texts.
         */
        if (data !is Data) return
        ViewsUtils.setLabelInfo(title, data.label)
        ViewsUtils.setLabelInfo(description, data.description)
    }

}
