/*
 * Binds a row holding only a status switch to a MedicalInfoModel found by position; subclasses
 * supply the lookup, the switch view and the reaction to a change.
 */
package com.quatavia.adapter.my_health

import android.view.View

import com.quatavia.base.BaseViewHolder
import com.quatavia.models.MedicalInfoModel
import com.quatavia.views.ViewProfileItemStatus

abstract class BaseStatusViewHolder(itemView: View) :
    BaseViewHolder(itemView) {

    abstract fun getInfo(position: Int): MedicalInfoModel?

    abstract fun onItemStatusChanged()

    abstract fun getSwitchStatus(): ViewProfileItemStatus

    /**
     * Writes the checked state into statusData before restyling and notifying, so
     * onItemStatusChanged sees the new value; a position without info does nothing.
     */
    private val statusClickListener = View.OnClickListener {
        val info = getInfo(bindingAdapterPosition) ?: return@OnClickListener
        info.statusData.value = getSwitchStatus().isChecked
        getSwitchStatus().activeStyle()
        onItemStatusChanged()
    }

    /**
     * The click listener is attached only here, so subclasses must call initListener for taps to
     * update the model.
     */
    fun initListener() {
        getSwitchStatus().setOnClickListener(statusClickListener)
    }

    override fun update(position: Int) {
        val info = getInfo(position) ?: return
        getSwitchStatus().setStatusAndUpdateState(info.status, info.statusData.isInvalid)
        getSwitchStatus().setLabel(info.label)
    }
}
