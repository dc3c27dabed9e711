/*
 * Helpers for profile screens that format names, filter parsed POI records, turn comment lists
 * into attachment comments, and convert language lists into DTOs or a JSON array. Every helper is
 * a stateless companion function. Each one reads its arguments and returns new values, except
 * fillPoiList, which appends to the list it is given. The attachment diff works in two steps.
 * buildCommentsIdSet makes an ID set from a starting list. getNewAttachments and
 * getRemovedAttachmentIds then compare an edited list against that set.
 */
package com.quatavia.utils

import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.quatavia.models.AttachmentCommentModel
import com.quatavia.models.BaseComment
import com.quatavia.models.MedicalInfoModel
import com.quatavia.models.MyIdLanguageInfo
import com.quatavia.models.MyIdPoi
import com.quatavia.network.dto.DtoLanguage
import com.quatavia.network.dto.MyIdentityPoiFields
import com.quatavia.singleton.maps.ConstantMap
import com.quatavia.utils.parsers.MyIdentityParser
import com.quatavia.utils.validators.DataField

class ProfileUtils {
    companion object{

        /**
         * Joins the mapped entries with ", ", so an empty language list gives an empty string.
         * Each entry's language is passed as both arguments to getStringKeyParam.
         */
        fun languagesDisplay(
                languages: DataField<out List<MyIdLanguageInfo>>,
                languagesMap: ConstantMap
        ) = languages.value.joinToString(", ") { languagesMap.getStringKeyParam(it.language, it.language) }

        /**
         * Appends to listOfPoi in listOfFields order and never clears it. In edit mode every
         * parsed record is kept, even an empty one or one outside the age range. Otherwise a
         * record must have data and its fields must accept the age.
         */
        fun fillPoiList(
                age: Int,
                isEdit: Boolean,
                listOfPoi: MutableList<MyIdPoi>,
                listOfFields: List<MyIdentityPoiFields>,
                myIdParser: MyIdentityParser,
                baseJson: JsonObject
        ) {
            for (poiFields in listOfFields) {
                val poi = myIdParser.parsePoi(baseJson, poiFields)
                if (poi.hasData() || isEdit) {
                    //Need to filter records only for age range
                    if (isEdit || poiFields.isInAgeRange(age)) {
                        listOfPoi.add(poi)
                    }
                }
            }
        }

        /**
         * Title "Dr", first "Ann", no preferred name, middle ["B", "C"], last "Lee" gives "Dr Ann
         * B C Lee". A blank title is dropped entirely. A non-blank preferred name replaces the
         * first name.
         */
        fun buildDisplayName(
                firstName: String,
                lastName: String,
                preferredName: String?,
                title: String?,
                middleNames: List<String>
        ): String {
            val titleString = if (title.isNullOrBlank()) "" else "$title "
            val firstNameString = if (preferredName.isNullOrBlank()) firstName else preferredName
            // With no middle names, a single space separates first and last names. If title and
            // first name are both blank, the space is left out so the result is just lastName with
            // no leading space.
            val middleNamesString =
                    if (middleNames.isEmpty()) when {
                        "$titleString$firstNameString".isBlank() -> ""
                        else -> " "
                    }
                    else middleNames.joinToString(" ", " ", " ")
            return "$titleString$firstNameString$middleNamesString$lastName"
        }

        /**
         * Unlike the titled overload, an empty middle list always yields one space, so a blank
         * first name gives " Lee".
         */
        fun buildDisplayName(
                firstName: String,
                lastName: String,
                preferredName: String?,
                middleNames: List<String>
        ): String {
            val firstNameString = if (preferredName.isNullOrBlank()) firstName else preferredName
            val middleNamesString =
                    if (middleNames.isEmpty()) " "
                    else middleNames.joinToString(" ", " ", " ")
            return "$firstNameString$middleNamesString$lastName"
        }

        /**
         * A blank middle name gives "Ann Lee", otherwise the result is "Ann B Lee".
         */
        fun buildFullName(firstName: String, lastName: String, middleName: String): String {
            return "$firstName${if(middleName.isBlank()) " " else  " $middleName "}$lastName"
        }

        /**
         * Keeps only each label, building a new MedicalInfoModel with null and an empty list for
         * the other two constructor arguments.
         */
        fun getDisabledList(origin: List<MedicalInfoModel>): List<MedicalInfoModel> {
            return origin.map {
                MedicalInfoModel(it.label, null, listOf())
            }
        }

        /**
         * This overload checks only for a null title, so an empty title still adds a trailing
         * space. The middle name is skipped only when it is empty, so whitespace is inserted as
         * is.
         */
        fun buildDisplayName(
                firstName: String,
                lastName: String,
                preferredName: String?,
                title: String?,
                middleName: String
        ): String {
            val titleString = if (title == null) "" else "$title "
            val firstNameString = if (preferredName.isNullOrBlank()) firstName else preferredName
            return "${titleString}${firstNameString}${if(middleName.isEmpty())  " " else  " $middleName "}$lastName"
        }

        /**
         * "Ann" with preferred "Annie" and last "Lee" gives "Annie Lee". A null or blank preferred
         * name falls back to firstName.
         */
        fun buildDisplayName(
                firstName: String,
                lastName: String,
                preferredName: String? = null
        ): String {
            val firstNameString = if (preferredName.isNullOrBlank()) firstName else preferredName
            return "$firstNameString $lastName"
        }

        /**
         * Looks only at the first comment. It is returned unchanged if it is already an attachment
         * comment, otherwise its text is wrapped in a new one. An empty list yields one built from
         * an empty string.
         */
        fun createAttachmentComment(comments: List<BaseComment>): AttachmentCommentModel {
            return comments.firstOrNull()?.let {
                if (it is AttachmentCommentModel) {
                    it
                } else {
                    AttachmentCommentModel.build(it.text.value)
                }
            } ?: AttachmentCommentModel.build("")
        }

        /**
         * If the first comment is an attachment comment, the whole list is returned as is.
         * Otherwise the list is replaced by a single attachment comment holding the first
         * comment's text, and later comments are dropped. A null or empty list gives one empty
         * attachment comment.
         */
        fun prepareAttachmentComments(comments: List<BaseComment>?): List<BaseComment> {
            return comments?.firstOrNull()?.let {
                if (it is AttachmentCommentModel) {
                    comments
                } else {
                    listOf(AttachmentCommentModel.build(it.text.value))
                }
            } ?: listOf(AttachmentCommentModel.build(""))
        }

        /**
         * Keeps only attachment comments with upload data, in their original order. A null list
         * gives an empty result.
         */
        fun rebuildToAttachmentComments(comments: List<BaseComment>?): List<AttachmentCommentModel> {
            return mutableListOf<AttachmentCommentModel>().let {
                comments?.forEach { comment ->
                    if (comment is AttachmentCommentModel && comment.hasUploadData()) {
                        it.add(comment)
                    }
                }
                it
            }
        }

        /**
         * A non-empty list is returned untouched. A null or empty list is replaced by one
         * attachment comment with empty text.
         */
        fun prepareTextComments(comments: List<BaseComment>?): List<BaseComment> {
            return comments?.firstOrNull()?.let {
                comments
            } ?: listOf(AttachmentCommentModel.build(""))
        }

        /**
         * Returns everything after the first entry as a subList view of the input. Zero or one
         * entry gives an empty list.
         */
        fun getOtherLanguages(languages: List<MyIdLanguageInfo>): List<MyIdLanguageInfo> {
            return if (languages.size > 1) languages.subList(1, languages.size) else listOf()
        }

        /**
         * Stops at the first entry that is not empty. An empty list returns false.
         */
        fun atLeastOneLanguageIsFilled(languages: List<MyIdLanguageInfo>): Boolean {
            languages.forEach {
                if (!it.isEmpty()) return true
            }
            return false
        }

        /**
         * Entries whose language is blank are left out of the DTO list.
         */
        fun buildLanguagesDtoList(languages: List<MyIdLanguageInfo>): List<DtoLanguage> {
            val list = mutableListOf<DtoLanguage>()
            languages.forEach {
                if (it.language.isNotBlank()) {
                    list.add(it.toDto())
                }
            }
            return list
        }

        /**
         * One Gson instance is shared across all entries. An entry whose conversion throws is
         * logged and skipped, so the array can be shorter than the input. Blank languages are not
         * filtered here.
         */
        fun buildLanguagesDtoListJson(languages: List<MyIdLanguageInfo>): JsonArray {
            val list = JsonArray()
            val gson = Gson()
            languages.forEach {
                try {
                    list.add(it.toDtoJson(gson))
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            return list
        }

        /**
         * Only attachment comments contribute IDs, and duplicate IDs collapse into one entry.
         */
        fun buildCommentsIdSet(originComments: List<BaseComment>): Set<String> {
            val originSet = mutableSetOf<String>()
            originComments.forEach {
                if (it is AttachmentCommentModel) {
                    originSet.add(it.id.value)
                }
            }
            return originSet
        }

        /**
         * Returns, in input order, the comments whose ID is not in originSet.
         */
        fun getNewAttachments(comments: List<AttachmentCommentModel>, originSet: Set<String>): MutableList<AttachmentCommentModel> {
            val list = mutableListOf<AttachmentCommentModel>()
            comments.forEach {
                if (!originSet.contains(it.id.value)) {
                    list.add(it)
                }
            }
            return list
        }

        /**
         * Origin IDs {a, b} with current comments [b, c] give ["a"] here, while getNewAttachments
         * returns the comment with ID c.
         */
        fun getRemovedAttachmentIds(comments: List<AttachmentCommentModel>, originSet: Set<String>): MutableList<String> {
            val list = mutableListOf<String>()
            val newSet = buildCommentsIdSet(comments)

            originSet.forEach {
                if (!newSet.contains(it)) {
                    list.add(it)
                }
            }
            return list
        }
    }
}
