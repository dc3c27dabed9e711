/*
 * Holds one child's editable health record as a flat set of nullable, mutable properties for Gson
 * to read and write as JSON. Each property's @SerializedName gives its snake_case JSON key, and
 * that key is used in place of the Kotlin name. Some keys differ from their property names. For
 * example, "medication_recipiences" maps to irregularMedicationList, and
 * "anaphylaxis_risk_plan_completed_by_service" maps to anaphylaxisRiskPlan. Most yes/no-style
 * answers are plain strings, and each one sits next to a list of comment, attachment or medication
 * objects. Several comment lists are paired with a list of deleted ids.
 */
package com.quatavia.network.dto

import com.google.gson.annotations.SerializedName
import com.quatavia.utils.bodybuilders.ProfileItemStatus

/**
 * Every constructor parameter has a default, so Kotlin also generates a no-argument constructor on
 * the JVM. When Gson uses that constructor, any JSON key that is absent keeps its default, while
 * an explicit JSON null still sets the property to null. The defaults are not uniform. Most
 * strings start as "" and most lists start empty, but the plan, operation and allergy fields start
 * as null. hasMedicareCard and medications start as ProfileItemStatus.YES.value. The two asthma
 * comment lists start with one entry built from "", not as empty lists.
 */
data class MhEditChild(
        @SerializedName("weight") var weight: String? = "",
        @SerializedName("height") var height: String? = "",
        @SerializedName("blood_type") var bloodType: String? = "",
        @SerializedName("private_health") var privateHealth: String? = "",
        @SerializedName("private_health_sync_to_all_profiles") var privateHealthSyncToAllProfiles: String? = "",
        @SerializedName("private_health_fund") var privateHealthFund: String?=null,
        @SerializedName("private_health_fund_number") var privateHealthFundNumber: String?=null,
        @SerializedName("has_medicare_card") var hasMedicareCard: String? = ProfileItemStatus.YES.value,
        @SerializedName("medicare_comments") var medicareComments: List<DtoJustAttachmentComment>? = listOf(),
        @SerializedName("medicare_number") var medicareNumber: String? = "",
        @SerializedName("ambulance_subcription") var ambulanceSubcription: String? = "",

        @SerializedName("self_admin_med") var selfAdminMed: String? = "",
        @SerializedName("service_seek_medical_treatment") var serviceSeekMedicalTreatment: String? = "",
        @SerializedName("service_seek_transportation") var serviceSeekTransportation: String? = "",

        @SerializedName("asthma_checkup_due") var asthmaCheckupDue: String?="",
        @SerializedName("asthma_plan_provided_to_service") var asthmaPlanProvidedToService: String?="",
        @SerializedName("asthma_plan_provided_to_service_comments") var asthmaPlanProvidedToServiceComments: List<DtoJustAttachmentComment>?= listOf(DtoJustAttachmentComment("")),
        @SerializedName("asthma_plan_provided_to_service_comments_deleted_ids") var asthmaPlanProvidedToServiceCommentsDeletedIds: List<String>?= listOf(),
        @SerializedName("dedicated_asthma") var dedicatedAsthma: String?="",
        @SerializedName("take_medication_for_asthma") var takeMedicationForAsthma: String?="",
        @SerializedName("take_medication_for_asthma_comments") var takeMedicationForAsthmaComments: List<DtoJustTextComment>?= listOf(DtoJustTextComment("")),

        @SerializedName("anaphylaxis") var anaphylaxis: String?="",
        @SerializedName("autoinjection") var autoinjection: String?="",
        @SerializedName("anaphylaxis_comments") var anaphylaxisComments: List<DtoJustTextComment>?=listOf(),
        @SerializedName("anaphylaxis_plan_proviced_to_service") var anaphylaxisPlanProvicedToService: String?="",
        @SerializedName("anaphylaxis_risk_plan_completed_by_service") var anaphylaxisRiskPlan: String?="",
        @SerializedName("anaphylaxis_plan_proviced_to_service_comments") var anaphylaxisPlanProvicedToServiceComments: List<DtoJustAttachmentComment>?=listOf(),
        @SerializedName("anaphylaxis_plan_proviced_to_service_comments_deleted_ids") var anaphylaxisPlanDeletedIds: List<String>?=listOf(),
        @SerializedName("anaphylaxis_risk_plan_completed_by_service_comments") var anaphylaxisRiskPlanCompletedByServiceComments: List<DtoJustAttachmentComment>?=listOf(),
        @SerializedName("anaphylaxis_risk_plan_completed_by_service_comments_deleted_ids") var anaphylaxisRiskDeletedIds: List<String>?=listOf(),

        @SerializedName("medical_operations") var medicalOperations: String? = null,
        @SerializedName("medical_operations_comments") var medicalOperationsComments: List<DtoCommentBoth>? = null,

        @SerializedName("medical_management_plan") var medicalManagementPlan: String?=null,
        @SerializedName("medical_management_plan_comments") var medicalManagementPlanComments: List<DtoCommentBoth>?=null,

        @SerializedName("allergies_medical_management_plan") var allergiesMedicalManagementPlan: String?=null,
        @SerializedName("allergies_medical_management_plan_comments") var allergiesMedicalManagementPlanComments: List<DtoCommentBoth>?=null,

        @SerializedName("food_allergies_medical_management_plan") var foodAllergiesMedicaManagementPlan: String?=null,
        @SerializedName("food_allergies_medical_management_plan_comments") var foodAllergiesMedicaManagementPlanComments: List<DtoCommentBoth>?=null,

        @SerializedName("medications") var medications: String?=ProfileItemStatus.YES.value,
        @SerializedName("regular_medication") var regularMedicationStatus: String?="",
        @SerializedName("regular_medications") var regularMedicationList: List<MedicationDossageDto>?=listOf(),
        @SerializedName("irregular_medication") var irregularMedicationStatus: String?="",
        @SerializedName("medication_recipiences") var irregularMedicationList: List<MedicationDossageDto>?=listOf(),
        @SerializedName("medication_comments") var medicationComments: List<DtoCommentBoth>?=listOf(),

        @SerializedName("dietary_require") var dietaryRequire: String?="",
        @SerializedName("dietary_require_comments") var dietaryRequireComments: List<DtoCommentBoth>?=listOf(),
        @SerializedName("immunisation_history_comments") var immunisationHistoryComments: List<DtoJustAttachmentComment>?=listOf(),

        @SerializedName("health_services") var healthServices: List<DtoMhEditService>?=listOf(),

        @SerializedName("medical_conditions") var  medicalConditions: String? = "",
        @SerializedName("behaviours") var  behaviours: String? = "",
        @SerializedName("allergies") var  allergies: String? = "",

        @SerializedName("allergies_comments") var  allergiesComments: List<DtoCommentBoth>? = listOf(),
        @SerializedName("allergies_comments_deleted_ids") var  allergiesCommentsDeletedIds: List<String>? = listOf(),

        @SerializedName("intolerances") var  intolerances: String? = "",
        @SerializedName("eyes")  var eyes: String? = "",
        @SerializedName("family_parent_disability") var parentDisability: String? = "",
        @SerializedName("family_parent_disability_comments") var parentDisabilityComments: List<DtoJustTextComment>? = listOf(),
        @SerializedName("family_single_parent") var singleParent: String? = "",
        @SerializedName("family_single_parent_comments") var singleParentComments: List<DtoJustTextComment>? = listOf()
)
