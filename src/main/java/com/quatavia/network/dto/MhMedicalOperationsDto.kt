/*
 * Maps a medical-operations payload onto four groups: the operations themselves, a medical
 * management plan, an allergies plan and a food allergies plan. Each group pairs a main key with a
 * comments key and a matching key ending in _from_hw.
 */
package com.quatavia.network.dto

import com.google.gson.JsonElement
import com.google.gson.annotations.SerializedName

/**
 * Only status is a String; every other field is a raw JsonElement, so readers must check whether
 * it holds a primitive, object, array or JSON null. Names differ from keys: items reads
 * medical_operations_comments, shareComment reads its _from_hw twin.
 */
data class MhMedicalOperationsDto(
    @SerializedName("medical_operations")
    val status: String? = null,

    @SerializedName("medical_operations_comments")
    val items: JsonElement? = null,

    @SerializedName("medical_operations_comments_from_hw")
    val shareComment: JsonElement? = null,

    // Medical management plan

    @SerializedName("medical_management_plan")
    val medicalManagementPlan: JsonElement? = null,

    @SerializedName("medical_management_plan_comments")
    val medicalManagementPlanComments: JsonElement? = null,

    @SerializedName("medical_management_plan_comments_from_hw")
    val medicalManagementPlanCommentsHw: JsonElement? = null,

    // Allergies medical management plan

    @SerializedName("allergies_medical_management_plan")
    val allergiesMedicalManagementPlan: JsonElement? = null,

    @SerializedName("allergies_medical_management_plan_comments")
    val allergiesMedicalManagementPlanComments: JsonElement? = null,

    @SerializedName("allergies_medical_management_plan_comments_from_hw")
    val allergiesMedicalManagementPlanCommentsHw: JsonElement? = null,

    // Food allergies medical management plan

    @SerializedName("food_allergies_medical_management_plan")
    val foodAllergiesMedicalManagementPlan: JsonElement? = null,

    @SerializedName("food_allergies_medical_management_plan_comments")
    val foodAllergiesMedicalManagementPlanComments: JsonElement? = null,

    @SerializedName("food_allergies_medical_management_plan_comments_from_hw")
    val foodAllergiesMedicalManagementPlanCommentsHw: JsonElement? = null
)
