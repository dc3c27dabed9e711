/*
 * Turns server-side health-profile models into editable form state and marks which form fields are
 * mandatory. The constructor wraps medicare, family-status and anaphylaxis data in edit models.
 * The init block then updates the health-cover status, prepares comment items, copies the services
 * and applies the required flags, in that order. Required flags come from checking the
 * requiredFields set for keys written in the server's bracketed form, such as
 * "allergies_comments[0][text]". Some of these flags also switch a parent section on. After
 * construction, fillLabels adds localized text, and addService and updateAutoInjectionStatus
 * change the state as the user edits.
 */
package com.quatavia.models

import android.content.Context
import com.quatavia.R
import com.quatavia.network.MemberType
import com.quatavia.utils.ProfileUtils
import com.quatavia.utils.validators.DataField

class MyHealthModelEdit(
    val generalInfo: MhGeneralInfoModel,
    val medications: MhEditMedicationsData,
    medicareInfoServer: MedicareInfoModel,
    val medicalCondition: CiMedicalCondition,
    val behaviourInfo: DataField<MhBehaviourInfoModel>,
    anaphylaxisInfo: MhAnaphylaxisInfoModel,
    val authorisationInfo: MhEditAuthorisation,
    val dietRequirements: DataField<CommentsData>,
    val immunisationInfo: DataField<CommentsData>,
    val asthmaInfo: AsthmaInfo,
    member: FamilyMemberModel,
    val serviceScheme: ServiceSchemeId,
    services: List<CiHealthServiceModel>,
    val requiredFields: Set<String>
) {
    /**
     * Built from the server number and comments through ProfileUtils; its number and attachment-id
     * required flags are set later by fillRequirements.
     */
    val medicareInfo = MedicareInfoEditModel(
        DataField(medicareInfoServer.number),
        ProfileUtils.createAttachmentComment(medicareInfoServer.comments)
    )
    /**
     * A new model is built from the status, prepared comments and shareComment held in
     * behaviourInfo, with an empty label that fillLabels fills in later.
     */
    val parentDisability = DataField<MedicalInfoModel>(
        MedicalInfoModel(
            "",
            status = behaviourInfo.value.parentDisability.status,
            originComments = ProfileUtils.prepareTextComments(behaviourInfo.value.parentDisability.comments),
            shareComment = behaviourInfo.value.parentDisability.shareComment
        )
    )
    val singleParent = DataField<MedicalInfoModel>(
        MedicalInfoModel(
            "",
            status = behaviourInfo.value.singleParent.status,
            originComments = ProfileUtils.prepareTextComments(behaviourInfo.value.singleParent.comments),
            shareComment = behaviourInfo.value.singleParent.shareComment
        )
    )
    /**
     * memberId, memberType and anyphylaxisItems are assigned in init; anyphylaxisItems must be set
     * before fillRequirements runs, because that method reads it first.
     */
    val memberId: Long
    val memberType: MemberType
    val servicesList = mutableListOf<MhServiceEdit>()
    val anyphylaxisItems: AnaphylaxisItems

    init {
        memberId = member.id
        memberType = member.type
        anyphylaxisItems =
            AnaphylaxisItems(
                MedicalInfoModel("", status = anaphylaxisInfo.status, originComments = emptyList()),
                MedicalInfoModel(
                    "",
                    status = anaphylaxisInfo.injectionData.status,
                    originComments = ProfileUtils.prepareTextComments(anaphylaxisInfo.injectionData.comments)
                ),
                MedicalInfoModelWithMultipleAttachments(anaphylaxisInfo.planInfo),
                anaphylaxisInfo.riskShareAttachments,
                MedicalInfoModelWithMultipleAttachments(anaphylaxisInfo.riskInfo)
            )
        generalInfo.updateHealthCoverStatusIfRequired()
        prepareCommentsItems()
        // Services are copied before fillRequirements, which walks servicesList to set each
        // service's flags.
        servicesList.addAll(services.map { MhServiceEdit.from(it) })
        fillRequirements(requiredFields)
    }

    /**
     * Builds keys of the form prefix + "[type_<type>]" + suffix, so type "a" checks
     * "health_services[type_a][service_name]" and similar keys for the first name, street and
     * phones.
     */
    private fun updateServiceRequirements(service: MhServiceEdit) {
        val serviceFieldName = "[type_${service.type}]"

        // Each flag is assigned outright, so a key that is absent sets that flag to false rather
        // than leaving it as it was.
        service.name.isRequired =
            requiredFields.contains("${VALIDATION_H_SERVICE_PREFIX}${serviceFieldName}${VALIDATION_H_S_SERVICE_NAME}")
        service.firstName.isRequired =
            requiredFields.contains("${VALIDATION_H_SERVICE_PREFIX}${serviceFieldName}${VALIDATION_H_S_FIRST_NAME}")
        service.address.street.isRequired =
            requiredFields.contains("${VALIDATION_H_SERVICE_PREFIX}${serviceFieldName}${VALIDATION_H_S_ADDRESS_STREET}")
        service.phone.isRequired =
            requiredFields.contains("${VALIDATION_H_SERVICE_PREFIX}${serviceFieldName}${VALIDATION_H_S_PHONE}")
    }

    /**
     * Receives the same set that is stored in the requiredFields property; each section helper
     * reads only its own keys.
     */
    private fun fillRequirements(requiredFields: Set<String>) {
        anyphylaxisItems.fillRequirements(requiredFields)

        immunisationInfo.isRequired =
            requiredFields.contains(VALIDATION_FIELD_IMMUNISATION)
        fillMedicationsRequirements(requiredFields)
        // Uses the same key as immunisationInfo, so the section flag and its attachment flag
        // always match.
        immunisationInfo.value.attachmentCommentForEdit.id.isRequired =
            requiredFields.contains(VALIDATION_FIELD_IMMUNISATION)

        medicalCondition.medicalOperations.isRequired =
            requiredFields.contains(VALIDATION_FIELD_MEDICAL_OPERATIONS)
        medicalCondition.medicalOperationsPlan.isRequired =
            requiredFields.contains(VALIDATION_FIELD_MEDICAL_OPERATIONS_PLAN)
        medicalCondition.allergiesPlan.isRequired =
            requiredFields.contains(VALIDATION_FIELD_ALLERGIES_PLAN)
        medicalCondition.foodAllergiesPlan.isRequired =
            requiredFields.contains(VALIDATION_FIELD_FOOD_ALLERGIES_PLAN)

        medicareInfo.number.isRequired =
            requiredFields.contains(VALIDATION_FIELD_MED_CARD_NUMBER)
        medicareInfo.comment.id.isRequired =
            requiredFields.contains(VALIDATION_FIELD_MED_CARD_ATTACHMENT)
        fillMedicalConditionRequirements(requiredFields)

        servicesList.forEach { service ->
            updateServiceRequirements(service)
        }
        fillAsthmaRequirements(requiredFields)

        dietRequirements.isRequired = requiredFields.contains(VALIDATION_FIELD_DIETARY_REQUIREMENTS)

        fillBehaviourItemsRequirements(requiredFields)
    }

    private fun fillAsthmaRequirements(requiredFields: Set<String>) {
        asthmaInfo.hasAsthma.isRequired = requiredFields.contains(VALIDATION_FIELD_HAS_ASTHMA)
        asthmaInfo.newPlanInfo.statusData.isRequired =
            requiredFields.contains(VALIDATION_FIELD_ASTHMA_PLAN)
        asthmaInfo.takeMedications.isRequired =
            requiredFields.contains(VALIDATION_FIELD_ASTHMA_TAKE_MEDICATIONS)
        asthmaInfo.takeMedicationComment.text.isRequired =
            requiredFields.contains(VALIDATION_FIELD_ASTHMA_TAKE_MEDICATIONS_COMMENTS)
        asthmaInfo.nextCheckup.isRequired =
            requiredFields.contains(VALIDATION_FIELD_ASTHMA_CHECKUP_DUE)
    }

    private fun fillMedicationsRequirements(requiredFields: Set<String>) {
        medications.regularMedication.isRequired =
            requiredFields.contains(VALIDATION_FIELD_REGULAR_MEDICATIONS)

        // When regular medication is required, the medications section is switched on and marked
        // required; otherwise its status and isRequired are left as they were.
        if (medications.regularMedication.isRequired) {
            medications.status = true
            medications.isRequired = true
        }
    }

    /**
     * Allergies become required if any of three keys is present. For example, a set holding only
     * "allergies_comments[0][attachment_id]" makes commentsField required, leaves description
     * optional, and still turns the whole medical-condition section on.
     */
    private fun fillMedicalConditionRequirements(requiredFields: Set<String>) {
        val allergyCommentTextRequired = requiredFields.contains(VALIDATION_FIELD_ALLERGY_COMMENT_TEXT)
        val allergyCommentAttachmentRequired = requiredFields.contains(VALIDATION_FIELD_ALLERGY_COMMENT_ATTACHMENT)
        medicalCondition.allergies.value.description.isRequired = allergyCommentTextRequired
        medicalCondition.allergies.value.commentsField.isRequired = allergyCommentAttachmentRequired
        medicalCondition.allergies.isRequired = requiredFields.contains(VALIDATION_FIELD_ALLERGIES) ||
                allergyCommentTextRequired || allergyCommentAttachmentRequired

        if (medicalCondition.allergies.isRequired) {
            medicalCondition.isRequired = true
            medicalCondition.status = true
        }
    }

    /**
     * Only behaviour items of type MedicalInfoModelWithFieldInfo are matched, by their field name;
     * any other item type is ignored.
     */
    private fun fillBehaviourItemsRequirements(requiredFields: Set<String>) {
        behaviourInfo.value.behaviourItems.forEach { item ->
            when (item) {
                is MedicalInfoModelWithFieldInfo -> {
                    if (requiredFields.contains(item.field.getName())) {
                        behaviourInfo.isRequired = true
                        item.statusData.isRequired = true
                    }
                }
            }
        }

        singleParent.isRequired =
            requiredFields.contains(VALIDATION_FIELD_SINGLE_PARENT)
        parentDisability.isRequired =
            requiredFields.contains(VALIDATION_FIELD_PARENT_DISABILITY)

        // This is an OR with the current value, so a true set in the loop above, or before this
        // call, is never cleared here.
        behaviourInfo.isRequired = behaviourInfo.isRequired || singleParent.isRequired ||
                parentDisability.isRequired

        if (behaviourInfo.isRequired) {
            // A required behaviour section is switched on so that its items are shown for input.
            behaviourInfo.value.behaviourStatus = true
        }
    }


    /**
     * Returns the parent-disability item first, then the single-parent item.
     */
    fun familyItems(): List<MedicalInfoModel> = listOf(parentDisability.value, singleParent.value)

    fun getActiveServices(): List<MhServiceEdit> = servicesList.filter { it.isActive }

    /**
     * Reactivates a service of the same type if one already exists; the return inside the inline
     * forEach leaves addService itself, so no duplicate is added.
     */
    fun addService(type: String) {
        servicesList.forEach { service ->
            if (service.type == type) {
                service.isActive = true
                return
            }
        }

        val newService = MhServiceEdit(type)
        servicesList.add(newService)
        // New services need their flags applied here, because the fillRequirements call in init
        // only covered services that existed at construction.
        updateServiceRequirements(newService)
    }

    /**
     * Runs before fillRequirements in init, which reads
     * immunisationInfo.value.attachmentCommentForEdit.
     */
    private fun prepareCommentsItems() {
        dietRequirements.value.createCommentIfNotExist()
        immunisationInfo.value.createCommentIfNotExist()
        medicalCondition.prepareComments()
    }

    /**
     * Needs a Context, so it runs separately from construction; childName goes into the
     * anaphylaxis and parent-disability templates, while the single-parent label uses fixed text.
     */
    fun fillLabels(context: Context, childName: String) {
        authorisationInfo.fillLabels(context, childName)
        fillAnaphylaxisItemsLabels(context, childName)
        parentDisability.value.label =
            context.getString(R.string.profile_parent_disability_template, childName)
        singleParent.value.label = context.getString(R.string.profile_single_parent)
    }

    private fun fillAnaphylaxisItemsLabels(context: Context, childName: String) {
        anyphylaxisItems.hasAnaphylaxis.label =
            context.getString(R.string.profile_anaphylaxis_template, childName)
        anyphylaxisItems.autoInjection.label = context.getString(R.string.profile_auto_injection)
        anyphylaxisItems.medicalManagement.label =
            context.getString(R.string.profile_anaphylaxis_medical_management)
        anyphylaxisItems.riskManagement.label =
            context.getString(R.string.profile_anaphylaxis_risk_management)
    }

    /**
     * Makes the auto-injection status copy the current anaphylaxis status; call it after
     * hasAnaphylaxis changes.
     */
    fun updateAutoInjectionStatus() {
        anyphylaxisItems.autoInjection.status = anyphylaxisItems.hasAnaphylaxis.status
    }

    /**
     * Unlike getActiveServices, this returns the types of all services, inactive ones included.
     */
    fun getUsedServicesList(): List<String> = servicesList.map { it.type }

    fun isChild(): Boolean = memberType == MemberType.CHILD

    /**
     * True when either family-status key was present in requiredFields.
     */
    fun isFamilyStatusValuesRequired(): Boolean = singleParent.isRequired || parentDisability.isRequired

    companion object {
        /**
         * The service prefix and suffixes are combined by updateServiceRequirements with a
         * bracketed type segment.
         */
        private const val VALIDATION_H_SERVICE_PREFIX = "health_services"
        private const val VALIDATION_H_S_SERVICE_NAME = "[service_name]"
        private const val VALIDATION_H_S_FIRST_NAME = "[first_name]"
        private const val VALIDATION_H_S_ADDRESS_STREET = "[addresses][street]"
        private const val VALIDATION_H_S_PHONE = "[phones]"

        const val VALIDATION_FIELD_REGULAR_MEDICATIONS = "regular_medication"

        const val VALIDATION_FIELD_DIETARY_REQUIREMENTS = "dietary_require"

        /**
         * This key names the attachment id of the first immunisation comment, not a text field.
         */
        const val VALIDATION_FIELD_IMMUNISATION = "immunisation_history_comments[0][attachment_id]"

        const val VALIDATION_FIELD_MEDICAL_OPERATIONS = "medical_operations"
        const val VALIDATION_FIELD_MEDICAL_OPERATIONS_PLAN = "medical_management_plan"
        const val VALIDATION_FIELD_ALLERGIES_PLAN = "allergies_medical_management_plan"
        const val VALIDATION_FIELD_FOOD_ALLERGIES_PLAN = "food_allergies_medical_management_plan"
        const val VALIDATION_FIELD_ALLERGIES = "allergies"
        const val VALIDATION_FIELD_ALLERGY_COMMENT_TEXT = "allergies_comments[0][text]"
        const val VALIDATION_FIELD_ALLERGY_COMMENT_ATTACHMENT = "allergies_comments[0][attachment_id]"

        const val VALIDATION_FIELD_MED_CARD_NUMBER = "medicare_number"
        const val VALIDATION_FIELD_MED_CARD_ATTACHMENT = "medicare_comments[0][attachment_id]"

        const val VALIDATION_FIELD_SINGLE_PARENT = "family_single_parent"
        const val VALIDATION_FIELD_PARENT_DISABILITY = "family_parent_disability"

        /**
         * The asthma keys are private and are read only by fillAsthmaRequirements.
         */
        private const val VALIDATION_FIELD_HAS_ASTHMA = "dedicated_asthma"
        private const val VALIDATION_FIELD_ASTHMA_PLAN = "asthma_plan_provided_to_service"
        private const val VALIDATION_FIELD_ASTHMA_TAKE_MEDICATIONS = "take_medication_for_asthma"
        private const val VALIDATION_FIELD_ASTHMA_TAKE_MEDICATIONS_COMMENTS =
            "take_medication_for_asthma_comments[0][text]"
        private const val VALIDATION_FIELD_ASTHMA_CHECKUP_DUE = "asthma_checkup_due"
    }
}
