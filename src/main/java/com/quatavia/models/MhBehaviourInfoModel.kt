/*
 * Builds the behaviour section of the health profile. `from` combines a status parsed from the DTO
 * with behaviour items parsed from a separate root JSON object in `EnumBehaviour` order. It also
 * adds two comment blocks, one for parent disability and one for single parent. `buildFamilyData`
 * later turns those two blocks into display rows and needs a `Context` for string resources.
 */
package com.quatavia.models

import android.content.Context
import com.google.gson.JsonObject
import com.quatavia.R
import com.quatavia.network.dto.MhBehaviourDto
import com.quatavia.utils.bodybuilders.EnumBehaviour
import com.quatavia.utils.parsers.ProfileParserUtil

/**
 * My Health - Behaviour section model containing top-level status and all comments.
 * Behaviour items use MedicalInfoModel composition for unified handling.
 */
data class MhBehaviourInfoModel(
    var behaviourStatus: Boolean?,
    val behaviourItems: List<MedicalInfoModel>,  // Unified type
    val parentDisability: CommentsData,
    val singleParent: CommentsData
) {
    companion object {
        /**
         * Behaviour items are read from `rootDto`, not `dto`, so the caller must pass the whole
         * JSON object. `onlyActive` is given to the parser and also triggers a second pass that
         * keeps only filled items.
         */
        fun from(
            dto: MhBehaviourDto,
            onlyActive: Boolean,
            rootDto: JsonObject
        ): MhBehaviourInfoModel {
            val status = ProfileParserUtil.parseStatus(dto.status)
            // Parse behaviour items from the root JSON in their defined order
            val allItems = com.quatavia.utils.parsers.MyHealthParser.parseMedicalItems(
                rootDto, EnumBehaviour.getOrderedList(), onlyActive
            )
            // Filter to only items with data when in only-active mode
            val items = if (onlyActive) {
                com.quatavia.utils.parsers.MyHealthParser.getOnlyFilledItems(allItems)
            } else {
                allItems
            }
            val parentDisability = ProfileParserUtil.parseCommentsData(
                dto.familyParentDisabilityStatus,
                dto.familyParentDisabilityComments,
                dto.familyParentDisabilityShareComments
            )
            val singleParent = ProfileParserUtil.parseCommentsData(
                dto.singleParentStatus,
                dto.singleParentComments,
                dto.singleParentShareComments
            )
            return MhBehaviourInfoModel(
                status,
                items,
                parentDisability,
                singleParent
            )
        }
    }

    /**
     * Build a flat list of family-related MedicalInfoModel items.
     * Includes: Disability, Single Parent
     */
    fun buildFamilyData(childName: String, context: Context): List<MedicalInfoModel> {
        val items = mutableListOf<MedicalInfoModel>()

        // A block with a null status is left out even if it has comments, so the result holds
        // zero, one or two rows, with disability always before single parent. For example, a null
        // disability status and a false single-parent status give one row.
        parentDisability.status?.let { status ->
            items.add(MedicalInfoModel(
                label = context.getString(R.string.profile_parent_disability_template, childName),
                status = status,
                originComments = parentDisability.comments,
                shareComment = parentDisability.shareComment
            ))
        }

        // Unlike the disability label, this label does not include `childName`.
        singleParent.status?.let { status ->
            items.add(MedicalInfoModel(
                label = context.getString(R.string.profile_single_parent),
                status = status,
                originComments = singleParent.comments,
                shareComment = singleParent.shareComment
            ))
        }

        return items
    }
}
