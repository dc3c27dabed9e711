/*
 * Shows a mandatory address field: a title taken from the field's label and a full address view
 * fed by the item's data.
 */
package com.quatavia.adapter.link_and_merge

import android.view.View
import android.widget.TextView
import com.quatavia.R
import com.quatavia.models.MandatoryFieldInfoAddress
import com.quatavia.views.ViewFullAddress

abstract class MandatoryFullAddressHolder(
    view: View
) : BaseMandatoryHolder(view) {

    abstract fun getItem(position: Int): MandatoryFieldInfoAddress?

    private val txtTitle: TextView = view.findViewById(R.id.txt_title)
    private val viewAddress: ViewFullAddress = view.findViewById(R.id.view_full_address)

    override fun update(position: Int) {
        val item = getItem(position) ?: return
        txtTitle.text = item.fieldInfo.label
        val shouldHighlight = shouldHighlight()
        // The highlight state is stored on the data before the address view reads it, so the view
        // can render it as invalid.
        item.data.isInvalid = shouldHighlight
        viewAddress.update(item.data)
    }
}
