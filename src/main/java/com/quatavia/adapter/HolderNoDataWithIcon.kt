/*
 * Empty-state row holder that shows an icon, a title and a message, all taken from its Data.
 */
package com.quatavia.adapter

import com.quatavia.databinding.ListItemNoDataWithIconBinding
import com.quatavia.models.LabelInfo
import com.quatavia.utils.ViewsUtils

class HolderNoDataWithIcon(val binding: ListItemNoDataWithIconBinding) : BaseHolder(binding.root) {

    data class Data(
        val icon: Int,
        val label: LabelInfo,
        val text: LabelInfo,
    )

    override fun update(position: Int, data: Any?) {
        /**
         * Any other data leaves the row as it was.
         */
        if (data !is Data) return

        /**
         * icon is a drawable resource id passed straight to setImageResource.
         */
        binding.icon.setImageResource(data.icon)

        // Updating the texts
        ViewsUtils.setLabelInfo(binding.txtTitle, data.label)
        ViewsUtils.setLabelInfo(binding.txtMessage, data.text)

    }


}
