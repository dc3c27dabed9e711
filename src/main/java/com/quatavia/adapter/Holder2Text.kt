/*
 * Row holder that shows one LabelInfo in a single text view.
 */
package com.quatavia.adapter

import com.quatavia.databinding.ListItemText1LineNormalBinding
import com.quatavia.models.LabelInfo
import com.quatavia.utils.ViewsUtils

class Holder2Text(val binding: ListItemText1LineNormalBinding) : BaseHolder(binding.root) {

    override fun update(position: Int, data: Any?) {
        // Data that is not a LabelInfo is ignored, so the view keeps its previous text.
        if (data !is LabelInfo) return

        // Updating the text
        ViewsUtils.setLabelInfo(binding.txtSingleTextLabel, data)
    }
}
