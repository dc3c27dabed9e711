/*
 * Models the anaphylaxis mandatory field: a top-level true/false status plus optional sub-items
 * for auto-injection, a medical management plan and a risk management plan. The constructor builds
 * empty item models and, when prefill JSON is given, copies each status from its key. Which
 * sub-items are checked depends on enabledSubitems from the base class, keyed by the same strings
 * used as JSON keys. isInvalid combines the top-level status with per-sub-item checks,
 * buildBodyJsonElement sends only the top-level status, and buildSubItemsJson sends the three
 * sub-item statuses with their comments or attachments.
 */
package com.quatavia.models

import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive
import com.quatavia.network.dto.DtoMhAnaphylaxisSubitemsUpload
import com.quatavia.utils.ProfileUtils
import com.quatavia.utils.bodybuilders.toStatus
import com.quatavia.utils.parsers.getFieldStringOrNull
import com.quatavia.utils.parsers.parseStatus
import java.io.Serializable

class MandatoryFieldInfoAnaphylaxis(fieldInfo: BaseMandatoryFieldInfo,
                                    subItems: List<String?>?,
                                    prefilledValues: JsonElement?)
    : BaseSubItemsMandatoryField(fieldInfo, subItems), Serializable {

    /**
     * Starts with empty models: blank texts and no statuses, and each plan item starts with one
     * blank attachment comment.
     */
    val anyphylaxisItems: AnaphylaxisItems = AnaphylaxisItems(
        MedicalInfoModel("", null, emptyList()),
        MedicalInfoModel("", null, ProfileUtils.prepareTextComments(null)),
        MedicalInfoModelWithMultipleAttachments(CommentsData(null, listOf(AttachmentCommentModel.build("")))),
        emptyList(),
        MedicalInfoModelWithMultipleAttachments(CommentsData(null, listOf(AttachmentCommentModel.build(""))))
    )

    init {
        if (prefilledValues != null)
            prefillValues(prefilledValues)
    }

    /**
     * Each of the four statuses is overwritten and becomes null when its lookup returns null; JSON
     * that is not an object leaves all statuses untouched.
     */
    override fun prefillValues(valuesJson: JsonElement) {
        if (valuesJson.isJsonObject && !valuesJson.isJsonNull) {
            val valuesObject = valuesJson.asJsonObject
            anyphylaxisItems.hasAnaphylaxis.statusData.value =
                valuesObject.getFieldStringOrNull("anaphylaxis")?.parseStatus()
            anyphylaxisItems.autoInjection.statusData.value = valuesObject.getFieldStringOrNull("autoinjection")?.parseStatus()
            anyphylaxisItems.medicalManagement.statusData.value = valuesObject.getFieldStringOrNull("anaphylaxis_plan_proviced_to_service")?.parseStatus()
            anyphylaxisItems.riskManagement.statusData.value = valuesObject.getFieldStringOrNull("anaphylaxis_risk_plan_completed_by_service")?.parseStatus()
        }
    }

    fun shouldValidateInjection(): Boolean {
        return enabledSubitems.contains("autoinjection")
    }

    fun shouldShowSubitems(): Boolean {
        return enabledSubitems.isNotEmpty()
    }

    fun shouldValidateMedical(): Boolean {
        return enabledSubitems.contains("anaphylaxis_plan_proviced_to_service")
    }

    fun shouldValidateRiskPlan(): Boolean {
        return enabledSubitems.contains("anaphylaxis_risk_plan_completed_by_service")
    }

    /**
     * A null top-level status is invalid and false is valid; only true triggers the sub-item
     * checks. For example, true with auto-injection enabled and marked true but with a blank
     * comment is invalid.
     */
    override fun isInvalid(): Boolean {
        return anyphylaxisItems.hasAnaphylaxis.status == null ||
                (anyphylaxisItems.hasAnaphylaxis.status == true
                        &&
                        (isInjectionInvalid()||isMedicalInvalid()||isRiskInvalid())
                        )
    }

    /**
     * Passes when disabled or answered false; fails when null; when true, fails unless the comment
     * text is not blank.
     */
    private fun isInjectionInvalid(): Boolean {
        return shouldValidateInjection()
                && anyphylaxisItems.autoInjection.status != false
                && (anyphylaxisItems.autoInjection.status != true
                        || anyphylaxisItems.autoInjection.comment?.text?.value.isNullOrBlank()
                        )
    }

    /**
     * Same pattern as the injection check, but a true answer needs attachment upload data instead
     * of a comment.
     */
    private fun isMedicalInvalid(): Boolean {
        return shouldValidateMedical()
                && anyphylaxisItems.medicalManagement.status != false
                && (anyphylaxisItems.medicalManagement.status != true
                        || !anyphylaxisItems.medicalManagement.attachmentCommentForEdit.hasUploadData()
                        )
    }

    private fun isRiskInvalid(): Boolean {
        return shouldValidateRiskPlan()
                && anyphylaxisItems.riskManagement.status != false
                && (anyphylaxisItems.riskManagement.status != true
                        || !anyphylaxisItems.riskManagement.attachmentCommentForEdit.hasUploadData()
                        )
    }

    /**
     * Only the top-level status goes in the body; sub-items are sent separately through
     * buildSubItemsJson.
     */
    override fun buildBodyJsonElement(): JsonElement {
        return JsonPrimitive(anyphylaxisItems.hasAnaphylaxis.status?.toStatus())
    }


    /**
     * Null statuses become empty strings and each comment field is a one-element list; the DTO is
     * serialized and parsed again to return a JSON tree.
     */
    override fun buildSubItemsJson(gson: Gson): JsonElement {
        val uploadFields = DtoMhAnaphylaxisSubitemsUpload()
        uploadFields.autoinjection = anyphylaxisItems.autoInjection.status?.toStatus() ?: ""
        uploadFields.autoinjectionComments = listOf(anyphylaxisItems.autoInjection.valueForCommentUpload)
        uploadFields.anaphylaxisPlanProvicedToService = anyphylaxisItems.medicalManagement.status?.toStatus() ?: ""
        uploadFields.anaphylaxisPlanProvicedToServiceComments = listOf(anyphylaxisItems.medicalManagement.valueForAttachmentUpload)
        uploadFields.anaphylaxisRiskPlan = anyphylaxisItems.riskManagement.status?.toStatus() ?: ""
        uploadFields.anaphylaxisRiskPlanCompletedByServiceComments = listOf(anyphylaxisItems.riskManagement.valueForAttachmentUpload)
        return gson.fromJson(gson.toJson(uploadFields), JsonObject::class.java)
    }
}
