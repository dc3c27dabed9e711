/*
 * Converts server lists of mandatory fields into member models and turns those models back into a
 * JSON request body. parseResponse runs buildMemberInfo on each DTO. buildMandatoryFieldsBody
 * nests a sections array of per-member field JSON under a data object, then lets sub-item fields
 * write more into that same data object. setValueToObject writes a value into a JsonObject at a
 * bracketed path, creating objects and arrays along the way.
 */
package com.quatavia.utils

import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.quatavia.models.BaseSubItemsMandatoryField
import com.quatavia.models.MandatoryFieldInfoBaseData
import com.quatavia.models.MandatoryFieldMemberInfo
import com.quatavia.models.MandatoryFieldsInfoData
import com.quatavia.network.dto.DtoMandatoryFieldsList

class MandatoryFieldsUtil {
    companion object {
        private const val FIELD_SECTIONS = "sections"
        private const val FIELD_DATA = "data"

        /**
         * Members whose field list ends up empty are dropped, so an empty or all-empty response
         * yields null rather than an empty MandatoryFieldsInfoData.
         */
        fun parseResponse(responseList: List<DtoMandatoryFieldsList>): MandatoryFieldsInfoData? {
            val membersList = mutableListOf<MandatoryFieldMemberInfo>()
            responseList.forEach {
                val info = buildMemberInfo(it)
                if (info.fieldsList.isNotEmpty()) {
                    membersList.add(info)
                }
            }
            return if(membersList.isNotEmpty()) {
                MandatoryFieldsInfoData(membersList)
            } else {
                null
            }
        }

        /**
         * A null field list gives a member with no fields, and a null name becomes an empty
         * string; fields whose build returns null are skipped.
         */
        private fun buildMemberInfo(dto: DtoMandatoryFieldsList) : MandatoryFieldMemberInfo {
            val fieldsData = mutableListOf<MandatoryFieldInfoBaseData>()
            dto.fields?.forEach {
                val fieldInfo = MandatoryFieldInfoBaseData.build(it)
                if(fieldInfo != null) {
                    fieldsData.add(fieldInfo)
                }
            }
            return MandatoryFieldMemberInfo(
                dto.name ?: "",
                fieldsData
            )
        }

        /**
         * Closing brackets are removed and the rest is split on opening ones, so "a[b][0][c]"
         * gives a, b, 0, c; blank pieces, such as the empty one before "[x]", are dropped.
         */
        private fun splitPathToParts(path: String) :List<String> {
            return mutableListOf<String>().apply {
                path.replace("]", "").split("[")
                    .forEach {
                        if (it.isNotBlank()) {
                            add(it)
                        }
                    }
            }
        }

        fun setValueToObject(jsonObject: JsonObject, path: String, value:JsonElement) {
            setValueToObject(jsonObject, splitPathToParts(path), value)
        }

        /**
         * Recurses one path part at a time. JsonObject.add replaces an existing member of the same
         * name, so each call builds a fresh branch below the first part.
         */
        private fun setValueToObject(jsonObject: JsonObject, pathList: List<String>, value:JsonElement) {
            val firstEl = pathList.firstOrNull() ?: return
            val otherEl = pathList.subList(1, pathList.size)
            if (otherEl.isEmpty()) {
                jsonObject.add(firstEl, value)
                return
            }

            val firstOther = otherEl.firstOrNull() ?: return
            // A numeric next part means firstEl holds an array. With path a, 2, c the array gets
            // two JsonNull entries and then an object at index 2, and the recursion skips the
            // index part so c is set on that object, giving {"a":[null,null,{"c":value}]}.
            val arrIndex = firstOther.toIntOrNull()
            val newObj = JsonObject()
            if (arrIndex == null) {
                jsonObject.add(firstEl, newObj)
                setValueToObject(newObj, otherEl, value)
            } else {
                val newArr = JsonArray()
                jsonObject.add(firstEl, newArr)
                for (i in 1..arrIndex) {
                    newArr.add(JsonNull.INSTANCE)
                }
                newArr.add(newObj)
                setValueToObject(newObj, otherEl.subList(1, otherEl.size), value)
            }
        }

        private fun prepareSectionsList(sectionsList : JsonArray, info: MandatoryFieldsInfoData) {
            info.membersList.forEach { memberInfo ->
                val fieldsArray = JsonArray()
                memberInfo.fieldsList.forEach {
                    fieldsArray.add(it.prepareBodyJson())
                }
                sectionsList.add(fieldsArray)
            }
        }

        private fun fillSubItemsSections(dataObject: JsonObject, info: MandatoryFieldsInfoData) {
            val gson = Gson()
            info.membersList.forEach { memberInfo ->
                memberInfo.fieldsList.forEach {field ->
                    if (field is BaseSubItemsMandatoryField) {
                        field.fillSubitemsData(dataObject, gson)
                    }
                }
            }

        }

        /**
         * Builds {"data":{"sections":[...]}} with one inner array per member. Sections are
         * attached before fillSubItemsSections runs, so sub-item fields write into a data object
         * that already holds them.
         */
        fun buildMandatoryFieldsBody(info: MandatoryFieldsInfoData) : JsonObject{
            val resultObject = JsonObject()
            val dataObject = JsonObject()
            val sectionsArr = JsonArray()
            prepareSectionsList(sectionsArr, info)
            resultObject.add(FIELD_DATA, dataObject)
            dataObject.add(FIELD_SECTIONS, sectionsArr)
            fillSubItemsSections(dataObject, info)
            return resultObject
        }
    }
}
