/*
 * Binds one incident-nature row: it shows the item name and paints the background either white or
 * a darker tint, as the payload's dark flag decides.
 */
package com.quatavia.adapter.activities

import android.graphics.Color
import com.quatavia.R
import com.quatavia.activities.IncidentNatureItem
import com.quatavia.adapter.BaseHolder
import com.quatavia.databinding.ListItemActivitiesNatureItemBinding
import com.quatavia.educate.color

class HolderNatureItem(val binding: ListItemActivitiesNatureItemBinding) :
    BaseHolder(binding.root) {

    /**
     * Looked up once per holder so that each bind does not resolve the color again.
     */
    private val darkBackgroundColor = binding.background.context.color(R.color.hh_white_2)

    data class Data(
        val item: IncidentNatureItem,
        val dark: Boolean
    )

    override fun update(position: Int, data: Any?) {
        // Any other payload type is ignored, and the view keeps whatever it showed before.
        val holderData = data as? Data ?: return
        binding.name.text = holderData.item.name
        binding.background.setBackgroundColor(
            if (holderData.dark) darkBackgroundColor else Color.WHITE
        )
    }
}
