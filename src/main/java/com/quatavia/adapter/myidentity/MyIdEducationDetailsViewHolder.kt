/*
 * A read-only display row for one education entry. update pulls the model through the subclass's
 * getInfo and passes each text, together with the Group that wraps it, to setTextOrHide. The
 * graduated switch is disabled in init so it only shows state, and its start margin is chosen from
 * that state.
 */
package com.quatavia.adapter.myidentity

import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import com.quatavia.R
import com.quatavia.base.BaseViewHolder
import com.quatavia.helpers.ViewHelper
import com.quatavia.models.MyIdEducationModel
import com.quatavia.utils.ViewsUtils.Companion.setTextOrHide
import com.quatavia.views.SwitchWith3States

abstract class MyIdEducationDetailsViewHolder(view: View): BaseViewHolder(view) {

    private val txtSchool: TextView = view.findViewById(R.id.txt_school)
    private val groupSchool: Group = view.findViewById(R.id.group_school)

    private val txtPeriod: TextView = view.findViewById(R.id.txt_period)
    private val groupPeriod: Group = view.findViewById(R.id.group_period)

    private val switchGraduated: SwitchWith3States = view.findViewById(R.id.switch_graduated)
    private val groupGraduated: Group = view.findViewById(R.id.group_graduated)

    private val txtDescription: TextView = view.findViewById(R.id.txt_description)
    private val groupDescription: Group = view.findViewById(R.id.group_description)

    /**
     * This start margin is applied to the switch whenever graduated is not true.
     */
    private val disabledSwitchMargin = view.context.resources.getDimensionPixelSize(R.dimen.switch_start_padding_enabled_state)

    init {
        switchGraduated.isEnabled = false
    }

    abstract fun getInfo(position: Int): MyIdEducationModel?

    override fun update(position: Int) {
        // A missing model leaves the previous content in place.
        val info = getInfo(position) ?: return
        update(info)
    }
    fun update(info: MyIdEducationModel) {
        setTextOrHide(txtSchool, groupSchool, info.school)
        setTextOrHide(txtPeriod, groupPeriod, info.periodDisplay())
        updateSwitch(info.graduated)
        setTextOrHide(txtDescription, groupDescription, info.description)
    }

    /**
     * The Boolean? parameter allows a third, null state. Only true gets a zero start margin. For
     * example, null is passed to setStatus and still gets disabledSwitchMargin, just like false.
     */
    fun updateSwitch(enabled: Boolean?) {
        switchGraduated.setStatus(enabled)
        if (enabled == true) {
            ViewHelper.updateStartMargin(switchGraduated, 0)
        } else {
            ViewHelper.updateStartMargin(switchGraduated, disabledSwitchMargin)
        }
    }


}
