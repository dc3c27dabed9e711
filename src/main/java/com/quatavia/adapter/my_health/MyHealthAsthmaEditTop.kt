/*
 * Editable view holder for the asthma answer, the management-plan answer and a slot for attaching
 * plan files. The two switch listeners write isChecked into hasAsthma or the plan's statusData for
 * the item at bindingAdapterPosition. They then call the subclass's redrawMedicalPlan instead of
 * re-binding here. A tap on the attachment's edit action is forwarded to onAttachNewAsthmaFile.
 * update(position) binds statuses and visibility, then relabels the asthma row with the child's
 * name.
 */
package com.quatavia.adapter.my_health

import android.view.View

import com.quatavia.R
import com.quatavia.base.BaseViewHolder
import com.quatavia.models.AsthmaInfo
import com.quatavia.views.ViewFileAttachmentWithMenu
import com.quatavia.views.ViewProfileItemStatus

abstract class MyHealthAsthmaEditTop(itemView: View) : BaseViewHolder(itemView) {

    private val statusAsthma = itemView.findViewById<ViewProfileItemStatus>(R.id.status_has_asthma)
    private val statusMedicalPlan =
        itemView.findViewById<ViewProfileItemStatus>(R.id.status_has_medical_plan)

    private val medicalPlanAttachment =
        itemView.findViewById<ViewFileAttachmentWithMenu>(R.id.attachment_medical_plan)



    private val asthmaStatusListener = View.OnClickListener {
        val info = getInfo(bindingAdapterPosition) ?: return@OnClickListener
        info.hasAsthma.value = statusAsthma.isChecked

        // The redraw is delegated to the subclass rather than calling update(info) here, so the
        // subclass decides what gets refreshed after the answer changes.
        redrawMedicalPlan()
    }

    private val medicalPlanStatusListener = View.OnClickListener {
        val info = getInfo(bindingAdapterPosition) ?: return@OnClickListener
        // The switch writes newPlanInfo.statusData, whereas update() reads newPlanInfo.status for
        // display and statusData.isInvalid for validation.
        info.newPlanInfo.statusData.value = statusMedicalPlan.isChecked

        redrawMedicalPlan()
    }

    private val attachmentListener = object : ViewFileAttachmentWithMenu.AttachmentViewListener {
        override fun onEditClicked() {
            onAttachNewAsthmaFile()
        }

        override fun onImageClicked() {

        }
    }


    init {
        medicalPlanAttachment.setHint(R.string.hint_upload_supporting_doc_multiple)
        medicalPlanAttachment.setListener(attachmentListener)

        statusMedicalPlan.setLabel(R.string.profile_my_health_asthma_management_plan)

        statusAsthma.setSwitchClickListener(asthmaStatusListener)
        statusMedicalPlan.setSwitchClickListener(medicalPlanStatusListener)
    }


    override fun update(position: Int) {
        // A null info skips binding entirely; only the name label is refreshed.
        getInfo(position)?.let { update(it) }
        updateChildNameLabels(getChildName())
    }

    abstract fun getInfo(position: Int): AsthmaInfo?
    abstract fun redrawMedicalPlan()
    abstract fun getChildName(): String
    abstract fun onAttachNewAsthmaFile()


    private fun updateChildNameLabels(childName: String) {
        statusAsthma.setLabel(
            statusAsthma.context.getString(R.string.profile_my_health_asthma_status, childName))
    }

    fun update(info: AsthmaInfo) {
        statusAsthma.setStatusAndUpdateStateIfEmpty(info.hasAsthma.value, info.hasAsthma.isInvalid)
        // A null or false answer hides the plan switch and the attachment slot together.
        if (info.hasAsthma.value != true) {
            hideMedicalPlanSection()
            return
        }

        updateMedicalPlan(info)
    }


    private fun updateMedicalPlan(info: AsthmaInfo) {
        // The plan row is shown whenever asthma is true, even before a plan answer exists, so it
        // can be filled in.
        statusMedicalPlan.visibility = View.VISIBLE
        statusMedicalPlan.setStatusAndUpdateStateIfEmpty(info.newPlanInfo.status,
            info.newPlanInfo.statusData.isInvalid)

        // the attachment slot is offered only while fewer than five plan files exist
        if (info.newPlanInfo.status == true && info.newPlanInfo.multipleComments.value.size < 5) {
            // The hint is flagged only when multipleComments failed validation and planComments is
            // empty. For example, with status true and four files this branch runs; with five, the
            // attachment view is set to GONE below.
            medicalPlanAttachment.showHint(info.newPlanInfo.multipleComments.isInvalid && info.planComments.isEmpty())
            return
        }

        hideMedicalPlanSubItems()
    }


    /**
     * The attachment is hidden along with the plan switch, so no upload slot remains under a
     * hidden question.
     */
    private fun hideMedicalPlanSection() {
        statusMedicalPlan.visibility = View.GONE
        hideMedicalPlanSubItems()
    }

    private fun hideMedicalPlanSubItems() {
        medicalPlanAttachment.visibility = View.GONE
    }
}
