/*
 * Groups the anaphylaxis medical entries; fillRequirements marks which of them must be filled in.
 */
package com.quatavia.models

import com.quatavia.utils.validators.DataModelValidator
import java.io.Serializable

data class AnaphylaxisItems(
    val hasAnaphylaxis: MedicalInfoModel,
    val autoInjection: MedicalInfoModel,
    val medicalManagement: MedicalInfoModelWithMultipleAttachments,
    val riskShareAttachments: List<ShareAttachmentModel>,
    val riskManagement: MedicalInfoModelWithMultipleAttachments
) : Serializable {

    /**
     * Writes isRequired in place on the nested objects, so a shallow copy of this data class sees
     * the change too. The four status flags follow the given keys, while the comment flags are
     * always set to true.
     */
    fun fillRequirements(requiredFields: Set<String>) {
        hasAnaphylaxis.statusData.isRequired =
            DataModelValidator.isRequired(requiredFields, "anaphylaxis")
        autoInjection.statusData.isRequired =
            DataModelValidator.isRequired(requiredFields, "autoinjection")
        // Skipped silently when the comment or its text is null.
        autoInjection.comment?.text?.isRequired = true

        medicalManagement.statusData.isRequired =
            DataModelValidator.isRequired(requiredFields, "anaphylaxis_plan_proviced_to_service")
        riskManagement.statusData.isRequired =
            DataModelValidator.isRequired(requiredFields, "anaphylaxis_risk_plan_completed_by_service")

        medicalManagement.multipleComments.isRequired = true
        riskManagement.multipleComments.isRequired = true
    }
}
