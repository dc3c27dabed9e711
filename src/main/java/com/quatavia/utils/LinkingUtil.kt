/*
 * Turns linking responses into LinkingInfo models and holds string constants for alert and
 * announcement types. parseParentLinkingResponse accepts either an object or an array and picks
 * out the object. It passes that object through Gson into DtoLinkingInfo and then through
 * parseLinkingDto, which fills defaults and resolves the question fields. LockerPresenter compares
 * alert types against the two announcement constants.
 */
package com.quatavia.utils

import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.quatavia.models.LinkingInfo
import com.quatavia.models.LinkingQuestionType
import com.quatavia.models.LinkingValidationField
import com.quatavia.network.dto.DtoLinkingInfo

internal class LinkingUtil {

    companion object {
        /**
         * Matched against DtoAlert.type in LockerPresenter to choose the merging or linking alert
         * model.
         */
        const val ANNOUNCEMENT_TYPE_MERGING = "merging_children"
        const val ANNOUNCEMENT_TYPE_LINKING = "linking_citizen"

        const val ALERT_TYPE_GALLERY = "Gallery"
        const val ALERT_TYPE_FAQ = "FAQ"
        const val ALERT_TYPE_WHATS_NEW = "What's New"
        const val ALERT_TYPE_NEWS_FEED = "News Feed Article"
        const val ALERT_TYPE_ANNOUNCEMENT = "Announcement"
        const val ALERT_TYPE_TIPS_TRICKS = "Tips & Tricks"
        const val ALERT_TYPE_EDUCATE = "Educate"

        fun parseParentLinkingResponse(jsonElement: JsonElement): LinkingInfo? {
            if (jsonElement.isJsonObject) {
                return jsonElement.asJsonObject.let {
                    parseJsonObjectResponse(it)
                }
            } else if (jsonElement.isJsonArray) {
                val jsonArray = jsonElement.asJsonArray
                // Only the first array element is used; an empty array, or a first element that is
                // not an object, gives null.
                val linkingObjectElement = jsonArray.firstOrNull() ?: return null
                if (linkingObjectElement.isJsonObject) {
                    return linkingObjectElement.asJsonObject.let {
                        parseJsonObjectResponse(it)
                    }
                }
            }

            // Primitives and JSON null also end here.
            return null
        }

        private fun parseJsonObjectResponse(jsonObject: JsonObject): LinkingInfo? {
            val gson = Gson()
            // Gson errors, such as a field of the wrong type, are printed and turn into null
            // instead of propagating.
            return try {
                gson.fromJson(jsonObject, DtoLinkingInfo::class.java).let { linkingInfo ->
                    parseLinkingDto(linkingInfo)
                }
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        }

        fun parseLinkingDto(dto: DtoLinkingInfo): LinkingInfo {
            // Null text fields become empty strings and a null warning flag becomes false; both
            // warning properties come from the same showWarningHelloPage value.
            return LinkingInfo(
                linkingId = dto.id,
                childId = dto.childId,
                childName = dto.childName?.parseSoAAsString() ?: "",
                questionsList = parseQuestionFields(dto),
                questionsType = LinkingQuestionType.parseDto(dto),
                serviceName = dto.friendlyServiceName?.parseSoAAsString() ?: "",
                phone = dto.phone?.parseSoAAsString() ?: "",
                showHelloWarning = dto.showWarningHelloPage ?: false,
                hashMapOf(),
                shouldShowHelloWarning = dto.showWarningHelloPage ?: false,
            )
        }

        private fun parseQuestionFields(dtoLinkingInfo: DtoLinkingInfo): List<LinkingValidationField> {
            val questionFieldsList = mutableListOf<LinkingValidationField>()

            // Main fields win over secondary ones: with both flags true only the main list is
            // used. A false or null flag counts as off, and with both off the result is empty.
            val questionFieldsStringList = if(dtoLinkingInfo.isAvaliableMainQuestionFields == true){
                dtoLinkingInfo.availableValuesOfMainQuestionFields
            } else if(dtoLinkingInfo.isAvaliableSecondaryQuestionFields == true){
                dtoLinkingInfo.availableValuesOfSecondaryQuestionFields
            } else{
                null
            }

            questionFieldsStringList?.forEach { questionFieldElement ->
                if(questionFieldElement == null){
                    return@forEach
                }
                // Null entries, entries that give no string, and names absent from
                // LinkingValidationField.valuesMap are skipped, so the output can be shorter than
                // the input.
                val questionField = questionFieldElement.parseSoAAsString() ?: return@forEach
                LinkingValidationField.valuesMap[questionField]?.let { fieldPart ->
                    questionFieldsList.add(fieldPart)
                }
            }

            return questionFieldsList
        }
    }
}
