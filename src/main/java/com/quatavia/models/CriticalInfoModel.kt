/*
 * Bundles a family member's critical information and exposes null-safe views of the optional
 * medical condition: each allergy and condition accessor yields an empty list whenever the
 * condition, or the nested allergy value, is missing, so callers can iterate without null checks.
 */
package com.quatavia.models

data class CriticalInfoModel(
    val member: FamilyMemberModel,
    val snapshotInfo : SnapshotModel,
    val medicalCondition : CiMedicalCondition?,
    val illnessList : List<MedicalInfoModel>,
    val behaviourInfo : List<MedicalInfoModel>,
    val medicationDetails : List<MedicalInfoModel>,
    val dietComments : List<BaseComment>,
    val parents : List<ContactModel>,
    val emergencyContacts : List<ContactModel>,
    val healthServices : List<CiHealthServiceModel>,
    val behaviourData: MhBehaviourInfoModel,
    val medicationsData: MhEditMedicationsData
    ) {

    private fun hasMedicalConditions() : Boolean {
        return medicalCondition != null
    }

    /**
     * True for a present condition even if it holds no entries, or for any listed medication or
     * illness; it does not inspect allergies separately.
     */
    fun hasMedical() : Boolean {
        return hasMedicalConditions() ||
                medicationDetails.isNotEmpty()  ||
                illnessList.isNotEmpty()
    }


    fun allergyComments() : List<BaseComment> {
        return medicalCondition?.allergies?.value?.comments ?: listOf()
    }

    fun otherAllergies() : List<MedicalInfoModel> {
        return medicalCondition?.allergies?.value?.other ?: listOf()
    }

    fun foodAllergies() : List<MedicalInfoModel> {
        return medicalCondition?.allergies?.value?.food ?: listOf()
    }

    fun insectAllergies() : List<MedicalInfoModel> {
        return medicalCondition?.allergies?.value?.insect ?: listOf()
    }

    fun medicationAllergies() : List<MedicalInfoModel> {
        return medicalCondition?.allergies?.value?.medication ?: listOf()
    }

    /**
     * Unlike the allergy accessors, this reads the condition directly, so only the condition
     * itself must be present.
     */
    fun intolercances() : List<MedicalInfoModel> {
        return medicalCondition?.intoleranceList ?: listOf()
    }


    fun otherIssues() : List<MedicalInfoModel> {
        return medicalCondition?.otherIssues ?: listOf()
    }

    fun eyesIssues() : List<MedicalInfoModel> {
        return medicalCondition?.eyesIssues ?: listOf()
    }
}
