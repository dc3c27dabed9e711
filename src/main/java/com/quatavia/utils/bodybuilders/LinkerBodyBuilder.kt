/*
 * Builds the JSON body for verifying a child-linking request. buildVerifyLinkingBody turns
 * LinkingInfo into a DtoLinkingInfoUpload, round-trips it through Gson to get a mutable
 * JsonObject, and then adds one property per answered question. The other two public builders call
 * it and append a fixed "message"; the mobile-code variant also adds the entered "code".
 */
package com.quatavia.utils.bodybuilders

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.quatavia.helpers.serverDateShort
import com.quatavia.models.LinkingCrnInfo
import com.quatavia.models.LinkingInfo
import com.quatavia.models.LinkingQuestionType
import com.quatavia.models.LinkingValidationField
import com.quatavia.network.dto.DtoLinkingInfoUpload
import java.util.Date

class LinkerBodyBuilder {
    companion object {

        private const val VERIFICATION_MESSAGE_TEXT = "Sending message to the phone"

        fun buildVerifyLinkingBody(linkingInfo: LinkingInfo): JsonObject {
            val dtoClazz = buildUploadDtoClass(linkingInfo)
            val gson = Gson()
            val dtoJson = gson.toJson(dtoClazz)
            // Serializing and parsing back yields a JsonObject, so answers can then be added under
            // each question's own fieldName alongside the DTO's fields.
            val dtoObj = gson.fromJson(dtoJson, JsonObject::class.java)
            fillLinkingVerifyFields(dtoObj, linkingInfo)
            return dtoObj
        }

        fun buildVerifyLinkingWithMobileCode(linkingInfo: LinkingInfo, code: String): JsonObject {
            // The base body is built first, then "code" is added, then "message". Each helper
            // changes the same object and returns it.
            return addMessageLinkingBody(
                addVerificationCodeToLinkingBody(
                    buildVerifyLinkingBody(linkingInfo),
                    code
                ),
                VERIFICATION_MESSAGE_TEXT
            )
        }

        fun buildVerifyLinkingUpdateMobileCode(linkingInfo: LinkingInfo): JsonObject {
            return addMessageLinkingBody(
                buildVerifyLinkingBody(linkingInfo),
                VERIFICATION_MESSAGE_TEXT
            )
        }

        private fun addVerificationCodeToLinkingBody(json: JsonObject, code: String): JsonObject {
            json.addProperty("code", code)
            return json
        }

        private fun addMessageLinkingBody(json: JsonObject, message: String): JsonObject {
            json.addProperty("message", message)
            return json
        }

        private fun buildUploadDtoClass(linkingInfo: LinkingInfo): DtoLinkingInfoUpload {
            // questionsType decides which of the two lists gets the question field names, and the
            // other list stays null. For example, MAIN fills the main list with the names and
            // passes null for the secondary list.
            val mainQuestions: Boolean = linkingInfo.questionsType == LinkingQuestionType.MAIN
            val secondaryQuestions: Boolean = linkingInfo.questionsType == LinkingQuestionType.SECONDARY
            val mainQuestionsList = if (mainQuestions) {
                linkingInfo.questionsList.map {
                    it.fieldName
                }
            } else {
                null
            }
            val secondaryQuestionsList = if (secondaryQuestions) {
                linkingInfo.questionsList.map {
                    it.fieldName
                }
            } else {
                null
            }
            // False becomes null, and a default Gson() leaves null fields out. As a result, the
            // warning key and any null question list are omitted rather than sent.
            val shouldShowWarning = if (linkingInfo.shouldShowHelloWarning) true else null
            return DtoLinkingInfoUpload(
                mainQuestionsList,
                secondaryQuestionsList,
                linkingInfo.childId,
                linkingInfo.childName,
                linkingInfo.serviceName,
                linkingInfo.linkingId,
                mainQuestions,
                secondaryQuestions,
                linkingInfo.phone,
                shouldShowWarning
            )
        }

        private fun fillLinkingVerifyFields(dtoJson: JsonObject, linkingInfo: LinkingInfo) {
            // A question with no value in valuesMap adds nothing, because each helper returns
            // early on null.
            linkingInfo.questionsList.forEach {
                when (it) {
                    LinkingValidationField.CHILD_DOB -> addDateToObject(dtoJson, it, linkingInfo.valuesMap)
                    LinkingValidationField.CHILD_CRN -> addCrnToObject(dtoJson, it, linkingInfo.valuesMap)
                    LinkingValidationField.PARENT_CRN -> addCrnToObject(dtoJson, it, linkingInfo.valuesMap)
                    else -> {
                        addStringToObject(dtoJson, it, linkingInfo.valuesMap)
                    }
                }
            }
        }

        private fun addDateToObject(
            dtoJson: JsonObject,
            question: LinkingValidationField,
            valuesMap: Map<LinkingValidationField, Any?>
        ) {
            // A null value returns early. A DOB entry holding a non-null value that is not a Date
            // throws ClassCastException at this cast.
            val valueToAdd = valuesMap[question] as Date? ?: return
            dtoJson.addProperty(
                question.fieldName,
                valueToAdd.serverDateShort()
            )
        }

        private fun addStringToObject(
            dtoJson: JsonObject,
            question: LinkingValidationField,
            valuesMap: Map<LinkingValidationField, Any?>
        ) {
            val valueToAdd = valuesMap[question] as String? ?: return
            dtoJson.addProperty(
                question.fieldName,
                valueToAdd
            )
        }
        private fun addCrnToObject(
            dtoJson: JsonObject,
            question: LinkingValidationField,
            valuesMap: Map<LinkingValidationField, Any?>
        ) {
            val valueToAdd = valuesMap[question] as LinkingCrnInfo? ?: return
            // The full CRN string goes under the question's fieldName. The digits array always
            // goes under the shared "crn_digists" key, so if both child and parent CRN are
            // answered, the later one in questionsList replaces the earlier array.
            val crnString = valueToAdd.fullString
            dtoJson.addProperty(
                question.fieldName,
                crnString
            )
            dtoJson.add("crn_digists", valueToAdd.buildCrnDigitsArray())
        }
    }
}
