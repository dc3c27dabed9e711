/*
 * Binds one anaphylaxis entry to a card with a main yes/no switch and three follow-up rows:
 * auto-injection with a comment field, and the medical and risk management plans, each with a file
 * attachment. Subclasses supply the item lookup and the attachment listener. Every click handler
 * fetches the item at the holder's current binding position, writes the switch state into it and
 * redraws only the part it affects. update(position) draws the main switch, then either draws all
 * three rows or hides them. Text typed into the comment field is written straight into the item's
 * model.
 */
package com.quatavia.adapter.link_and_merge

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import com.quatavia.R
import com.quatavia.adapter.ProfileAttachmentEditListener
import com.quatavia.helpers.CommonHelper
import com.quatavia.models.MandatoryFieldInfoAnaphylaxis
import com.quatavia.models.MedicalInfoModel
import com.quatavia.utils.ViewsUtils
import com.quatavia.views.EditTextWithRequiredState
import com.quatavia.views.ViewFileAttachmentWithMenu
import com.quatavia.views.ViewProfileItemStatus

abstract class MandatoryAnaphylaxisHolder(
    view: View
) : BaseMandatoryHolder(view) {

    /**
     * When this returns null, every listener below ignores the event and update(position) draws
     * nothing.
     */
    abstract fun getItem(position: Int): MandatoryFieldInfoAnaphylaxis?

    abstract val filesListener: ProfileAttachmentEditListener?

    private val viewStatusAnaphylaxis: ViewProfileItemStatus = view.findViewById(R.id.status_anaphylaxis)
    private val viewStatusAutoInjection: ViewProfileItemStatus = view.findViewById(R.id.status_auto_injection)
    private val viewStatusMedicalPlan: ViewProfileItemStatus = view.findViewById(R.id.status_medical_plan)
    private val viewStatusRiskPlan: ViewProfileItemStatus = view.findViewById(R.id.status_risk_plan)

    private val editAutoInjection: EditTextWithRequiredState = view.findViewById(R.id.edit_auto_injection)

    private val attachmentMedicalPlan: ViewFileAttachmentWithMenu = view.findViewById(R.id.attachment_view_medical_plan)
    private val attachmentRiskPlan: ViewFileAttachmentWithMenu = view.findViewById(R.id.attachment_view_risk_plan)

    /**
     * Redraws only the auto-injection row, so turning this switch on shows its comment field and
     * turning it off hides it, without touching the other rows.
     */
    private val injectionListener = View.OnClickListener {
        val item = getItem(bindingAdapterPosition) ?: return@OnClickListener
        item.anyphylaxisItems.autoInjection.status = viewStatusAutoInjection.isChecked
        updateInjection(item.anyphylaxisItems.autoInjection, item.shouldValidateInjection())
    }

    /**
     * Runs the full update so all three follow-up rows appear or vanish together with the main
     * switch.
     */
    private val anaphylaxisListener = View.OnClickListener {
        val item = getItem(bindingAdapterPosition) ?: return@OnClickListener
        item.anyphylaxisItems.hasAnaphylaxis.status = viewStatusAnaphylaxis.isChecked
        update(item)
    }

    private val medicalListener = View.OnClickListener {
        val item = getItem(bindingAdapterPosition) ?: return@OnClickListener
        item.anyphylaxisItems.medicalManagement.status = viewStatusMedicalPlan.isChecked
        updateMedical(item.anyphylaxisItems.medicalManagement, item.shouldValidateMedical())
    }

    private val riskListener = View.OnClickListener {
        val item = getItem(bindingAdapterPosition) ?: return@OnClickListener
        item.anyphylaxisItems.riskManagement.status = viewStatusRiskPlan.isChecked
        updateRiskPlan(item.anyphylaxisItems.riskManagement, item.shouldValidateRiskPlan())
    }

    /**
     * Only afterTextChanged acts; the other two callbacks are required by the interface and left
     * empty.
     */
    private val injectionCommentListener = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

        }

        override fun afterTextChanged(s: Editable?) {
            // Only edits made by the user are written back to the model
            if (editAutoInjection.isFocused) {
                // If the item or any link in this chain, such as the comment holder, is null, the
                // typed text is silently dropped.
                getItem(bindingAdapterPosition)?.anyphylaxisItems?.autoInjection?.comment?.text?.value = editAutoInjection.text.toString()
            }
        }
    }

    /**
     * Both actions pass the medical plan's attachmentCommentForEdit to the shared files listener;
     * edit also passes the position and limits the choice to images or PDFs.
     */
    private val medicalFilesListener = object : ViewFileAttachmentWithMenu.AttachmentViewListener {
        override fun onEditClicked() {
            val item = getItem(bindingAdapterPosition) ?: return
            filesListener?.onAttachmentClicked(
                item.anyphylaxisItems.medicalManagement.attachmentCommentForEdit,
                bindingAdapterPosition,
                ProfileAttachmentEditListener.AttachmentOptions.IMAGE_OR_PDF
            )
        }

        override fun onImageClicked() {
            val item = getItem(bindingAdapterPosition) ?: return
            filesListener?.showFile(item.anyphylaxisItems.medicalManagement.attachmentCommentForEdit)
        }
    }

    /**
     * Same as the medical listener, but for the risk management plan's attachment.
     */
    private val riskFilesListener = object : ViewFileAttachmentWithMenu.AttachmentViewListener {
        override fun onEditClicked() {
            val item = getItem(bindingAdapterPosition) ?: return
            filesListener?.onAttachmentClicked(
                item.anyphylaxisItems.riskManagement.attachmentCommentForEdit,
                bindingAdapterPosition,
                ProfileAttachmentEditListener.AttachmentOptions.IMAGE_OR_PDF
            )
        }

        override fun onImageClicked() {
            val item = getItem(bindingAdapterPosition) ?: return
            filesListener?.showFile(item.anyphylaxisItems.riskManagement.attachmentCommentForEdit)
        }
    }

    /**
     * Listeners are attached once per holder; because they look up the item by
     * bindingAdapterPosition at event time, they stay correct after the holder is rebound to
     * another row.
     */
    init {
        viewStatusAnaphylaxis.setSwitchClickListener(anaphylaxisListener)
        viewStatusAutoInjection.setSwitchClickListener(injectionListener)
        viewStatusMedicalPlan.setSwitchClickListener(medicalListener)
        viewStatusRiskPlan.setSwitchClickListener(riskListener)

        editAutoInjection.addTextChangedListener(injectionCommentListener)

        attachmentMedicalPlan.setListener(medicalFilesListener)
        attachmentRiskPlan.setListener(riskFilesListener)

        // The anaphylaxis label fills its string template with fixed wording, while the other
        // labels are plain string resources.
        viewStatusAnaphylaxis.setLabel(view.context.getString(R.string.profile_anaphylaxis_template, "your child"))
        viewStatusAutoInjection.setLabel(R.string.profile_auto_injection)
        viewStatusMedicalPlan.setLabel(R.string.profile_anaphylaxis_medical_management)
        viewStatusRiskPlan.setLabel(R.string.profile_anaphylaxis_risk_management)
    }

    override fun update(position: Int) {
        val item = getItem(position) ?: return
        update(item)
    }

    /**
     * Sub-items need the status to be exactly true, so a null status hides them just like false,
     * and shouldShowSubitems can hide them even when it is true.
     */
    fun update(info: MandatoryFieldInfoAnaphylaxis) {
        viewStatusAnaphylaxis.setStatusAndUpdateStateIfEmpty(
            info.anyphylaxisItems.hasAnaphylaxis.status,
            shouldHighlight()
        )

        if (info.anyphylaxisItems.hasAnaphylaxis.status == true && info.shouldShowSubitems()) {
            updateSubItems(info)
        } else {
            hideSubItems()
        }
    }

    private fun updateSubItems(info: MandatoryFieldInfoAnaphylaxis) {
        updateInjection(info.anyphylaxisItems.autoInjection, info.shouldValidateInjection())
        updateMedical(info.anyphylaxisItems.medicalManagement, info.shouldValidateMedical())
        updateRiskPlan(info.anyphylaxisItems.riskManagement, info.shouldValidateRiskPlan())
    }

    private fun updateInjection(
        autoInjection: MedicalInfoModel,
        shouldValidateInjection: Boolean
    ) {
        // The switch gets shouldHighlight alone, but the comment field also needs
        // shouldValidateInjection; with highlighting on and validation off, the switch is passed
        // true and the comment field false.
        viewStatusAutoInjection.setStatusAndUpdateStateIfEmpty(autoInjection.status, shouldHighlight())
        // Visibility is restored here because hideSubItems may have hidden this row on an earlier
        // bind of a reused holder.
        viewStatusAutoInjection.visibility = View.VISIBLE
        // A missing comment is shown as an empty string; while the field is unfocused the text
        // watcher ignores this fill, so it is not copied back into the model.
        editAutoInjection.updateTextAndStatusIfEmpty(autoInjection.comment?.text?.value ?: "", shouldHighlight() && shouldValidateInjection)
        // The comment field is shown only when the auto-injection status is true.
        CommonHelper.updateViewVisibility(editAutoInjection, autoInjection.status == true)
    }

    private fun updateMedical(
        medicalManagement: MedicalInfoModel,
        shouldValidateMedical: Boolean
    ) {
        // Here the switch highlight also depends on the validation flag, while the attachment
        // below uses shouldHighlight alone.
        viewStatusMedicalPlan.setStatusAndUpdateStateIfEmpty(medicalManagement.status, shouldHighlight() && shouldValidateMedical)
        viewStatusMedicalPlan.visibility = View.VISIBLE
        // The attachment appears only for a true status; null or false hides it.
        if (medicalManagement.status == true) {
            attachmentMedicalPlan.showComment(medicalManagement.attachmentCommentForEdit, shouldHighlight())
        } else {
            attachmentMedicalPlan.hideItself()
        }
    }

    /**
     * Mirrors updateMedical for the risk management plan's switch and attachment.
     */
    private fun updateRiskPlan(
        riskManagement: MedicalInfoModel,
        shouldValidateRiskPlan: Boolean) {
        viewStatusRiskPlan.setStatusAndUpdateStateIfEmpty(riskManagement.status, shouldHighlight() && shouldValidateRiskPlan)
        viewStatusRiskPlan.visibility = View.VISIBLE
        if (riskManagement.status == true) {
            attachmentRiskPlan.showComment(riskManagement.attachmentCommentForEdit, shouldHighlight())
        } else {
            attachmentRiskPlan.hideItself()
        }
    }

    private fun hideInjection() {
        ViewsUtils.hideViews(viewStatusAutoInjection, editAutoInjection)
    }

    private fun hideMedical() {
        ViewsUtils.hideViews(viewStatusMedicalPlan, attachmentMedicalPlan)
    }

    private fun hideRisk() {
        ViewsUtils.hideViews(viewStatusRiskPlan, attachmentRiskPlan)
    }

    /**
     * Hides every follow-up view, both the switches and their comment field or attachments; the
     * update methods make them visible again.
     */
    private fun hideSubItems() {
        hideInjection()
        hideMedical()
        hideRisk()
    }
}
