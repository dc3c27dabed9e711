/*
 * Builds and holds one person's medical-condition section: a master status, an allergies field,
 * ordered lists of eye, intolerance and other issues, and four comment blocks for operations and
 * management plans. The companion's from reads the status flags and item lists from a JSON object
 * and the comment blocks from a separate operations DTO, then wraps each block in a DataField.
 * When only active data is asked for and the master status isn't true, from returns null instead
 * of an object. prepareComments fills any of the four blocks that has no comment yet.
 */
package com.quatavia.models

import com.google.gson.JsonObject
import com.quatavia.network.dto.MhMedicalOperationsDto
import com.quatavia.utils.parseSoAAsString
import com.quatavia.utils.bodybuilders.EnumEyesIssues
import com.quatavia.utils.bodybuilders.EnumIntolerance
import com.quatavia.utils.bodybuilders.EnumIssues
import com.quatavia.utils.parsers.MyHealthParser
import com.quatavia.utils.parsers.ProfileParserUtil
import com.quatavia.utils.validators.DataField

/**
 * isRequired is never set by from or empty, so it stays false unless a caller changes it.
 */
data class CiMedicalCondition(
    var status: Boolean?,
    var allergies: DataField<CiAllergiesModel>,
    var eyesIssues: List<MedicalInfoModel>,
    var intoleranceList: List<MedicalInfoModel>,
    var otherIssues: List<MedicalInfoModel>,
    var eyesStatus: Boolean?,
    var intoleranceStatus: Boolean?,
    val medicalOperations: DataField<CommentsData> = DataField(value = CommentsData.empty()),
    val medicalOperationsPlan: DataField<CommentsData> = DataField(value = CommentsData.empty()),
    val allergiesPlan: DataField<CommentsData> = DataField(value = CommentsData.empty()),
    val foodAllergiesPlan: DataField<CommentsData> = DataField(value = CommentsData.empty()),
    var isRequired: Boolean = false
) {


    /**
     * Only the four comment blocks are touched; allergies and the three issue lists are left as
     * they are.
     */
    fun prepareComments() {
        medicalOperations.value.createCommentIfNotExist()
        medicalOperationsPlan.value.createCommentIfNotExist()
        allergiesPlan.value.createCommentIfNotExist()
        foodAllergiesPlan.value.createCommentIfNotExist()
    }

    /**
     * Counts as data only when status is exactly true, so a null or false status gives false even
     * with items present; for example, status null with two eye issues gives false.
     */
    fun hasAnyData() = status == true && (allergies.value.enabled == true || eyesIssues.isNotEmpty() || intoleranceList.isNotEmpty() || otherIssues.isNotEmpty())

    companion object {
        // Updates the existing "Eczema" entry, or inserts one keeping the list ordered by label.
        private fun addEczemaCommentToList(
            eczemaEnabled: Boolean?,
            eczemaComments: List<BaseComment>,
            otherIssuesList: MutableList<MedicalInfoModel>
        ) {
            // Both null and false leave the list unchanged.
            if (eczemaEnabled != true)
                return

            // Walks the list in order, so the insertion below keeps labels sorted only if the list
            // was already sorted.
            for (index in otherIssuesList.indices) {
                val model = otherIssuesList[index]
                if (model.label == "Eczema") {
                    model.setCommentsList(eczemaComments)
                    model.status = eczemaEnabled
                    return
                }
                // Kotlin String comparison is by character code and case-sensitive; for example,
                // "Asthma" is passed over and "Hives" is greater, so Eczema goes just before
                // "Hives".
                if (model.label > "Eczema") {
                    otherIssuesList.add(
                        index,
                        ProfileParserUtil.commentsToMedicalModel(eczemaComments, "Eczema", eczemaEnabled)
                    )
                    return
                }
            }
            // Reached for an empty list or when every label sorts before "Eczema", so the entry is
            // appended at the end.
            otherIssuesList.add(ProfileParserUtil.commentsToMedicalModel(eczemaComments, "Eczema", eczemaEnabled))
        }

        // The four comment blocks and isRequired take their constructor defaults.
        fun empty() = CiMedicalCondition(
            status = null,
            allergies = DataField(CiAllergiesModel.empty()),
            eyesIssues = emptyList(),
            intoleranceList = emptyList(),
            otherIssues = emptyList(),
            eyesStatus = null,
            intoleranceStatus = null
        )

        fun from(
            dto: JsonObject,
            onlyActive: Boolean,
            familyMember: FamilyMemberModel,
            dtoMedicalOperations: MhMedicalOperationsDto
        ): CiMedicalCondition? {
            val status = ProfileParserUtil.getStatus(dto, "medical_conditions")

            // With onlyActive false, a null or false status still yields a full object, with that
            // status kept.
            if (onlyActive && status != true)
                return null

            val intoleranceStatus = ProfileParserUtil.getStatus(dto, "intolerances")
            val eyesStatus = ProfileParserUtil.getStatus(dto, "eyes")

            val eyesList = MyHealthParser.parseMedicalItems(
                dto,
                EnumEyesIssues.getOrderedList(),
                onlyActive
            )
            val otherIssuesList = MyHealthParser.parseMedicalItems(
                dto,
                EnumIssues.getOrderedList(familyMember),
                onlyActive
            )
            var intoleranceList = MyHealthParser.parseMedicalItems(
                dto,
                EnumIntolerance.getOrderedList(),
                onlyActive
            )

            // Operations use their plain status and items, while the three plans below pass their
            // plan value through parseSoAAsString first; a null plan becomes null through the safe
            // call.
            val medicalOperations = ProfileParserUtil.parseCommentsData(
                dtoMedicalOperations.status,
                dtoMedicalOperations.items,
                dtoMedicalOperations.shareComment,
                false
            )

            val medicalOperationsPlan = ProfileParserUtil.parseCommentsData(
                dtoMedicalOperations.medicalManagementPlan?.parseSoAAsString(),
                dtoMedicalOperations.medicalManagementPlanComments,
                dtoMedicalOperations.medicalManagementPlanCommentsHw,
                false
            )

            val allergiesPlan = ProfileParserUtil.parseCommentsData(
                dtoMedicalOperations.allergiesMedicalManagementPlan?.parseSoAAsString(),
                dtoMedicalOperations.allergiesMedicalManagementPlanComments,
                dtoMedicalOperations.allergiesMedicalManagementPlanCommentsHw,
                false
            )

            val foodAllergiesPlan = ProfileParserUtil.parseCommentsData(
                dtoMedicalOperations.foodAllergiesMedicalManagementPlan?.parseSoAAsString(),
                dtoMedicalOperations.foodAllergiesMedicalManagementPlanComments,
                dtoMedicalOperations.foodAllergiesMedicalManagementPlanCommentsHw,
                false
            )

            return CiMedicalCondition(
                status = status,
                allergies = DataField(CiAllergiesModel.from(dto, onlyActive)),
                intoleranceStatus = intoleranceStatus,
                eyesStatus = eyesStatus,
                eyesIssues = eyesList,
                intoleranceList = intoleranceList,
                otherIssues = otherIssuesList,
                medicalOperations = DataField(medicalOperations),
                medicalOperationsPlan = DataField(medicalOperationsPlan),
                allergiesPlan = DataField(allergiesPlan),
                foodAllergiesPlan = DataField(foodAllergiesPlan),
            )
        }

        // These pair a DTO key and its comments key with the label shown for anaphylaxis.
        const val DTO_FIELD_NAME_ANAPHYLAXIS = "anaphylaxis"
        const val DTO_FIELD_NAME_ANAPHYLAXIS_COMMENTS = "anaphylaxis_comments"
        const val FIELD_LABEL_ANAPHYLAXIS = "Anaphylaxis"
    }
}
