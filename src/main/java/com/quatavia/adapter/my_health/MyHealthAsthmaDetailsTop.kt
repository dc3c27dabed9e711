/*
 * Read-only view holder for the upper half of a child's asthma details: the asthma status and,
 * only when asthma is confirmed, the management-plan status. Both switches are disabled at
 * construction. update(position) sets the statuses from the subclass's AsthmaInfo, then labels the
 * asthma row with the child's name.
 */
package com.quatavia.adapter.my_health

import android.view.View

import com.quatavia.R
import com.quatavia.base.BaseViewHolder
import com.quatavia.models.AsthmaInfo
import com.quatavia.views.ViewProfileItemStatus

abstract class MyHealthAsthmaDetailsTop(itemView: View) : BaseViewHolder(itemView) {

    private val statusAsthma = itemView.findViewById<ViewProfileItemStatus>(R.id.status_has_asthma)
    private val statusMedicalPlan =
        itemView.findViewById<ViewProfileItemStatus>(R.id.status_has_medical_plan)


    init {
        statusAsthma.disableSwitch()

        statusMedicalPlan.disableSwitch()
        // The plan label is fixed text, so it is set once here rather than on every binding.
        statusMedicalPlan.setLabel(R.string.profile_my_health_asthma_management_plan)
    }

    override fun update(position: Int) {
        update(getInfo(position))
        updateChildNameLabels(getChildName())
    }

    private fun updateChildNameLabels(childName:String) {
        statusAsthma.setLabel(statusAsthma.context.getString(R.string.profile_my_health_asthma_status, childName))
    }

    abstract fun getInfo(position: Int): AsthmaInfo
    abstract fun getChildName():String

    fun update(info: AsthmaInfo) {
        statusAsthma.setStatus(info.hasAsthma.value)

        // A null answer counts as no asthma, so the plan row is hidden unless hasAsthma is exactly
        // true.
        if (info.hasAsthma.value != true) {
            hideMedicalPlanSection()
            return
        }

        updateMedicalPlan(info)
    }

    private fun updateMedicalPlan(info: AsthmaInfo) {
        // Even when asthma is true, the plan row stays hidden if hasManagementInfo() is false.
        if (info.hasManagementInfo().not()) {
            hideMedicalPlanSection()
            return
        }

        statusMedicalPlan.visibility = View.VISIBLE
        statusMedicalPlan.setStatus(info.newPlanInfo.status)
    }

    private fun hideMedicalPlanSection() {
        statusMedicalPlan.visibility = View.GONE
    }
}
