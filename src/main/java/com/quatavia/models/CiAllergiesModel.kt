/*
 * Holds allergy data as an enabled flag, a description, editable attachment comments and four item
 * lists (food, medication, insect, other), plus share comments. One factory builds it from a typed
 * conditions DTO with status and comments passed in separately. The other reads a raw JSON object
 * whose status and comments come from the "allergies", "allergies_comments" and
 * "allergies_comments_from_hw" fields. After construction, callers edit comments through
 * commentsField and read removeCommentsIds to see which original comments are gone.
 */
package com.quatavia.models

import com.google.gson.JsonObject
import com.quatavia.network.dto.MedicalConditionsDetails
import com.quatavia.utils.ProfileUtils
import com.quatavia.utils.bodybuilders.EnumAllergies
import com.quatavia.utils.bodybuilders.EnumFoodAllergies
import com.quatavia.utils.bodybuilders.EnumInsectAllergies
import com.quatavia.utils.bodybuilders.EnumMedicationAllergies
import com.quatavia.utils.parsers.MyHealthParser
import com.quatavia.utils.parsers.ProfileParserUtil
import com.quatavia.utils.parsers.getFieldFromDto
import com.quatavia.utils.parseSoAAsString
import com.quatavia.utils.validators.DataField

data class CiAllergiesModel(
    var enabled: Boolean?,
    var description: DataField<String>,
    var originComments: List<AttachmentCommentModel>,
    var food: List<MedicalInfoModel>,
    var medication: List<MedicalInfoModel>,
    var insect: List<MedicalInfoModel>,
    var other: List<MedicalInfoModel>,
    val allergiesShareComments: List<ShareComment>
) {
    /**
     * Built once from the constructor's comments, so it stays the baseline for removal checks
     * however comments change later. Declared in the body, it is left out of equals and hashCode,
     * and copy rebuilds it from originComments.
     */
    var originCommentsSet: Set<String> = ProfileUtils.buildCommentsIdSet(originComments)
    /**
     * Wraps a new mutable list, so adding or removing comments here leaves originComments itself
     * unchanged.
     */
    var commentsField: DataField<MutableList<AttachmentCommentModel>> =
        DataField(originComments.toMutableList())

    val comments: MutableList<AttachmentCommentModel> get() = commentsField.value
    /**
     * Recomputed on each read by comparing the current comments with the id set captured at
     * construction.
     */
    val removeCommentsIds: List<String>
        get() = ProfileUtils.getRemovedAttachmentIds(
            commentsField.value,
            originCommentsSet
        )

    /**
     * A null or false enabled flag means no allergies even when the lists hold items; with enabled
     * true, a single comment is enough.
     */
    fun hasAllergies() = enabled == true &&
            (food.isNotEmpty() || comments.isNotEmpty() || medication.isNotEmpty() ||
                    insect.isNotEmpty() || other.isNotEmpty())

    companion object {
        // Status is null, so hasAllergies returns false for this instance.
        fun empty() = CiAllergiesModel(
            null, DataField(""), mutableListOf(),
            emptyList(), emptyList(), emptyList(), emptyList(), emptyList()
        )

        fun from(
            conditions: MedicalConditionsDetails,
            allergiesEnabled: Boolean?,
            allergiesComments: List<BaseComment>,
            onlyActive: Boolean,
            allergiesShareComments: List<ShareComment>

        ): CiAllergiesModel {
            // A missing allergies object or category yields an empty list; the description is the
            // first comment's text, or an empty string when there are no comments.
            return CiAllergiesModel(
                enabled = allergiesEnabled,
                description = DataField(allergiesComments.firstOrNull()?.text?.value ?: ""),
                originComments = ProfileUtils.rebuildToAttachmentComments(allergiesComments),
                food = ProfileParserUtil.dtoMedicalInfoListToModels(
                    conditions.allergies?.food ?: listOf(), onlyActive, allergiesEnabled
                ),
                medication = ProfileParserUtil.dtoMedicalInfoListToModels(
                    conditions.allergies?.medication ?: listOf(),
                    onlyActive,
                    allergiesEnabled
                ),
                insect = ProfileParserUtil.dtoMedicalInfoListToModels(
                    conditions.allergies?.insect ?: listOf(), onlyActive, allergiesEnabled
                ),
                other = ProfileParserUtil.dtoMedicalInfoListToModels(
                    conditions.allergies?.other ?: listOf(), onlyActive, allergiesEnabled
                ),
                allergiesShareComments = allergiesShareComments
            )
        }

        fun from(dto: JsonObject, onlyActive: Boolean): CiAllergiesModel {
            // The parsed status decides the early return below, and its comments and share
            // comments feed both return paths.
            val commentsInfo = ProfileParserUtil.parseCommentsData(
                dto.getFieldFromDto("allergies")?.parseSoAAsString(),
                dto.getFieldFromDto("allergies_comments"),
                dto.getFieldFromDto("allergies_comments_from_hw")
            )

            // Allergies not active: keep only status and comments, skip the item lists
            if (commentsInfo.status != true && onlyActive) {
                // For example, a null status with onlyActive true returns here with four empty
                // lists; with onlyActive false the same input goes on to parse every category.
                return CiAllergiesModel(
                    commentsInfo.status,
                    DataField(commentsInfo.comments.firstOrNull()?.text?.value ?: ""),
                    ProfileUtils.rebuildToAttachmentComments(commentsInfo.comments),
                    listOf(), listOf(), listOf(), listOf(), allergiesShareComments = commentsInfo.shareComment
                )
            }

            // Each category is parsed from the same JSON object using that category enum's ordered
            // list.
            val food = MyHealthParser.parseMedicalItems(
                dto, EnumFoodAllergies.getOrderedList(), onlyActive
            )

            val medication = MyHealthParser.parseMedicalItems(
                dto, EnumMedicationAllergies.getOrderedList(), onlyActive
            )

            val insect = MyHealthParser.parseMedicalItems(
                dto, EnumInsectAllergies.getOrderedList(), onlyActive
            )

            val other = MyHealthParser.parseMedicalItems(
                dto, EnumAllergies.getOrderedList(), onlyActive
            )


            return CiAllergiesModel(
                commentsInfo.status,
                DataField(commentsInfo.comments.firstOrNull()?.text?.value ?: ""),
                ProfileUtils.rebuildToAttachmentComments(commentsInfo.comments),
                food, medication, insect, other, allergiesShareComments = commentsInfo.shareComment
            )
        }
    }
}
