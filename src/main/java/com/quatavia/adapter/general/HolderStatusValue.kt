/*
 * Binds a labelled status switch from a subclass-supplied StatusInfo and reports clicks with the
 * view's current checked state and adapter position.
 */
package com.quatavia.adapter.general

import android.view.View
import com.quatavia.R
import com.quatavia.base.BaseViewHolder
import com.quatavia.models.StatusInfo
import com.quatavia.utils.ViewsUtils
import com.quatavia.views.ViewProfileItemStatus

abstract class HolderStatusValue(view: View) : BaseViewHolder(view) {

    private val statusClickListener = View.OnClickListener {
        // viewStatus is declared below, but this runs only on click, after construction has
        // finished.
        onStatusClicked(bindingAdapterPosition, viewStatus.isChecked)
    }

    abstract fun getInfo(adapterPosition: Int): StatusInfo?

    abstract fun onStatusClicked(position: Int, newValue: Boolean)

    private val viewStatus: ViewProfileItemStatus = view.findViewById<ViewProfileItemStatus>(R.id.view_status).apply {
        setOnClickListener(statusClickListener)
    }

    override fun update(position: Int) {
        getInfo(position)?.let { update(it) }
    }

    fun update(info: StatusInfo) {
        viewStatus.setStatusAndUpdateState(info.status.value, info.status.isInvalid)
        ViewsUtils.setLabelInfo(viewStatus, info.labelInfo)

        // Applied both ways on every bind, so a recycled row never keeps the previous item's
        // switch state.
        if (info.editable) viewStatus.enableSwitch() else viewStatus.disableSwitch()
    }
}
