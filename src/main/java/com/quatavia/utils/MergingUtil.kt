/*
 * Turns merge and conflict responses from the server into models and builds the localized merge
 * alert text. parseConflictsResponse picks the child object and the section DTOs out of a mixed
 * JsonArray by their keys. parseConflictSectionDto then maps one section DTO into models through
 * parseConflictRecordsList. The two buildMergeInfo overloads pair a main child with an other
 * child: one matches by a type string, the other by the ids in an alert's merging history.
 * getMergeAlertString formats a finished MergeInfo into text.
 */
package com.quatavia.utils

import android.content.Context
import com.google.gson.Gson
import com.google.gson.JsonArray
import com.quatavia.R
import com.quatavia.models.ConflictFieldInfo
import com.quatavia.models.ConflictInfo
import com.quatavia.models.ConflictRecordInfo
import com.quatavia.models.ConflictRecordInfoHash
import com.quatavia.models.ConflictSectionInfo
import com.quatavia.models.FieldType
import com.quatavia.models.MergeChildInfo
import com.quatavia.models.MergeInfo
import com.quatavia.network.dto.DtoAlert
import com.quatavia.network.dto.DtoConflictChildInfo
import com.quatavia.network.dto.DtoConflictRecordInfo
import com.quatavia.network.dto.DtoConflictSection
import com.quatavia.network.dto.DtoMergingChildrenInfo
import com.quatavia.network.dto.DtoSimilarChildren

class MergingUtil {
    companion object {
        private const val FIELD_ID = "id"
        private const val FIELD_FIRST_NAME = "first_name"
        private const val FIELD_SECTION = "section"
        private const val FIELD_RECORDS = "records"

        private const val TYPE_MAIN_CHILD = "hh_child_id"
        private const val TYPE_OTHER_CHILD = "other_hh_child_id"

        /**
         * Fields that are null, or whose records all come out empty, are left out. A null section
         * number becomes 0 and null names become empty strings. The first record of each field is
         * passed alongside the full list, or null if there is none.
         */
        fun parseConflictSectionDto(dto: DtoConflictSection): ConflictSectionInfo {
            val conflicts = mutableListOf<ConflictFieldInfo>()
            dto.fieldsList?.forEach {
                if (it != null) {
                    val fieldType = FieldType.getByValue(it.fieldType?.parseSoAAsString())
                    // Hash-typed fields get their records through ConflictRecordInfoHash;
                    // every other type gets plain ConflictRecordInfo.
                    val conflictsList = parseConflictRecordsList(it.records, fieldType.isHash)
                    if (conflictsList.isNotEmpty()) {
                        conflicts.add(
                            ConflictFieldInfo(
                                it.dtoFieldName?.parseSoAAsString() ?: "",
                                fieldType,
                                it.displayName?.parseSoAAsString() ?: "",
                                conflictsList,
                                conflictsList.firstOrNull()
                            )
                        )
                    }
                }
            }
            return ConflictSectionInfo(
                dto.name?.parseSoAAsString() ?: "",
                dto.section ?: 0,
                conflicts
            )
        }

        /**
         * Null entries are skipped, so the result may be shorter than the DTO list; a null list
         * gives an empty one. Null display or value strings become empty strings, while the id is
         * passed through as it is.
         */
        private fun parseConflictRecordsList(dtoList: List<DtoConflictRecordInfo>?, isHash: Boolean) : List<ConflictRecordInfo> {
            val conflictsList = mutableListOf<ConflictRecordInfo>()
            dtoList?.forEach {
                if(it != null) {
                    if (isHash) {
                        conflictsList.add(
                            ConflictRecordInfoHash(
                                it.display?.parseSoAAsString() ?: "",
                                it.value?.parseSoAAsString() ?: "",
                                it.id
                            )
                        )
                    } else {
                        conflictsList.add(
                            ConflictRecordInfo(
                                it.display?.parseSoAAsString() ?: "",
                                it.value?.parseSoAAsString() ?: "",
                                it.id
                            )
                        )
                    }
                }
            }
            return conflictsList
        }

        /**
         * Returns null when no child object is found or no section object parses, so callers get
         * either both parts or nothing.
         */
        fun parseConflictsResponse(jsonArray: JsonArray) : ConflictInfo? {
            val gson = Gson()
            val childInfo = getChildInfoFromResponse(jsonArray, gson) ?: return null
            val sectionsInfo = getSectionInfoFromResponse(jsonArray, gson)
            if (sectionsInfo.isEmpty()) { return null }
            return ConflictInfo(
                childInfo,
                sectionsInfo
            )
        }

        /**
         * Takes the first object holding both id and first_name that Gson can map. An object that
         * fails to parse is logged, and the scan moves on to the next candidate.
         */
        private fun getChildInfoFromResponse(jsonArray: JsonArray, gson: Gson) : DtoConflictChildInfo? {
            jsonArray.forEach {
                if (it.isJsonObject) {
                    val obj = it.asJsonObject
                    if (obj.has(FIELD_ID) && obj.has(FIELD_FIRST_NAME)) {
                        try {
                            return gson.fromJson(obj, DtoConflictChildInfo::class.java)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }
            }
            return null
        }

        /**
         * Collects every object with both section and records, in array order; objects that fail
         * to parse are logged and left out.
         */
        private fun getSectionInfoFromResponse(jsonArray: JsonArray, gson: Gson) : List<DtoConflictSection> {
            val sectionsList = mutableListOf<DtoConflictSection>()
            jsonArray.forEach {
                if (it.isJsonObject) {
                    val obj = it.asJsonObject
                    if (obj.has(FIELD_SECTION) && obj.has(FIELD_RECORDS)) {
                        try {
                            val item = gson.fromJson(obj, DtoConflictSection::class.java)
                            sectionsList.add(item)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }
            }
            return sectionsList
        }

        /**
         * Child entries are told apart by their type value. When several entries share a type, the
         * last one wins, and entries of any other type or with a null type are ignored. The list
         * form carries no merge id, so 0 is used.
         */
        fun buildMergeInfo(response: List<DtoSimilarChildren>?) : MergeInfo? {
            var main : MergeChildInfo? = null
            var other : MergeChildInfo? = null
            response?.forEach { data ->
                if (data != null) {
                    val type = data.type?.parseSoAAsString()
                    if (type == TYPE_MAIN_CHILD) {
                        main = buildChildMergeInfo(data)
                    } else if (type == TYPE_OTHER_CHILD) {
                        other = buildChildMergeInfo(data)
                    }
                }
            }
            // main and other are vars captured and changed inside a lambda, so Kotlin cannot
            // smart-cast them after these checks, and the !! below are needed.
            if (main == null) { return null }
            if (other == null) { return null }
            return MergeInfo(
                0L,
                main!!,
                other!!
            )
        }

        /**
         * All three merging-history values must be present, or the result is null. Children are
         * matched to the two ids by equality. If both ids are the same, the else-if lets only main
         * be set, so the result is null.
         */
        fun buildMergeInfo(dto: DtoAlert) : MergeInfo? {
            val mainChildId = dto.mergingHistory?.mainHhChildId ?: return null
            val otherChildId = dto.mergingHistory.otherHhChildId ?: return null
            val id = dto.mergingHistory.id ?: return null
            var main : MergeChildInfo? = null
            var other : MergeChildInfo? = null
            dto.mergingChildren?.forEach { data ->
                if (data != null) {
                    if (data.id == mainChildId) {
                        main = buildChildMergeInfo(data)
                    } else if (data.id == otherChildId) {
                        other = buildChildMergeInfo(data)
                    }
                }
            }
            if (main == null) { return null }
            if (other == null) { return null }
            return MergeInfo(
                id,
                main!!,
                other!!
            )
        }

        /**
         * Unlike the DtoSimilarChildren overload, this one returns null when the id is null
         * instead of building the model.
         */
        private fun buildChildMergeInfo(dto: DtoMergingChildrenInfo) : MergeChildInfo? {
            return MergeChildInfo(
                dto.id ?: return null,
                dto.name?.parseSoAAsString() ?: "",
                dto.service?.parseSoAAsString() ?: "",
                dto.status?.parseSoAAsString() ?: ""
            )
        }

        private fun buildChildMergeInfo(dto: DtoSimilarChildren) : MergeChildInfo {
            return MergeChildInfo(
                dto.id,
                dto.name?.parseSoAAsString() ?: "",
                dto.service?.parseSoAAsString() ?: "",
                dto.status?.parseSoAAsString() ?: ""
            )
        }

        /**
         * Fills the item template with name, service and status, in that order.
         */
        private fun getChildDataMergeString(context: Context, childData: MergeChildInfo) : String {
            return context.getString(R.string.merge_same_children_item, childData.name, childData.service, childData.status)
        }

        /**
         * The main child's text fills the first slot of the alert template and the other child's
         * text fills the second.
         */
        fun getMergeAlertString(context: Context, mergeInfo: MergeInfo) : String {
            return context.getString(R.string.merge_same_children_alert, getChildDataMergeString(context, mergeInfo.mainChild), getChildDataMergeString(context, mergeInfo.otherChild))
        }
    }
}
