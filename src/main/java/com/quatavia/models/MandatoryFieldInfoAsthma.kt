/*
 * Models the asthma mandatory field: whether asthma is present, plus an action plan, a next
 * checkup date and medication taken, all held in one AsthmaInfo. Construction marks which parts
 * are required from the enabled sub-item keys in the companion object, and prefilling does
 * nothing. isInvalid walks the parts in a fixed order, sets each visited part's isInvalid flag and
 * stops at the first failure. The body carries only the has-asthma status, while buildSubItemsJson
 * fills the sub-item DTO only when that status is true.
 */
package com.quatavia.models

import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive
import com.quatavia.helpers.profileDisplayDate
import com.quatavia.network.dto.DtoJustTextComment
import com.quatavia.network.dto.DtoMhAsthmaSubitemsUpload
import com.quatavia.network.dto.MhAsthmaDto
import com.quatavia.utils.bodybuilders.toStatus
import com.quatavia.utils.validators.isInvalidEmpty
import com.quatavia.utils.validators.isInvalidNotEmpty
import com.quatavia.utils.validators.isInvalidNotNull
import java.io.Serializable

class MandatoryFieldInfoAsthma(
    fieldInfo: BaseMandatoryFieldInfo,
    subItems: List<String?>?,
    prefilledValues: JsonElement?
) : BaseSubItemsMandatoryField(fieldInfo, subItems), Serializable {

    /**
     * Although declared lazy, it is created during construction because fillRequirements runs in
     * init.
     */
    val asthmaInfo: AsthmaInfo by lazy { AsthmaInfo(MhAsthmaDto()) }

    init {
        fillRequirements()
        if (prefilledValues != null)
            prefillValues(prefilledValues)
    }

    override fun buildSubItemsJson(gson: Gson): JsonElement {
        val uploadFields = DtoMhAsthmaSubitemsUpload()
        fillAsthmaData(uploadFields, this.asthmaInfo)
        return gson.fromJson(gson.toJson(uploadFields), JsonObject::class.java)
    }

    /**
     * When has-asthma is not true, the DTO is returned with its defaults untouched.
     */
    private fun fillAsthmaData(
        defaultChildFields: DtoMhAsthmaSubitemsUpload,
        info: AsthmaInfo
    ) {
        if (info.hasAsthma.value == true) {
            fillAsthmaPlan(defaultChildFields, info)
            fillAsthmaCheckoutDate(defaultChildFields, info)
            fillAsthmaMedications(defaultChildFields, info)
        }
    }

    private fun fillAsthmaCheckoutDate(
        defaultChildFields: DtoMhAsthmaSubitemsUpload,
        info: AsthmaInfo
    ) {
        // Stays null when no checkup date is set.
        defaultChildFields.asthmaCheckupDue = info.nextCheckup.value?.profileDisplayDate()
    }

    private fun fillAsthmaPlan(
        defaultChildFields: DtoMhAsthmaSubitemsUpload,
        info: AsthmaInfo
    ) {
        // A null status becomes an empty string; plan attachments are sent only for a true answer.
        defaultChildFields.asthmaPlanProvidedToService =
            info.newPlanInfo.status?.toStatus() ?: ""
        if (info.newPlanInfo.status == true) {
            defaultChildFields.asthmaPlanProvidedToServiceComments = info.newPlanInfo.attachmentsDtoList
        }
    }

    private fun fillAsthmaMedications(
        defaultChildFields: DtoMhAsthmaSubitemsUpload,
        info: AsthmaInfo
    ) {
        // The medication comment is wrapped as a single text comment, and only when the answer is
        // true.
        defaultChildFields.takeMedicationForAsthma = info.takeMedications.value?.toStatus() ?: ""
        if (info.takeMedications.value == true) {
            defaultChildFields.takeMedicationForAsthmaComments =
                listOf(DtoJustTextComment(info.takeMedicationComment.text.value))
        }
    }

    /**
     * Order: has-asthma, plan status, plan attachments if the plan is true, next checkup,
     * medication answer, then medication comment if true. Example: asthma true, plan false and no
     * checkup date returns true after flagging the checkup, and the medication flags are not
     * updated.
     */
    override fun isInvalid(): Boolean {
        asthmaInfo.hasAsthma.isInvalid = asthmaInfo.hasAsthma.isInvalidNotNull()
        if (asthmaInfo.hasAsthma.isInvalidNotNull())
            return true
        else if (asthmaInfo.hasAsthma.value == true) {
            asthmaInfo.newPlanInfo.statusData.isInvalid = asthmaInfo.newPlanInfo.statusData.isInvalidNotNull()
            if (asthmaInfo.newPlanInfo.statusData.isInvalidNotNull())
                return true
            else if (asthmaInfo.newPlanInfo.statusData.value == true) {
                asthmaInfo.newPlanInfo.multipleComments.isInvalid = asthmaInfo.newPlanInfo.multipleComments.isInvalidEmpty()
                if (asthmaInfo.newPlanInfo.multipleComments.isInvalidEmpty())
                    return true
            }
            asthmaInfo.nextCheckup.isInvalid = asthmaInfo.nextCheckup.isInvalidNotNull()
            if (asthmaInfo.nextCheckup.isInvalidNotNull())
                return true
            else {
                asthmaInfo.takeMedications.isInvalid = asthmaInfo.takeMedications.isInvalidNotNull()
                if (asthmaInfo.takeMedications.isInvalidNotNull())
                    return true
                else if (asthmaInfo.takeMedications.value == true) {
                    asthmaInfo.takeMedicationComment.text.isInvalid = asthmaInfo.takeMedicationComment.text.isInvalidNotEmpty()
                    if (asthmaInfo.takeMedicationComment.text.isInvalidNotEmpty())
                        return true
                }
            }
        }
        return false
    }

    override fun buildBodyJsonElement(): JsonElement {
        return JsonPrimitive(asthmaInfo.hasAsthma.value?.toStatus())
    }

    /**
     * Has-asthma is always required; the other three are required only when their key is among the
     * enabled sub-items.
     */
    fun fillRequirements() {
        asthmaInfo.hasAsthma.isRequired = true
        asthmaInfo.nextCheckup.isRequired = enabledSubitems.contains(fieldCheckup)
        asthmaInfo.newPlanInfo.statusData.isRequired = enabledSubitems.contains(fieldPlan)
        asthmaInfo.takeMedications.isRequired = enabledSubitems.contains(fieldTakeMedications)
    }

    /**
     * Prefill JSON is accepted but ignored, so prefilled values never reach this field.
     */
    override fun prefillValues(valuesJson: JsonElement) {

    }

    /**
     * Sub-item keys as they appear in enabledSubitems.
     */
    companion object {
        val fieldPlan = "asthma_plan_provided_to_service"
        val fieldCheckup = "asthma_checkup_due"
        val fieldTakeMedications = "take_medication_for_asthma"
    }
}
