/*
 * Shows one item's description and status in a status row whose switch is hidden, so the row only
 * displays values.
 */
package com.quatavia.adapter.myidentity

import android.view.View
import com.quatavia.R
import com.quatavia.base.BaseViewHolder
import com.quatavia.models.MyIdPoiJustText
import com.quatavia.views.ViewProfileItemStatus

abstract class MyIdentityTaxNumberViewHolder(view: View) : BaseViewHolder(view) {

    private val viewStatus : ViewProfileItemStatus = view.findViewById(R.id.switch_tax_file)

    init {
        viewStatus.setHeavyTypeface()
        viewStatus.hideSwitch()
    }

    /**
     * Styling is applied once in init, so each bind only sets the label and status.
     */
    fun update(item: MyIdPoiJustText) {
        viewStatus.setLabel(item.description)
        viewStatus.setStatus(item.status)
    }

}
